/*
 * Wraps android.util.Log so every level passes through one static switch that can silence all
 * output.
 */
package com.brabevel.helper;

import android.util.Log;

/**
 * This is a Log Helper class to provide wrapper on useful Log methods
 */
public class LogClass {

    /**
     * Starts true; it is static, so a call to enableLogging affects every caller in the process.
     */
    private static boolean mLoggingEnabled = true;

    public static void enableLogging(boolean enable) {
        mLoggingEnabled = enable;
    }

    /**
     * Log.v(VERBOSE)
     */
    public static void v(String tag, String text) {
        if (mLoggingEnabled) {
            Log.v(tag, text);
        }
    }

    /**
     * Log.d(DEBUG)
     */
    public static void d(String tag, String text) {
        if (mLoggingEnabled) {
            Log.d(tag, text);
        }
    }

    /**
     * Log.i(INFORMATION)
     */
    public static void i(String tag, String text) {
        if (mLoggingEnabled) {
            Log.i(tag, text);
        }
    }

    /**
     * Log.w(WARNING)
     */
    public static void w(String tag, String text) {
        if (mLoggingEnabled) {
            Log.w(tag, text);
        }
    }

    /**
     * Log.e(ERROR)
     */
    public static void e(String tag, String text) {
        // The fragments use this for ordinary tracing, so their output goes out at error level
        // whenever logging is on.
        if (mLoggingEnabled) {
            Log.e(tag, text);
        }
    }

    /**
     * Log.e(ERROR)
     */
    public static void e(String tag, String text, Throwable throwable) {
        if (mLoggingEnabled) {
            Log.e(tag, text, throwable);
        }
    }


}
