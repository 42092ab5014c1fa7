/*
 * Click handler for a LabharthiParivarAdapter card that opens LabharthiParivarDetailActivity with
 * the card's SP_ID and SP_Name as extras. It uses the adapter's context to start the activity, and
 * the values are fixed when the adapter builds the listener during bind.
 */
package com.brabevel.adapters;

import android.content.Intent;
import android.view.View;

import com.brabevel.activity.LabharthiParivarDetailActivity;

class LabharthiParivarClickListener implements View.OnClickListener {

    final LabharthiParivarAdapter adapter;
    final String spId;
    final String spName;

    LabharthiParivarClickListener(LabharthiParivarAdapter adapter,
                                         String spId,
                                         String spName) {
        this.adapter = adapter;
        this.spId = spId;
        this.spName = spName;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.getContext(), LabharthiParivarDetailActivity.class);
        i.putExtra("SP_ID", spId);
        i.putExtra("SP_Name", spName);
        adapter.getContext().startActivity(i);
    }
}
