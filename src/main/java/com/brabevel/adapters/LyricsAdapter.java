/*
 * Shows a constant number of lyrics cards with no backing data, and each card opens
 * LyricsDetailActivity when tapped. getItemCount returns a fixed count. onBindViewHolder only sets
 * the click listener, so each card shows whatever the item_lyrics layout defines.
 */
package com.brabevel.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.R;
import com.brabevel.activity.LyricsDetailActivity;

public class LyricsAdapter extends RecyclerView.Adapter<LyricsAdapter.ViewHolder> {

    private Context context;

    public LyricsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lyrics, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // The position is never used, so every card starts the same screen.
        holder.cardLyrics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed, so the detail screen cannot tell which card was tapped.
                Intent intent = new Intent(context, LyricsDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Changing this constant is the only way to change how many cards appear.
        return 7;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardLyrics;
        ImageView imageLyrics;
        TextView tvLyricsName, tvPlace, tvTime, tvDescription;

        ViewHolder(View itemView) {
            super(itemView);

            cardLyrics = itemView.findViewById(R.id.card_lyrics);
            imageLyrics = itemView.findViewById(R.id.image_lyrics);
            tvLyricsName = itemView.findViewById(R.id.tv_lyrics_name);
            tvPlace = itemView.findViewById(R.id.tv_place);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDescription = itemView.findViewById(R.id.tv_description);
        }
    }
}
