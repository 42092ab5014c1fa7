/*
 * Shows a toolbar titled with the notification label above a vertical list. The list uses a
 * NotificationAdapter built from this activity alone, so the activity passes no data to it.
 */
package com.brabevel.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.R;
import com.brabevel.adapters.NotificationAdapter;
import com.brabevel.base.BaseActivity;

public class NotificationActivity extends BaseActivity {

    private RecyclerView rvNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        initId();
    }

    private void initId() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.label_notification));

        rvNotification = findViewById(R.id.rv_notification);
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size, so it can skip relaying out its parent.
        rvNotification.setHasFixedSize(true);
        rvNotification.setLayoutManager(new LinearLayoutManager(this));
        NotificationAdapter notificationAdapter = new NotificationAdapter(this);
        rvNotification.setAdapter(notificationAdapter);
    }
}
