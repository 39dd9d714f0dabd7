/*
 * Gates logging through the Logger library behind a static DEBUG switch that starts off, so
 * nothing is written until enableDebug is called. A static block sets the logger's tag and format
 * once. Each logging method then passes a tag to Logger.init before writing at its level, either
 * the default one or the caller's. Null messages become the text "null".
 */
package com.common.base.utils;

import android.text.TextUtils;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class Debug {

    private static boolean DEBUG = false;

    private final static String TAG = "Books";

    public static boolean isDebug() {
        return DEBUG;
    }

    static {
            // Hides method-call lines and thread info and lets every level through; runs once when
            // the class loads.
            Logger.init(TAG)
            .setMethodCount(0)
            .hideThreadInfo()        // default it is shown
            .setLogLevel(LogLevel.FULL)
    ;
    }

    public static void disableDebug() {
        DEBUG = false;
    }

    public static void enableDebug() {
        DEBUG = true;
    }

    private static String checkTag(String tag) {
        // A null or empty tag falls back to the default TAG.
        return TextUtils.isEmpty(tag) ? TAG : tag;
    }

    private static String checkMsg(String msg) {
        return msg == null ? "null" : msg;
    }

    public static void debug(String msg) {
        if (DEBUG) {

                // Logs at verbose level, the same as trace; only the two-argument debug uses
                // Logger.d.
                Logger.init(TAG);
            Logger.v(checkMsg(msg));
        }
    }

    public static void trace(String msg) {
        if (DEBUG) {

                Logger.init(TAG);
            Logger.v( checkMsg(msg));
        }
    }

    public static void warn(String msg) {
        if (DEBUG) {

                Logger.init(TAG);
            Logger.w( checkMsg(msg));
        }
    }

    public static void error(String msg) {
        if (DEBUG) {

                Logger.init(TAG);
            Logger.e( checkMsg(msg));
        }
    }

    public static void info(String msg) {
        if (DEBUG) {

            Logger.init(TAG);
            Logger.i( checkMsg(msg));
        }
    }


    public static void info(String tag, String msg) {
        if (DEBUG) {

                // The caller's tag goes to Logger.init here; the next single-argument call passes
                // TAG again.
                Logger.init( checkTag(tag));
                Logger.i(checkMsg(msg));
        }
    }


    public static void debug(String tag, String msg) {
        if (DEBUG) {

                Logger.init( checkTag(tag));
            Logger.d( checkMsg(msg));
        }
    }

    public static void trace(String tag, String msg) {
        if (DEBUG) {

                Logger.init( checkTag(tag));
            Logger.v(checkMsg(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (DEBUG) {

                Logger.init( checkTag(tag));
            Logger.w( checkMsg(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (DEBUG) {

                Logger.init( checkTag(tag));
            Logger.e( checkMsg(msg));
        }
    }

}
