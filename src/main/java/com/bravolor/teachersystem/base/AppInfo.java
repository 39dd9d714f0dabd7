package com.bravolor.teachersystem.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * Version, device and screen facts sent with every request. A null value means the header is
 * left out.
 */
public class AppInfo {

    /**
     * 0 until getVersion has run.
     */
    public static int appVersionCode;
    public static String appVersion;
    public static String net_type;
    public static String qudao;
    public static String imei;
    public static String uuid;
    public static String mac;
    public static String device_model;
    public static String device_version;
    /**
     * Screen size in pixels, 0 until retrieveAppInfo has run.
     */
    public static int width;
    public static int height;

    /**
     * Reads the app version and the device model. The activity may be null (a request sent while
     * the application starts), then the application context is used.
     */
    public static void getVersion(Activity activity) {
        Context context = activity != null ? activity : TeacherApp.getInstance();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionCode = info.versionCode;
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        device_model = Build.MODEL;
        device_version = Build.VERSION.RELEASE;
    }

    /**
     * Reads the screen size, network type and device ids. Called once READ_PHONE_STATE is granted.
     */
    public static void retrieveAppInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        net_type = networkInfo != null ? networkInfo.getTypeName() : null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            mac = wm.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            // Newer systems refuse device ids to ordinary apps; the headers are then left out.
            e.printStackTrace();
        }
    }
}
