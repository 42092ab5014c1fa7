/*
 * Lists members from a live Realm collection, opens a detail screen for a tapped card and offers
 * call, SMS or WhatsApp actions for a tapped phone number. Search goes through getFilter, whose
 * publishResults calls filterResults. filterResults builds a case-insensitive Realm query over
 * name, village, contact number and address, then swaps the adapter's data for the async result.
 * The Realm instance that query uses is opened in the constructor and closed in
 * onDetachedFromRecyclerView, so filtering needs the adapter to be attached.
 */
package com.brabevel.adapters;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.GlideApp;
import com.brabevel.R;
import com.brabevel.activity.MemberDetailsActivity;
import com.brabevel.model.MemberList;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

public class MemberListAdapter extends RealmRecyclerViewAdapter<MemberList, MemberListAdapter.ViewHolder> implements Filterable {

    private Context context;
    private Realm realm;

    public MemberListAdapter(Context context, OrderedRealmCollection<MemberList> data) {
        // true enables auto-update, which also lets the async results from filterResults fill the
        // list once the query finishes.
        super(data, true);
        this.context = context;
        // Used by filterResults to run queries. A Realm instance is tied to the thread that opened
        // it, so the queries must run on this thread. It is closed when the adapter leaves its list.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        realm.close();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_member_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every field is read once at bind time and captured by the listeners below.
        final String memberId = getItem(holder.getAdapterPosition()).getP_ID();
        final String memberName = getItem(holder.getAdapterPosition()).getP_Name();
        final String contact_number = getItem(holder.getAdapterPosition()).getP_ContactNo();
        final String location = getItem(holder.getAdapterPosition()).getP_Address();

        final String profile = getItem(holder.getAdapterPosition()).getP_Image();

        holder.tvMemberName.setText(memberName);
        holder.tvPhoneNumber.setText(contact_number);
        holder.tvLocation.setText(location);

        GlideApp.with(context).load(profile).into(holder.imageMember);

        // The detail screen gets P_ID and P_Name as extras.
        holder.cardMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, MemberDetailsActivity.class);
                i.putExtra("P_ID", memberId);
                i.putExtra("P_Name", memberName);
                context.startActivity(i);
            }
        });

        // The phone number has its own listener, so tapping it opens the contact dialog rather
        // than the member's detail screen.
        holder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogContact(contact_number);
            }
        });
    }

    private void dialogContact(final String contact) {
        // autoDismiss(false) keeps the dialog open after an action is picked; a touch outside
        // still closes it.
        final MaterialDialog mDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_contact, true)
                .autoDismiss(false)
                .canceledOnTouchOutside(true)
                .build();
        // The transparent window background lets the custom layout's own shape show through.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = mDialog.getCustomView();

        TextView tvCall = view.findViewById(R.id.tv_call);
        TextView tvSendSms = view.findViewById(R.id.tv_send_sms);
        TextView tvShareToWhatsapp = view.findViewById(R.id.tv_share_to_whatsapp);

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCall(contact);
            }
        });
        tvSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSms(contact);
            }
        });
        tvShareToWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionWhatsApp(contact);
            }
        });

        mDialog.show();
    }

    private void actionCall(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:" + phoneNumber));

        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            FancyToast.makeText(context, "No Call app found!!!", Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
        } catch (Exception e) {
            FancyToast.makeText(context, "Unexpected Error!!!", Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        }
    }

    private void actionSms(String phoneNumber) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The number is URL-encoded inside the smsto URI, while the raw number also goes into the
        // address extra.
        i.setData(Uri.parse("smsto:" + Uri.encode(phoneNumber)));
        i.putExtra("address", phoneNumber);
        try {
            // Every activity that can handle the intent is checked, and a package whose name
            // contains "sms" is pinned as the target; if several match, the last one wins, and
            // with no match the system chooses.
            List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(i, 0);
            for (int index = 0; index < resInfo.size(); index++) {
                ResolveInfo ri = resInfo.get(index);
                String packageName = ri.activityInfo.packageName;
                if (packageName.contains("sms")) {
                    i.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                }
            }
            context.startActivity(i);
        } catch (Exception e) {
            FancyToast.makeText(context, "Unexpected Error!!!", Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        }
    }

    private void actionWhatsApp(String phoneNumber) {
        Uri uri = Uri.parse("smsto:" + phoneNumber);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        // Limits the intent to the WhatsApp package; createChooser with an empty title shows the
        // system picker.
        i.setPackage("com.whatsapp");
        context.startActivity(Intent.createChooser(i, ""));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardMember;
        ImageView imageMember;
        TextView tvMemberName, tvLocation, tvPhoneNumber;

        ViewHolder(View itemView) {
            super(itemView);

            cardMember = itemView.findViewById(R.id.card_member);
            imageMember = itemView.findViewById(R.id.image_member);
            tvMemberName = itemView.findViewById(R.id.tv_user_name);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvPhoneNumber = itemView.findViewById(R.id.tv_phone_number);
        }
    }

    private void filterResults(String constraint) {
        // For example, " Ann " becomes "ann", which matches any member whose name, village,
        // contact number or address contains "ann" in any case.
        constraint = (constraint == null ? null : constraint.toLowerCase().trim());
        // A new query over all members is built on each call, so one search never narrows the
        // results of an earlier one.
        RealmQuery<MemberList> query = realm.where(MemberList.class);
        // An empty constraint shows all members
        if (constraint != null && !"".equals(constraint)) {
            query.contains("P_Name", constraint, Case.INSENSITIVE)
                    .or()
                    .contains("P_Village", constraint, Case.INSENSITIVE)
                    .or()
                    .contains("P_ContactNo", constraint, Case.INSENSITIVE)
                    .or()
                    .contains("P_Address", constraint, Case.INSENSITIVE);
        }
        // findAllAsync returns at once with a collection that is not yet loaded; updateData swaps
        // it in, and auto-update fills the list when the query completes.
        OrderedRealmCollection<MemberList> results = query.findAllAsync();
        updateData(results);
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter.
        return new MemberListFilter(MemberListAdapter.this);
    }
    private class MemberListFilter extends Filter {
        private final MemberListAdapter adapter;

        private MemberListFilter(MemberListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The actual filtering is an async Realm query started in publishResults
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.filterResults(constraint.toString());
        }
    }
}
