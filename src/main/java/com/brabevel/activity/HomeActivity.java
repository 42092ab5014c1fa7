/*
 * Runs the main screen, where a 3D side drawer and a bottom navigation bar both swap fragments
 * into the single R.id.container slot and set the action bar title with each swap. Login state is
 * read from shared preferences once in onCreate. It decides the drawer header (welcome text and
 * photo, or a guest placeholder with a login link) and whether the drawer's logout item shows.
 * Logout clears the stored user keys and restarts LoginActivity in a new task. Back closes the
 * drawer first, sends any other screen back to the dashboard, and on the dashboard needs two
 * presses within two seconds to leave.
 */
package com.brabevel.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.brabevel.GlideApp;
import com.brabevel.R;
import com.brabevel.base.BaseActivity;
import com.brabevel.fragments.bottomNavigationFragments.SanghPoojaFragment;
import com.brabevel.fragments.bottomNavigationFragments.SocialFragment;
import com.brabevel.fragments.drawerFragments.AddMembersFragment;
import com.brabevel.fragments.drawerFragments.DashboardFragment;
import com.brabevel.fragments.drawerFragments.FoodMenuFragment;
import com.brabevel.fragments.drawerFragments.ImageGalleryFragment;
import com.brabevel.fragments.drawerFragments.LabharthiParivarFragment;
import com.brabevel.fragments.drawerFragments.LyricsFragment;
import com.brabevel.fragments.drawerFragments.MemberListFragment;
import com.brabevel.fragments.drawerFragments.MoreOptionFragment;
import com.brabevel.fragments.drawerFragments.PrivacyPolicyFragment;
import com.brabevel.fragments.drawerFragments.SelfieFragment;
import com.brabevel.fragments.drawerFragments.ServiceProviderFragment;
import com.brabevel.fragments.drawerFragments.TirthDetailFragment;
import com.brabevel.fragments.drawerFragments.TodayBirthdayFragment;
import com.brabevel.fragments.drawerFragments.YatraFragment;
import com.brabevel.helper.LogClass;
import com.brabevel.helper.SharedPrefHelper;
import com.brabevel.model.LoginUser;
import com.brabevel.ui.CustomTypefaceSpan;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

public class HomeActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener {
    private TextView tvUserName, tvLogin;
    private CircleImageView civProfile;
    private Advance3DDrawerLayout drawer;
    private NavigationView navigationView;
    private BottomNavigationView bottomNavigationView;
    /**
     * Passed to both dialog builders through typeface(fontBold, fontRegular); fontBold is loaded
     * from the droidserif asset and fontRegular from the playfairdisplay asset. The menu titles
     * load their own copy in applyFontToMenuItem.
     */
    private Typeface fontBold, fontRegular;
    /**
     * Set by the first back press on the dashboard and reset by a delayed Handler task 2000 ms
     * later; a second press while it is true lets the activity close.
     */
    boolean isFirstBackPressed = false;
    /**
     * Cached from preferences in onCreate. An empty userId marks a guest, and both hideLogout and
     * getHeaderViewDetails branch on that test.
     */
    private String userId = "",userName="",userProfile="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // These reads must come before initId and initHeaderView, because hideLogout and the
        // header code check userId; with the "" defaults a fresh install is treated as a guest.
        userId = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_id", "");
        userName = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_name", "");
        userProfile = SharedPrefHelper.getPrefsHelper().getPref("pref_user_profile", "");
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/droidserif_regular.ttf");
        fontRegular = Typeface.createFromAsset(getAssets(), "fonts/playfairdisplay_regular.otf");
        initId();
        initHeaderView();
        setFontToDrawer();
        // The first fragment goes in without a back stack entry, as does every later swap, so the
        // container holds exactly one fragment and onBackPressed can always read it.
        loadFragment(new DashboardFragment());
    }

    private void initId() {
        navigationView = findViewById(R.id.nav_view);
        bottomNavigationView = findViewById(R.id.bottom_navigation_view);
        drawer = findViewById(R.id.drawer_layout);
        // Runs before the toggle is built, because the toggle below takes the inherited toolbar
        // field. setBottomNavigationView and hideLogout only need the views found above.
        setupToolbar();
        setBottomNavigationView();
        hideLogout();
        // The toggle ties the drawer's open and close to the toolbar's navigation icon; syncState
        // makes the icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        disableNavigationViewScrollbars(navigationView);
        // Sets the 3D drawer effect for the start side: the content scales to 0.96, with corner
        // radius 20, elevation 8 and rotation 15 applied while the drawer opens.
        drawer.setViewScale(Gravity.START, 0.96f);
        drawer.setRadius(Gravity.START, 20);
        drawer.setViewElevation(Gravity.START, 8);
        drawer.setViewRotation(Gravity.START, 15);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_dashboard));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaces the default up arrow with the drawer icon; clicks on it still go through the
        // toggle registered above.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icon_drawer);
    }

    private void initHeaderView() {
        // The NavigationView header layout is taken as header index 0; the photo, name and login
        // views are looked up inside it, not in the activity layout.
        View headerView = navigationView.getHeaderView(0);
        civProfile = headerView.findViewById(R.id.civ_user_profile);
        tvUserName = headerView.findViewById(R.id.tv_user_name);
        tvLogin = headerView.findViewById(R.id.tv_login);
        getHeaderViewDetails();
    }

    private void getHeaderViewDetails() {
        // A logged-in user gets the stored photo URL and a welcome line. For such a user the
        // header link is hidden, and logout is reached through the drawer's action_logout item,
        // which hideLogout has made visible.
        if (!userId.equals("")) {
            GlideApp.with(this).load(userProfile).into(civProfile);
            String welcomeText = getResources().getString(R.string.label_welcome) + " " + userName;
            tvUserName.setText(welcomeText);
            tvLogin.setVisibility(View.GONE);
            tvLogin.setText(getResources().getString(R.string.menu_logout));
            tvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getLogoutDialog();
                }
            });
        } else {
            // For a guest the header shows the bundled placeholder and the guest label, and the
            // still-visible login text opens LoginActivity.
            GlideApp.with(this).load(R.drawable.placeholder).into(civProfile);
            tvUserName.setText(getResources().getString(R.string.label_guest_user));
            tvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP means that if a LoginActivity is already in this
                    // task, the activities above it are finished instead of a second copy being
                    // stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        }
    }

    private void getLoginUserDetails() {
        LoginUser loginUser = Realm.getDefaultInstance().where(LoginUser.class)
                .equalTo("UD_ID", userId)
                .findFirst();
        LogClass.e("LoginUser", "" + loginUser);
        userName = loginUser.getP_UserName();
        userProfile = loginUser.getP_Image();
    }

    private void disableNavigationViewScrollbars(NavigationView navigationView) {
        if (navigationView != null) {
            // Relies on the NavigationView's first child being the Material library's internal
            // NavigationMenuView; both null checks make this a no-op when the view or that child
            // is missing.
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    private void setBottomNavigationView() {
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true below marks the tapped item as selected, even for an id with no
                // case here; each case sets the title before it swaps the fragment.
                switch (item.getItemId()) {
                    case R.id.action_social_link:
                        setActionBar(getResources().getString(R.string.menu_social_link));
                        loadFragment(new SocialFragment());
                        break;
                    case R.id.action_sangh_pooja:
                        setActionBar(getResources().getString(R.string.menu_sangh_pooja));
                        loadFragment(new SanghPoojaFragment());
                        break;
                    case R.id.action_selfie:
                        setActionBar(getResources().getString(R.string.menu_selfie));
                        loadFragment(new SelfieFragment());
                        break;
                    // The bottom bar's dashboard id (action_menu_dashboard) differs from the
                    // drawer's (action_dashboard); callDashboardFragment selects both.
                    case R.id.action_menu_dashboard:
                        setActionBar(getResources().getString(R.string.menu_dashboard));
                        loadFragment(new DashboardFragment());
                        break;
                    case R.id.action_labharthi_parivar:
                        setActionBar(getResources().getString(R.string.menu_labharthi_parivar));
                        loadFragment(new LabharthiParivarFragment());
                        break;
                }
                return true;
            }
        });
    }

    private void applyFontToMenuItem(MenuItem mi) {
        // A Typeface is created from the asset on every call, so each menu item gets its own
        // instance of the same font.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/droidserif_regular.ttf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        // The span covers the whole title (0 to length). INCLUSIVE_INCLUSIVE extends the span to
        // any text later inserted at either end.
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * getItem walks only the top-level items of each menu, so items nested inside a submenu keep
     * the default font.
     */
    private void setFontToDrawer() {
        Menu m = navigationView.getMenu();
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            applyFontToMenuItem(mi);
        }
        Menu mBNV = bottomNavigationView.getMenu();
        for (int i = 0; i < mBNV.size(); i++) {
            MenuItem mi = mBNV.getItem(i);
            applyFontToMenuItem(mi);
        }
    }

    private void getLogoutDialog() {
        MaterialDialog dialogTitleOnly = new MaterialDialog.Builder(this)
                .title(getString(R.string.string_logout_app))
                .typeface(fontBold, fontRegular)
                .positiveText(R.string.ok)
                .negativeText(R.string.label_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Emptying prefs_user_id is what makes the next HomeActivity treat the
                        // user as a guest, since every login check here tests only that key.
                        SharedPrefHelper.getPrefsHelper().setData("prefs_user_id", "");
                        SharedPrefHelper.getPrefsHelper().setData("prefs_user_name", "");
                        SharedPrefHelper.getPrefsHelper().setData("pref_user_email", "");
                        SharedPrefHelper.getPrefsHelper().setData("pref_user_mobile", "");
                        final Intent intent = new Intent(HomeActivity.this, LoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // NEW_TASK plus CLEAR_TASK wipes the whole task before LoginActivity
                        // starts, so Back from the login screen cannot return to a logged-in
                        // HomeActivity.
                        finish();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .build();
        dialogTitleOnly.show();
    }

    private void getBackDialog() {
        MaterialDialog dialogTitleOnly = new MaterialDialog.Builder(this)
                .title(getString(R.string.string_back))
                .positiveText(R.string.ok)
                .typeface(fontBold, fontRegular)
                .negativeText(R.string.label_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                        System.exit(0);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .build();
        dialogTitleOnly.show();
    }

    @Override
    public void onBackPressed() {
        // The drawer is handled first: with it open, Back only closes it and the fragment logic is
        // skipped.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            FragmentManager fm = getSupportFragmentManager();
            // The container is never empty after onCreate's first commit. The current fragment is
            // found by a substring match on its class name.
            LogClass.e("FragmentName1", "" + fm.findFragmentById(R.id.container).getClass().getName());
            String fragmentName = fm.findFragmentById(R.id.container).getClass().getName();
            if (fragmentName.contains("DashboardFragment")) {
                // The second press within the window calls the default back handling. With no back
                // stack entries, that finishes the activity.
                if (isFirstBackPressed) {
                    super.onBackPressed();
                } else {
                    isFirstBackPressed = true;
                    setDefaultToast("Press back again to exit");
                    // The Handler is created on the main thread. Example: a press at 0 s shows the
                    // toast, and a press at 1.5 s exits; a press at 2.5 s instead finds the flag
                    // cleared and shows the toast again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isFirstBackPressed = false;
                        }
                    }, 2000);
                }
            } else if (!fragmentName.contains("DashboardFragment")) {
                // Any non-dashboard screen returns to the dashboard rather than closing, because
                // fragment swaps are never put on a back stack.
                callDashboardFragment();
            } else {
                onBackPressed();
            }
        }
    }

    private void hideLogout() {
        if (userId.equals("")) {
            // Assumes the drawer menu has an action_logout item; findItem returns null otherwise.
            // The item is shown only when a user id is stored.
            navigationView.getMenu().findItem(R.id.action_logout).setVisible(false);
        } else {
            navigationView.getMenu().findItem(R.id.action_logout).setVisible(true);
        }
    }

    private void setActionBar(String name) {
        getSupportActionBar().setTitle(name);
    }

    /**
     * Handles drawer taps. Every case ends by closing the drawer below, and returning true marks
     * the tapped item as checked.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        switch (item.getItemId()) {
            case R.id.action_selfie:
                setActionBar(getResources().getString(R.string.menu_selfie));
                getSupportActionBar().setTitle(getResources().getString(R.string.menu_selfie));
                loadFragment(new SelfieFragment());
                break;
            case R.id.action_tirth_details:
                setActionBar(getResources().getString(R.string.menu_tirth_details));
                loadFragment(new TirthDetailFragment());
                break;
            case R.id.action_yatra:
                setActionBar(getResources().getString(R.string.menu_yatra));
                loadFragment(new YatraFragment());
                break;
            case R.id.action_privacy_policy:
                setActionBar(getResources().getString(R.string.menu_privacy_policy));
                loadFragment(new PrivacyPolicyFragment());
                break;
            case R.id.action_service_provider:
                setActionBar(getResources().getString(R.string.menu_service_provider));
                loadFragment(new ServiceProviderFragment());
                break;
            case R.id.action_dashboard:
                setActionBar(getResources().getString(R.string.menu_dashboard));
                loadFragment(new DashboardFragment());
                break;
            case R.id.action_logout:
                // Logout swaps no fragment and leaves the title as it was; the drawer still closes
                // and the dialog decides what happens next.
                getLogoutDialog();
                break;
            case R.id.action_labharthi_parivar:
                setActionBar(getResources().getString(R.string.menu_labharthi_parivar));
                loadFragment(new LabharthiParivarFragment());
                break;
            case R.id.action_lyrics:
                setActionBar(getResources().getString(R.string.menu_lyrics));
                loadFragment(new LyricsFragment());
                break;
            case R.id.action_food:
                setActionBar(getResources().getString(R.string.menu_food));
                loadFragment(new FoodMenuFragment());
                break;
            case R.id.action_add_members:
                setActionBar(getResources().getString(R.string.menu_committee_members));
                loadFragment(new AddMembersFragment());
                break;
            case R.id.action_members_list:
                setActionBar(getResources().getString(R.string.menu_members_list));
                loadFragment(new MemberListFragment());
                break;
            case R.id.action_today_birthday:
                setActionBar(getResources().getString(R.string.menu_today_birthday));
                loadFragment(new TodayBirthdayFragment());
                break;
            case R.id.action_more_option:
                setActionBar(getResources().getString(R.string.menu_more_option));
                loadFragment(new MoreOptionFragment());
                break;
            case R.id.action_image_gallery:
                setActionBar(getResources().getString(R.string.menu_image_gallery));
                loadFragment(new ImageGalleryFragment());
                break;
        }
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Public so other classes can swap screens. A null fragment is ignored. replace() removes
     * whatever is in the container, and with no addToBackStack, Back cannot undo a swap. The
     * commit runs asynchronously.
     */
    public void loadFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.commit();
        }
    }

    public void callDashboardFragment() {
        // Selecting the bottom item fires the bottom listener, which sets the dashboard title and
        // commits its own DashboardFragment. The replace below is committed after that one, so its
        // fragment is the one left in the container.
        bottomNavigationView.setSelectedItemId(R.id.action_menu_dashboard);
        // Keeps the drawer's checked item in step with the bottom bar, so both menus show the
        // dashboard as current.
        navigationView.setCheckedItem(R.id.action_dashboard);
        bottomNavigationView.setSelected(true);
        DashboardFragment fragmentHome = new DashboardFragment();
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragmentHome);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        fragmentTransaction.commit();
    }
}
