package com.brabevel.adapters;

import android.view.View;

/**
 * Forwards a tap to the birthday adapter's SMS action, passing the contact number fixed when it
 * was constructed.
 */
class SmsClickListener implements View.OnClickListener {

    final TodayBirthdayAdapter adapter;
    private final String contact;

    SmsClickListener(TodayBirthdayAdapter adapter, String contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {

        adapter.actionSms(contact);

    }
}
