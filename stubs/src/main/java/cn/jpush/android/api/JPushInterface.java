// Stand-in for the JPush push service client (cn.jpush.android.api, not served by any registry):
// there is no push service here, so the calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    /**
     * Empty until the device is registered with the push service, which never happens here.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
