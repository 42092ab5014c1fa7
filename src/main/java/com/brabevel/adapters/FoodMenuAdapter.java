/*
 * Shows a fixed run of consecutive calendar days as colored cards and opens a detail screen for
 * the tapped day. For each position, onBindViewHolder asks getDate for that day and formats it
 * twice: once for display and once as a yyyy-MM-dd key. It picks background and text colors from
 * two parallel arrays indexed by the same position. The length of the background array sets the
 * item count, so the text-color array must be at least as long.
 */
package com.brabevel.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.R;
import com.brabevel.activity.FoodMenuDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FoodMenuAdapter extends RecyclerView.Adapter<FoodMenuAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the yyyy-MM-dd key of the most recently bound item and is shared by every bind, so
     * each bind copies it into a local before a listener captures it.
     */
    private String dbDate;
    /**
     * Background color per position. Its 14 entries set the item count, so position 0 gets the
     * first color and position 13 the last; several colors repeat.
     */
    private static final int[] resourceIDs = {
            R.color.eyellow,
            R.color.egreen,
            R.color.colorAccent,
            R.color.aliceBlue,
            R.color.white,
            R.color.eblue,
            R.color.ered,
            R.color.eyellow,
            R.color.egreen,
            R.color.aliceBlue,
            R.color.colorAccent,
            R.color.white,
            R.color.eblue,
            R.color.ered
    };

    /**
     * Text color per position, paired by index with resourceIDs; indexes 5, 6, 12 and 13 use
     * white, the rest black.
     */
    private static final int[] textColorIds = {
            R.color.black,
            R.color.black,
            R.color.black,
            R.color.black,
            R.color.black,
            R.color.white,
            R.color.white,
            R.color.black,
            R.color.black,
            R.color.black,
            R.color.black,
            R.color.black,
            R.color.white,
            R.color.white
    };

    public FoodMenuAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_menu, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Labels are one-based: position 0 shows "Day 1".
        String dayLabel = "Day " + (position + 1) ;

        // If formatting fails, the trace is printed, tvDate keeps its old text and dbDate keeps
        // the previous item's value.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy");
            String s = dateFormat.format(getDate(position).getTime());
            holder.tvDate.setText(s);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dbDate = simpleDateFormat.format(getDate(position).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copying into a final local fixes this item's date for its listener; reading the field at
        // click time would give whichever item was bound last.
        final String itemDate = dbDate;
        holder.tvDay.setText(dayLabel);
        holder.ll.setBackgroundResource(resourceIDs[position]);
        holder.tvDay.setTextColor(context.getResources().getColor(textColorIds[position]));
        holder.tvDate.setTextColor(context.getResources().getColor(textColorIds[position]));

        holder.cardFoodMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FoodMenuDetailActivity.class);
                intent.putExtra("F_Date", itemDate);
                // The detail screen receives the yyyy-MM-dd key, the "Day N" label and the
                // zero-based position as an int.
                intent.putExtra("F_Time", holder.tvDay.getText());
                intent.putExtra("CM_Name", position);
                context.startActivity(intent);
            }
        });
    }

    // The first item is 20 Dec 2019 (month is zero-based); each position adds one day
    public Date getDate(int position) {
        // Only the date fields are set, so the time of day stays that of the call; both formats
        // used by the adapter ignore it.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR,2019);
        c.set(Calendar.MONTH, Calendar.DECEMBER);
        c.set(Calendar.DATE,20);
        // add rolls over month and year, so a position past the end of the month lands in the next
        // month, e.g. position 12 falls twelve days after the first item.
        c.add(Calendar.DATE, position);

        return c.getTime();
    }

    @Override
    public int getItemCount() {
        return resourceIDs.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageFoodMenu;
        CardView cardFoodMenu;
        TextView tvDay,tvDate;
        LinearLayout ll;

        ViewHolder(View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.layout_food_menu);
            cardFoodMenu = itemView.findViewById(R.id.card_food_menu);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
