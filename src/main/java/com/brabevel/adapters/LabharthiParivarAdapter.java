/*
 * Lists cards from a live Realm collection of LabharthiParivar records, each showing a title and
 * an image, and opens a detail screen when a card is tapped. onBindViewHolder shows SP_Category as
 * the title and loads SP_Images through Glide, using a placeholder for an empty string. It also
 * attaches a LabharthiParivarClickListener that carries the item's SP_ID and SP_Name.
 */
package com.brabevel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.GlideApp;
import com.brabevel.R;
import com.brabevel.model.LabharthiParivar;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class LabharthiParivarAdapter extends RealmRecyclerViewAdapter<LabharthiParivar, LabharthiParivarAdapter.ViewHolder> {

    private Context context;

    public LabharthiParivarAdapter(Context context, OrderedRealmCollection<LabharthiParivar> data) {
        // true enables auto-update, so changes to the Realm collection refresh the list.
        super(data, true);
        this.context = context;
    }

    /**
     * Package-private so LabharthiParivarClickListener, in the same package, can start activities
     * with this context.
     */
    Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_labharthi_parivar, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final String spId = getItem(holder.getAdapterPosition()).getSP_ID();
        final String spName = getItem(holder.getAdapterPosition()).getSP_Name();
        // Id and name are copied into a new listener on each bind, so a recycled holder never
        // keeps the previous item's values.
        holder.cardLP.setOnClickListener(new LabharthiParivarClickListener(this, spId, spName));
        final String spCategory = getItem(holder.getAdapterPosition()).getSP_Category();
        // The card title comes from the category field, not from SP_Name.
        holder.tvTitle.setText(spCategory);

        final String profile = getItem(holder.getAdapterPosition()).getSP_Images();
        if (profile.equals("")) {
            GlideApp.with(context).load(context.getResources().getDrawable(R.drawable.placeholder)).into(holder.civLP);
        } else {
            GlideApp.with(context).load(profile).into(holder.civLP);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardLP;
        TextView tvTitle;
        ImageView civLP;

        ViewHolder(View itemView) {
            super(itemView);
            cardLP = itemView.findViewById(R.id.card_labharthi_parivar);
            tvTitle = itemView.findViewById(R.id.tv_title);
            civLP = itemView.findViewById(R.id.imageView);
        }
    }
}
