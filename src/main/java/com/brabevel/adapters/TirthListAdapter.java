/*
 * Supplies a RecyclerView with seven cards inflated from item_tirth_list. Binding fills none of
 * the text or image views. It only sets a card click listener that starts TirthDetailActivity
 * through the stored Context, with no extras, so every card opens the same screen.
 */
package com.brabevel.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.R;
import com.brabevel.activity.TirthDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class TirthListAdapter extends RecyclerView.Adapter<TirthListAdapter.ViewHolder> {

    private Context context;


    public TirthListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tirth_list, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        
        // Set again on each bind, replacing the listener the recycled holder carried. The intent
        // has no new-task flag, so the Context must be one that can start an activity directly,
        // such as an Activity.
        holder.cardTirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, TirthDetailActivity.class);
                context.startActivity(intent);

            }

        });

    }


    @Override
    public int getItemCount() {
        // The count is a constant, independent of any data.
        return 7;
    }

    /**
     * Looks up the card's views once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardTirth;
        CircleImageView civTirth;
        TextView tvPlaceName;
        TextView tvDescription;

        ViewHolder(View view) {
            super(view);
            cardTirth = view.findViewById(R.id.card_tirth);
            civTirth = view.findViewById(R.id.civ_tirth);
            tvPlaceName = view.findViewById(R.id.tv_place_name);
            tvDescription = view.findViewById(R.id.tv_tirth_description);

        }
    }
}
