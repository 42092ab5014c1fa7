/*
 * Shows service provider records from a Realm collection as cards. Binding reads each record's
 * fields into locals, fills the category, name, description and number views, and loads the image
 * with Glide. Two listeners capture those locals. A card tap passes them as extras to
 * ServiceProviderDetailActivity. A number tap opens a dialog whose three entries dial, text or
 * open a com.whatsapp chat for that number.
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
import com.brabevel.GlideApp;
import com.brabevel.R;
import com.brabevel.activity.ServiceProviderDetailActivity;
import com.brabevel.model.ServiceProvider;
import com.shashank.sony.fancytoastlib.FancyToast;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

public class ServiceProviderAdapter extends RealmRecyclerViewAdapter<ServiceProvider, ServiceProviderAdapter.ViewHolder> {

    private Context context;


    public ServiceProviderAdapter(Context context, OrderedRealmCollection<ServiceProvider> data) {
        // Passing true turns on auto-update: the base adapter observes the managed collection and
        // notifies the RecyclerView itself, so no manual notify calls are needed.
        super(data, true);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_provide, parent, false);
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Each field is read once and kept in a final local, so the listeners below use the values
        // shown at bind time instead of re-reading the Realm object on tap.
        final String contact = getItem(holder.getAdapterPosition()).getSP_ContactNo();
        final String spName = getItem(holder.getAdapterPosition()).getSP_Name();
        final String spCategory = getItem(holder.getAdapterPosition()).getSP_Category();
        final String spDescription = getItem(holder.getAdapterPosition()).getSP_Description();

        final String spAddress = getItem(holder.getAdapterPosition()).getSP_Address();
        final String spEmail = getItem(holder.getAdapterPosition()).getSP_Email();
        final String spWebsite = getItem(holder.getAdapterPosition()).getSP_Website();
        final String spTitle = getItem(holder.getAdapterPosition()).getSP_Title();

        holder.tvTitle.setText(spCategory);
        holder.tvServiceName.setText(spName);
        holder.tvDescription.setText(spDescription);
        holder.tvUserNumber.setText(contact);

        final String profile = getItem(holder.getAdapterPosition()).getSP_Images();

        // An empty image string loads the bundled placeholder drawable; any other value is given
        // to Glide as the image source.
        if (profile.equals("")) {

            GlideApp.with(context)
                    .load(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(holder.civSV);

        } else GlideApp.with(context).load(profile).into(holder.civSV);

        // Replaced on every bind, so a recycled holder never keeps the previous row's captured
        // values.
        holder.cardSV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ServiceProviderDetailActivity.class);
                // Extra keys repeat the model's field names, and the detail activity has to read
                // these same keys. For example, SP_ContactNo carries the number shown in
                // tvUserNumber.
                intent.putExtra("SP_Name", spName);
                intent.putExtra("SP_Title", spTitle);
                intent.putExtra("SP_Category", spCategory);
                intent.putExtra("SP_ContactNo", contact);
                intent.putExtra("SP_Email", spEmail);
                intent.putExtra("SP_Address", spAddress);
                intent.putExtra("SP_Website", spWebsite);
                intent.putExtra("SP_Images", profile);
                intent.putExtra("SP_Description", spDescription);
                context.startActivity(intent);

            }

        });

        holder.tvUserNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogContact(contact);
            }
        });

    }

    //dialog contact call sms whatsapp
    private void dialogContact(final String contact) {

        // autoDismiss(false), with no dismiss call in the entry listeners, keeps the dialog up
        // after an action until it is cancelled, for example by touching outside.
        MaterialDialog view = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_contact, true)
                .autoDismiss(false)
                .canceledOnTouchOutside(true)
                .build();

        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        view.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // dialog_contact must contain tv_call, tv_send_sms and tv_share_to_whatsapp; a missing id
        // yields null, and the listener setup below then throws.
        View dialogView = view.getCustomView();

        TextView tvCall = dialogView.findViewById(R.id.tv_call);
        TextView tvMessage = dialogView.findViewById(R.id.tv_send_sms);
        TextView tvWhatsAppMessage = dialogView.findViewById(R.id.tv_share_to_whatsapp);

        //call text view
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actionCall(contact);

            }
        });

        //message text view
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actionSms(contact);

            }
        });

        //For whatsapp message text view
        tvWhatsAppMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionWhatsApp(contact);
            }
        });

        view.show();

    }

    private void actionCall(String contact) {

        final Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only prefills the dialer, so no call permission is required. For example,
        // contact 98765 gives tel:98765.
        intent.setData(Uri.parse("tel:" + contact));

        // The ActivityNotFoundException catch has to come before the general Exception catch to
        // compile. It gives the no-app warning, and the general catch covers any other failure.
        try {

            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {

            FancyToast.makeText(context, "No Call app found!!!", Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();

        } catch (Exception e) {

            FancyToast.makeText(context, "Unexpected Error!!!", Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();

        }


    }

    private void actionSms(String contact) {


        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The number is URI-encoded in the smsto: data and passed raw as the address extra; no
        // message body is set.
        intent.setData(Uri.parse("smsto:" + Uri.encode(contact)));
        intent.putExtra("address", contact);

        try {

            final PackageManager packageManager = context.getPackageManager();
            // Lists every activity that can handle the intent. The loop does not break, so the
            // last handler whose package name contains sms becomes the explicit target. For
            // example, with x.sms then y.chat, x.sms wins. With no match, the intent stays
            // implicit and the system resolves it.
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
            // Any failure here, including no handler at all, falls to the general catch and shows
            // the error toast.
            context.startActivity(intent);

        } catch (Exception e) {

            FancyToast.makeText(context, "Unexpected Error!!!", Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();

        }

    }

    private void actionWhatsApp(String contact) {

        // ACTION_SENDTO with an smsto: URI for the number, limited to the com.whatsapp package, is
        // wrapped in a chooser with an empty title; no exception is caught around the start.
        Uri uri = Uri.parse("smsto:" + contact);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        context.startActivity(Intent.createChooser(i, ""));



    }

    /**
     * Finds the row views once when the holder is created, so binding reuses them instead of
     * looking them up again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardSV;
        TextView tvTitle;
        CircleImageView civSV;

        TextView tvServiceName;
        TextView tvDescription;
        TextView tvUserNumber;

        ViewHolder(View view) {
            super(view);
            cardSV = view.findViewById(R.id.card_sv);
            tvTitle = view.findViewById(R.id.tv_title);
            civSV = view.findViewById(R.id.civ_sv);
            tvServiceName = view.findViewById(R.id.tv_service_name);
            tvDescription = view.findViewById(R.id.tv_description);
            tvUserNumber = view.findViewById(R.id.tv_user_number);
        }
    }
}
