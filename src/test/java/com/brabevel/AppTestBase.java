package com.brabevel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.activity.HomeActivity;
import com.brabevel.helper.SharedPrefHelper;
import com.brabevel.server.ApiServer;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs each test against the API server stand-in, started on a free port of 127.0.0.1 and reached
 * through the api.server property, as the app itself is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiServer server;
    private HttpServer fixedAnswer;
    /** Requests that the fixed-answer server got. */
    protected final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0, dataFile());
        System.setProperty("api.server", server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        if (fixedAnswer != null) {
            fixedAnswer.stop(0);
        }
        System.clearProperty("api.server");
    }

    /** The data the server answers from; a test may give its own copy. */
    protected File dataFile() throws Exception {
        return new File("stubs/server/data.json");
    }

    /** Points the app at a server that answers every request with this JSON. */
    protected void answerEveryRequestWith(String json) throws Exception {
        fixedAnswer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixedAnswer.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        fixedAnswer.start();
        System.setProperty("api.server", "http://127.0.0.1:" + fixedAnswer.getAddress().getPort());
    }

    /** Runs the main looper until the condition holds (fetches answer on other threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a list from the drawer, then turns the phone (the screen is made anew) before it is answered. */
    protected static void turnBeforeTheReply(int item) throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(item));
        home.getSupportFragmentManager().executePendingTransactions();
        MaterialDialog loading = (MaterialDialog) ShadowDialog.getLatestDialog();
        controller.recreate();
        waitUntil(() -> !loading.isShowing());
    }

    protected static void waitForToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Prefs as the login screen leaves them for the member with P_ID 1. */
    protected static void loggedIn() {
        SharedPrefHelper prefs = SharedPrefHelper.getPrefsHelper();
        prefs.setData("pref_user_pass_id", "1");
        prefs.setData("prefs_user_id", "1");
        prefs.setData("prefs_user_name", "Mahesh Kumar Jain");
        prefs.setData("pref_user_mobile", "5550100101");
        prefs.setData("pref_user_profile", "");
        prefs.setData("pref_user_train", "S4");
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
