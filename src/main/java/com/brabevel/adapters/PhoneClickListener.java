/*
 * Opens the birthday adapter's call, SMS and chat dialog for the phone number captured when a row
 * was bound.
 */
package com.brabevel.adapters;

import android.view.View;

class PhoneClickListener implements View.OnClickListener{

    final TodayBirthdayAdapter adapter;
    final String phone;

    PhoneClickListener(TodayBirthdayAdapter adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }


    @Override
    public void onClick(View v) {

        adapter.dialogContact(phone);

    }
}
