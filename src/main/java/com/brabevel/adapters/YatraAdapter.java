/*
 * Binds live Realm Yatra records into timeline cards in a RecyclerView. onCreateViewHolder
 * inflates item_yatra_list, and the ViewHolder looks up each child view once. onBindViewHolder
 * fills those views from the record, loads the image through Glide and attaches a
 * PlaceClickListener, which reads the context back through getContext to open the detail screen.
 */
package com.brabevel.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.brabevel.GlideApp;
import com.brabevel.R;
import com.brabevel.helper.DateTimeUtils;
import com.brabevel.model.Yatra;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class YatraAdapter extends RealmRecyclerViewAdapter<Yatra, YatraAdapter.ViewHolder> {
    /**
     * Used for resources, drawables and Glide loads, and handed to PlaceClickListener through
     * getContext.
     */
    private Context context;

    public YatraAdapter(Context context, OrderedRealmCollection<Yatra> data) {
        // Passing true turns on auto-update, so the adapter listens to the Realm collection and
        // refreshes rows when it changes.
        super(data, true);
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") int position) {

         // Every field is read through the holder's current adapter position rather than the
         // position argument, and the item is looked up again for each getter.
         final Yatra obj = getItem(holder.getAdapterPosition());
         final String placeId = getItem(holder.getAdapterPosition()).getPL_ID();
         final String placeName = getItem(holder.getAdapterPosition()).getPL_Name();
         String endDate = getItem(holder.getAdapterPosition()).getPL_EndDate();
         String placeRemark =  getItem(holder.getAdapterPosition()).getPL_Remarks();
         String placeImage = getItem(holder.getAdapterPosition()).getPL_Image();

            String startDate = DateTimeUtils.parseDateTime(obj.getPL_StartDate(),"yyyy-MM-dd"," dd MMM yyyy");
            // Stacks the start date and the raw end date on two lines, e.g. start S and end E
            // become S, a line break, then E, each padded by a space.
            String mDatePeriod = startDate + " \n " + endDate;

            holder.tvYatraDate.setText(startDate);
            holder.tvPlace.setText(placeName);
            holder.tvDate.setText(mDatePeriod);
            holder.tvStationName.setText(placeRemark);
            // Every row gets the same active marker and end-line colour, whatever its position.
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context,R.drawable.ic_marker_active),
                    ContextCompat.getColor(context,R.color.primaryTextColor));
            holder.mTimelineView.setEndLineColor(ContextCompat.getColor(context,R.color.violetRed),0);

            // An empty image string falls back to the bundled placeholder drawable; any other
            // value is handed to Glide as the load source.
            if (placeImage.equals("")){
                GlideApp.with(context).load(context.getResources().getDrawable(R.drawable.placeholder)).into(holder.imageYatra);
            }else {
                GlideApp.with(context).load(placeImage).into(holder.imageYatra);
            }
            holder.tvPlace.setText(placeName);
            // A new listener is created on each bind and replaces the previous one, so a recycled
            // card opens the place it now shows.
            holder.cardYatra.setOnClickListener(new PlaceClickListener(this, placeId, placeName));

        }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yatra_list, parent, false);
        return new ViewHolder(view);
    }

     class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llYatra;
        CardView cardYatra,cardYatraDetail;
        TextView tvYatraDate,tvPlace,tvStationName,tvDate,tvTime;
        ImageView imageYatra;
        TimelineView mTimelineView;

        /**
         * Lookups happen once per holder, and initTimeLineInViewHolder is called here before any
         * bind sets a marker.
         */
        ViewHolder(View itemView) {
            super(itemView);
            llYatra = itemView.findViewById(R.id.ll_yatra);
            cardYatra = itemView.findViewById(R.id.card_yatra);
            cardYatraDetail = itemView.findViewById(R.id.card_place_detail);
            tvYatraDate = itemView.findViewById(R.id.tv_yatra_date);
            imageYatra = itemView.findViewById(R.id.image_yatra);
            tvStationName = itemView.findViewById(R.id.tv_station_name);
            tvPlace = itemView.findViewById(R.id.tv_place);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
            mTimelineView = itemView.findViewById(R.id.time_marker);
            mTimelineView.initTimeLineInViewHolder();
        }
    }
}
