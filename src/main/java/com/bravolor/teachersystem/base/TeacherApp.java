/*
 * Starts process-wide services when the app launches and exposes shared state through static
 * accessors. onCreate stores the instance and the main-thread handler first, because helpers
 * called later, such as getInstance and the delayed APK cleanup, read them. It then sets up
 * sharing, networking, the user agent, push, the image picker, QR scanning, crash reporting and a
 * patch query. A lifecycle callback counts started minus stopped activities to tell foreground
 * from background. The Account is built lazily from shared storage and cached in a static field.
 */
package com.bravolor.teachersystem.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.common.base.utils.Debug;
import com.common.net.LocalApiUtil;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.jpush.JPush;
import com.bravolor.teachersystem.user.LoginActivity;
import com.bravolor.teachersystem.user.model.Account;
import com.bravolor.teachersystem.utils.AppUtils;
import com.bravolor.teachersystem.view.GlideImageLoader;
import com.taobao.sophix.SophixManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TeacherApp extends Application {
    //消息回调
    public static MsgDisplayListener msgDisplayListener = null;
    private static TeacherApp mApplication;
    private static Handler mMainThreadHandler;
    private static Account account;
    /**
     * Goes up on each activity start and down on each stop; 0 means nothing of the app is started.
     */
    private static int foregroundActivities = 0;
    private String mUserAgent;
    /**
     * Filled by addActivity and walked by removeAllActivity.
     */
    private ArrayList<Activity> activities = new ArrayList<>();
    public IWXAPI api; // 微信分享
    private boolean isInApp = false;
    /**
     * Set by callers through setCurrentActivity; goLoginActivity needs it to be non-null.
     */
    private Activity currentActivity = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance already returns this object to any code the
        // initializers below call.
        mApplication = this;
        Debug.enableDebug();
        initWXShare();
        LocalApiUtil.initLocalApi(this);
        APIWrapper.initNetAPI(this);
        mUserAgent = buildUserAgent();
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in onCreate. It must exist before onMainProcessCreate posts the cleanup task.
        mMainThreadHandler = new Handler();
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
        // APK cleanup runs only in the process whose name equals the package name; any other
        // process of the app skips it.
        if (getMainProcessName().equals(getPackageName())) {
            onMainProcessCreate();
        }
        initJPush();
        initGalleyFinal();
        ZXingLibrary.initDisplayOpinion(this);
        // Crash reporting starts only when Debug reports that debug mode is off.
        if (!Debug.isDebug()) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }
        // Asks the manager configured in SophixStubApplication to fetch and apply any newer patch.
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    /**
     * 微信分享
     */
    private void initWXShare() {
        // The WX_APPID meta-data is read twice: once to create the API object and once to register
        // the app with it.
        api = WXAPIFactory.createWXAPI(this, AppUtils.getMetaData(this, "WX_APPID"), true);
        api.registerApp(AppUtils.getMetaData(this, "WX_APPID"));
    }

    private void initGalleyFinal() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnablePreview(true)
                .build();
        ThemeConfig themeConfig = new ThemeConfig.Builder()
                .setTitleBarBgColor(R.color.app_common_color)//标题栏背景色
                .setTitleBarBgColor(Color.parseColor("#ff8c03"))//标题栏背景色
                .setCheckSelectedColor(Color.parseColor("#ff8c03"))//选中颜色
                .setFabNornalColor(Color.parseColor("#ff8c03"))//悬浮按钮常态颜色
                .setFabPressedColor(Color.parseColor("#ff5b03"))//悬浮按钮按下颜色
                .build();
        // The picker loads images through GlideImageLoader and uses the theme built above.
        CoreConfig coreConfig = new CoreConfig.Builder(this, new GlideImageLoader(), themeConfig)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(coreConfig);
    }

    private void onMainProcessCreate() {
        deleteUpgradeApk();
    }

    private void deleteUpgradeApk() {
        // The check runs 3000 ms after onCreate rather than during it.
        mMainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final File file = new File(Environment.getExternalStorageDirectory().getPath() + "/teacher/apk");
                if (file.exists()) {
                    final File[] files = file.listFiles();
                    // listFiles returns null when the path is not a readable directory, so both a
                    // null and an empty result skip the worker thread.
                    if (files != null && files.length > 0) {
                        // The deletes run on a new thread, so file I/O stays off the main thread
                        // that runs this delayed task.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (File f : files) {
                                    // Only regular files ending in .apk are removed; subfolders
                                    // and other files stay, and failed deletes are not reported.
                                    if (f.isFile() && f.getAbsolutePath().endsWith(".apk")) {
                                        Debug.info("apk-----:" + f.getAbsolutePath());
                                        f.delete();
                                    }
                                }
                            }
                        }).start();
                    }
                }
            }
        }, 3000);
    }

    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }

    public static TeacherApp getInstance() {
        return mApplication;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    public void setInApp(boolean isInApp) {
        this.isInApp = isInApp;
    }

    public boolean isInApp() {
        return isInApp;
    }

    private String buildUserAgent() {
        try {
            StringBuilder uaBuilder = new StringBuilder();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Example: version 3.1, Android 9, a 1080x1920 screen and model X give
            // President/3.1(android;9;1080*1920;X).
            uaBuilder.append("President").append("/").append(AppInfo.appVersion).append("(").append("android").append(';')
                    .append(Build.VERSION.RELEASE).append(';') // system version
                    .append(dm.widthPixels).append('*').append(dm.heightPixels).append(';') // screen size
                    .append(Build.MODEL) // device model
                    .append(")");
            return uaBuilder.toString();
        } catch (Exception e) {
            // Fallback when reading the metrics or building the string throws; it has a space
            // before the bracket and no device fields.
            return "President/" + AppInfo.appVersion + " (android)";
        }
    }


    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Account getAccount() {
        // The first call creates the Account and loads it from shared storage; later calls return
        // the same static object.
        if(account==null){
            account = new Account();
            account.getUserAccountFromShare();
        }
        return account;

    }

    /**
     * 获取当前运行的进程名称
     */
    public String getMainProcessName() {
        // Stays empty when no running process matches this pid. In that case the equals check in
        // onCreate fails and main-process setup is skipped.
        String currentProcessName = "";
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            try {
                // Matches on the current pid, so the result is this process's own name.
                if (info.pid == android.os.Process.myPid()) {
                    currentProcessName = info.processName;
                    break;
                }
            } catch (Exception e) {
            }
        }
        return currentProcessName;
    }

    public void goLoginActivity() {
        // Does nothing when no current activity has been recorded.
        if (currentActivity != null) {
            LoginActivity.openNewTask(currentActivity);
        }
    }

    /**
     * 初始化极光推送
     */
    public void initJPush() {
        JPush.initAndRegist(this);
    }

    public void addActivity(Activity activity) {
        this.activities.add(activity);
    }

    public void removeAllActivity() {
        // Finishes each recorded activity in insertion order without removing any of them from the
        // list.
        for (int i = 0; i < this.activities.size(); i++) {
            activities.get(i).finish();
        }
    }

    /**
     * Shape of the static msgDisplayListener callback, which receives a type, a count, an event
     * string and an isHistory value.
     */
    public interface MsgDisplayListener {
        void handle(int type, int count, String event, int isHistory);
    }


    public class MyActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Stays balanced when switching screens, because the new activity starts before the
            // old one stops. With A shown (1), opening B gives 2, then A stops and the count drops
            // back to 1.
            foregroundActivities++;
            if (foregroundActivities == 1) { // 应用程序从后台回到前台
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            foregroundActivities--;
            // Reaching 0 means the last started activity has stopped and the app has gone to the
            // background.
            if (foregroundActivities == 0) {
                //application 退到后台
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
