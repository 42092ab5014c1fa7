/*
 * Stores and reads keyed values in one app-private SharedPreferences file, with the key names kept
 * as public constants. The constructor must run before getPrefsHelper is used: it puts the newest
 * instance in a static field, and that static getter returns null until then. setData first
 * removes any existing entry and then writes the value with the putter that matches its runtime
 * type. getPref reads the value back from the getAll map through an unchecked generic cast.
 */
package com.brabevel.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefHelper {

    /**
     * Each constructor call overwrites this field, so getPrefsHelper returns the most recently
     * built helper.
     */
    private static SharedPrefHelper instance;
    public static final String PREF_NAME = "com.brabevel";
    public SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    public static final String PREF_USER_ID = "prefs_user_id";
    public static final String PREF_USER_NAME = "prefs_user_name";
    public static final String PREF_USER_EMAIL = "pref_user_email";
    public static final String PREF_USER_MOBILE = "pref_user_mobile";
    public static final String PREF_USER_PROFILE = "pref_user_profile";
public static final String  PREF_USER_PASS_ID = "pref_user_pass_id";
    public static final String PREF_USER_TRAIN = "pref_user_train";
    public static final String PREF_USER_CD_ID = "pref_user_cd_id";
    public SharedPrefHelper(Context context) {
        instance = this;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }


    public static SharedPrefHelper getPrefsHelper() {
        return instance;
    }


    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }


    public void delete(String pref) {
        if (sharedPreferences.contains(pref)) {
            // The editor is created on first use and then kept. When setData calls this method, it
            // has already made a fresh editor, so the removal and the following put share that
            // editor.
            if (editor == null) editor = sharedPreferences.edit();
            editor.remove(pref).commit();
        }
    }

    /**
     * A null value leaves the key removed and stores nothing. Any other unsupported type throws,
     * but only after delete has already committed the removal of the old value.
     */
    public void setData(String pref, Object value) {
        editor = sharedPreferences.edit();
        delete(pref);
        // Store the value with the editor method matching its type.
        if (value instanceof Boolean) {
            editor.putBoolean(pref, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(pref, (int) value);
        } else if (value instanceof Float) {
            editor.putFloat(pref, (float) value);
        } else if (value instanceof Long) {
            editor.putLong(pref, (long) value);
        } else if (value instanceof String) {
            editor.putString(pref, (String) value);
        } else if (value instanceof Enum) {
            editor.putString(pref, value.toString());
        } else if (value != null) {
            throw new RuntimeException("Attempting to save non-primitive preference");
        }
        editor.apply();
        editor.commit();
    }

    public <T> T getPref(String pref) {
        // Returns null when the key is absent. Because the cast is unchecked, a mismatched T fails
        // with ClassCastException at the caller's assignment, not here.
        return (T) sharedPreferences.getAll().get(pref);
    }

    public <T> T getPref(String pref, T defaultValue) {
        // The default is returned both when the key is missing and when it maps to null. For
        // example, getPref("x", 0) on an absent key yields 0.
        T t = (T) sharedPreferences.getAll().get(pref);
        return t != null ? t : defaultValue;
    }

    public boolean isPrefExists(String pref) {
        return sharedPreferences.contains(pref);
    }

}
