/*
 * Shows a developer contact screen whose phone, email and website entries launch other apps
 * through intents. onCreate inflates the layout before initID looks up the three text views and
 * registers this activity as their click handler. Tapping the phone entry opens a dialog with
 * call, SMS and WhatsApp options, and each option acts on the single contactNo field.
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

public class DevelopedBy2Activity extends BaseActivity implements View.OnClickListener {
    private TextView tvContact, tvEmail, tvWebsite;
    /**
     * The one number shared by the call, SMS and WhatsApp actions; none of them takes a parameter.
     */
    private String contactNo = "09000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developed_by);
        initID();
    }

    private void initID() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_developed_by));
        tvContact = findViewById(R.id.tv_company_contact);
        tvEmail = findViewById(R.id.tv_company_email);
        tvWebsite = findViewById(R.id.tv_company_website);
        setListeners();
    }

    private void setListeners() {
        tvContact.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        tvWebsite.setOnClickListener(this);
    }

    private void actionEmail() {
        String email = "contact@developer.example";
        // ACTION_SENDTO with a mailto: URI limits handlers to email apps. The subject is preset,
        // the body is empty, and the chooser titled "Send Email" lets the user pick an app.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + email));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mail from Community App");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send Email"));
        } catch (ActivityNotFoundException activityException) {
            String message = "No mail app found!!!";
            setWarningToast(message);
        } catch (Exception error) {
            String message = "Unexpected Error!!!";
            setErrorToast(message);
        }
    }

    private void actionWebsite() {
        String website = "http://developer.example/";
        Uri webpage = Uri.parse(website);
        // Opens the fixed website in whichever app handles the http link.
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException activityException) {
            String message = "No Browser app found!!!";
            setWarningToast(message);
        } catch (Exception error) {
            String message = "Unexpected Error!!!";
            setErrorToast(message);
        }
    }

    private void dialogContact() {
        MaterialDialog dialog = new MaterialDialog.Builder(DevelopedBy2Activity.this)
                .customView(R.layout.dialog_contact, true)
                .autoDismiss(false)
                .canceledOnTouchOutside(true)
                .build();
        // The transparent window background lets the custom layout's own shape show. With
        // autoDismiss(false), tapping an option leaves the dialog open, so only an outside touch
        // closes it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialogView = dialog.getCustomView();
        TextView tvCall = dialogView.findViewById(R.id.tv_call);
        TextView tvSendSms = dialogView.findViewById(R.id.tv_send_sms);
        TextView tvShareToWhatsApp = dialogView.findViewById(R.id.tv_share_to_whatsapp);
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCall();
            }
        });
        tvSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSms();
            }
        });
        tvShareToWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionWhatsApp();
            }
        });
        dialog.show();
    }

    private void actionCall() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + contactNo));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException activityException) {
            String message = "No Call app found!!!";
            setWarningToast(message);
        } catch (Exception error) {
            String message = "Unexpected Error!!!";
            setErrorToast(message);
        }
    }

    @SuppressWarnings("deprecation")
    private void actionSms() {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        // contactNo is URI-encoded for the smsto: data and also passed unencoded as an "address"
        // extra.
        smsIntent.setData(Uri.parse("smsto:" + Uri.encode(contactNo)));
        smsIntent.putExtra("address", contactNo);
        try {
            // Each handler whose package name contains "sms" is set as the explicit component, so
            // with several matches the last one is used; with none, the implicit intent is started
            // as is.
            List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(smsIntent, 0);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                if (packageName.contains("sms")) {
                    smsIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                }
            }
            startActivity(smsIntent);
        } catch (Exception error) {
            String message = "Unexpected Error!!!";
            setErrorToast(message);
        }
    }

    private void actionWhatsApp() {
        Uri uri;
        // Uses the same smsto: URI as the SMS action, but sent with ACTION_SENDTO, restricted to
        // the com.whatsapp package and wrapped in a chooser with an empty title.
        uri = Uri.parse("smsto:" +  contactNo);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(i, ""));
    }

    @Override
    public void onClick(View v) {
        // Only the phone entry opens the option dialog; the email and website entries start their
        // intents directly.
        switch (v.getId()) {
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
