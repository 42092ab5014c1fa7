package com.brabevel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabevel.activity.LoginActivity;
import com.brabevel.server.ApiServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start (README): Robolectric plays the phone. Starts the API server stand-in on a free
 * port of 127.0.0.1, points the app at it, launches the launcher activity and prints the texts
 * visible on its screen.   mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        ApiServer server = ApiServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("api.server", server.getUrl());
        System.out.println("API server stand-in on " + server.getUrl());
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            System.out.println("Screen of " + controller.get().getLocalClassName() + ":");
            printTexts(controller.get().getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    // A text view's text, or its hint while it is empty
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
