package com.common.net;

import android.content.Context;

/**
 * Keeps the application context for the net package; called once from the application's onCreate.
 */
public class LocalApiUtil {

    private static Context appContext;

    public static void initLocalApi(Context context) {
        appContext = context.getApplicationContext();
    }

}
