/*
 * Forwards a tap to the birthday adapter's com.whatsapp chat action, passing the contact number
 * fixed when it was constructed.
 */
package com.brabevel.adapters;

import android.view.View;

class WhatsAppClickListener implements View.OnClickListener {

    final TodayBirthdayAdapter adapter;
    private final String contact;

    WhatsAppClickListener(TodayBirthdayAdapter adapter, String contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {

        adapter.actionWhatsApp(contact);

    }
}
