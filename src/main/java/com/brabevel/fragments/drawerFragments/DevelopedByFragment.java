/*
 * Shows the developer's contact details as three tappable text views. The email and website taps
 * hand off directly to other apps through implicit intents. The contact tap opens a dialog
 * offering call, SMS and messaging-app actions for the one stored number. Each launch except the
 * messaging one catches failures and shows a toast instead of crashing.
 */
package com.brabevel.fragments.drawerFragments;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.R;
import com.brabevel.base.BaseFragment;

import java.util.List;

public class DevelopedByFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvContact, tvEmail, tvWebsite;

    /**
     * The one number used by all three dialog actions: dial, SMS and the messaging app.
     */
    private String contactNo = "05550100200";

    public DevelopedByFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_developed_by, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvContact = view.findViewById(R.id.tv_company_contact);
        tvEmail = view.findViewById(R.id.tv_company_email);
        tvWebsite = view.findViewById(R.id.tv_company_website);

        setListeners();
    }

    private void setListeners() {
        tvContact.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        tvWebsite.setOnClickListener(this);
    }

    private void actionEmail() {

        // ACTION_SENDTO with mailto data limits matches to email apps. The subject is prefilled
        // and the body left empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + "contact@studio.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Mail from Member App");
        intent.putExtra(Intent.EXTRA_TEXT, "");

        try {
            // The chooser makes the user pick a mail app each time. If nothing can handle the
            // intent, a warning toast is shown.
            startActivity(Intent.createChooser(intent, "Send Email"));
        } catch (ActivityNotFoundException e) {
            setWarningToast("No mail app found!!!");
        } catch (Exception e) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void actionWebsite() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://studio.example/"));

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            setWarningToast("No Browser app found!!!");
        } catch (Exception e) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void dialogContact() {

        // autoDismiss(false) keeps the dialog open after an option is tapped. Only a tap outside
        // it closes it. The second argument to customView wraps the layout in a scroll view.
        MaterialDialog contactDialog = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_contact, true)
                .autoDismiss(false)
                .canceledOnTouchOutside(true)
                .build();
        Window window = contactDialog.getWindow();
        // A transparent window background lets the custom layout's own background and shape show
        // instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = contactDialog.getCustomView();
        TextView tvCall = view.findViewById(R.id.tv_call);
        TextView tvSendSMS = view.findViewById(R.id.tv_send_sms);
        TextView tvShareToWhatsApp = view.findViewById(R.id.tv_share_to_whatsapp);

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCall();
            }
        });
        tvSendSMS.setOnClickListener(new View.OnClickListener() {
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

        contactDialog.show();
    }

    private void actionCall() {

        // ACTION_DIAL only opens the dialer with the number filled in. It never places the call,
        // so it needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + contactNo));

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            setWarningToast("No Call app found!!!");
        } catch (Exception e) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void actionSms() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The number goes both in the smsto URI and in the "address" extra, since some SMS apps
        // read it from one and some from the other.
        intent.setData(Uri.parse("smsto:" + Uri.encode(contactNo)));
        intent.putExtra("address", contactNo);

        try {
            List<ResolveInfo> activitiesList = getActivity().getPackageManager().queryIntentActivities(intent, 0);

            // Prefer an SMS app among the apps that can handle the intent
            for (int i = 0; i < activitiesList.size(); i++) {
                ResolveInfo ri = activitiesList.get(i);
                String packageName = ri.activityInfo.packageName;

                if (packageName.contains("sms")) {
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                }
            }

            startActivity(intent);
        } catch (Exception e) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void actionWhatsApp() {

        Uri uri = Uri.parse("smsto:" + contactNo);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        // setPackage restricts the intent to that single package. Unlike the other actions, this
        // launch has no exception handling.
        i.setPackage("com.whatsapp");

        startActivity(Intent.createChooser(i, ""));
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in setListeners reach this method. Any other id falls
        // through to default.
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
            default:
                break;
        }
    }
}
