/*
 * Lists committee members from Realm in a RecyclerView and lets the user search them, open a
 * member's detail screen or contact a member. The collection passed in is live, and filterResults
 * replaces it with a new asynchronous query over the adapter's own Realm instance, so search
 * results arrive through updateData. Tapping a card starts the detail activity with the member's
 * id and name. Tapping the phone number opens a dialog whose three options dial, text or open
 * WhatsApp for that number.
 */
package com.brabevel.adapters;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.GlideApp;
import com.brabevel.R;
import com.brabevel.activity.CommitteeMemberDetailActivity;
import com.brabevel.model.CommitteeMembers;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.Sort;

import java.util.List;

public class CommitteeMemberAdapter extends RealmRecyclerViewAdapter<CommitteeMembers,
        CommitteeMemberAdapter.ViewHolder> implements Filterable {

    private Context context;

    private Realm realm;

    public CommitteeMemberAdapter(Context context, OrderedRealmCollection<CommitteeMembers> data) {
        // Passing true turns on auto-update, so the adapter listens for changes to the Realm
        // collection and refreshes rows itself.
        super(data, true);
        this.context = context;

        // Kept for the search queries in filterResults, which must run on the thread that created
        // this instance; closed when the adapter leaves its list.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // After this close the filter can no longer run queries, so the adapter must not be
        // attached to another list afterwards.
        realm.close();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_committee_member, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each field is read from the row at the holder's current position and kept in a final
        // local, so the click listeners below use the values as they were at bind time.
        final String cm_ID = getItem(holder.getAdapterPosition()).getCM_ID();
        final String cm_Name = getItem(holder.getAdapterPosition()).getCM_Name();
        final String cm_Post = getItem(holder.getAdapterPosition()).getCM_Post();
        final String cm_contact = getItem(holder.getAdapterPosition()).getCM_ContactNo();
        final String cm_alternateNo = getItem(holder.getAdapterPosition()).getCM_AlternateNo();
        final String cm_whatsApp = getItem(holder.getAdapterPosition()).getCM_WhatsAppNo();
        final String cm_remark = getItem(holder.getAdapterPosition()).getCM_Remarks();
        final String cm_facebookLink = getItem(holder.getAdapterPosition()).getCM_FacebookLink();
        final String cm_image = getItem(holder.getAdapterPosition()).getCM_Image();

        holder.tvMemberName.setText(cm_Name);
        holder.tvPhoneNumber.setText(cm_contact);
        holder.tvPost.setText(cm_Post);
        // Glide loads the image string into the row's view, replacing the request that a recycled
        // holder had before.
        GlideApp.with(context).load(cm_image).into(holder.imageMember);

        holder.cardMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommitteeMemberDetailActivity.class);
                intent.putExtra("CM_ID", cm_ID);
                intent.putExtra("CM_Name", cm_Name);
                context.startActivity(intent);
            }
        });

        holder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogContact(cm_contact);
            }
        });
    }

    private void dialogContact(String contact) {
        // autoDismiss(false) keeps the dialog open after an option is tapped, and none of the
        // option listeners dismiss it, so it closes only when the user taps outside it or
        // otherwise cancels it.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_contact, true)
                .autoDismiss(false)
                .canceledOnTouchOutside(true)
                .build();
        // The window background is made transparent so that only the custom layout's own drawing
        // shows around its content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = dialog.getCustomView();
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

        dialog.show();
    }

    @Override
    public Filter getFilter() {
        // A new filter object is created on each call; it holds no state besides the adapter
        // reference.
        return new CommitteeMemberFilter(this);
    }

    private class CommitteeMemberFilter extends Filter {
        private final CommitteeMemberAdapter adapter;

        private CommitteeMemberFilter(CommitteeMemberAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Filter calls this on a worker thread, where the adapter's Realm instance may not be
            // used, so it does no work and returns empty results; the real query happens in
            // publishResults, which runs on the UI thread.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            adapter.filterResults(charSequence.toString());
        }
    }

    private void actionCall(String contact) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + contact));
        try {
            context.startActivity(callIntent);
        } catch (ActivityNotFoundException e) {
            FancyToast.makeText(context, "No Call app found!!!", FancyToast.LENGTH_SHORT,
                    FancyToast.WARNING, false).show();
        } catch (Exception e) {
            FancyToast.makeText(context, "Unexpected Error!!!", FancyToast.LENGTH_SHORT,
                    FancyToast.ERROR, false).show();
        }
    }

    private void actionSms(String contact) {
        Intent mmsIntent = new Intent(Intent.ACTION_VIEW);
        String smsNumber = Uri.encode(contact);
        // The number is URL-encoded for the smsto: URI and also passed raw in the address extra.
        mmsIntent.setData(Uri.parse("smsto:" + smsNumber));
        mmsIntent.putExtra("address", contact);
        try {
            // prefer an app whose package name contains "sms"
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> list = pm.queryIntentActivities(mmsIntent, 0);
            // Each matching app overwrites the component, so the last package whose name contains
            // sms wins; with matches com.android.mms and com.example.sms the second is used. With
            // no match the intent is left for the system to resolve.
            for (int i = 0; i < list.size(); i++) {
                ResolveInfo ri = list.get(i);
                String packageName = ri.activityInfo.packageName;
                if (packageName.contains("sms")) {
                    mmsIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                }
            }
            context.startActivity(mmsIntent);
        } catch (Exception e) {
            // This catch also covers ActivityNotFoundException when no app handles the smsto: URI.
            FancyToast.makeText(context, "Unexpected Error!!!", FancyToast.LENGTH_SHORT,
                    FancyToast.ERROR, false).show();
        }
    }

    private void actionWhatsApp(String contact) {
        Uri uri = Uri.parse("smsto:" + contact);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        // setPackage limits the send to the WhatsApp package, and the number goes into the smsto:
        // URI without encoding.
        i.setPackage("com.whatsapp");
        context.startActivity(Intent.createChooser(i, ""));
    }

    private void filterResults(String query) {
        // The query is lower-cased and trimmed; null stays null and, like a blank query, selects
        // every member.
        query = query == null ? null : query.toLowerCase().trim();
        RealmQuery<CommitteeMembers> realmQuery = realm.where(CommitteeMembers.class);
        if (query != null && !"".equals(query)) {
            // Both fields use case-insensitive contains, so sec matches a post of Secretary;
            // matches are ordered by post then name, while the unfiltered query has no sort
            // applied.
            realmQuery.contains("CM_Name", query, Case.INSENSITIVE)
                    .or()
                    .contains("CM_Post", query, Case.INSENSITIVE)
                    .sort(new String[]{"CM_Post", "CM_Name"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING});
        }
        // findAllAsync returns an empty result at once and fills it in the background; with
        // auto-update on, the adapter redraws when the result loads.
        updateData(realmQuery.findAllAsync());
    }

    /**
     * Holds the card, photo and three text views of one member row, looked up once per inflated
     * item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardMember;
        ImageView imageMember;
        TextView tvMemberName, tvPost, tvPhoneNumber;

        ViewHolder(View itemView) {
            super(itemView);
            cardMember = itemView.findViewById(R.id.card_committee_member);
            imageMember = itemView.findViewById(R.id.image_member);
            tvMemberName = itemView.findViewById(R.id.tv_user_name);
            tvPost = itemView.findViewById(R.id.tv_post);
            tvPhoneNumber = itemView.findViewById(R.id.tv_phone_number);

        }
    }
}
