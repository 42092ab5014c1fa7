package com.brabevel;

import android.app.Application;

import com.brabevel.helper.SharedPrefHelper;

import io.realm.Realm;

/**
 * Application class named in the manifest: creates the shared preferences helper that every
 * screen reads through SharedPrefHelper.getPrefsHelper(), and starts Realm.
 */
public class BrabevelApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new SharedPrefHelper(this);
        Realm.init(this);
    }
}
