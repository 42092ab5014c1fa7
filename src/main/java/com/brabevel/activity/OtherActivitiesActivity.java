/*
 * Shows a toolbar titled with the other-activities label above a vertical list. The list uses an
 * OtherActivitiesAdapter constructed from this activity alone, so the activity passes no data to
 * it.
 */
package com.brabevel.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.R;
import com.brabevel.adapters.OtherActivitiesAdapter;
import com.brabevel.base.BaseActivity;

public class OtherActivitiesActivity extends BaseActivity {

    private RecyclerView rvOtherActivities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_activities);
        initID();
    }

    private void initID() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.label_other_activities));

        rvOtherActivities = findViewById(R.id.rv_other_activities);
        // The list's size does not depend on its contents, which lets RecyclerView skip relayout
        // of its parent when items change.
        rvOtherActivities.setHasFixedSize(true);
        rvOtherActivities.setLayoutManager(new LinearLayoutManager(this));
        OtherActivitiesAdapter otherActivitiesAdapter = new OtherActivitiesAdapter(this);
        rvOtherActivities.setAdapter(otherActivitiesAdapter);
    }
}
