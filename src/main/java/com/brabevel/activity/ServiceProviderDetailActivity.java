/*
 * Shows one service provider's details passed in as string extras, and turns the contact, email
 * and website labels into launchers for a dialer, mail app or browser. onCreate looks up the views
 * first, then copies each extra into a field and its label, and only then attaches click
 * listeners, because those listeners depend on which fields ended up non-null. onClick routes each
 * tapped label to its action. Each action wraps startActivity so that a missing handler app
 * produces a toast instead of an exception.
 */
package com.brabevel.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.GlideApp;
import com.brabevel.R;
import com.brabevel.base.BaseActivity;

public class ServiceProviderDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imageServiceProvider;
    private TextView tvName,tvCategory, tvDescription,tvAddress,tvContact,tvEmail,tvWebsite,tvTitle;
    /**
     * Values copied from the launching intent; they stay null when the intent has no extras, which
     * also keeps the matching labels from getting click listeners.
     */
    String spName,spImages, spCategory, spContact, spAddress, spDescription, spTitle, spEmail, spWebsite;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_detail);

        // Views must be found before getIntentData writes into them, and the extras must be read
        // before setListeners checks them; reordering these calls would hit null views or skip
        // every listener.
        initID();
        getIntentData();
        setListeners();
    }

    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            spName = getIntent().getStringExtra("SP_Name");
            spContact = getIntent().getStringExtra("SP_ContactNo");
            spImages = getIntent().getStringExtra("SP_Images");
            spCategory = getIntent().getStringExtra("SP_Category");
            spDescription = getIntent().getStringExtra("SP_Description");
            spAddress = getIntent().getStringExtra("SP_Address");
            spEmail = getIntent().getStringExtra("SP_Email");
            spWebsite = getIntent().getStringExtra("SP_Website");
            spTitle = getIntent().getStringExtra("SP_Title");

            // An empty image string loads the bundled placeholder through Glide so the image area
            // still shows something; any other value is handed to Glide as the source to load.
            if (spImages.equals("")) {
                GlideApp.with(this)
                        .load(getResources().getDrawable(R.drawable.placeholder))
                        .into(imageServiceProvider);
            } else {
                GlideApp.with(this)
                        .load(spImages)
                        .into(imageServiceProvider);
            }
            // A label is written only when its extra passes this guard; otherwise it keeps
            // whatever text the layout gives it.
            if (spName != null && spName != "") {
                tvName.setText(spName);
            }
            if (spContact != null && spContact != "") {
                tvContact.setText(spContact);
            }
            if (spCategory != null && spCategory != "") {
                tvCategory.setText(spCategory);
            }
            if (spDescription != null && spDescription != "") {
                tvDescription.setText(spDescription);
            }
            if (spAddress != null && spAddress != "") {
                tvAddress.setText(spAddress);
            }
            if (spEmail != null && spEmail != "") {
                tvEmail.setText(spEmail);
            }
            if (spWebsite != null && spWebsite != "") {
                tvWebsite.setText(spWebsite);
            }
            if (spTitle != null && spTitle != "") {
                tvTitle.setText(spTitle);
            }
        }
    }

    private void initID() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.label_service_provider_detail));

        imageServiceProvider = findViewById(R.id.image_service_provider);

        tvName = findViewById(R.id.tv_name);
        tvCategory = findViewById(R.id.tv_category);
        tvDescription = findViewById(R.id.tv_description);
        tvContact = findViewById(R.id.tv_contact);
        tvAddress = findViewById(R.id.tv_address);
        tvEmail = findViewById(R.id.tv_email);
        tvWebsite = findViewById(R.id.tv_company_website);
        tvTitle = findViewById(R.id.tv_title);
    }

    private void setListeners() {
        // A listener is attached only for values that arrived, so a provider sent without SP_Email
        // leaves the email label inert and actionEmail can't run with a null address.
        if (spEmail != null) {
            tvEmail.setOnClickListener(this);
        }
        if (spWebsite != null) {
            tvWebsite.setOnClickListener(this);
        }
        if (spContact != null) {
            tvContact.setOnClickListener(this);
        }
    }

    private void actionCall() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + spContact));
        try {
            startActivity(callIntent);
        } catch (ActivityNotFoundException e) {
            setWarningToast("No Call app found!!!");
        } catch (Exception e) {
            setErrorToast("Unexpected Error!!!");
            }
        }

    private void actionEmail() {
        // SENDTO with a mailto: URI restricts matches to apps that handle email addresses, and the
        // chooser lets the user pick one each time.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + spEmail));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Email from JYS Pali Android App");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(emailIntent,"Send Email"));

        } catch (ActivityNotFoundException e) {
            setWarningToast("No mail app found!!!");
        } catch (Exception e) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void actionBrowser() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // The website text is parsed as given with no scheme added, so it must form a URI that
        // some installed app can view; otherwise the warning toast appears.
        browserIntent.setData(Uri.parse(spWebsite));
        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            setWarningToast("No Browser app found!!!");
        } catch (Exception e) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the three labels registered in setListeners are sent here, and any other id falls
        // to the default branch and does nothing.
        switch (view.getId()) {
            case R.id.tv_contact:
                actionCall();
                break;
            case R.id.tv_email:
                actionEmail();
                break;
            case R.id.tv_company_website:
                actionBrowser();
                break;
            default:
                break;
        }
    }
}
