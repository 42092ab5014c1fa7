/*
 * Click listener that forwards a tap to the birthday adapter's dial action, using the contact
 * number it was built with.
 */
package com.brabevel.adapters;

import android.view.View;

class CallClickListener implements View.OnClickListener {

    final TodayBirthdayAdapter adapter;
    private final String contact;

    CallClickListener(TodayBirthdayAdapter adapter, String contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {

        adapter.actionCall(contact);

    }
}
