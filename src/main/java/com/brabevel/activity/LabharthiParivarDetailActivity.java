/*
 * Shows one stored LabharthiParivar record, looked up in the default Realm by the "SP_ID" intent
 * extra, and offers dial, mail, web and messaging actions. onCreate reads the extras before
 * initID, because the toolbar title uses the passed name. setLabharthiParivarDetails then fills
 * the views from the record and finishes the activity if the record is missing. Each action
 * launches an implicit intent and turns a launch failure into a toast.
 */
package com.brabevel.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.GlideApp;
import com.brabevel.R;
import com.brabevel.base.BaseActivity;
import com.brabevel.helper.LogClass;
import com.brabevel.model.LabharthiParivar;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.realm.Realm;

import java.util.List;

public class LabharthiParivarDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * contactNo is set from the record in setLabharthiParivarDetails and later read by onClick.
     */
    private String parivarID = "", parivarName = "", contactNo = "", email = "", website = "";

    private ImageView imageLP, imageMail, imageWeb, imageCall;
    private LinearLayout llCategory;
    private TextView tvCategory, tvTitle, tvName, tvAddress, tvContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labharthi_parivar_detail);

        getIntentData();
        initID();
        setListeners();
        setLabharthiParivarDetails();
    }

    private void initID() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(parivarName);

        imageLP = findViewById(R.id.image_labharthi_parivar);
        imageMail = findViewById(R.id.image_mail);
        imageWeb = findViewById(R.id.image_web);
        imageCall = findViewById(R.id.image_call);
        llCategory = findViewById(R.id.ll_category);
        tvCategory = findViewById(R.id.tv_category);
        tvTitle = findViewById(R.id.tv_title);
        tvName = findViewById(R.id.tv_name);
        tvAddress = findViewById(R.id.tv_address);
        tvContact = findViewById(R.id.tv_contact);
    }

    private void setListeners() {
        imageMail.setOnClickListener(this);
        imageWeb.setOnClickListener(this);
        imageCall.setOnClickListener(this);
        tvContact.setOnClickListener(this);
    }

    /**
     * Extras are read only when a bundle is present; getStringExtra returns null for a missing
     * key, so parivarID or parivarName can end up null.
     */
    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            parivarID = getIntent().getStringExtra("SP_ID");
            parivarName = getIntent().getStringExtra("SP_Name");
            LogClass.e("parivarID", parivarID);
        }
    }

    private void setLabharthiParivarDetails() {
        // The instance is opened per call and closed on both exit paths. All getters run before
        // close, because a managed Realm object cannot be read once its Realm is closed.
        Realm realmDetail = Realm.getDefaultInstance();
        // findFirst returns only the first match.
        final LabharthiParivar labharthiParivarDetail = realmDetail.where(LabharthiParivar.class).equalTo("SP_ID", parivarID).findFirst();
        // With no stored row for this id there is nothing to show.
        if (labharthiParivarDetail == null) {
            realmDetail.close();
            finish();
            return;
        }

        // The image loads only for a non-empty value; GlideApp resolves the string into imageLP.
        String images = labharthiParivarDetail.getSP_Images();
        if (images != null && !images.equalsIgnoreCase("")) {
            GlideApp.with(this)
                    .load(images)
                    .into(imageLP);
        }

        // Title, name and address each follow the same rule: a null or empty value shows blank
        // text.
        String title = labharthiParivarDetail.getSP_Title();
        if (title != null && !title.equalsIgnoreCase("")) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }

        String name = labharthiParivarDetail.getSP_Name();
        if (name != null && !name.equalsIgnoreCase("")) {
            tvName.setText(name);
        } else {
            tvName.setText("");
        }

        String address = labharthiParivarDetail.getSP_Address();
        if (address != null && !address.equalsIgnoreCase("")) {
            tvAddress.setText(address);
        } else {
            tvAddress.setText("");
        }

        // With no number, only the call icon is hidden; tvContact stays clickable and opens the
        // contact dialog with an empty number.
        contactNo = labharthiParivarDetail.getSP_ContactNo();
        if (contactNo != null && !contactNo.equalsIgnoreCase("")) {
            tvContact.setText(contactNo);
        } else {
            imageCall.setVisibility(View.GONE);
            tvContact.setText("");
        }

        String category = labharthiParivarDetail.getSP_Category();
        if (category != null && !category.equalsIgnoreCase("")) {
            llCategory.setVisibility(View.VISIBLE);
            tvCategory.setText(category);
            // A category replaces the toolbar title that initID set from parivarName.
            getSupportActionBar().setTitle(category);
        } else {
            llCategory.setVisibility(View.GONE);
            tvCategory.setText("");
        }
        realmDetail.close();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     * ActivityNotFoundException means no app handles "tel:".
     */
    private void actionCall(String contact) {
        Intent call = new Intent(Intent.ACTION_DIAL);
        call.setData(Uri.parse("tel:" + contact));

        try {
            startActivity(call);

        } catch (ActivityNotFoundException ex) {
            setWarningToast("No Call app found!!!");

        } catch (Exception ex) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    /**
     * ACTION_SENDTO with a "mailto:" URI limits the targets to mail apps, and the chooser wraps
     * them. The subject and body are fixed placeholder text.
     */
    private void actionEmail(String emailAddress) {
        Intent sendEmail = new Intent(Intent.ACTION_SENDTO);
        sendEmail.setData(Uri.parse("mailto:" + emailAddress));

        sendEmail.putExtra(Intent.EXTRA_SUBJECT, "email subject");
        sendEmail.putExtra(Intent.EXTRA_TEXT, "message body");

        try {
            startActivity(Intent.createChooser(sendEmail, "send mail"));

        } catch (ActivityNotFoundException ex) {
            setWarningToast("No mail app found!!!");

        } catch (Exception ex) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    /**
     * The string is parsed as given, with no scheme added; a failed launch ends in one of the two
     * toasts.
     */
    private void actionBrowser(String url) {
        Intent viewWebsite = new Intent(Intent.ACTION_VIEW);
        viewWebsite.setData(Uri.parse(url));

        try {
            startActivity(viewWebsite);

        } catch (ActivityNotFoundException ex) {
            setWarningToast("No Browser app found!!!");

        } catch (Exception ex) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    /**
     * autoDismiss(false) keeps the dialog open after an option is tapped; it closes on an outside
     * touch. The transparent window background lets the custom layout's own background show.
     */
    private void dialogContact(final String contact) {

        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_contact, true)
                .autoDismiss(false)
                .canceledOnTouchOutside(true).build();
        // The window is changed after build() and before show(), so the first draw already uses
        // the transparent background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View dialogView = dialog.getCustomView();
        TextView tvCall = dialogView.findViewById(R.id.tv_call);
        TextView tvSendSms = dialogView.findViewById(R.id.tv_send_sms);
        TextView tvShareToWhatsApp = dialogView.findViewById(R.id.tv_share_to_whatsapp);

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionCall(contact);
            }
        });

        tvSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionSms(contact);
            }
        });

        tvShareToWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionWhatsApp(contact);
            }
        });

        dialog.show();
    }

    private void actionSms(String contact) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // The number is URI-encoded, and it is also passed as the "address" extra for apps that
        // read that extra.
        Uri data = Uri.parse("smsto:" + Uri.encode(contact));
        sendIntent.setData(data);
        sendIntent.putExtra("address", contact);
        try {
            // Target an installed app whose package name contains "sms", if any
            List<ResolveInfo> smsApp = getPackageManager().queryIntentActivities(sendIntent, 0);
            // Each installed handler whose package name contains "sms" overwrites the component,
            // so the last match in the list wins. With no match, the intent stays implicit and the
            // system resolves it.
            for (int i = 0; i < smsApp.size(); i++) {
                ResolveInfo smsAppInfo = smsApp.get(i);
                String packageName = smsAppInfo.activityInfo.packageName;
                if (packageName.contains("sms")) {
                    sendIntent.setComponent(new ComponentName(packageName, smsAppInfo.activityInfo.name));
                }
            }
            startActivity(sendIntent);
        } catch (Exception e) {
            FancyToast.makeText(this, "Unexpected Error!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        }
    }

    /**
     * The "smsto:" intent is restricted by setPackage to a single package and wrapped in a chooser
     * with an empty title. Unlike the other actions, this launch is not inside a try block.
     */
    private void actionWhatsApp(String contact) {
        String url = "smsto:" + contact;
        Uri uri = Uri.parse(url);
        Intent whatsAppIntent = new Intent(Intent.ACTION_SENDTO, uri);
        whatsAppIntent.setPackage("com.whatsapp");
        this.startActivity(Intent.createChooser(whatsAppIntent, ""));
    }

    @Override
    public void onClick(View view) {
        // A tap on the number opens the contact-options dialog; the call icon dials directly. Mail
        // and web use the email and website fields as they stand.
        switch (view.getId()) {
            case R.id.image_call:
                actionCall(contactNo);
                break;
            case R.id.tv_contact:
                dialogContact(contactNo);
                break;
            case R.id.image_mail:
                actionEmail(email);
                break;
            case R.id.image_web:
                actionBrowser(website);
                break;
        }
    }
}
