/*
 * Shows one member's stored profile, using the P_ID and P_Name extras of the launching intent to
 * pick the record and title the screen. onCreate opens a Realm, reads the extras, binds the views
 * and then looks the member up. If the member is not stored, it downloads the whole member list
 * once, stores it and looks again. A record that is found is copied field by field into the views,
 * and the two phone fields open a dialog offering dial, SMS and WhatsApp. Every step shares the
 * one Realm instance, which onDestroy closes, so the network and transaction callbacks check
 * isDestroyed before touching it.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.GlideApp;
import com.brabevel.R;
import com.brabevel.base.BaseActivity;
import com.brabevel.helper.LogClass;
import com.brabevel.helper.OkHttpClientWrapper;
import com.brabevel.model.MemberList;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberDetailsActivity extends BaseActivity {

    private TextView tvFormNo, tvName, tvFatherName, tvGotra, tvCity, tvAge, tvGender, tvContact, tvAddress,
            tvAadharNo, tvStay23, tvStay25, tvStay28, tvStay30, tvStay31, tvTrainCoach, tvBusCoach;

    private ImageView imageMemberProfile;

    /**
     * All three start empty, so a launch without extras keeps these defaults instead of nulls.
     */
    private String memberId = "", memberName = "", dob = "";
    private Realm realm;
    /** Set once the members were fetched, so a member the server lacks is not fetched again. */
    private boolean membersFetched;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_details);
        realm = Realm.getDefaultInstance();
        // The extras must be read before initID, because the toolbar title uses memberName, and
        // the views must be bound before setMemberDetails writes to them.
        getIntentData();
        initID();
        setMemberDetails();
    }

    private void initID() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(memberName);

        imageMemberProfile = findViewById(R.id.image_member_profile);

        tvFormNo = findViewById(R.id.tv_form_no);
        tvName = findViewById(R.id.tv_name);
        tvFatherName = findViewById(R.id.tv_father_name);
        tvGotra = findViewById(R.id.tv_gotra);
        tvCity = findViewById(R.id.tv_city);
        tvAge = findViewById(R.id.tv_age);
        tvGender = findViewById(R.id.tv_gender);
        tvContact = findViewById(R.id.tv_contact);
        tvAddress = findViewById(R.id.tv_address);
        tvAadharNo = findViewById(R.id.tv_aadhar_no);

        tvStay23 = findViewById(R.id.tv_stay23);
        tvStay25 = findViewById(R.id.tv_stay25);
        tvStay28 = findViewById(R.id.tv_stay28);
        tvStay30 = findViewById(R.id.tv_stay30);
        tvStay31 = findViewById(R.id.tv_stay31);

        tvTrainCoach = findViewById(R.id.tv_trainCoach);
        tvBusCoach = findViewById(R.id.tv_busCoach);

    }

    /**
     * Runs only when the intent carries extras; otherwise memberId and memberName keep their empty
     * defaults.
     */
    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            memberId = getIntent().getStringExtra("P_ID");
            memberName = getIntent().getStringExtra("P_Name");
            LogClass.e("MemberId", memberId);
        }
    }

    /**
     * Looks the member up locally. On a miss it posts to getAllMembers, replaces every stored
     * MemberList with the returned "data" array, and then calls itself to read the refreshed
     * store; a member that is still missing is not fetched again.
     */
    private void setMemberDetails() {
        MemberList memberListsData = realm.where(MemberList.class)
                .equalTo("P_ID", memberId).findFirst();
        if (memberListsData == null && !membersFetched) {
            // Member not cached locally: fetch all members and refill the local store
            Map<String, Object> map = new HashMap<>();
            // The request body carries the member id under user_id, even though the response is
            // treated as the full list.
            map.put("user_id", memberId);

            final MaterialDialog materialDialog = progressDialog();
            materialDialog.show();
            OkHttpClientWrapper okHttpClientWrapper = new OkHttpClientWrapper(this);
            okHttpClientWrapper.newCall("https://api.example/sangh/api/v1/api.php?rquest=getAllMembers", map, OkHttpClientWrapper.RequestMethod.POST, new OkHttpClientWrapper.ServiceCallbackWrapper() {
                @Override
                public void onSuccessResponse(String result, Exception e) {
                    materialDialog.dismiss();
                    // The response can arrive after the activity has finished; by then onDestroy
                    // has closed the Realm, so the callback returns instead of touching it or the
                    // views.
                    if (isDestroyed()) {
                        return;
                    }
                    if (e == null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("status")) {
                                String status = jsonObject.getString("status");
                                // When msg is present, only an error status is acted on, with a
                                // toast. The data branch below runs only when msg is absent and
                                // status is success.
                                if (jsonObject.has("msg")) {
                                    String msg = jsonObject.getString("msg");
                                    if (status.equalsIgnoreCase("error")) {
                                        setErrorToast("" + msg);
                                    }
                                } else if (status.equalsIgnoreCase("success")) {
                                    if (jsonObject.has("data")) {
                                        final JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        LogClass.e("MemberList", "" + jsonArray);
                                        // The transaction runs on a background thread with its own
                                        // Realm passed in, which shadows the field. Deleting and
                                        // refilling in one transaction means readers see either
                                        // the old set or the new one.
                                        realm.executeTransactionAsync(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                realm.delete(MemberList.class);
                                                realm.createOrUpdateAllFromJson(MemberList.class, jsonArray);
                                            }
                                        }, new Realm.Transaction.OnSuccess() {
                                            @Override
                                            public void onSuccess() {
                                                // Realm delivers OnSuccess back on this thread,
                                                // after the async write may have outlived the
                                                // activity, so the closed-Realm check is repeated
                                                // here.
                                                if (isDestroyed()) {
                                                    return;
                                                }
                                                LogClass.e("Success", "Success");
                                                // The flag is set before the recursive call, so a
                                                // member still absent after the refresh ends the
                                                // chain instead of triggering another download.
                                                membersFetched = true;
                                                setMemberDetails();
                                            }
                                        }, new Realm.Transaction.OnError() {
                                            @Override
                                            public void onError(Throwable error) {
                                                setErrorToast("" + error);
                                            }
                                        });
                                    }
                                }
                            } else {
                                setDefaultToast(getString(R.string.something_went_wrong));
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            setDefaultToast(getString(R.string.something_went_wrong));
                        }
                    } else {
                        e.printStackTrace();
                        setDefaultToast(getString(R.string.something_went_wrong));
                    }
                }
            });
        } else if (memberListsData != null) {
            setMemberDetail(memberListsData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate; the isDestroyed guards in the callbacks depend
        // on this happening here.
        realm.close();
    }

    private MaterialDialog progressDialog() {
        // The dialog is indeterminate and cannot be cancelled by the user, so it stays up until
        // the response callback dismisses it.
        return new MaterialDialog.Builder(this).progress
                (true, 100).content(getString(R.string.loading_details)).cancelable(false).canceledOnTouchOutside(false).build();
    }

    /**
     * Each value is written only when it is non-null and non-empty, so missing fields leave
     * whatever the layout shows by default.
     */
    private void setMemberDetail(MemberList memberListsData) {
        String image = memberListsData.getP_Image();
        if (image != null && !image.equalsIgnoreCase("")) {
            GlideApp.with(this).load(image).into(imageMemberProfile);
        }

        String formNo = memberListsData.getP_FormNo();
        if (formNo != null && !formNo.equalsIgnoreCase("")) {
            tvFormNo.setText(formNo);
        }

        String name = memberListsData.getP_Name();
        if (name != null && !name.equalsIgnoreCase("")) {
            tvName.setText(name);
        }

        String fatherName = memberListsData.getP_Father_Name();
        if (fatherName != null && !fatherName.equalsIgnoreCase("")) {
            tvFatherName.setText(fatherName);
        }

        String gotra = memberListsData.getP_Gotra();
        if (gotra != null && !gotra.equalsIgnoreCase("")) {
            tvGotra.setText(gotra);
        }

        String city = memberListsData.getP_Village();
        if (city != null && !city.equalsIgnoreCase("")) {
            tvCity.setText(city);
        }

        String age = memberListsData.getP_Age();
        if (age != null && !age.equalsIgnoreCase("")) {
            tvAge.setText(age);
        }

        // The raw date string is stored in the dob field because setDateFormat reads it from there
        // rather than taking a parameter.
        dob = memberListsData.getP_DOB();
        if (dob != null && !dob.equalsIgnoreCase("")) {
            setDateFormat();
        }

        String gender = memberListsData.getP_Gender();
        if (gender != null && !gender.equalsIgnoreCase("")) {
            tvGender.setText(gender);
        }

        final String contact = memberListsData.getP_ContactNo();
        if (contact != null && !contact.equalsIgnoreCase("")) {
            tvContact.setText(contact);
            // The final local contact is captured by the listener, so a tap always uses the number
            // that was shown when the record was bound.
            tvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogContact(contact);
                }
            });
        }

        String address = memberListsData.getP_Address();
        if (address != null && !address.equalsIgnoreCase("")) {
            tvAddress.setText(address);
        }

        final String emergencyContact = memberListsData.getP_EmergencyContactNo();
        if (emergencyContact != null && !emergencyContact.equalsIgnoreCase("")) {
            // tvAadharNo shows the emergency contact number and opens the same contact dialog as
            // the main contact.
            tvAadharNo.setText(emergencyContact);
            tvAadharNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogContact(emergencyContact);
                }
            });
        }

        String TrainCoach = memberListsData.getP_Train_Coach();
        if (TrainCoach != null && !TrainCoach.equalsIgnoreCase("")) {
            // A prefix is added, so a stored coach of S4 shows as "Coach S4" and a bus number of
            // 12 shows as "Bus No. 12".
            tvTrainCoach.setText("Coach " + TrainCoach);
        }

        String BusNo = memberListsData.getPD_BusNo();
        if (BusNo != null && !BusNo.equalsIgnoreCase("")) {
            tvBusCoach.setText("Bus No. " + BusNo);
        }

        // The five stay views are filled from the PD_Shikharji, PD_Pawapuri, PD_Haridwar, PD_Katra
        // and PD_Amritsar fields, in that order.
        String stay23 = memberListsData.getPD_Shikharji();
        if (stay23 != null && !stay23.equalsIgnoreCase("")) {
            tvStay23.setText(stay23);
        }

        String stay25 = memberListsData.getPD_Pawapuri();
        if (stay25 != null && !stay25.equalsIgnoreCase("")) {
            tvStay25.setText(stay25);
        }

        String stay28 = memberListsData.getPD_Haridwar();
        if (stay28 != null && !stay28.equalsIgnoreCase("")) {
            tvStay28.setText(stay28);
        }

        String stay30 = memberListsData.getPD_Katra();
        if (stay30 != null && !stay30.equalsIgnoreCase("")) {
            tvStay30.setText(stay30);
        }

        String stay31 = memberListsData.getPD_Amritsar();
        if (stay31 != null && !stay31.equalsIgnoreCase("")) {
            tvStay31.setText(stay31);
        }


    }

    /**
     * Parses dob as yyyy-MM-dd, so 2001-03-05 becomes the string 05-Mar-2001. Text that does not
     * parse is logged, and date1 stays null, which skips the reformat.
     */
    private void setDateFormat() {
        Date date1 = null;
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = dateFormat1.parse(dob);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date1 != null) {
            SimpleDateFormat dateFormatMonth = new SimpleDateFormat("dd-MMM-yyyy");
            String date = dateFormatMonth.format(date1);
        }

    }

    private void dialogContact(final String contact) {
        // autoDismiss(false) keeps the dialog open after an option is tapped; tapping outside the
        // dialog still closes it.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this).customView(R.layout.dialog_contact, true)
                .autoDismiss(false).canceledOnTouchOutside(true).build();
        // The window background is made transparent, so only the custom layout's own background is
        // visible.
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View mView = materialDialog.getCustomView();
        TextView tvCall = mView.findViewById(R.id.tv_call);
        TextView tvSendSMS = mView.findViewById(R.id.tv_send_sms);
        TextView tvShareToWhatsApp = mView.findViewById(R.id.tv_share_to_whatsapp);

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionCall(contact);
            }
        });

        tvSendSMS.setOnClickListener(new View.OnClickListener() {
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

        materialDialog.show();

    }

    private void actionCall(String value) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + value));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            setWarningToast("No Call app found!!!");
        } catch (Exception exp) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void actionSms(String value) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // The number is URI-encoded in the smsto data and also passed raw in the address extra, so
        // apps reading either form get it.
        Uri data = Uri.parse("smsto:" + Uri.encode(value));
        sendIntent.setData(data);
        sendIntent.putExtra("address", value);
        try {
            // Prefer an installed app whose package name contains "sms"
            List<ResolveInfo> launchables = getPackageManager().queryIntentActivities(sendIntent, 0);
            // Each match overwrites the component, so if several package names contain "sms" the
            // last one listed is used. If none match, the intent stays implicit and the system
            // resolves it.
            for (int i = 0; i < launchables.size(); i++) {
                ResolveInfo resolveInfo = launchables.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                if (packageName.contains("sms")) {
                    ComponentName componentName = new ComponentName(packageName, resolveInfo.activityInfo.name);
                    sendIntent.setComponent(componentName);
                }
            }
            startActivity(sendIntent);
        } catch (Exception e) {
            setErrorToast("Unexpected Error!!!");
        }
    }

    private void actionWhatsApp(String value) {
        String smsNumber = value;

        // The number goes into the smsto URI unencoded, and setPackage limits resolution to that
        // one package before the chooser is shown.
        Uri uri = Uri.parse("smsto:" + smsNumber);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(i, ""));

    }

}
