/*
 * Serves as the home screen: a grid of cards, each opening one part of the app. When the view is
 * created, it checks for a stored pass id. If there is none, it clears the stored session values
 * and starts the login screen in a fresh task. It then fills the header from stored preferences.
 * Every card reports to one onClick, which either swaps a fragment into the host activity's
 * container via loadFragment, after setting the action bar title, or starts a separate activity.
 * An options menu item loads the birthday list the same way. The host must be a BaseActivity and,
 * for the card and menu actions, a HomeActivity.
 */
package com.brabevel.fragments.drawerFragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brabevel.R;
import com.brabevel.activity.AboutAppActivity;
import com.brabevel.activity.CommitteeMemberActivity;
import com.brabevel.activity.DevelopedByActivity;
import com.brabevel.activity.HomeActivity;
import com.brabevel.activity.InquiryActivity;
import com.brabevel.activity.LoginActivity;
import com.brabevel.activity.MemberDetailsActivity;
import com.brabevel.activity.NotificationActivity;
import com.brabevel.activity.OtherActivitiesActivity;
import com.brabevel.activity.SafetyInstructionActivity;
import com.brabevel.base.BaseActivity;
import com.brabevel.base.BaseFragment;
import com.brabevel.helper.SharedPrefHelper;

/**
 * A simple {@link Fragment} subclass.
 */
public class DashboardFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "DashboardFragment";
    /**
     * All four values default to the empty string and are filled from preferences in
     * onViewCreated. userId and userName are also passed on when the ticket details card is
     * tapped.
     */
    private String userId = "", userPassId = "", userName = "", userTrain = "";
    private TextView tvUserName, tvUserTrain;
    private CardView cardMyTicketDetails, cardMySeats, cardMember, cardCommitteeMember, cardYatra, cardRules,
            cardImageGallery, cardFoodMenu, cardDevelopedBy, cardAboutUs,
            cardInquiry, cardSync;

    public DashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are
        // never invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.menu_dashboard));
        ((BaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_icon_drawer));

        // Read with an empty default. A missing or empty value is treated as "no session".
        userPassId = SharedPrefHelper.getPrefsHelper().getPref("pref_user_pass_id", "");

        // No pass id stored: clear the session and go back to the login screen
        if (userPassId == null || userPassId.isEmpty()) {
            SharedPrefHelper.getPrefsHelper().setData("prefs_user_id", "");
            SharedPrefHelper.getPrefsHelper().setData("prefs_user_name", "");
            SharedPrefHelper.getPrefsHelper().setData("pref_user_email", "");
            SharedPrefHelper.getPrefsHelper().setData("pref_user_mobile", "");

            // FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK empties the current task, so back
            // cannot return to the dashboard. startActivity does not end this method, so the setup
            // below still runs on this soon-to-be-removed view.
            Intent i = new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }

        userId = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_id", "");
        userName = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_name", "");
        userTrain = SharedPrefHelper.getPrefsHelper().getPref("pref_user_train", "");

        tvUserName = view.findViewById(R.id.textViewUser);
        tvUserTrain = view.findViewById(R.id.trainCoach);
        tvUserName.setText(userName);
        // The stored train value follows the word "Coach". A value of "S4" shows "Coach S4", and
        // an empty value leaves just "Coach ".
        tvUserTrain.setText("Coach "+userTrain);

        cardMyTicketDetails = view.findViewById(R.id.card_my_tickets);
        cardMySeats = view.findViewById(R.id.card_mySeats);
        cardMember = view.findViewById(R.id.card_member);
        cardCommitteeMember = view.findViewById(R.id.card_committee_member);
        cardYatra = view.findViewById(R.id.card_yatra);
        cardRules = view.findViewById(R.id.card_rules);
        cardImageGallery = view.findViewById(R.id.card_image_gallery);
        cardFoodMenu = view.findViewById(R.id.card_food_menu);
        cardDevelopedBy = view.findViewById(R.id.card_developed_by);
        cardAboutUs = view.findViewById(R.id.card_about_us);
        cardInquiry = view.findViewById(R.id.card_inquiry);
        cardSync = view.findViewById(R.id.card_sync);

        // Must follow all the findViewById calls above, because setListeners dereferences every
        // card field.
        setListeners();
    }

    /**
     * Each card shares this fragment as its listener. onClick tells the cards apart by view id.
     */
    private void setListeners() {
        cardMyTicketDetails.setOnClickListener(this);
        cardMySeats.setOnClickListener(this);
        cardMember.setOnClickListener(this);
        cardCommitteeMember.setOnClickListener(this);
        cardYatra.setOnClickListener(this);
        cardRules.setOnClickListener(this);
        cardImageGallery.setOnClickListener(this);
        cardFoodMenu.setOnClickListener(this);
        cardDevelopedBy.setOnClickListener(this);
        cardAboutUs.setOnClickListener(this);
        cardInquiry.setOnClickListener(this);
        cardSync.setOnClickListener(this);
    }

    private void callNotification() {
        Intent notification = new Intent(getContext(), NotificationActivity.class);
        startActivity(notification);
    }

    private void callRules() {
        Intent notification = new Intent(getContext(), SafetyInstructionActivity.class);
        startActivity(notification);
    }

    private void callDevelopedBy() {
        Intent developedBy = new Intent(getContext(), DevelopedByActivity.class);
        startActivity(developedBy);
    }

    private void callOtherActivities() {
        Intent otherActivities = new Intent(getContext(), OtherActivitiesActivity.class);
        startActivity(otherActivities);
    }

    private void callInquiry() {
        Intent inquiry = new Intent(getContext(), InquiryActivity.class);
        startActivity(inquiry);
    }

    private void callAboutApp() {
        Intent aboutApp = new Intent(getContext(), AboutAppActivity.class);
        startActivity(aboutApp);
    }

    private void callTodayBirthDay() {

        // Sets the members-list title, then swaps in the birthday fragment through the same
        // container replacement that the cards use.
        getActionBar().setTitle(getResources().getString(R.string.menu_members_list));
        TodayBirthdayFragment todayBirthdayFragment = new TodayBirthdayFragment();
        loadFragment(todayBirthdayFragment);
    }

    private void callCommitteeMembersFragment() {

         // Opens the committee list as its own activity rather than loading AddMembersFragment
         // into the container.
         Intent committee = new Intent(getActivity(), CommitteeMemberActivity.class);
         startActivity(committee);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The menu is inflated before the superclass call, so the birthday item sits alongside any
        // items the superclass adds.
        inflater.inflate(R.menu.menu_birthday, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Only the birthday item is acted on. True is returned for every item, so no selection is
        // passed on to other handlers.
        if (item.getItemId() == R.id.action_today_birthday) {
            callTodayBirthDay();
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        // Cases either set the action bar title and replace the container fragment, or start an
        // activity. An id without a matching case does nothing.
        switch (v.getId()) {
            case R.id.card_my_tickets:

                // The logged-in user's own id and name are sent as "P_ID" and "P_Name", so the
                // details screen opens on the current user.
                Intent mDetailsIntent = new Intent(getContext(), MemberDetailsActivity.class);
                mDetailsIntent.putExtra("P_ID", userId);
                mDetailsIntent.putExtra("P_Name", userName);
                getContext().startActivity(mDetailsIntent);
                break;
            case R.id.card_mySeats:
                break;
                case R.id.card_member:
                getActionBar().setTitle(getResources().getString(R.string.menu_members_list));
                MemberListFragment memberListFragment = new MemberListFragment();
                loadFragment(memberListFragment);
                break;
            case R.id.card_committee_member:
                getActionBar().setTitle(getResources().getString(R.string.menu_committee_members));
                // The committee card loads the Realm-backed member list into the container, not
                // the separate committee activity.
                AddMembersFragment addMembersFragment = new AddMembersFragment();
                loadFragment(addMembersFragment);
                break;
            case R.id.card_yatra:
                getActionBar().setTitle(getResources().getString(R.string.menu_yatra));
                YatraFragment yatraFragment = new YatraFragment();
                loadFragment(yatraFragment);
                break;
            case R.id.card_rules:
                callRules();
                break;
            case R.id.card_image_gallery:
                getActionBar().setTitle(getResources().getString(R.string.menu_image_gallery));
                ImageGalleryFragment picFragment = new ImageGalleryFragment();
                loadFragment(picFragment);
                break;

            case R.id.card_notification:
                callNotification();
                break;
            case R.id.card_inquiry:
                callInquiry();
                break;
            case R.id.card_food_menu:
                getActionBar().setTitle(getResources().getString(R.string.menu_food));
                FoodMenuFragment foodMenuFragment = new FoodMenuFragment();
                loadFragment(foodMenuFragment);
                break;
            case R.id.card_developed_by:
                callDevelopedBy();
                break;
            case R.id.card_other_activities:
                callOtherActivities();
                break;
            case R.id.card_about_us:
                callAboutApp();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces whatever fragment occupies R.id.container, this dashboard included. A null fragment
     * is ignored. The transaction is not added to the back stack, and commit() applies it
     * asynchronously.
     */
    public void loadFragment(Fragment fragment) {

        if (fragment != null) {
            FragmentManager ft = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = ft.beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }
    }

    private ActionBar getActionBar() {
        // Casts the host to HomeActivity. Hosting this fragment anywhere else makes every card and
        // menu action that sets a title throw a ClassCastException.
        return ((HomeActivity) getActivity()).getSupportActionBar();
    }
}
