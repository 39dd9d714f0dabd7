/*
 * Provides a base activity that subclasses extend for shared lifecycle work. onCreate adds the
 * instance to a static soft-reference list and may make the status bar translucent.
 * setContentView(int) runs the three abstract setup hooks, and onResume reruns the permission
 * check each time. A static start/stop counter tells the application object whether any of these
 * activities is visible, and the current activity is set on resume and cleared on pause or
 * destroy. It also owns one lazily created loading dialog, one lazily attached empty or
 * network-error view, a handler that closes the dialog on network messages, and optional keyboard
 * hiding.
 */
package com.bravolor.teachersystem.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.common.base.permission.CheckPermissionUtils;
import com.common.base.permission.PermissionActivity;
import com.common.base.utils.Debug;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity2 extends AppCompatActivity {

    /**
     * Message codes the handler treats alike: either one closes the loading dialog and clears
     * isRequestServer before handleDefaultMessage runs.
     */
    protected static final int NET_EORROR = 10001;

    protected static final int NET_BUSY = 10002;

    /**
     * 权限页面请求码
     */
    private static final int REQUEST_CODE = 1000;

    /**
     * Permissions checked on every resume; subclasses fill it in, and the empty default is what
     * the check sees if they don't.
     */
    public String[] PERMISSION = new String[0];

    private CheckPermissionUtils checkPermission;

    /**
     * Shared by all instances and counts activities between onStart and onStop: with A started
     * (1), B started (2) and A stopped (1), the app still counts as in view until the count
     * reaches 0.
     */
    private static int activeActivities = 0;

    private boolean mhideSoftOutsideEditText = false;

    /**
     * Set by subclasses around server requests; the handler resets it to false on NET_EORROR or
     * NET_BUSY.
     */
    protected boolean isRequestServer = false;

    /**
     * 存放所有的 activity，方便在程序退出时关闭所有的activity
     */
    protected static List<SoftReference<Activity>> activityList = new ArrayList<>();

    /**
     * Created on the first showDialog call and reused afterwards; onDestroy closes it if it is
     * still showing.
     */
    private LoadingDialog waitting_dialog;
    private EmptyView emptyView;//无数据或无网络视图
    private ViewGroup rootView;
    private boolean transparencyBar = true;
    private boolean isShowEmptyView;

    /**
     * 获取视图
     */
    protected abstract void getView();

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化相关监听
     */
    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding here pairs with removeActivity in onDestroy, so the list holds instances not yet
        // destroyed, which killActivity can finish.
        addActivity(this);
        // The flag is read only here, so a subclass must call setransparencyBarT before
        // super.onCreate for its choice to take effect.
        if (transparencyBar) {
            transparencyBar();
        }
        // Created here because onResume needs it, and onResume always runs after onCreate.
        checkPermission = new CheckPermissionUtils(this);
    }

    /**
     * 初始化权限检查结果
     */
    protected void initPermissionResult(boolean isSuccess) {
    }

    protected void setransparencyBarT(boolean status){
        transparencyBar = status;
    }

    /**
     * Only this int overload runs the hooks, in the order getView, initView, initListener, after
     * the layout is inflated so the hooks can find its views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        getView();
        initView();
        initListener();
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every start increments the count; onStop decrements it, and only a drop to 0 marks the
        // app as left.
        activeActivities++;
        TeacherApp.getInstance().setInApp(true);
        if (activeActivities == 1) {
        }
    }

    @Override
    protected void onResume() {
        TeacherApp.getInstance().setCurrentActivity(this);
        // A true result opens the permission screen, whose outcome arrives in onActivityResult;
        // otherwise the success hook runs at once, so it can fire on every resume.
        if (checkPermission.permissionSet(PERMISSION)) {
            startPermissionActivity();
        } else {
            initPermissionResult(true);
        }

        super.onResume();
        //正常友盟统计
        MobclickAgent.onResume(getApplicationContext());
        Debug.info("onresume:" + this.getClass().getSimpleName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the permission screen reports failure and closes this activity; any other
        // result code for the same request counts as success.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED) {
            initPermissionResult(false);
            finish();
        } else if (requestCode == REQUEST_CODE) {
            initPermissionResult(true);
        }
    }

    @Override
    protected void onPause() {
        // Cleared before the next activity's onResume sets itself, so the stored activity follows
        // screen switches.
        TeacherApp.getInstance().setCurrentActivity(null);
        super.onPause();
        MobclickAgent.onPause(getApplicationContext());
    }

    @Override
    protected void onStop() {
        super.onStop();
        activeActivities--;
        if (activeActivities == 0) {
            TeacherApp.getInstance().setInApp(false);
        }
    }

    /**
     * Scans the running processes for one named after this package with foreground importance; a
     * null process list or no match gives false.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Subclasses send NET_EORROR or NET_BUSY to end a request, and every message, those two
     * included, is then passed on to handleDefaultMessage.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NET_EORROR:
                    dismissDialog();
                    isRequestServer = false;
                    break;
                case NET_BUSY:
                    dismissDialog();
                    isRequestServer = false;
                    break;
            }
            handleDefaultMessage(msg);
        }

    };

    @Override
    protected void onDestroy() {
        try {
            // Unregisters only if a subclass registered; any exception is printed so the rest of
            // the teardown still runs.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An activity that resumed after this one paused stays the current one.
        if (TeacherApp.getInstance().getCurrentActivity() == this) {
            TeacherApp.getInstance().setCurrentActivity(null);
        }
        removeActivity(BaseActivity2.this);
        // A mode of 0 means no soft input mode was set, so the keyboard is set to hidden as the
        // window closes.
        if (getWindow().getAttributes().softInputMode == 0) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        // dismissDialog returns early while finishing, so the dialog is closed directly here,
        // before super.onDestroy.
        if (waitting_dialog != null && waitting_dialog.isShowing()) {
            waitting_dialog.dismiss();
        }
        super.onDestroy();
    }

    protected void handleDefaultMessage(Message msg) {
    }

    /**
     * 点击屏幕时是否自动隐藏软键盘
     */
    protected void hideSoftInputOutsideEditText() {
        mhideSoftOutsideEditText = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is delivered first, so hiding the keyboard never blocks the touch, and the
        // same result is returned either way.
        boolean result = super.dispatchTouchEvent(ev);
        if (mhideSoftOutsideEditText) {
            if (getCurrentFocus() != null) {
                boolean flag = false;
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 点击时延时100毫秒隐藏，目的是判断是否是点击editText
                    case MotionEvent.ACTION_MOVE:
                        // ACTION_DOWN falls through to here, where event time equals down time, so
                        // it gives false; a MOVE at 1150 ms after a DOWN at 1000 ms gives 150 >
                        // 100 and hides the keyboard.
                        flag = (ev.getEventTime() - ev.getDownTime()) > 100;
                        break;
                    case MotionEvent.ACTION_UP:
                        flag = true;
                        break;
                }
                if (flag) {
                    View v = getCurrentFocus();
                    // A touch inside the focused EditText keeps the keyboard open.
                    if (v instanceof EditText && isTouchInsideView(ev, v)) {
                        return result;
                    }
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return result;
    }

    private boolean isTouchInsideView(MotionEvent ev, View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Compares the touch point with the view's on-screen rectangle using strict bounds, so a
        // touch exactly on an edge counts as outside.
        return ev.getX() > location[0] && ev.getY() > location[1]
                && ev.getX() < location[0] + v.getWidth() && ev.getY() < location[1] + v.getHeight();
    }

    public void showDialog() {
        showDialog(getResources().getString(R.string.loading));
    }

    public void showDialog(String content) {
        // Once the activity is finishing, no dialog is created or shown.
        if (this == null || this.isFinishing()) {
            return;
        }
        // One dialog is reused per activity; later calls only change its message, and show is
        // skipped when it is already visible.
        if (waitting_dialog == null) {
            waitting_dialog = new LoadingDialog(this);
            waitting_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }

            });
        }
        waitting_dialog.setMessage(content);
        if (!waitting_dialog.isShowing())
            waitting_dialog.show();
    }

    public void dismissDialog() {
        if (isFinishing())
            return;
        if (waitting_dialog != null && waitting_dialog.isShowing()){
            waitting_dialog.dismiss();
        }
    }

    protected void addActivity(Activity act) {

        if (activityList == null) {

            activityList = new ArrayList<>();

        }

        // Held as a soft reference so the list itself doesn't keep the activity reachable; the
        // null check above rebuilds the list if it was set to null.
        activityList.add(new SoftReference<>(act));

    }

    protected void removeActivity(Activity act) {

        if (activityList != null) {

            // Walks from the end and removes the first entry whose referent is this exact
            // instance; cleared references don't match and stay in the list.
            for (int i = activityList.size() - 1; i >= 0; i--) {

                Activity activy = activityList.get(i).get();

                if (activy == act) {

                    activityList.remove(i);

                    break;

                }

            }

        }

    }

    protected void killActivity() {

        if (activityList == null) {

            return;

        }

        // Empties the list from the front and finishes each activity still reachable; their later
        // onDestroy calls then find nothing left to remove.
        while (activityList.size() > 0) {

            Activity act = activityList.remove(0).get();

            if (act != null) {

                act.finish();

            }

        }

    }

    private void startPermissionActivity() {
        // Uses REQUEST_CODE so onActivityResult can tell this result apart from others.
        PermissionActivity.startActivityForResult(this, REQUEST_CODE, PERMISSION);
    }

    //设置沉浸式状态栏
    private void transparencyBar() {
        // Translucent status needs API 19 or later; on older releases the bar is left unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 显示一个加载空页面
     *
     * @param listener
     */
    public void showEmptyView(EmptyView.EmptyClickListener listener) {
        // Type 0 is the plain empty page and type 1 the network-error page, both passed through to
        // EmptyView.setType.
        showEmptyView(listener, 0, true);
    }

    /**
     * 显示一个网络加载失败页面
     *
     * @param listener
     */
    public void showNetErrorView(EmptyView.EmptyClickListener listener) {
        showEmptyView(listener, 1, true);
    }

    /**
     * 显示一个加载空页面
     *
     * @param listener
     */
    public void showEmptyView(EmptyView.EmptyClickListener listener, boolean showHead) {
        showEmptyView(listener, 0, showHead);
    }

    /**
     * 显示一个网络加载失败页面
     *
     * @param listener
     */
    public void showNetErrorView(EmptyView.EmptyClickListener listener, boolean showHead) {
        showEmptyView(listener, 1, showHead);
    }

    /**
     * 显示一个网络加载失败页面
     *
     * @param listener
     * @param viewPosition 视图位置
     */
    public void showNetErrorView(EmptyView.EmptyClickListener listener, boolean showHead, int viewPosition) {
        showEmptyView(listener, 1, showHead, viewPosition);
    }

    /**
     * True from the moment the view is added to rootView until dismissEmptyView removes it.
     */
    public boolean isShowEmptyView() {
        return isShowEmptyView;
    }

    /**
     * @param listener
     * @param type 缺失页面类型
     * @param showHead 是否显示标题栏
     */
    private void showEmptyView(EmptyView.EmptyClickListener listener, int type, boolean showHead) {
        // rootView is looked up once by the R.id.rootView id; if the layout lacks it, nothing is
        // shown and the flag stays false.
        if (rootView == null) {
            rootView = findViewById(R.id.rootView);
        }
        if (rootView != null) {
            if (emptyView == null) {
                emptyView = new EmptyView(this);
                emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            emptyView.setType(type);
            emptyView.showHead(showHead);
            emptyView.setEmptyClickListener(listener);
            // When the view is already attached, only its type, header and listener change, so
            // switching from the empty page to the network error reuses the same view.
            if (emptyView.getParent() == null) {
                rootView.addView(emptyView);
                isShowEmptyView = true;
            }
        }
    }

    /**
     * 在指定位置显示缺失页面
     *
     * @param listener
     * @param type 缺失页面类型
     * @param showHead 是否显示标题栏
     * @param viewPosition 视图位置
     */
    private void showEmptyView(EmptyView.EmptyClickListener listener, int type, boolean showHead, int viewPosition) {
        if (rootView == null) {
            rootView = findViewById(R.id.rootView);
        }
        if (rootView != null) {
            if (emptyView == null) {
                emptyView = new EmptyView(this);
                emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            emptyView.setType(type);
            emptyView.showHead(showHead);
            emptyView.setEmptyClickListener(listener);
            if (emptyView.getParent() == null) {
                // viewPosition is the child index within rootView, so the view can be placed below
                // later siblings instead of on top.
                rootView.addView(emptyView, viewPosition);
                isShowEmptyView = true;
            }
        }
    }

    public void dismissNetErrorView() {
        dismissEmptyView();
    }

    public void dismissEmptyView() {
        if (rootView == null) {
            rootView = findViewById(R.id.rootView);
        }
        if (rootView != null && emptyView != null) {
            // Clearing the listener first drops the view's hold on the caller's callback before
            // the view leaves the layout.
            emptyView.setEmptyClickListener(null);
            rootView.removeView(emptyView);
            isShowEmptyView = false;
        }
    }
}
