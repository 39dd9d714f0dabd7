/*
 * Each call fetches the application's default SharedPreferences through TeacherApp's instance,
 * then reads or writes one key. Writes are committed with apply.
 */
package com.bravolor.teachersystem.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bravolor.teachersystem.base.TeacherApp;

/**
 * The app's settings, kept in the default SharedPreferences of the application.
 */
public class PreferenceUtils {

    /**
     * Depends on TeacherApp.getInstance() returning the running application.
     */
    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(TeacherApp.getInstance());
    }

    public static String getStringValue(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void setStringValue(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate read sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void setBooleanValue(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
