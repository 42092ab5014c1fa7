/*
 * Collects an inquiry (type, name, phone, description), pre-fills name and phone from shared
 * preferences, and posts the form with the stored user id through OkHttpClientWrapper. onCreate
 * reads the preferences first, then initID finds the views and copies those values in, then
 * setListeners wires the clicks. The type field is filled from a single-choice dialog instead of
 * the keyboard. A submit tap runs isValidate, then sendInquiry, whose callback turns the JSON
 * "status" into a toast.
 */
package com.brabevel.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.R;
import com.brabevel.base.BaseActivity;
import com.brabevel.helper.DetectConnectionUtils;
import com.brabevel.helper.LogClass;
import com.brabevel.helper.OkHttpClientWrapper;
import com.brabevel.helper.SharedPrefHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InquiryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initID; selectInquiryTypeDialog passes both to the dialog, so initID must have
     * run before the type picker can open.
     */
    private Typeface fontBold, fontRegular;

    private EditText edInquiryType, edName, edPhoneNumber, edDescription;
    private Button btnSubmit;
    /**
     * Start empty and are replaced in onCreate; a missing preference yields the "" default, so
     * userId can be sent empty.
     */
    private String userName = "", userMobile = "", userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry);

        // These reads must come before initID, because initID calls setInquiryDetails, which
        // copies userName and userMobile into the fields.
        userId = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_id", "");
        userName = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_name", "");
        userMobile = SharedPrefHelper.getPrefsHelper().getPref("pref_user_mobile", "");

        // initID must come first: setListeners dereferences btnSubmit and edInquiryType, which are
        // only assigned there.
        initID();
        setListeners();

    }

    private void initID() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.label_inquiry));

        fontBold = Typeface.createFromAsset(getAssets(), "fonts/playfairdisplay_bold.otf");
        fontRegular = Typeface.createFromAsset(getAssets(), "fonts/droidserif_regular.ttf");

        edInquiryType = findViewById(R.id.ed_inquiry_type);
        edName = findViewById(R.id.ed_name);
        edPhoneNumber = findViewById(R.id.ed_phone_number);
        edDescription = findViewById(R.id.ed_description);
        btnSubmit = findViewById(R.id.btn_submit);

        // Runs after the findViewById calls above, so edName and edPhoneNumber exist when
        // pre-filled.
        setInquiryDetails();
    }

    private void setListeners() {
        btnSubmit.setOnClickListener(this);
        edInquiryType.setOnClickListener(this);
    }

    /**
     * Only a non-empty stored value overwrites the field; an empty one leaves the layout's own
     * text in place.
     */
    private void setInquiryDetails() {

        if (userName != null && !userName.equalsIgnoreCase("")) {
            edName.setText(userName);
        }

        if (userMobile != null && !userMobile.equalsIgnoreCase("")) {
            edPhoneNumber.setText(userMobile);
        }
    }

    /**
     * Every field is checked instead of stopping at the first failure, so all empty fields are
     * marked in one pass. Each failure swaps the hint for a message in red. Values are trimmed, so
     * "   " counts as empty, but since the view's text is not empty, Android does not draw the red
     * hint for it.
     */
    private boolean isValidate() {
        boolean isValid = true;

        String inquiryType = edInquiryType.getText().toString().trim();
        String name = edName.getText().toString().trim();
        String phoneNumber = edPhoneNumber.getText().toString().trim();
        String description = edDescription.getText().toString().trim();

        if (inquiryType.length() <= 0) {
            isValid = false;
            edInquiryType.setHint(getString(com.brabevel.R.string.error_inquiry_type));
            edInquiryType.setHintTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
        }

        if (name.length() <= 0) {
            isValid = false;
            edName.setHint(getString(com.brabevel.R.string.label_enter_name));
            edName.setHintTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
        }

        if (phoneNumber.length() <= 0) {
            isValid = false;
            edPhoneNumber.setHint(getString(com.brabevel.R.string.label_enter_phone_number));
            edPhoneNumber.setHintTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
        }

        if (description.length() <= 0) {
            isValid = false;
            edDescription.setHint(getString(com.brabevel.R.string.label_enter_description));
            edDescription.setHintTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
        }

        return isValid;
    }

    /**
     * The list comes from R.array.choose_inquiry_type with index 0 preselected. Cancel and outside
     * touch are both off, so the dialog closes only through a selection.
     */
    private void selectInquiryTypeDialog() {
        new MaterialDialog.Builder(this)
                .title(getString(com.brabevel.R.string.label_inquiry_type))
                .titleGravity(GravityEnum.CENTER)
                .titleColor(getResources().getColor(com.brabevel.R.color.primaryTextColor))
                .items(R.array.choose_inquiry_type)
                .typeface(fontBold, fontRegular)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .itemsColor(getResources().getColor(com.brabevel.R.color.secondaryTextColor))
                .choiceWidgetColor(getResources().getColorStateList(R.color.white))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Indices 0 to 4 copy the matching array entry into the field and repeat
                        // it in an info toast. Index 5 only closes the dialog and leaves the field
                        // unchanged. Any other index closes nothing.
                        switch (which) {
                            case 0:
                                edInquiryType.setText(getResources().getStringArray(R.array.choose_inquiry_type)[0]);
                                setInfoToast(getResources().getStringArray(R.array.choose_inquiry_type)[0]);
                                dialog.dismiss();
                                break;
                            case 1:
                                edInquiryType.setText(getResources().getStringArray(R.array.choose_inquiry_type)[1]);
                                setInfoToast(getResources().getStringArray(R.array.choose_inquiry_type)[1]);
                                dialog.dismiss();
                                break;
                            case 2:
                                edInquiryType.setText(getResources().getStringArray(R.array.choose_inquiry_type)[2]);
                                setInfoToast(getResources().getStringArray(R.array.choose_inquiry_type)[2]);
                                dialog.dismiss();
                                break;
                            case 3:
                                edInquiryType.setText(getResources().getStringArray(R.array.choose_inquiry_type)[3]);
                                setInfoToast(getResources().getStringArray(R.array.choose_inquiry_type)[3]);
                                dialog.dismiss();
                                break;
                            case 4:
                                edInquiryType.setText(getResources().getStringArray(R.array.choose_inquiry_type)[4]);
                                setInfoToast(getResources().getStringArray(R.array.choose_inquiry_type)[4]);
                                dialog.dismiss();
                                break;
                            case 5:
                                dialog.dismiss();
                                break;
                        }
                        // Returning true lets the library accept the tapped choice.
                        return true;
                    }
                })
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build()
                .show();
    }

    /**
     * Builds an indeterminate, non-cancelable loading dialog without showing it; the caller shows
     * it and dismisses it.
     */
    private MaterialDialog progressDialog() {
        return new MaterialDialog.Builder(this)
                .progress(true, 100)
                .content(getString(R.string.loading_details))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();
    }

    @Override
    public void onClick(View view) {
        // A submit tap sends only after validation passes; a tap on the type field opens the
        // picker.
        switch (view.getId()) {
            case R.id.btn_submit:
                if (isValidate())
                    sendInquiry();
                break;
            case R.id.ed_inquiry_type:
                selectInquiryTypeDialog();
                break;
        }
    }

    private void sendInquiry() {

        // When offline, no request is built and only a warning toast is shown.
        if (DetectConnectionUtils.checkInternetConnection(this)) {

            Map<String, String> inquiryParams = new HashMap<String, String>();

            String inquiryType = edInquiryType.getText().toString().trim();
            String name = edName.getText().toString().trim();
            String phoneNumber = edPhoneNumber.getText().toString().trim();
            String description = edDescription.getText().toString().trim();

            // These five keys become the POST parameters. Field values are trimmed again here, so
            // they match what isValidate checked.
            inquiryParams.put("inquiry_type", inquiryType);
            inquiryParams.put("name", name);
            inquiryParams.put("phone_no", phoneNumber);
            inquiryParams.put("description", description);
            inquiryParams.put("user_id", userId);

            LogClass.e("LoginParams", "" + inquiryParams);

            // Declared final so the anonymous callback can dismiss it; it is shown before the call
            // starts.
            final MaterialDialog progressDialog = progressDialog();
            progressDialog.show();

            OkHttpClientWrapper client = new OkHttpClientWrapper(InquiryActivity.this);
            client.newCall("https://inquiry-service.example/sangh/api/v1/api.php?rquest=sentEnquiry", inquiryParams, OkHttpClientWrapper.RequestMethod.POST, new OkHttpClientWrapper.ServiceCallbackWrapper() {
                @Override
                public void onSuccessResponse(String responseString, Exception error) {
                    LogClass.e("loginResponse", "" + responseString);
                    // Dismissed before any branch, so the spinner closes on success, error and
                    // parse failure alike.
                    progressDialog.dismiss();
                    if (error == null) {
                        try {
                            JSONObject response = new JSONObject(responseString);

                            // "Success" shows msg as a success toast only if msg is present;
                            // "error" shows msg as an error toast. Any other status shows nothing,
                            // and a missing status shows the generic message.
                            if (response.has("status")) {

                                String status = response.getString("status");

                                if (status.equals("Success")) {
                                    if (response.has("msg")) {
                                        String msg = response.getString("msg");
                                        setSuccessToast("" + msg);
                                    }
                                } else if (status.equals("error")) {
                                    // getString throws JSONException when "msg" is absent, which
                                    // falls to the catch below and shows the generic message.
                                    String msg = response.getString("msg");
                                    setErrorToast("" + msg);
                                }
                            } else {
                                setDefaultToast(getString(com.brabevel.R.string.something_went_wrong));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setDefaultToast(getString(com.brabevel.R.string.something_went_wrong));
                            LogClass.e("Exception ", "Exception", e);
                        }
                    } else {
                        error.printStackTrace();
                        setDefaultToast(getString(com.brabevel.R.string.something_went_wrong));
                        LogClass.e("Login", "Exception", error);
                    }
                    LogClass.e("responseString", "IN:  " + responseString);
                }
            });

        } else {
            // Uses the same toast helpers from BaseActivity as the response branches.
            setWarningToast(getString(com.brabevel.R.string.msg_error_internet));
        }
    }

}
