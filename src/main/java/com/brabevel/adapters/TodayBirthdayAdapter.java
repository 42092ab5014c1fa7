/*
 * Lists members from a Realm collection as birthday cards showing name, phone number, formatted
 * date of birth and photo. A card tap opens MemberDetailsActivity with the member's id and name. A
 * number tap goes through PhoneClickListener to dialogContact. The dialog's entries then use
 * CallClickListener, SmsClickListener and WhatsAppClickListener to reach actionCall, actionSms and
 * actionWhatsApp with that number. Those four methods are package-private so the separate listener
 * classes in this package can call them.
 */
package com.brabevel.adapters;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.GlideApp;
import com.brabevel.R;
import com.brabevel.helper.DateTimeUtils;
import com.brabevel.activity.MemberDetailsActivity;
import com.brabevel.model.MemberList;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

public class TodayBirthdayAdapter extends RealmRecyclerViewAdapter<MemberList, TodayBirthdayAdapter.ViewHolder> {

    private Context context;

    public TodayBirthdayAdapter(Context context, OrderedRealmCollection<MemberList> data) {
        // Auto-update true makes the base adapter observe the collection and refresh the
        // RecyclerView when members change.
        super(data, true);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_today_birthday, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Values are copied into final locals at bind time, so the card listener sends the id and
        // name as they were when the row was bound.
        final String userId = getItem(holder.getAdapterPosition()).getP_ID();
        final String userName = getItem(holder.getAdapterPosition()).getP_Name();
        final String p_Address = getItem(holder.getAdapterPosition()).getP_Address();
        final String p_Image = getItem(holder.getAdapterPosition()).getP_Image();
        final String p_ContactNo = getItem(holder.getAdapterPosition()).getP_ContactNo();
        final String p_DOB = getItem(holder.getAdapterPosition()).getP_DOB();

        holder.tvUserName.setText(userName);
        holder.tvPhoneNumber.setText(p_ContactNo);
        // A new PhoneClickListener on each bind carries this row's number and replaces the one a
        // recycled holder had.
        holder.tvPhoneNumber.setOnClickListener(new PhoneClickListener(this, p_ContactNo));
        // Passes the raw date of birth together with two date patterns. For example, 2000-03-15 in
        // yyyy-MM-dd form corresponds to 15 Mar 2000 in dd MMM yyyy form.
        holder.tvDate.setText(DateTimeUtils.parseDateTime(p_DOB, "yyyy-MM-dd", "dd MMM yyyy"));

        // Glide loads the stored image string straight into the profile view; unlike the provider
        // adapter, no empty-value branch is applied.
        GlideApp.with(context).load(p_Image).into(holder.imageUserProfile);

        holder.cardTodayBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, MemberDetailsActivity.class);
                // Only P_ID and P_Name are passed, so the detail screen gets just the member's id
                // and name.
                intent.putExtra("P_ID", userId);
                intent.putExtra("P_Name", userName);
                context.startActivity(intent);

            }
        });

    }

    //dialog contact call sms whatsapp
    void dialogContact(final String contact) {

        // autoDismiss(false), and no dismiss call in the listener classes, keep the dialog open
        // after an entry is tapped until it is cancelled, for example by a touch outside.
        MaterialDialog view = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_contact, true)
                .autoDismiss(false)
                .canceledOnTouchOutside(true)
                .build();

        // A transparent window background lets the custom layout's shape show instead of the
        // default dialog frame.
        view.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The custom view must contain tv_call, tv_send_sms and tv_share_to_whatsapp, or the
        // listener setup below throws on null.
        View dialogView = view.getCustomView();

        TextView tvCall = dialogView.findViewById(R.id.tv_call);
        TextView tvMessage = dialogView.findViewById(R.id.tv_send_sms);
        TextView tvWhatsAppMessage = dialogView.findViewById(R.id.tv_share_to_whatsapp);

        //call text view
        tvCall.setOnClickListener(new CallClickListener(this, contact));

        //message text view
        tvMessage.setOnClickListener(new SmsClickListener(this, contact));

        //For whatsapp message text view
        tvWhatsAppMessage.setOnClickListener(new WhatsAppClickListener(this, contact));

        view.show();

    }

    void actionCall(String contact) {

        final Intent intent = new Intent(Intent.ACTION_DIAL);
        // Dial only: the dialer opens with tel: plus the number, for example tel:98765, and the
        // user places the call.
        intent.setData(Uri.parse("tel:" + contact));

        // The ActivityNotFoundException catch precedes the general Exception catch, as Java
        // requires for a subclass, so a missing dialer gets its own warning.
        try {

            context.startActivity(intent);

        } catch (android.content.ActivityNotFoundException e) {

            FancyToast.makeText(context, "No Call app found!!!", Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();

        } catch (Exception e) {

            FancyToast.makeText(context, "Unexpected Error!!!", Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();

        }
    }

    void actionSms(String contact) {


        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The number is URI-encoded in the smsto: data and passed unencoded as the address extra.
        intent.setData(Uri.parse("smsto:" + Uri.encode(contact)));
        intent.putExtra("address", contact);

        try {

            final PackageManager packageManager = context.getPackageManager();
            // Because the loop never breaks, the last handler whose package name contains sms is
            // pinned as the target. For example, for p.sms then q.sms.lite, q.sms.lite wins. If
            // none matches, the system resolves the implicit intent.
            final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            String myPackageName = "";
            for (int i = 0; i < list.size(); i++) {

                final ResolveInfo packageInfo = list.get(i);
                final String packageName = packageInfo.activityInfo.packageName;

                if (packageName.contains("sms")) {
                    myPackageName = packageName;
                    final String sendActivity = packageInfo.activityInfo.name;
                    intent.setComponent(new ComponentName(myPackageName, sendActivity));
                }
            }
            context.startActivity(intent);

        } catch (Exception e) {

            FancyToast.makeText(context, "Unexpected Error!!!", Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();

        }

    }

    void actionWhatsApp(String contact) {

        Uri uri = Uri.parse("smsto:" + contact);
        // ACTION_SENDTO with the smsto: URI, restricted to com.whatsapp and wrapped in an untitled
        // chooser; a failure to start is not caught here.
        final Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.setPackage("com.whatsapp");
        context.startActivity(Intent.createChooser(intent, ""));

    }

    /**
     * Caches the card, photo and text views once per holder, so binding reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardTodayBirthday;
        ImageView imageUserProfile;
        TextView tvUserName;
        TextView tvPhoneNumber;
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            cardTodayBirthday = view.findViewById(R.id.card_today_birthday);
            imageUserProfile = view.findViewById(R.id.image_user_profile);
            tvUserName = view.findViewById(R.id.tv_user_name);
            tvDate = view.findViewById(R.id.tv_date);
            tvPhoneNumber = view.findViewById(R.id.tv_phone_number);
        }
    }
}
