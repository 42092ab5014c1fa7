/*
 * Shows one committee member's stored details and offers call, SMS, WhatsApp and Facebook actions.
 * onCreate reads the member id and name from the intent before initID uses the name as the toolbar
 * title. setMemberDetails then fills the views from Realm, and setListeners wires the WhatsApp
 * card and the Facebook icon. The numbers and the link are kept in fields because click handlers
 * run after the Realm used to read them has been closed. Tapping either phone number opens a
 * dialog whose three options each act on that number.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.GlideApp;
import com.brabevel.R;
import com.brabevel.base.BaseActivity;
import com.brabevel.helper.LogClass;
import com.brabevel.model.CommitteeMembers;

import io.realm.Realm;

import java.util.List;

public class CommitteeMemberDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imageProfile, imageFacebook;
    private TextView tvName, tvPost, tvContact, tvAlternateNo, tvRemark;
    private CardView cardWhatsapp;
    /**
     * These default to empty when the intent carries no extras; setMemberDetails overwrites the
     * contact fields with the model's values, which may be null.
     */
    private String memberId = "";
    private String memberName = "";
    private String contactNo = "";
    private String alternateNo = "";
    private String whatsAppNo = "";
    private String facebookLink = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee_member_detail);
        getIntentData();
        initID();
        setMemberDetails();
        setListeners();
    }

    private void initID() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(memberName);
        imageProfile = findViewById(R.id.image_member_profile);
        tvName = findViewById(R.id.tv_name);
        tvPost = findViewById(R.id.tv_post);
        tvContact = findViewById(R.id.tv_contact);
        tvAlternateNo = findViewById(R.id.tv_alternate_no);
        tvRemark = findViewById(R.id.tv_remark);
        cardWhatsapp = findViewById(R.id.card_whats_app);
        imageFacebook = findViewById(R.id.image_fb);
    }

    private void setListeners() {
        cardWhatsapp.setOnClickListener(this);
        imageFacebook.setOnClickListener(this);
    }

    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            // Both extras are read by key; getStringExtra returns null for an absent key.
            memberId = getIntent().getStringExtra("CM_ID");
            memberName = getIntent().getStringExtra("CM_Name");
            LogClass.e("MemberId", memberId);
        }
    }

    private void setMemberDetails() {
        // A short-lived Realm instance is opened just for this lookup and closed on both return
        // paths below.
        Realm realm = Realm.getDefaultInstance();

        CommitteeMembers model = realm.where(CommitteeMembers.class).equalTo("CM_ID", memberId)
                .findFirst();
        // With no stored row for this id there is nothing to show.
        if (model == null) {
            // Closing before finish keeps the instance from leaking when the screen exits early.
            realm.close();
            finish();
            return;
        }
        // Each text field is set only when its value is non-null and non-empty, so blank values
        // leave the layout's default text in place.
        String imgUrl = model.getCM_Image();
        if (imgUrl != null && !imgUrl.equalsIgnoreCase("")) {
            GlideApp.with(CommitteeMemberDetailActivity.this).load(imgUrl).into(imageProfile);
        }
        String name = model.getCM_Name();
        if (name != null && !name.equalsIgnoreCase("")) {
            tvName.setText(name);
        }
        String post = model.getCM_Post();
        if (post != null && !post.equalsIgnoreCase("")) {
            tvPost.setText(post);
        }
        // The number is stored in the field that the listener later reads; the listener is
        // attached only when a number exists, so a missing number gets no dialog.
        contactNo = model.getCM_ContactNo();
        if (contactNo != null && !contactNo.equalsIgnoreCase("")) {
            tvContact.setText(contactNo);
            tvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogContact(contactNo);
                }
            });
        }
        alternateNo = model.getCM_AlternateNo();
        if (alternateNo != null && !alternateNo.equalsIgnoreCase("")) {
            tvAlternateNo.setText(alternateNo);
            tvAlternateNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogContact(alternateNo);
                }
            });
        }
        String remarks = model.getCM_Remarks();
        if (remarks != null && !remarks.equalsIgnoreCase("")) {
            tvRemark.setText(remarks);
        }
        whatsAppNo = model.getCM_WhatsAppNo();
        // Hiding the card when there is no number means onClick's WhatsApp case is reached only
        // with a non-empty whatsAppNo; the same holds for the Facebook icon below.
        if (whatsAppNo == null || whatsAppNo.equalsIgnoreCase("")) {
            cardWhatsapp.setVisibility(View.GONE);
        } else {
            cardWhatsapp.setVisibility(View.VISIBLE);
        }

        facebookLink = model.getCM_FacebookLink();
        if (facebookLink == null || facebookLink.equalsIgnoreCase("")) {
            imageFacebook.setVisibility(View.GONE);
        } else {
            imageFacebook.setVisibility(View.VISIBLE);
        }
        // After this close, only Strings already copied out of the model are used; the model
        // itself is not touched again.
        realm.close();
    }

    /**
     * With autoDismiss(false), tapping an option leaves the dialog open, so only an outside touch
     * closes it; the transparent window background lets the custom layout's own shape show.
     */
    private void dialogContact(final String contact) {
        MaterialDialog dialog = new MaterialDialog.Builder(CommitteeMemberDetailActivity.this)
                .customView(R.layout.dialog_contact, true)
                .autoDismiss(false)
                .canceledOnTouchOutside(true)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialogView = dialog.getCustomView();
        TextView tvCall = dialogView.findViewById(R.id.tv_call);
        TextView tvSendSms = dialogView.findViewById(R.id.tv_send_sms);
        TextView tvShareToWhatsApp = dialogView.findViewById(R.id.tv_share_to_whatsapp);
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
        tvShareToWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionWhatsApp(contact);
            }
        });
        dialog.show();
    }

    private void actionCall(String contactNo) {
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
    private void actionSms(String contactNo) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        // The number is URI-encoded in the smsto: data and also passed unencoded as an "address"
        // extra.
        smsIntent.setData(Uri.parse("smsto:" + Uri.encode(contactNo)));
        smsIntent.putExtra("address", contactNo);
        try {
            // Every activity that can handle the intent is checked, and any whose package name
            // contains "sms" becomes the explicit target; when several match, the last one wins.
            // When none match, the implicit intent is started as is.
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

    private void actionWhatsApp(String contactNo) {
        Uri uri;
        // ACTION_SENDTO with an smsto: URI, restricted to the com.whatsapp package and wrapped in
        // a chooser with an empty title.
        uri = Uri.parse("smsto:" + contactNo);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(i, ""));
    }

    private void actionFB() {
        // facebookLink was set in setMemberDetails, and the icon that calls this is hidden when
        // the link is null or empty.
        Uri webpage = Uri.parse(facebookLink);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_whats_app:
                actionWhatsApp(whatsAppNo);
                break;

            case R.id.image_fb:
                actionFB();
                break;
        }
    }
}
