/*
 * Every getter and setter goes through getSp, so all keys live in one default preferences file for
 * the app. The setters use apply, which updates memory at once and writes to disk in the
 * background, so a read right after a write in the same process already sees the new value.
 */
package com.mineren.nbjz.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The session values, kept in the app's default SharedPreferences. A missing String reads as "",
 * a missing int as 0 and a missing boolean as false.
 */
public class PreferencesUtils {

    private static SharedPreferences getSp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getPreferences(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void setPreferences(Context context, String key, String value) {
        // apply reports no failure, so a failed disk write goes unnoticed here.
        getSp(context).edit().putString(key, value).apply();
    }

    public static int getIntPreferences(Context context, String key) {
        // Reading a key that was stored as another type throws ClassCastException instead of
        // returning the default.
        return getSp(context).getInt(key, 0);
    }

    public static void setIntPreferences(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBooleanPreferences(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }

    public static void setBooleanPreferences(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
