/*
 * Signs a user in against a backend with a form number and password, lets them continue as a
 * guest, or opens the dialer for a contact number. onCreate inflates the layout and runs initID,
 * which binds the views and hands them to setListeners, so every click reaches onClick and is
 * routed by view id. Each server call shows a non-cancelable progress dialog, posts form fields
 * through OkHttpClientWrapper and parses a JSON reply carrying status, msg and data. On success
 * the user fields go into SharedPrefHelper preferences, and the data object is saved as a
 * LoginUser in Realm in the background before callHome opens HomeActivity. The guest path blanks
 * some preference keys and opens HomeActivity directly.
 */
package com.brabevel.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.R;
import com.brabevel.base.BaseActivity;
import com.brabevel.helper.DetectConnectionUtils;
import com.brabevel.helper.LogClass;
import com.brabevel.helper.OkHttpClientWrapper;
import com.brabevel.helper.SharedPrefHelper;
import com.brabevel.model.LoginUser;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

    /**
     * edFormNumber is bound to the ed_phone_number view, and its trimmed text is sent as the
     * username or form number; edPassword supplies the password for both login requests.
     */
    private EditText edFormNumber, edMemberId, edPassword;
    private Button btnLogin, btnGuestUser;
    private TextView tvContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must follow setContentView, because findViewById only finds views in the layout already
        // inflated and would otherwise return null.
        initID();
    }

    // Initialize Views variables
    private void initID(){
        edFormNumber = findViewById(R.id.ed_phone_number);
        edMemberId = findViewById(R.id.ed_member_id);
        edPassword = findViewById(R.id.ed_password);
        btnLogin = findViewById(R.id.btn_login);
        btnGuestUser = findViewById(R.id.btn_guest_user);
        tvContact = findViewById(R.id.tv_contact);

        // Runs after every view is bound, since setListeners dereferences the buttons and would
        // throw NullPointerException on an unbound field.
        setListeners();
    }

    // set Views listeners
    private void setListeners(){
        // The activity itself is the listener for all three views, and onClick tells them apart by
        // id.
        btnLogin.setOnClickListener(this);
        btnGuestUser.setOnClickListener(this);
        tvContact.setOnClickListener(this);
    }

    // Form number and password validation
    private boolean isValidate(){
        // Both fields are checked without returning early, so an empty form number and an empty
        // password are both flagged in one pass; the error shows as a red replacement hint, which
        // is visible only while the field is empty, the very case that fails.
        boolean validate = true;

        String formNumber = edFormNumber.getText().toString().trim();
        // trim makes whitespace-only input count as empty, e.g. "   " becomes "" with length 0.
        if (formNumber.length() == 0) {
            edFormNumber.setHint(getString(R.string.label_enter_form_number));
            edFormNumber.setHintTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
            validate = false;
        }

        if (edPassword.getText().toString().trim().length() == 0){
            edPassword.setHint(getString(R.string.error_password_hint));
            edPassword.setHintTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
            validate = false;
        }
        // false if either check failed; the caller only sends a request on true.
        return validate;
    }

    // User Login From server
    private void doLogin(){
        // With no connection nothing is sent and only the warning toast at the else branch is
        // shown.
        if (DetectConnectionUtils.checkInternetConnection(this)){
            // The form number is posted under the key username to the login endpoint; unlike
            // doLoginForm, this path does not write prefs_user_id.
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("username", edFormNumber.getText().toString().trim());
            stringMap.put("password", edPassword.getText().toString().trim());
            // Only the key set is logged, so the password value does not reach the log.
            LogClass.e("LoginParams", stringMap.keySet()+"");
            // A new dialog is built and shown for each call; it cannot be cancelled, which keeps
            // the user from firing a second request, and it is dismissed first thing in the
            // callback whatever the outcome.
            final MaterialDialog progressDialog = progressDialog();
            progressDialog.show();
            new OkHttpClientWrapper(this).newCall("https://backend.example/api/v1/api.php?rquest=login", stringMap,
                    OkHttpClientWrapper.RequestMethod.POST, new OkHttpClientWrapper.ServiceCallbackWrapper() {
                        @Override
                        public void onSuccessResponse(String response, Exception e) {
                            LogClass.e("loginResponse", response+"");
                            progressDialog.dismiss();
                            // A null exception means the wrapper delivered a body; otherwise the
                            // else branch shows the generic toast.
                            if (e == null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // A reply without status gets the generic toast; a status that
                                    // is neither success nor error shows nothing, the dialog
                                    // already being gone.
                                    if (jsonObject.has("status")){
                                        String getStatus = jsonObject.getString("status");
                                        if (getStatus.equals("success")){
                                            if (jsonObject.has("msg")){
                                                String msg = jsonObject.getString("msg");
                                                setSuccessToast(msg+"");
                                            }
                                            // A success reply without data only shows its message
                                            // and leaves the user on this screen.
                                            if (jsonObject.has("data")){
                                                final JSONObject userData = jsonObject.getJSONObject("data");

                                                // All five reads come before any preference write,
                                                // and getString throws JSONException for a missing
                                                // key, so one absent field sends control to the
                                                // catch with no preference changed.
                                                String P_ID = userData.getString("P_ID");
                                                String P_Name = userData.getString("P_Name");
                                                String UD_Mobile = userData.getString("UD_Mobile");
                                                String P_Image = userData.getString("P_Image");
                                                String P_Train_Coach = userData.getString("P_Train_Coach");

                                                // Preferences are written synchronously before the
                                                // Realm write starts, so they stay saved even if
                                                // that transaction later fails.
                                                SharedPrefHelper.getPrefsHelper().setData("pref_user_pass_id", P_ID);
                                                SharedPrefHelper.getPrefsHelper().setData("prefs_user_name", P_Name);
                                                SharedPrefHelper.getPrefsHelper().setData("pref_user_mobile", UD_Mobile);
                                                SharedPrefHelper.getPrefsHelper().setData("pref_user_profile", P_Image);
                                                SharedPrefHelper.getPrefsHelper().setData("pref_user_train", P_Train_Coach);

                                                // This instance is opened on the calling thread and
                                                // closed in both the success and error callbacks;
                                                // the transaction body gets its own background
                                                // instance as its parameter, which shadows this one.
                                                final Realm realm = Realm.getDefaultInstance();
                                                realm.executeTransactionAsync(new Realm.Transaction() {
                                                    @Override
                                                    public void execute(Realm realm) {
                                                        // Creates a LoginUser from the data object, or
                                                        // updates the stored one with the same primary key.
                                                        realm.createOrUpdateObjectFromJson(LoginUser.class, userData);
                                                    }
                                                }, new Realm.Transaction.OnSuccess() {
                                                    @Override
                                                    public void onSuccess() {
                                                        realm.close();
                                                        // Home is opened only after the write has committed;
                                                        // on error the user stays here.
                                                        callHome();
                                                    }
                                                }, new Realm.Transaction.OnError() {
                                                    @Override
                                                    public void onError(Throwable error) {
                                                        realm.close();
                                                        // The toast shows the Throwable's toString text.
                                                        setErrorToast( "" + error);
                                                    }
                                                });
                                            }
                                        }else if (getStatus.equals("error")){
                                            // msg is read with getString here, so an error reply
                                            // without msg throws and ends in the generic toast
                                            // from the catch.
                                            String msg = jsonObject.getString("msg");
                                            setErrorToast(msg+"");
                                        }
                                    }else {
                                        setDefaultToast(getString(R.string.something_went_wrong));
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    setDefaultToast(getString(R.string.something_went_wrong));
                                    LogClass.e("Exception ", "Exception", e1);
                                }

                            } else {
                                e.printStackTrace();
                                setDefaultToast(getString(R.string.something_went_wrong));
                                LogClass.e("Login", "Exception", e);
                            }
                            // Runs on every path after handling; when response is null the
                            // concatenation logs the text "null".
                            LogClass.e("responseString", "IN:  " + response);
                        }
                    });
        }else {
            setWarningToast(getString(R.string.msg_error_internet));
        }
    }

    // User Login with form number
    private void doLoginForm(){
        // Same flow as doLogin, but it posts to the loginWithFormNo endpoint and also stores P_ID
        // as prefs_user_id.
        if (DetectConnectionUtils.checkInternetConnection(this)){
            Map<String, String> stringMap = new HashMap<>();
            // The form number goes under the key from_no.
            stringMap.put("from_no", edFormNumber.getText().toString().trim());
            stringMap.put("password", edPassword.getText().toString().trim());
            LogClass.e("LoginParams", stringMap.keySet()+"");
            // Built per call, shown before the request and dismissed at the top of the callback.
            final MaterialDialog progressDialog = progressDialog();
            progressDialog.show();
            new OkHttpClientWrapper(this).newCall("https://backend.example/api/v1/api.php?rquest=loginWithFormNo", stringMap,
                    OkHttpClientWrapper.RequestMethod.POST, new OkHttpClientWrapper.ServiceCallbackWrapper() {
                        @Override
                        public void onSuccessResponse(String response, Exception e) {
                            LogClass.e("loginResponse", response+"");
                            progressDialog.dismiss();
                            if (e == null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.has("status")){
                                        String getStatus = jsonObject.getString("status");
                                        // Replies are handled exactly as in doLogin: success may
                                        // carry an optional msg and the user data.
                                        if (getStatus.equals("success")){
                                            if (jsonObject.has("msg")){
                                                String msg = jsonObject.getString("msg");
                                                setSuccessToast(msg+"");
                                            }
                                            if (jsonObject.has("data")){
                                                final JSONObject userData = jsonObject.getJSONObject("data");

                                                // A missing key throws before any preference is
                                                // written, leaving earlier stored values untouched.
                                                String P_ID = userData.getString("P_ID");
                                                String P_Name = userData.getString("P_Name");
                                                String UD_Mobile = userData.getString("UD_Mobile");
                                                String P_Image = userData.getString("P_Image");
                                                String P_Train_Coach = userData.getString("P_Train_Coach");

                                                SharedPrefHelper.getPrefsHelper().setData("pref_user_pass_id", P_ID);
                                                // Storing P_ID under prefs_user_id as well makes it
                                                // the value getUserProfile later sends as user_id.
                                                SharedPrefHelper.getPrefsHelper().setData("prefs_user_id", P_ID);
                                                SharedPrefHelper.getPrefsHelper().setData("prefs_user_name", P_Name);
                                                SharedPrefHelper.getPrefsHelper().setData("pref_user_mobile", UD_Mobile);
                                                SharedPrefHelper.getPrefsHelper().setData("pref_user_profile", P_Image);
                                                SharedPrefHelper.getPrefsHelper().setData("pref_user_train", P_Train_Coach);

                                                // Opened here and closed in both callbacks below, so
                                                // it is not left open after the async transaction
                                                // ends.
                                                final Realm realm = Realm.getDefaultInstance();
                                                realm.executeTransactionAsync(new Realm.Transaction() {
                                                    @Override
                                                    public void execute(Realm realm) {
                                                        realm.createOrUpdateObjectFromJson(LoginUser.class, userData);
                                                    }
                                                }, new Realm.Transaction.OnSuccess() {
                                                    @Override
                                                    public void onSuccess() {
                                                        realm.close();
                                                        // Navigation waits for the Realm commit; a failed
                                                        // write shows the error toast instead.
                                                        callHome();
                                                    }
                                                }, new Realm.Transaction.OnError() {
                                                    @Override
                                                    public void onError(Throwable error) {
                                                        realm.close();
                                                        setErrorToast( "" + error);
                                                    }
                                                });
                                            }
                                        }else if (getStatus.equals("error")){
                                            // As in doLogin, an error reply lacking msg throws and
                                            // lands in the catch.
                                            String msg = jsonObject.getString("msg");
                                            setErrorToast(msg+"");
                                        }
                                    }else {
                                        setDefaultToast(getString(R.string.something_went_wrong));
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    setDefaultToast(getString(R.string.something_went_wrong));
                                    LogClass.e("Exception ", "Exception", e1);
                                }

                            } else {
                                e.printStackTrace();
                                setDefaultToast(getString(R.string.something_went_wrong));
                                LogClass.e("Login", "Exception", e);
                            }
                            LogClass.e("responseString", "IN:  " + response);
                        }
                    });
        }else {
            // Shown when there is no connection; no request or dialog is created.
            setWarningToast(getString(R.string.msg_error_internet));
        }
    }

    // User Profile from server
    private void getUserProfile(){
        if (DetectConnectionUtils.checkInternetConnection(this)){
            // Defaults to an empty string, so with no stored id the request is sent with an empty
            // user_id.
            String userID = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_id", "");
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("user_id", userID);
            // The whole map is logged here, including the user id value.
            LogClass.e("UserProfileParams", stringMap+"");
            final MaterialDialog progressDialog = progressDialog();
            progressDialog.show();
            new OkHttpClientWrapper(this).newCall("https://backend.example/api/v1/api.php?rquest=getUserDetail", stringMap,
                    OkHttpClientWrapper.RequestMethod.POST, new OkHttpClientWrapper.ServiceCallbackWrapper() {
                        @Override
                        public void onSuccessResponse(String response, Exception e) {
                            LogClass.e("loginResponse", response+"");
                            progressDialog.dismiss();
                            if (e == null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.has("status")){
                                        String getStatus = jsonObject.getString("status");
                                        if (getStatus.equals("success")){
                                            // Unlike the login calls, a success reply has no msg
                                            // toast, and the data is not written to Realm.
                                            if (jsonObject.has("data")){
                                                JSONObject userData = jsonObject.getJSONObject("data");

                                                // Any missing key throws JSONException before the
                                                // writes below, so a partial reply changes no
                                                // preference.
                                                String UD_ID = userData.getString("UD_ID");
                                                String UD_CD_ID = userData.getString("UD_CD_ID");
                                                String P_ID = userData.getString("P_ID");
                                                String UD_Name = userData.getString("UD_Name");
                                                String UD_Email = userData.getString("UD_Email");
                                                String UD_Image = userData.getString("UD_Image");
                                                String UD_Mobile = userData.getString("UD_Mobile");

                                                // Overwrites the id and name saved at login with the
                                                // server's UD_ID and UD_Name values, and adds the cd
                                                // id and email keys.
                                                SharedPrefHelper.getPrefsHelper().setData("prefs_user_id", UD_ID);
                                                SharedPrefHelper.getPrefsHelper().setData("pref_user_cd_id", UD_CD_ID);
                                                SharedPrefHelper.getPrefsHelper().setData("pref_user_pass_id", P_ID);
                                                SharedPrefHelper.getPrefsHelper().setData("prefs_user_name", UD_Name);
                                                SharedPrefHelper.getPrefsHelper().setData("pref_user_email", UD_Email);
                                                SharedPrefHelper.getPrefsHelper().setData("pref_user_mobile", UD_Mobile);
                                                SharedPrefHelper.getPrefsHelper().setData("pref_user_profile", UD_Image);

                                                // Home opens straight after the preference writes,
                                                // with nothing asynchronous to wait for.
                                                callHome();
                                            }
                                        }else if (getStatus.equals("error")){
                                            String msg = jsonObject.getString("msg");
                                            setErrorToast(msg+"");
                                        }
                                    }else {
                                        setDefaultToast(getString(R.string.something_went_wrong));
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    setDefaultToast(getString(R.string.something_went_wrong));
                                    LogClass.e("Exception ", "Exception", e1);
                                }

                            } else {
                                e.printStackTrace();
                                setDefaultToast(getString(R.string.something_went_wrong));
                                LogClass.e("Login", "Exception", e);
                            }
                            LogClass.e("responseString", "IN:  " + response);
                        }
                    });
        }else {
            setWarningToast(getString(R.string.msg_error_internet));
        }
    }

    // Progress Dialog
    private MaterialDialog progressDialog(){
        // progress(true, 100) makes an indeterminate spinner; both cancel flags are off, so
        // neither back nor a tap outside can close it while a request runs.
        return new MaterialDialog.Builder(this)
                .progress(true, 100)
                .content(getString(R.string.loading_details))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();
    }

    // Call Home Screen
    private void callHome(){
        // The login screen is not finished, so back from home returns here.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    /**
     * Clears only prefs_user_id, prefs_user_name, pref_user_email and pref_user_mobile to empty
     * strings; pref_user_pass_id, pref_user_profile, pref_user_train and pref_user_cd_id keep
     * whatever an earlier login stored.
     */
    private void guestUserLogin(){
        SharedPrefHelper.getPrefsHelper().setData("prefs_user_id", "");
        SharedPrefHelper.getPrefsHelper().setData("prefs_user_name", "");
        SharedPrefHelper.getPrefsHelper().setData("pref_user_email", "");
        SharedPrefHelper.getPrefsHelper().setData("pref_user_mobile", "");

        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user must still press call,
     * so no call permission is needed.
     */
    private void actionCall(){
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:5550100000"));

        // ActivityNotFoundException means no app handles dialing; any other failure gets the
        // generic error toast.
        try {
            startActivity(callIntent);
        } catch (ActivityNotFoundException ex) {
            setWarningToast("No Call app found!!!");
        } catch (Exception e){
            setErrorToast("Unexpected Error!!!");
        }

    }

    @Override
    public void onClick(View v) {
        // Any view id other than the three cases falls through and does nothing.
        switch (v.getId()) {

            case R.id.btn_login:
                // The request is sent only if both fields pass validation; otherwise the red hints
                // are all the user sees.
                if (isValidate()) {
                    doLoginForm();
                }
                break;
            case R.id.btn_guest_user:
                guestUserLogin();
                break;

            // The contact text works as a button that opens the dialer.
            case R.id.tv_contact:
                actionCall();
                break;
        }
    }
}
