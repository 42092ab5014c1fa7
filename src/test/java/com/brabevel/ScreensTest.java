/*
 * Walks the app's mostly fixed screens and checks where each tap leads. Screens are started with
 * launch(), or reached from HomeActivity through the drawer helper, the bottom bar via tapBar, or
 * the view of the fragment being shown. After a tap the main looper is idled, so posted work and
 * fragment changes run before the checks. assertStarted reads the next started intent and compares
 * either its target class or its action and data, unwrapping a chooser first. assertTaps and
 * assertSevenRowsOpen apply it to tables of view ids and to list rows.
 */
package com.brabevel;

import static android.content.Intent.ACTION_DIAL;
import static android.content.Intent.ACTION_SENDTO;
import static android.content.Intent.ACTION_VIEW;
import static com.brabevel.HomeActivityTest.drawer;
import static com.brabevel.HomeActivityTest.home;
import static com.brabevel.HomeActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.activity.*;
import com.brabevel.fragments.bottomNavigationFragments.StavanFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ScreensTest extends AppTestBase {

    /**
     * setup runs create, start and resume, and the live activity is returned.
     */
    private static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void tapBar(HomeActivity activity, int itemId) {
        // Looks the item up inside the bottom bar, so the id cannot match another view. Idling
        // afterwards lets the selected fragment attach.
        activity.findViewById(R.id.bottom_navigation_view).findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out tall enough for every row to be bound. */
    private static RecyclerView tall(RecyclerView list) {
        // 20000 pixels at width 480 is far taller than seven cards, so the child count is the
        // number of items bound, not the number that fit on a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list;
    }

    /** expected: the screen class, or the action (a chooser's inner intent) with its data. */
    private static void assertStarted(Activity activity, Object expected, String data) {
        Intent intent = nextStarted(activity);
        assertNotNull("nothing started", intent);
        // A chooser carries the real request as EXTRA_INTENT, so mail and share taps are checked
        // the same way as direct intents.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        if (expected instanceof Class) {
            assertEquals(((Class<?>) expected).getName(), intent.getComponent().getClassName());
        } else {
            // For an action, the data string must match exactly, e.g. "tel:123456789" for the dial
            // rows.
            assertEquals(expected, intent.getAction());
            assertEquals(data, intent.getDataString());
        }
    }

    private static void assertTaps(Activity activity, View root, Object[][] rows) {
        for (Object[] row : rows) {
            // Each row is {view id, class or action, data}; the cast unboxes the resource id
            // stored in the Object array.
            root.findViewById((int) row[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertStarted(activity, row[1], (String) row[2]);
        }
    }

    private static RecyclerView assertSevenRowsOpen(HomeActivity activity, int listId, Class<?> screen) {
        RecyclerView list = tall(activity.findViewById(listId));
        // Exactly seven children must be bound. Each one is then tapped in order and must start
        // the given detail screen.
        assertEquals(7, list.getChildCount());
        for (int i = 0; i < 7; i++) {
            list.getChildAt(i).performClick();
            assertStarted(activity, screen, null);
        }
        return list;
    }

    private static void tapContactDialogCall() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The latest dialog must already be showing, so this works only straight after the tap
        // that opens it.
        assertTrue(dialog.isShowing());
        dialog.getCustomView().findViewById(R.id.tv_call).performClick();
    }

    @Test
    public void aboutPersonLabelOpensCommitteeMembers() {
        AboutAppActivity activity = launch(AboutAppActivity.class);
        activity.findViewById(R.id.tv_about_person).performClick();
        assertStarted(activity, CommitteeMemberActivity.class, null);
    }

    @Test
    public void safetyInstructionsAreTitled() {
        SafetyInstructionActivity activity = launch(SafetyInstructionActivity.class);
        assertEquals(activity.getString(R.string.label_safety_instruction), activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void lyricsShowSevenCardsEachOpeningTheDetail() {
        loggedIn();
        HomeActivity activity = home();
        drawer(activity, R.id.action_lyrics);
        assertSevenRowsOpen(activity, R.id.rv_lyrics, LyricsDetailActivity.class);
    }

    @Test
    public void sanghPoojaRowsOpenTheDetailWithCallMailWebAndTheNumberOpensTheContactDialog() {
        loggedIn();
        HomeActivity activity = home();
        tapBar(activity, R.id.action_sangh_pooja);
        RecyclerView list = assertSevenRowsOpen(activity, R.id.rv_sangh_pooja, SanghPoojaDetailActivity.class);
        // The first row's number opens the contact dialog rather than dialing; only the dialog's
        // Call entry produces the dial intent.
        list.getChildAt(0).findViewById(R.id.tv_user_number).performClick();
        tapContactDialogCall();
        assertStarted(activity, ACTION_DIAL, "tel:123456789");

        // Launches the detail screen on its own, without extras, and it still offers call, mail
        // and web targets with fixed values.
        SanghPoojaDetailActivity detail = launch(SanghPoojaDetailActivity.class);
        assertTaps(detail, detail.getWindow().getDecorView(), new Object[][]{
                {R.id.image_call, ACTION_DIAL, "tel:123456789"},
                {R.id.image_mail, ACTION_SENDTO, "mailto:abc@mail.example"},
                {R.id.image_web, ACTION_VIEW, "https://www.google.com"},
        });
    }

    @Test
    public void socialCardsOpenAboutCommitteeDialerMailWhatsAppAndFacebook() {
        loggedIn();
        HomeActivity activity = home();
        tapBar(activity, R.id.action_social_link);
        // Finds the social cards in the shown fragment's view. About and committee start screens,
        // the others start intents, and WhatsApp goes out as an smsto intent.
        assertTaps(activity, shown(activity).getView(), new Object[][]{
                {R.id.card_about, AboutAppActivity.class, null},
                {R.id.card_committee_member, CommitteeMemberActivity.class, null},
                {R.id.card_call, ACTION_DIAL, "tel:5550100000"},
                {R.id.card_email, ACTION_SENDTO, "mailto:office@mail.example"},
                {R.id.card_whats_app, ACTION_SENDTO, "smsto:5550100000"},
                {R.id.card_fb, ACTION_VIEW, "https://www.facebook.com/samplepage"},
        });
    }

    @Test
    public void developedByOpensContactDialogMailAndWebsite() {
        DevelopedByActivity activity = launch(DevelopedByActivity.class);
        activity.findViewById(R.id.tv_company_contact).performClick();
        tapContactDialogCall();
        assertStarted(activity, ACTION_DIAL, "tel:01234567890");
        assertTaps(activity, activity.getWindow().getDecorView(), new Object[][]{
                {R.id.tv_company_email, ACTION_SENDTO, "mailto:info@studio.example"},
                {R.id.tv_company_website, ACTION_VIEW, "http://studio.example/"},
        });
    }

    @Test
    public void tirthDetailsShowSevenRowsEachOpeningTheDetail() {
        loggedIn();
        HomeActivity activity = home();
        drawer(activity, R.id.action_tirth_details);
        assertSevenRowsOpen(activity, R.id.rv_tirth_detail, TirthDetailActivity.class);
    }

    @Test
    public void privacyPolicyShowsThePolicyText() {
        loggedIn();
        HomeActivity activity = home();
        drawer(activity, R.id.action_privacy_policy);
        // Takes the policy fragment's first child to be the TextView that holds the whole policy
        // string.
        TextView text = (TextView) ((ViewGroup) shown(activity).getView()).getChildAt(0);
        assertEquals(activity.getString(R.string.privacy_policy_text), text.getText().toString());
    }

    @Test
    public void moreOptionsOpenNotificationsOtherActivitiesGalleryAndStavan() {
        loggedIn();
        HomeActivity activity = home();
        drawer(activity, R.id.action_more_option);
        View cards = shown(activity).getView();
        assertTaps(activity, cards, new Object[][]{
                {R.id.card_notification, NotificationActivity.class, null},
                {R.id.card_other_activities, OtherActivitiesActivity.class, null},
                {R.id.card_gallery_by_folder, ImageGalleryActivity.class, null},
        });
        // Unlike the other cards, stavan swaps the home fragment and the action bar title instead
        // of starting an activity, so it is checked separately after idling.
        cards.findViewById(R.id.card_stavan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof StavanFragment);
        assertEquals(activity.getString(R.string.menu_stavan), activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void notificationsOtherActivitiesAndStavanListSevenRows() {
        // The notification and other-activities screens need no login and are launched directly;
        // the stavan list is reached through the more-options card.
        assertEquals(7, tall(launch(NotificationActivity.class).findViewById(R.id.rv_notification)).getChildCount());
        assertEquals(7, tall(launch(OtherActivitiesActivity.class).findViewById(R.id.rv_other_activities)).getChildCount());
        loggedIn();
        HomeActivity activity = home();
        drawer(activity, R.id.action_more_option);
        shown(activity).getView().findViewById(R.id.card_stavan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, tall(activity.findViewById(R.id.rv_stavan)).getChildCount());
    }
}
