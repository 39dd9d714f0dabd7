/*
 * Shows short or long toasts tied to the application context, not to any screen, so a toast can
 * stay visible after the asking screen closes.
 */
package com.bravolor.teachersystem.utils;

import android.widget.Toast;

import com.bravolor.teachersystem.base.TeacherApp;

/**
 * Toasts on the application context. Call on the main thread.
 */
public class ToastUtils {

    /**
     * An int argument picks this overload and is read as a string resource id, so a plain number
     * must be turned into a String first.
     */
    public static void makeShortText(int resId) {
        Toast.makeText(TeacherApp.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void makeShortText(String text) {
        Toast.makeText(TeacherApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void makeLongText(String text) {
        Toast.makeText(TeacherApp.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
