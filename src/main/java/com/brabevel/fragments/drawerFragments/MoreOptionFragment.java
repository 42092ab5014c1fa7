/*
 * Maps each card in fragment_more_option to a destination through a single click listener. The
 * notification, other-activities and gallery cards start activities with explicit intents on the
 * fragment's context. The Stavan card retitles the host's action bar and swaps R.id.container, so
 * the host must be a BaseActivity that has a support action bar and that container.
 */
package com.brabevel.fragments.drawerFragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.brabevel.R;
import com.brabevel.activity.ImageGalleryActivity;
import com.brabevel.activity.NotificationActivity;
import com.brabevel.activity.OtherActivitiesActivity;
import com.brabevel.base.BaseActivity;
import com.brabevel.base.BaseFragment;
import com.brabevel.fragments.bottomNavigationFragments.StavanFragment;

/**
 * Cards for the screens that have no place in the drawer or the bottom bar: notifications, other
 * activities and the gallery by folder open as activities, Stavan replaces this fragment.
 */
public class MoreOptionFragment extends BaseFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_option, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All four cards share this fragment as their listener, and onClick picks the action by
        // view id, so a new card needs a line here and a case there.
        view.findViewById(R.id.card_notification).setOnClickListener(this);
        view.findViewById(R.id.card_other_activities).setOnClickListener(this);
        view.findViewById(R.id.card_gallery_by_folder).setOnClickListener(this);
        view.findViewById(R.id.card_stavan).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_notification:
                startActivity(new Intent(getContext(), NotificationActivity.class));
                break;
            case R.id.card_other_activities:
                startActivity(new Intent(getContext(), OtherActivitiesActivity.class));
                break;
            case R.id.card_gallery_by_folder:
                startActivity(new Intent(getContext(), ImageGalleryActivity.class));
                break;
            case R.id.card_stavan:
                // Same swap as the dashboard's cards: title first, then the container
                ((BaseActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.menu_stavan));
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The transaction uses replace and is never added to the back stack, so popping
                // the stack does not bring this fragment back.
                transaction.replace(R.id.container, new StavanFragment());
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.commit();
                break;
        }
    }
}
