/*
 * Shows a detail screen whose mail, web and call icons each hand off to an outside app. onCreate
 * binds the views first, then registers this activity as the single click listener for all three
 * icons, and onClick routes each tap by view id to the matching action. Each action wraps
 * startActivity, so a missing handler shows a warning toast and any other failure shows an error
 * toast.
 */
package com.brabevel.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.R;
import com.brabevel.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class SanghPoojaDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imageSanghPooja, imageMail, imageWeb, imageCall;
    private CircleImageView civUserProfile;

    private TextView tvUserName, tvOwner, tvType, tvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sangh_pooja_detail);
        initID();
        // Listeners are attached after initID, because the icon fields are null until findViewById
        // has run.
        setListeners();
    }

    private void initID() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.label_sangh_pooja_detail));

        imageSanghPooja = findViewById(R.id.image_sangh_pooja);
        civUserProfile = findViewById(R.id.civ_user_profile);
        tvUserName = findViewById(R.id.tv_user_name);
        imageMail = findViewById(R.id.image_mail);
        imageWeb = findViewById(R.id.image_web);
        imageCall = findViewById(R.id.image_call);
        tvOwner = findViewById(R.id.tv_owner);
        tvType = findViewById(R.id.tv_type);
        tvAddress = findViewById(R.id.tv_address);
    }

    private void setListeners() {
        imageMail.setOnClickListener(this);
        imageWeb.setOnClickListener(this);
        imageCall.setOnClickListener(this);
    }

    private void actionCall() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Uses a fixed number; ACTION_DIAL only fills in the dialer, so no call permission is
        // needed.
        intent.setData(Uri.parse("tel:" + "123456789"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            setWarningToast("No Call app found!!!");
        } catch (Exception exp) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void actionEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // The address is built by joining three literals, and the subject and body extras prefill
        // the message in whichever mail app is picked.
        emailIntent.setData(Uri.parse("mailto:" + "abc" + "@" + "mail.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "email subject");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "message body");
        try {
            // The chooser lets the user pick among apps that handle mailto instead of a default
            // being used.
            startActivity(Intent.createChooser(emailIntent, "send mail"));
        } catch (ActivityNotFoundException anf) {
            setWarningToast("No mail app found!!!");
        } catch (Exception exp) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void actionBrowser() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse("https://www.google.com");
        intent.setData(data);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            setWarningToast("No Browser app found!!!");
        } catch (Exception exp) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    @Override
    public void onClick(View v) {
        // Any id other than the three icons does nothing, since only those views have this
        // listener.
        switch (v.getId()) {
            case R.id.image_mail:
                actionEmail();
                break;

            case R.id.image_web:
                actionBrowser();
                break;

            case R.id.image_call:
                actionCall();
                break;
        }
    }
}
