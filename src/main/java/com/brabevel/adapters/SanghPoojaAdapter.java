/*
 * Feeds a RecyclerView a fixed count of pooja cards inflated from item_sangh_pooja, without
 * binding item data into their text or image views. Each bind sets two listeners: a card tap opens
 * SanghPoojaDetailActivity, and a tap on the number view opens a contact dialog. The dialog's
 * three entries lead to the dial, SMS and share helpers. These helpers build intents from fixed
 * number and message strings and report failures with FancyToast.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.R;
import com.brabevel.activity.SanghPoojaDetailActivity;
import com.shashank.sony.fancytoastlib.FancyToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SanghPoojaAdapter extends RecyclerView.Adapter<SanghPoojaAdapter.ViewHolder> {

    private Context context;


    public SanghPoojaAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false leaves attaching the row to RecyclerView, while the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sangh_pooja, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        
        // A new listener is set on every bind, replacing the one a recycled holder carried from
        // its previous row.
        holder.cardSanghPooja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No extras are put, so the detail screen gets the same intent whichever card was
                // tapped.
                Intent intent = new Intent(context, SanghPoojaDetailActivity.class);
                context.startActivity(intent);

            }

        });

        holder.tvUserNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogContact();

            }
        });



    }

    //dialog contact call sms whatsapp
    private void dialogContact() {

        // autoDismiss(false), plus no dismiss call in the entry listeners, keeps the dialog open
        // after an action until it is cancelled, for example by a touch outside.
        MaterialDialog view = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_contact, true)
                .autoDismiss(false)
                .canceledOnTouchOutside(true)
                .build();

        // Clearing the window background lets the custom layout's own shape show instead of the
        // default dialog frame; build() has already created the window.
        view.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // dialog_contact must define tv_call, tv_send_sms and tv_share_to_whatsapp, or the
        // listener setup below throws a NullPointerException.
        View dialogView = view.getCustomView();

        TextView tvCall = dialogView.findViewById(R.id.tv_call);
        TextView tvMessage = dialogView.findViewById(R.id.tv_send_sms);
        TextView tvWhatsAppMessage = dialogView.findViewById(R.id.tv_share_to_whatsapp);

        //call text view
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actionCall();

            }
        });

        //message text view
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actionSms();

            }
        });

        //For whatsapp message text view
        tvWhatsAppMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionWhatsApp();
            }
        });

        view.show();

    }

    private void actionCall() {

        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
        // so no call permission is needed.
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + "123456789"));

        // The subclass catch must precede the general Exception catch or Java rejects it; the
        // first shows the no-app warning.
        try {

            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {

            FancyToast.makeText(context, "No Call app found!!!", Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();

        } catch (Exception e) {

            FancyToast.makeText(context, "Unexpected Error!!!", Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();

        }


    }

    private void actionSms() {


        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The number goes URI-encoded into the smsto: data and also raw into the address extra,
        // beside the sms_body text.
        intent.setData(Uri.parse("smsto:" + Uri.encode("1234567890")));
        intent.putExtra("address", "1234567890");
        intent.putExtra("sms_body", "YOUR TEXT HERE");

        try {

            final PackageManager packageManager = context.getPackageManager();
            // The loop never breaks, so the intent is pinned to the last handler whose package
            // name contains sms. For example, with a.messages then b.sms.app, only b.sms.app
            // matches. With no match the intent stays implicit for the system to resolve.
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

    private void actionWhatsApp() {

        final PackageManager packageManager = context.getPackageManager();

        try {

            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // throws NameNotFoundException when WhatsApp is not installed
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            intent.putExtra(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", "1234567890", "YOUR TEXT HERE")));
            intent.setPackage("com.whatsapp");
            String bodyMessage = "YOUR TEXT HERE";
            intent.putExtra(Intent.EXTRA_TEXT, bodyMessage);

            context.startActivity(Intent.createChooser(intent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {

            FancyToast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();

        }


    }

    @Override
    public int getItemCount() {
        // The row count is a constant seven and depends on no data source.
        return 7;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardSanghPooja;
        TextView tvTitle;
        CircleImageView civSanghPooja;
        TextView tvPoojaName;
        TextView tvUserName;
        TextView tvUserNumber;

        ViewHolder(View view) {
            super(view);
            cardSanghPooja = view.findViewById(R.id.card_sangh_pooja);
            tvTitle = view.findViewById(R.id.tv_title);
            civSanghPooja = view.findViewById(R.id.civ_sangh_pooja);
            tvPoojaName = view.findViewById(R.id.tv_pooja_name);
            tvUserName = view.findViewById(R.id.tv_user_name);
            tvUserNumber = view.findViewById(R.id.tv_user_number);

        }
    }
}
