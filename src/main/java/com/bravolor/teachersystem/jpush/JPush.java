/*
 * Wraps the JPush SDK. init turns off SDK debug logging and starts the SDK, and onResume and
 * onPause forward lifecycle events. initAndRegist runs init, then posts the device's registration
 * id with the account token to the bind-device endpoint. Finally it resumes push when a user is
 * logged in and stops it otherwise.
 */
package com.bravolor.teachersystem.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.utils.AppUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class JPush {

    public static void init(Context context) {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
    }

    public static void onResume(Context context) {
        JPushInterface.onResume(context);
    }

    public static void onPause(Context context) {
        JPushInterface.onPause(context);
    }

    /**
     * init gets the application instance rather than the passed context, while registration reads
     * the registration id through the passed context; the method returns false on every path.
     */
    public static boolean initAndRegist(Context context) {
        JPush.init(TeacherApp.getInstance());
        JPush.registerJpush(context);
        if (AppUtils.isLogin()) {
            JPushInterface.resumePush(TeacherApp.getInstance());
            Log.d("JPush", "resumePush");
        } else {
            JPushInterface.stopPush(TeacherApp.getInstance());
            Log.d("JPush", "stopPush");
        }
        return false;
    }

    /**
     * Sends deviceId and token as form pairs with no listener, so neither the server's reply nor a
     * failure is seen here.
     */
    public static void registerJpush(Context context) {
        String deviceId = JPushInterface.getRegistrationID(context);
        String token = TeacherApp.getInstance().getAccount().getToken();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("deviceId", deviceId));
        paramPairs.add(new BasicNameValuePair("token", token));
        APIWrapper.httpPost(null, ServerConfig.BindTeacherDevice, paramPairs, null);
    }

}
