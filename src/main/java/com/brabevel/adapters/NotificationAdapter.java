package com.brabevel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brabevel.R;

/**
 * The notifications list: seven rows of item_notification, binding nothing, as StavanAdapter
 * does with its own rows.
 */
public class NotificationAdapter extends StavanAdapter {

    public NotificationAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }
}
