/*
 * Drives the login screen under Robolectric against the API server that the test base supplies.
 * Each test builds LoginActivity, fills the form-number and password fields, taps a button and
 * then checks what follows: the next started activity, the stored preferences and Realm user, or
 * the latest toast or dialog. Tests that depend on a server reply wait for its visible effect
 * before asserting. The offline and empty-field cases assert at once, since they check that no
 * request is sent at all.
 */
package com.brabevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.brabevel.activity.HomeActivity;
import com.brabevel.activity.LoginActivity;
import com.brabevel.helper.SharedPrefHelper;
import com.brabevel.model.LoginUser;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    /**
     * Builds a new activity on each call, so a second call in one test acts on a new screen. Both
     * fields are set before the click so the activity reads the typed values when it validates
     * them.
     */
    private LoginActivity login(String formNo, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_phone_number)).setText(formNo);
        ((EditText) activity.findViewById(R.id.ed_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void loginStoresTheUserAndOpensHome() throws Exception {
        LoginActivity activity = login("1001", "pass1001");
        // The start of HomeActivity marks the reply as handled, so the preferences and the Realm
        // row are checked only after it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        SharedPrefHelper prefs = SharedPrefHelper.getPrefsHelper();
        // For form 1001 the pass id and the user id are both "1", and the name and the train "S4"
        // come from that member's record. The Realm row is looked up by mobile number, not by form
        // number.
        assertEquals("1", prefs.getPref("pref_user_pass_id"));
        assertEquals("1", prefs.getPref("prefs_user_id"));
        assertEquals("Mahesh Kumar Jain", prefs.getPref("prefs_user_name"));
        assertEquals("S4", prefs.getPref("pref_user_train"));
        LoginUser user = Realm.getDefaultInstance().where(LoginUser.class).equalTo("UD_Mobile", "5550100101").findFirst();
        assertEquals("Mahesh Kumar Jain", user.getP_Name());
        assertEquals("Welcome Mahesh Kumar Jain", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = login("1001", "nope");
        // The toast shows the server's message for a failed login. After it, no screen has started
        // and no pass id is stored.
        waitForToast("Wrong password");
        assertNull(nextStarted(activity));
        assertNull(SharedPrefHelper.getPrefsHelper().getPref("pref_user_pass_id"));
    }

    @Test
    public void emptyFieldsSendNothingAndTurnTheHintsRed() throws Exception {
        // A form number of a single space is handled like an empty one. Both fields switch to
        // their error hint strings, and both hints turn holo red.
        LoginActivity activity = login(" ", "");
        EditText formNo = activity.findViewById(R.id.ed_phone_number);
        EditText password = activity.findViewById(R.id.ed_password);
        assertEquals(activity.getString(R.string.label_enter_form_number), formNo.getHint().toString());
        assertEquals(activity.getString(R.string.error_password_hint), password.getHint().toString());
        int red = activity.getResources().getColor(android.R.color.holo_red_light);
        assertEquals(red, formNo.getCurrentHintTextColor());
        assertEquals(red, password.getCurrentHintTextColor());

        // Only the password missing: still no request (its progress dialog never shows)
        login("1001", "");
        // This stays null because neither attempt in this test showed the progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineShowsTheWarningAndSendsNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity treats the device as offline and builds no request.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginActivity activity = login("1001", "pass1001");
        assertEquals(activity.getString(R.string.msg_error_internet), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unreachableServerSaysSomethingWentWrong() throws Exception {
        // Stopping the shared server before the click makes the connection fail. The app reports
        // that with its generic error toast, not the offline message.
        server.stop();
        LoginActivity activity = login("1001", "pass1001");
        waitForToast(activity.getString(R.string.something_went_wrong));
        assertNull(nextStarted(activity));
    }

    @Test
    public void guestEntryClearsTheUserAndOpensHome() {
        // A logged-in user is set up first, so the test can show that the guest button resets id,
        // name and mobile to empty strings.
        loggedIn();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_guest_user).performClick();

        assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("", SharedPrefHelper.getPrefsHelper().getPref("prefs_user_id"));
        assertEquals("", SharedPrefHelper.getPrefsHelper().getPref("prefs_user_name"));
        assertEquals("", SharedPrefHelper.getPrefsHelper().getPref("pref_user_mobile"));
    }

    @Test
    public void contactOpensTheDialer() {
        // The contact label starts the dialer directly, with no chooser or dialog in between,
        // prefilled with the office number.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_contact).performClick();
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertNotNull(dial.getData());
        assertEquals("tel:5550100000", dial.getData().toString());
    }
}
