/*
 * Checks navigation on the home activity under Robolectric: drawer and bottom bar items, back
 * handling, logout, the redirect for a guest and the dashboard cards. The static helpers home,
 * drawer and shown build the activity, select a drawer item and read the fragment in the
 * container. Each helper that changes the screen idles the main looper, so fragment transactions
 * have committed before the checks. Tables of view id, expected class and title resource drive the
 * loops. Tests that need a user call loggedIn before home; without it, setup sends the activity to
 * login.
 */
package com.brabevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.activity.AboutAppActivity;
import com.brabevel.activity.DevelopedByActivity;
import com.brabevel.activity.HomeActivity;
import com.brabevel.activity.InquiryActivity;
import com.brabevel.activity.LoginActivity;
import com.brabevel.activity.MemberDetailsActivity;
import com.brabevel.activity.SafetyInstructionActivity;
import com.brabevel.fragments.bottomNavigationFragments.SanghPoojaFragment;
import com.brabevel.fragments.bottomNavigationFragments.SocialFragment;
import com.brabevel.fragments.drawerFragments.*;
import com.brabevel.helper.SharedPrefHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTestBase {

    static HomeActivity home() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling runs the work posted during setup before the caller looks at any views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void drawer(HomeActivity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment shown(HomeActivity activity) {
        // Reads whichever fragment the container holds now; findFragmentById gives null if none
        // has been added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void assertShows(HomeActivity activity, Object[] row) {
        assertEquals(row[1], shown(activity).getClass());
        // Compares resolved title text, so row[2] must be a string resource id.
        assertEquals(activity.getString((int) row[2]), activity.getSupportActionBar().getTitle().toString());
    }

    private static void assertNewTaskToLogin(Intent intent) {
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Masking with both flags ignores any other flags on the intent, but requires both of
        // these, so login opens as a fresh task.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, intent.getFlags() & flags);
        // After logout or the guest redirect, the user id and name both read back as empty
        // strings.
        assertEquals("", SharedPrefHelper.getPrefsHelper().getPref("prefs_user_id"));
        assertEquals("", SharedPrefHelper.getPrefsHelper().getPref("prefs_user_name"));
    }

    @Test
    public void drawerAndBottomBarItemsLoadTheirFragmentAndTitle() {
        loggedIn();
        HomeActivity activity = home();
        Object[][] drawerItems = {
                {R.id.action_members_list, MemberListFragment.class, R.string.menu_members_list},
                {R.id.action_dashboard, DashboardFragment.class, R.string.menu_dashboard},
                {R.id.action_add_members, AddMembersFragment.class, R.string.menu_committee_members},
                {R.id.action_today_birthday, TodayBirthdayFragment.class, R.string.menu_today_birthday},
                {R.id.action_yatra, YatraFragment.class, R.string.menu_yatra},
                {R.id.action_tirth_details, TirthDetailFragment.class, R.string.menu_tirth_details},
                {R.id.action_labharthi_parivar, LabharthiParivarFragment.class, R.string.menu_labharthi_parivar},
                {R.id.action_service_provider, ServiceProviderFragment.class, R.string.menu_service_provider},
                {R.id.action_food, FoodMenuFragment.class, R.string.menu_food},
                {R.id.action_image_gallery, ImageGalleryFragment.class, R.string.menu_image_gallery},
                {R.id.action_lyrics, LyricsFragment.class, R.string.menu_lyrics},
                {R.id.action_selfie, SelfieFragment.class, R.string.menu_selfie},
                {R.id.action_privacy_policy, PrivacyPolicyFragment.class, R.string.menu_privacy_policy},
                {R.id.action_more_option, MoreOptionFragment.class, R.string.menu_more_option},
        };
        // Every drawer item runs on the same activity in turn, and each one must replace the
        // container's fragment and set its title.
        for (Object[] row : drawerItems) {
            drawer(activity, (int) row[0]);
            assertShows(activity, row);
        }
        // Two of these ids are also drawer items and must give the same fragment and title from
        // the bar.
        Object[][] barItems = {
                {R.id.action_sangh_pooja, SanghPoojaFragment.class, R.string.menu_sangh_pooja},
                {R.id.action_selfie, SelfieFragment.class, R.string.menu_selfie},
                {R.id.action_labharthi_parivar, LabharthiParivarFragment.class, R.string.menu_labharthi_parivar},
                {R.id.action_social_link, SocialFragment.class, R.string.menu_social_link},
                {R.id.action_menu_dashboard, DashboardFragment.class, R.string.menu_dashboard},
        };
        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation_view);
        for (Object[] row : barItems) {
            // Clicking the item view found by its menu id goes through the bar's own selection
            // handling instead of calling the activity directly.
            bar.findViewById((int) row[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertShows(activity, row);
        }
    }

    @Test
    public void backClosesTheDrawerThenReturnsToTheDashboardThenExitsOnASecondPressWithin2s() {
        loggedIn();
        HomeActivity activity = home();
        drawer(activity, R.id.action_lyrics);
        DrawerLayout layout = activity.findViewById(R.id.drawer_layout);
        // Opening without animation leaves the drawer fully open before the first back press.
        layout.openDrawer(GravityCompat.START, false);

        // The first press only closes the drawer; the current page stays.
        activity.onBackPressed();
        for (int i = 0; i < 10; i++) { // no frames are drawn here: computeScroll moves the drawer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            layout.computeScroll();
        }
        assertFalse(layout.isDrawerOpen(GravityCompat.START));
        assertTrue(shown(activity) instanceof LyricsFragment);

        // Back from a page other than the dashboard returns to the dashboard without a toast.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof DashboardFragment);
        assertNull(ShadowToast.getLatestToast());

        // On the dashboard the first press only warns and does not finish the activity.
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After 2 s the first press no longer counts: it asks again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        // A toast count of two shows that the warning was shown again instead of the activity
        // finishing.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        // A second press inside the window finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutConfirmsThenClearsTheUserAndOpensLoginAsANewTask() {
        loggedIn();
        HomeActivity activity = home();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.action_logout).isVisible());

        drawer(activity, R.id.action_logout);
        // The logout item opens a confirmation dialog; its positive button then clears the user
        // and starts login.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.string_logout_app), dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertNewTaskToLogin(nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guestWithoutPassIdHasNoLogoutAndIsSentBackToLogin() {
        // loggedIn is not called here, so the logout item is hidden and setup starts login as a
        // new task straight away.
        HomeActivity activity = home();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.action_logout).isVisible());
        assertNewTaskToLogin(nextStarted(activity));
    }

    @Test
    public void dashboardShowsTheUserAndItsCardsOpenTheirScreens() {
        loggedIn();
        HomeActivity activity = home();
        // The header shows the name and coach of the user that loggedIn stored.
        assertEquals("Mahesh Kumar Jain", ((TextView) activity.findViewById(R.id.textViewUser)).getText().toString());
        assertEquals("Coach S4", ((TextView) activity.findViewById(R.id.trainCoach)).getText().toString());

        // A 0 in the third column marks a card that starts an activity, for which no title is
        // checked.
        Object[][] cards = {
                {R.id.card_my_tickets, MemberDetailsActivity.class, 0},
                {R.id.card_member, MemberListFragment.class, R.string.menu_members_list},
                {R.id.card_committee_member, AddMembersFragment.class, R.string.menu_committee_members},
                {R.id.card_yatra, YatraFragment.class, R.string.menu_yatra},
                {R.id.card_rules, SafetyInstructionActivity.class, 0},
                {R.id.card_image_gallery, ImageGalleryFragment.class, R.string.menu_image_gallery},
                {R.id.card_food_menu, FoodMenuFragment.class, R.string.menu_food},
                {R.id.card_developed_by, DevelopedByActivity.class, 0},
                {R.id.card_about_us, AboutAppActivity.class, 0},
                {R.id.card_inquiry, InquiryActivity.class, 0},
        };
        for (Object[] row : cards) {
            // Cards are looked up in the current fragment's view. After each fragment card, the
            // back press below must therefore return to the dashboard before the next card is
            // clicked.
            shown(activity).getView().findViewById((int) row[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Rows that expect a fragment are told apart from rows that expect an activity by
            // their class.
            if (Fragment.class.isAssignableFrom((Class<?>) row[1])) {
                assertShows(activity, row);
                activity.onBackPressed();
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                Intent started = nextStarted(activity);
                assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
                if (row[1] == MemberDetailsActivity.class) {
                    // The tickets card passes the logged-in user's id, 1, as P_ID.
                    assertEquals("1", started.getStringExtra("P_ID"));
                }
            }
        }

        // Selecting the item through the options menu instead of the drawer also opens the
        // birthday page.
        shadowOf(activity).clickMenuItem(R.id.action_today_birthday);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof TodayBirthdayFragment);
    }
}
