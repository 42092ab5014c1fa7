package com.brabevel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brabevel.R;

/**
 * The other activities list: seven rows of item_other_activities, binding nothing, as
 * StavanAdapter does with its own rows.
 */
public class OtherActivitiesAdapter extends StavanAdapter {

    public OtherActivitiesAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_activities, parent, false));
    }
}
