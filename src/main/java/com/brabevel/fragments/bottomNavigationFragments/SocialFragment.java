/*
 * Contact and about tab. onViewCreated finds the cards, icons and labels, then setListeners
 * registers this fragment as the click listener on six cards. onClick dispatches by view id,
 * either to another screen or to an action method that builds an implicit intent: dial, mail,
 * messaging, or the page in its app or a browser. contactNo is shared by the dial and messaging
 * actions, and the two page constants feed getFacebookPageURL.
 */
package com.brabevel.fragments.bottomNavigationFragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brabevel.R;
import com.brabevel.activity.AboutAppActivity;
import com.brabevel.activity.CommitteeMemberActivity;
import com.brabevel.base.BaseFragment;

public class SocialFragment extends BaseFragment implements View.OnClickListener {
    private TextView tvAppName,tvContactUs,tvCall,tvEmail,tvWhatsApp,tvFacebook;
    /**
     * Public and static; getFacebookPageURL uses the full URL as the fallback or as the embedded
     * target, and uses the page id for the older-app form.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/samplepage";
    public static String FACEBOOK_PAGE_ID = "samplepage";
    private CardView cardAbout,cardCommitteeMember,cardContactUs,cardEmail,cardWhatsApp,cardFacebook;
    /**
     * Passed to actionCall as a tel: target and to actionWhatsApp as an smsto: target.
     */
    private String contactNo = "5550100000";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_social, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageLogo = view.findViewById(R.id.image_logo);
        tvAppName = view.findViewById(R.id.tv_app_name);
        cardCommitteeMember = view.findViewById(R.id.card_committee_member);
        cardAbout = view.findViewById(R.id.card_about);
        cardContactUs = view.findViewById(R.id.card_call);
        imageContactUs = view.findViewById(R.id.image_call);
        tvContactUs = view.findViewById(R.id.tv_contact_us);
        tvCall = view.findViewById(R.id.tv_call);
        cardEmail = view.findViewById(R.id.card_email);
        imageEmail = view.findViewById(R.id.image_email);
        tvEmail = view.findViewById(R.id.tv_email);
        cardWhatsApp = view.findViewById(R.id.card_whats_app);
        imageWhatsApp = view.findViewById(R.id.image_whats_app);
        tvWhatsApp = view.findViewById(R.id.tv_whats_app);
        cardFacebook = view.findViewById(R.id.card_fb);
        imageFacebook = view.findViewById(R.id.image_fb);
        tvFacebook = view.findViewById(R.id.tv_fb);

        // Listeners are attached only after every card has been looked up, since setListeners
        // dereferences those fields.
        setListeners();
    }

    private void setListeners() {
        cardAbout.setOnClickListener(this);
        cardCommitteeMember.setOnClickListener(this);
        cardContactUs.setOnClickListener(this);
        cardEmail.setOnClickListener(this);
        cardWhatsApp.setOnClickListener(this);
        cardFacebook.setOnClickListener(this);
    }

    private void actionCall(String contactNo) {
        // ACTION_DIAL opens a dialer with the number filled in but does not place the call, so no
        // call permission is needed.
        String uri = "tel:" + contactNo;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            setWarningToast("No Call app found!!!");
        } catch (Exception e) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void actionEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:office@mail.example")); // only email app should handle this
        intent.putExtra(Intent.EXTRA_SUBJECT, "Email from BrabeVel App");
        try {
            // The chooser wrapper lets the user pick among matching handlers, and the subject is
            // pre-filled from the extra.
            startActivity(Intent.createChooser(intent, "send mail"));
        } catch (android.content.ActivityNotFoundException e) {
            setWarningToast("No mail app found!!!");
        } catch (Exception e) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void actionWhatsApp(String contactNo) {
        Uri uri = Uri.parse("smsto:" + contactNo);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // setPackage limits resolution to that single package, so the smsto: intent opens a chat
        // with the number in that app only.
        intent.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(intent, ""));
    }

    private void actionFB() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getFacebookPageURL()));
        startActivity(intent);
    }

    //to get a Facebook intent to URL
    private String getFacebookPageURL() {
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            // Chooses by installed version: a version code at or above the threshold gets the
            // facewebmodal form wrapping the full URL, and a lower one gets the page-id form.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else {
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL;
        }
    }

    /**
     * Looked up in onViewCreated together with the cards.
     */
    private ImageView imageLogo,imageContactUs, imageEmail, imageWhatsApp, imageFacebook;

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked card's id; an id not listed matches no case, and nothing
        // happens.
        switch (v.getId()) {
            case R.id.card_about:
                startActivity(new Intent(getContext(), AboutAppActivity.class));
                break;
            case R.id.card_committee_member:
                startActivity(new Intent(getActivity(), CommitteeMemberActivity.class));
                break;
            case R.id.card_call:
                actionCall(contactNo);
                break;
            case R.id.card_email:
                actionEmail();
                break;
            case R.id.card_whats_app:
                actionWhatsApp(contactNo);
                break;
            case R.id.card_fb:
                actionFB();
                break;
        }

    }

}
