/*
 * Opens the detail screen for one place when its card is tapped: the adapter supplies the context,
 * and the place id and name are passed as the PL_ID and PL_Name intent extras.
 */
package com.brabevel.adapters;

import android.content.Intent;
import android.view.View;

import com.brabevel.activity.YatraDetailActivity;

class PlaceClickListener implements View.OnClickListener {
    final String id, placeName;
    final YatraAdapter adapter;


    PlaceClickListener(YatraAdapter yatraAdapter, String placeId, String placeName) {
        adapter = yatraAdapter;
        id = placeId;
        this.placeName = placeName;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), YatraDetailActivity.class);
            intent.putExtra("PL_ID", id);
            intent.putExtra("PL_Name", placeName);
            adapter.getContext().startActivity(intent);
    }
}
