/*
 * Binds a list of FoodDetails rows from Realm, showing each row's time value as a heading and its
 * F_Name markup rendered as HTML in a WebView.
 */
package com.brabevel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.R;
import com.brabevel.model.FoodDetails;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class FoodDetailsAdapter extends RealmRecyclerViewAdapter<FoodDetails,
        FoodDetailsAdapter.ViewHolder> {

    private Context context;

    public FoodDetailsAdapter(Context context, OrderedRealmCollection<FoodDetails> data) {
        // Auto-update is on, so changes to the Realm collection refresh the list without manual
        // notify calls.
        super(data, true);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String f_Date = getItem(holder.getAdapterPosition()).getF_Date();
        String f_Name = getItem(holder.getAdapterPosition()).getF_Name();
        String f_Time = getItem(holder.getAdapterPosition()).getF_Time();

        // The heading shows the row's time string, and each bind reloads the WebView with this
        // row's markup, replacing whatever a recycled holder displayed.
        holder.tvTitle.setText(f_Time);
        // The menu markup is loaded as an HTML string in UTF-8, not from a URL, so that '#' and '%'
        // in it stay text.
        holder.wvMenu.loadDataWithBaseURL(null, f_Name, "text/html", "utf-8", null);
    }

    /**
     * Each row holds a card, a heading TextView and a WebView, found by the ids tv_breakfast and
     * wv_nasta for every row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardFoodDetail;
        TextView tvTitle;
        WebView wvMenu;

        ViewHolder(View itemView) {
            super(itemView);
            cardFoodDetail = itemView.findViewById(R.id.card_food_detail);
            tvTitle = itemView.findViewById(R.id.tv_breakfast);
            wvMenu = itemView.findViewById(R.id.wv_nasta);
        }
    }
}
