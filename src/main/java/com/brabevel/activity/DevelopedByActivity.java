/*
 * Shows a screen of developer contact details, where three text views open a contact dialog, an
 * email composer or a web page. The activity itself is the click listener and routes each tap by
 * view id. The contact dialog offers to dial, text or message the fixed number in contactNo. Each
 * action builds an implicit intent and reports a missing handler or other failure through the
 * warning and error toasts inherited from BaseActivity.
 */
package com.brabevel.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.R;
import com.brabevel.base.BaseActivity;

import java.util.List;

public class DevelopedByActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvContact, tvEmail, tvWebsite;

    /**
     * Shared by the dial, SMS and messaging actions; only the SMS action URI-encodes it, the other
     * two concatenate it unchanged.
     */
    private String contactNo = "01234567890";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developed_by);

        initID();
    }

    private void initID() {
        // getSupportActionBar is read right after this call, so it depends on setupToolbar having
        // installed an action bar.
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_developed_by));

        tvContact = findViewById(R.id.tv_company_contact);
        tvEmail = findViewById(R.id.tv_company_email);
        tvWebsite = findViewById(R.id.tv_company_website);

        setListeners();
    }

    private void setListeners() {
        // All three views share this activity as listener, and onClick tells them apart by id.
        tvContact.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        tvWebsite.setOnClickListener(this);
    }

    private void actionEmail() {
        // ACTION_SENDTO with a mailto URI resolves only to apps that handle email, and the chooser
        // lets the user pick among them.
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.parse("mailto:"+ "info@studio.example"));
        i.putExtra(Intent.EXTRA_SUBJECT, "Mail from Community App");
        i.putExtra(Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(i, "Send Email"));
        } catch (ActivityNotFoundException ex) {
            setWarningToast("No mail app found!!!");
        }catch (Exception e){
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void actionWebsite() {
        // ACTION_VIEW on an http URI is handled by whatever browser is installed.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://studio.example/"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            setWarningToast("No Browser app found!!!");
        }catch (Exception e){
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void dialogContact() {
        // autoDismiss(false) keeps the dialog open after any of its options is tapped, while
        // canceledOnTouchOutside(true) still lets the user close it by tapping outside.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_contact, true)
                .autoDismiss(false)
                .canceledOnTouchOutside(true)
                .build();

        // A transparent window background lets the custom layout's own background and shape show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final View dialogView = dialog.getCustomView();

        // These ids are looked up in the dialog's custom view, not in the activity layout.
        TextView tvCall = dialogView.findViewById(R.id.tv_call);
        TextView tvSendSms = dialogView.findViewById(R.id.tv_send_sms);
        TextView tvShareToWhatsApp = dialogView.findViewById(R.id.tv_share_to_whatsapp);

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionCall();
            }
        });

        tvSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionSms();
            }
        });

        tvShareToWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionWhatsApp();
            }
        });

        dialog.show();
    }

    private void actionCall() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+contactNo));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            setWarningToast("No Call app found!!!");
        }catch (Exception e){
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void actionSms() {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("smsto:" + Uri.encode(contactNo)));
        sendIntent.putExtra("address", contactNo);

        try {
            // Prefer a handler whose package name looks like an SMS app
            List<ResolveInfo> activities = DevelopedByActivity.this.getPackageManager().queryIntentActivities(sendIntent, 0);
            for (int i = 0; i < activities.size(); i++){
                ResolveInfo info = activities.get(i);
                String packageName = info.activityInfo.packageName;
                if(packageName.contains("sms")){
                    sendIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                }
            }
            startActivity(sendIntent);
        } catch (Exception e) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void actionWhatsApp() {
        Uri uri = Uri.parse("smsto:" + contactNo);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        // Restricting the intent to one package means only that app can resolve it.
        i.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(i, ""));
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three registered views are ignored.
        switch (v.getId()){
            case R.id.tv_company_contact:
                dialogContact();
                break;
            case R.id.tv_company_email:
                actionEmail();
                break;
            case R.id.tv_company_website:
                actionWebsite();
                break;
        }
    }
}
