/*
 * Sets up hot patching before the real application starts. attachBaseContext calls initSophix,
 * which reads the installed version name, configures the SophixManager singleton with that version
 * and the key fields, attaches a status listener that logs results, and initializes the manager.
 * The nested stub's SophixEntry annotation names TeacherApp as the application class to run.
 */
package com.bravolor.teachersystem.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.annotation.Keep;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    private final String AppKey = "YOUR_SOPHIX_APP_KEY";
    private final String AppSecret = "YOUR_SOPHIX_APP_SECRET";
    private final String RSA = "YOUR_SOPHIX_RSA_PRIVATE_KEY";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, which Android calls before any onCreate, so the manager is
        // set up before TeacherApp.onCreate asks it for new patches.
        initSophix();
    }

    private void initSophix() {
        String appVersion;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (Exception e) {
            // If the package lookup throws, this fixed version string is reported so
            // initialization still goes ahead.
            appVersion = "2.7.0";
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(AppKey, AppSecret, RSA)
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    // Only codes 1 and 12 are logged; every other code is ignored here.
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        //补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.i(TAG,"sophix load patch success!");
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            Log.i(TAG,"sophix preload patch success. restart app to make effect.");
                        }

                    }
                }).initialize();
    }


    @SophixEntry(TeacherApp.class)
    @Keep
    static class RealApplicationStub {

    }
}
