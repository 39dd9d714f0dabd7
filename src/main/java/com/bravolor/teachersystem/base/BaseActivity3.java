/*
 * Base screen for the app's activities: onCreate shows the subclass layout, binds views, records
 * the activity in a static soft-reference list and then calls initView, initListener and initData
 * in that order. Lifecycle callbacks keep a static count of started activities and tell TeacherApp
 * which activity is current and whether any is started. onResume runs a permission check, and its
 * outcome comes back through onActivityResult to initPermissionResult. The class also offers one
 * reusable loading dialog, a handler that closes it on two network codes, optional keyboard hiding
 * on outside touches, and an empty or network-error view inserted into the layout's rootView
 * container.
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
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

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

public abstract class BaseActivity3 extends AppCompatActivity {
    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity. Both error codes close the loading dialog and clear isRequestServer, and every
     * message, those two included, is then passed on to handleDefaultMessage.
     */
    protected Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                case NET_EORROR:// 网络错误
                    dismissDialog();
                    isRequestServer = false;
                    break;
                case NET_BUSY:// 服务器忙
                    dismissDialog();
                    isRequestServer = false;
                    break;


            }
            handleDefaultMessage(msg);

        }

    };
    /**
     * Shared by startPermissionActivity and onActivityResult so the permission screen's result can
     * be told apart from other results.
     */
    private static final int REQUEST_CODE = 1000;
    private CheckPermissionUtils checkPermission;
    /**
     * Read on every onResume for the permission check; subclasses replace this array, which starts
     * empty.
     */
    public String[] PERMISSION = new String[0];

    /**
     * Hook called with true when the check passes or the permission screen returns a non-zero
     * code, and with false just before the activity finishes after a zero code.
     */
    protected void initPermissionResult(boolean isSuccess) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, since binding looks up views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(BaseActivity3.this);
        // The entry is removed again in onDestroy; killActivity finishes everything still listed.
        addActivity(this);
        // The flag is read only here, so a subclass must call setransparencyBarT(false) before
        // super.onCreate to keep the status bar opaque.
        if (transparencyBar) {
            transparencyBar();
        }
        // Created before the init hooks and before onResume, which needs it.
        checkPermission = new CheckPermissionUtils(this);

        initView();
        initListener();
        initData();

    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    private boolean mhideSoftOutsideEditText = false; //软键盘外触摸,隐藏软键盘

    protected boolean isRequestServer = false;
    private EmptyView emptyView;
    private ViewGroup rootView;

    private boolean isShowEmptyView;
    /**
     * Static, so it is shared by every subclass instance and counts the activities between onStart
     * and onStop across the whole app.
     */
    private static int activeActivities = 0;
    private boolean transparencyBar = true;

    /**
     * Has an effect only when called before onCreate reads the flag.
     */
    protected void setransparencyBarT(boolean status) {
        transparencyBar = status;

    }

    /**
     * Sets or clears only the translucent-status bit in the window flags and leaves every other
     * flag as it was.
     */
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
        // Example: A starts (1), B starts (2), A stops (1), B stops (0); only that last stop
        // reports the app as left.
        activeActivities++;
        TeacherApp.getInstance().setInApp(true);
        if (activeActivities == 1) {
            //app从后台唤醒，进入前台
        }

    }

    @Override
    protected void onResume() {
        // Cleared again in onPause, and in onDestroy only if no other activity has taken over.
        TeacherApp.getInstance().setCurrentActivity(this);
        // When permissionSet returns true the permission screen is started for a result; otherwise
        // the subclass is told at once that the check passed. This runs on every resume, including
        // the one after the permission screen closes.
        if (checkPermission.permissionSet(PERMISSION)) {
            startPermissionActivity();
        } else {
            initPermissionResult(true);
        }
        super.onResume();
        MobclickAgent.onResume(getApplicationContext());
        Debug.info("onresume:" + getClass().getSimpleName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // A result code of 0 (RESULT_CANCELED) counts as failure and closes this activity; any
            // other code counts as success.
            if (resultCode == 0) {
                initPermissionResult(false);
                finish();
            } else {
                initPermissionResult(true);
            }
        }
    }

    @Override
    protected void onPause() {
        TeacherApp.getInstance().setCurrentActivity(null);
        super.onPause();
        MobclickAgent.onPause(getApplicationContext());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only when the last started activity stops is the app marked as left; any onStart marks
        // it in use again.
        activeActivities--;
        if (activeActivities == 0) {
            //app进入后台
            TeacherApp.getInstance().setInApp(false);
        }
    }

    /**
     * Looks for a running process whose name equals the package name and whose importance is
     * foreground; a null process list or no match gives false.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onDestroy() {

        try {
            // Unregistering only when registered lets subclasses that never used EventBus pass
            // through; any exception is printed and teardown goes on.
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
        removeActivity(this);
        // Closed here directly because dismissDialog does nothing once the activity is finishing.
        if (waitting_dialog != null && waitting_dialog.isShowing()) {
            waitting_dialog.dismiss();
        }
        // If no soft-input state was set, a hidden keyboard is requested while this window goes
        // away.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        super.onDestroy();
    }


    /**
     * Hook for subclasses; it receives every message the handler gets, after the two error codes
     * have been handled.
     */
    protected void handleDefaultMessage(Message msg) {
    }

    /**
     * 软键盘外触摸,隐藏软键盘
     */
    protected void hideSoftInputOutsideEditText() {
        mhideSoftOutsideEditText = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is dispatched first, so views handle it as usual; the keyboard is hidden
        // afterwards and the original result is returned unchanged.
        boolean result = super.dispatchTouchEvent(ev);
        {
            // Active only after a subclass calls hideSoftInputOutsideEditText, and only while some
            // view has focus.
            if (mhideSoftOutsideEditText) {
                if (this.getCurrentFocus() != null) {
                    boolean shouldHidden = false;
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            // DOWN or MOVE counts only once more than 100 ms have passed since the
                            // press began, so a MOVE 150 ms in hides the keyboard but one 60 ms in
                            // does not; UP always counts, so a quick tap is handled on release.
                            if (ev.getEventTime() - ev.getDownTime() > 100) {
                                shouldHidden = true;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            shouldHidden = true;
                            break;
                    }
                    if (shouldHidden) {
                        View v = this.getCurrentFocus();
                        // The keyboard stays up only when the focused view is an EditText and the
                        // touch lies inside it.
                        if (!(v instanceof EditText) || !isTouchInsideView(ev, v)) {
                            InputMethodManager imm = (InputMethodManager) this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
            }
            return result;
        }

    }

    /**
     * Compares the touch point with the view's on-screen rectangle using strict bounds. Example: a
     * view at (100, 200) that is 300 by 50 matches x between 100 and 400 and y between 200 and
     * 250, edges excluded.
     */
    private boolean isTouchInsideView(MotionEvent ev, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return ev.getX() > location[0] && ev.getY() > location[1] && ev.getX() < (location[0] + view.getWidth()) && ev.getY() < (location[1] + view.getHeight());
    }

    private LoadingDialog waitting_dialog;

    public void showDialog() {
        showDialog(getResources().getString(R.string.loading));
    }

    /**
     * Skipped once the activity is finishing. One dialog is created lazily and reused; its message
     * is replaced on every call even while it shows, and show is called only when it is hidden.
     */
    public void showDialog(String msg) {
        if (this != null && !this.isFinishing()) {
            if (waitting_dialog == null) {

                waitting_dialog = new LoadingDialog(this);
                waitting_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
            }
            waitting_dialog.setMessage(msg);
            if (!waitting_dialog.isShowing()) {
                waitting_dialog.show();
            }
        }
    }

    public void dismissDialog() {
        if (!this.isFinishing()) {
            if (waitting_dialog != null && waitting_dialog.isShowing()) {
                waitting_dialog.dismiss();

            }
        }

    }

    /**
     * Wrapped in a SoftReference so this list alone does not hold a destroyed activity in memory;
     * the list is recreated if it is null.
     */
    protected void addActivity(Activity activity) {
        if (activityList == null) {
            activityList = new ArrayList<SoftReference<Activity>>();
        }
        SoftReference ref = new SoftReference(activity);
        activityList.add(ref);
    }

    /**
     * Searches from the newest entry and removes only the first match; entries whose referent was
     * cleared return null and never match.
     */
    protected void removeActivity(Activity activity) {
        if (activityList != null) {

            for (int i = activityList.size() - 1; i >= 0; i--) {
                Activity oldActivity = activityList.get(i).get();
                if (oldActivity == activity) {
                    activityList.remove(i);
                    break;
                }
            }

        }
    }

    /**
     * Empties the list from the front and finishes each activity that is still reachable; when
     * those activities later reach onDestroy, removeActivity finds nothing left to remove.
     */
    protected void killActivity() {
        if (activityList != null) {
            while (activityList.size() > 0) {
                Activity activity = activityList.remove(0).get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Values of Message.what that the handler treats as network failures.
     */
    protected static final int NET_EORROR = 10001;// 网络错误
    protected static final int NET_BUSY = 10002;// 网络繁忙

    /**
     * Static list shared by all instances, filled by addActivity in onCreate.
     */
    protected static List<SoftReference<Activity>> activityList = new ArrayList<SoftReference<Activity>>();


    private void startPermissionActivity() {
        PermissionActivity.startActivityForResult(this, REQUEST_CODE, PERMISSION);
    }

    /**
     * Sets translucent status on API 19 and above; earlier versions are left as they are.
     */
    private void transparencyBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    /**
     * <p>显示空布局</p>
     * return void
     *
     * @param listener 点击刷新监听
     */
    public void showEmptyView(EmptyView.EmptyClickListener listener) {
        // Across these overloads, type 0 selects the empty layout and type 1 the network-error
        // layout.
        showEmptyView(listener, 0, true);
    }

    /**
     * <p>显示网络错误布局</p>
     * return void
     *
     * @param listener 点击刷新监听
     */
    public void showNetErrorView(EmptyView.EmptyClickListener listener) {
        showEmptyView(listener, 1, true);
    }


    /**
     * <p>显示空布局</p>
     * return void
     *
     * @param listener 点击刷新监听
     * @param showHead 显示统一标题
     */
    public void showEmptyView(EmptyView.EmptyClickListener listener, boolean showHead) {
        showEmptyView(listener, 0, showHead);
    }

    /**
     * <p>显示空布局</p>
     * return void
     *
     * @param listener    点击刷新监听
     * @param showHead    显示统一标题
     * @param emptyString 显示的文案
     */
    public void showEmptyView(EmptyView.EmptyClickListener listener, boolean showHead, String emptyString) {
        showEmptyView(listener, 0, showHead, emptyString);
    }

    /**
     * <p>显示空布局</p>
     * return void
     *
     * @param listener     点击刷新监听
     * @param showHead     显示统一标题
     * @param viewPosition 显示的位置
     * @param emptyString  显示的文案
     */
    public void showEmptyView(EmptyView.EmptyClickListener listener, boolean showHead, int viewPosition, String emptyString) {
        // Always uses type 0; viewPosition applies only when rootView is not a LinearLayout.
        showEmptyView(listener, 0, showHead, viewPosition, emptyString);
    }

    /**
     * <p>显示网络错误布局</p>
     * return void
     *
     * @param listener 点击刷新监听
     * @param showHead 显示统一标题
     */
    public void showNetErrorView(EmptyView.EmptyClickListener listener, boolean showHead) {
        showEmptyView(listener, 1, showHead);
    }

    /**
     * <p>显示网络错误布局</p>
     * return void
     *
     * @param listener     点击刷新监听
     * @param showHead     显示统一标题
     * @param viewPosition 显示的位置
     */
    public void showNetErrorView(EmptyView.EmptyClickListener listener, boolean showHead, int viewPosition) {
        showEmptyView(listener, 1, showHead, viewPosition);
    }

    /**
     * True from the moment the view is attached until dismissEmptyView removes it.
     */
    public boolean isShowEmptyView() {
        return isShowEmptyView;
    }

    /**
     * Looks up R.id.rootView once and caches it; without that container nothing is shown. The
     * EmptyView is built once at full size and reused, and type, head and listener are set on
     * every call, but it is added only when it has no parent, so a second call just updates the
     * view already shown.
     */
    private void showEmptyView(EmptyView.EmptyClickListener listener, int type, boolean showHead) {
        if (rootView == null) {
            rootView = (ViewGroup) findViewById(R.id.rootView);
        }
        if (rootView == null) {
            return;
        }
        if (emptyView == null) {
            emptyView = new EmptyView(this);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyView.setType(type);
        emptyView.showHead(showHead);
        emptyView.setEmptyClickListener(listener);
        if (emptyView.getParent() == null) {
            // In a LinearLayout with a head, the view goes at index 1, after the first child, and
            // its own head is then hidden; without a head it goes at index 0. Other containers get
            // it appended at the end.
            if (rootView instanceof LinearLayout) {
                if (showHead) {
                    rootView.addView(emptyView, 1);
                    emptyView.showHead(false);
                } else {
                    rootView.addView(emptyView, 0);
                }
            } else {
                rootView.addView(emptyView);
            }
            isShowEmptyView = true;
        }
    }

    private void showEmptyView(EmptyView.EmptyClickListener listener, int type, boolean showHead, String emptyString) {
        if (rootView == null) {
            rootView = (ViewGroup) findViewById(R.id.rootView);
        }
        if (rootView == null) {
            return;
        }
        if (emptyView == null) {
            emptyView = new EmptyView(this);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A null or empty text falls back to setType without text.
        if (!TextUtils.isEmpty(emptyString)) {
            emptyView.setType(type, emptyString);
        } else {
            emptyView.setType(type);
        }
        emptyView.showHead(showHead);
        emptyView.setEmptyClickListener(listener);
        if (emptyView.getParent() == null) {
            if (rootView instanceof LinearLayout) {
                if (showHead) {
                    rootView.addView(emptyView, 1);
                    emptyView.showHead(false);
                } else {
                    rootView.addView(emptyView, 0);
                }
            } else {
                rootView.addView(emptyView);
            }
            isShowEmptyView = true;
        }
    }

    private void showEmptyView(EmptyView.EmptyClickListener listener, int type, boolean showHead, int viewPosition) {
        if (rootView == null) {
            rootView = (ViewGroup) findViewById(R.id.rootView);
        }
        if (rootView == null) {
            return;
        }
        if (emptyView == null) {
            emptyView = new EmptyView(this);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyView.setType(type);
        emptyView.showHead(showHead);
        emptyView.setEmptyClickListener(listener);
        // Unlike the overloads without a position, this keeps the head as requested, and
        // viewPosition is used as the index only for containers that are not a LinearLayout.
        if (emptyView.getParent() == null) {
            if (rootView instanceof LinearLayout) {
                if (showHead) {
                    rootView.addView(emptyView, 1);
                } else {
                    rootView.addView(emptyView, 0);
                }
            } else {
                rootView.addView(emptyView, viewPosition);
            }
            isShowEmptyView = true;
        }
    }

    private void showEmptyView(EmptyView.EmptyClickListener listener, int type, boolean showHead, int viewPosition, String emptyString) {
        if (rootView == null) {
            rootView = (ViewGroup) findViewById(R.id.rootView);
        }
        if (rootView == null) {
            return;
        }
        if (emptyView == null) {
            emptyView = new EmptyView(this);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if (!TextUtils.isEmpty(emptyString)) {
            emptyView.setType(type, emptyString);
        } else {
            emptyView.setType(type);
        }
        emptyView.showHead(showHead);
        emptyView.setEmptyClickListener(listener);
        if (emptyView.getParent() == null) {
            if (rootView instanceof LinearLayout) {
                if (showHead) {
                    rootView.addView(emptyView, 1);
                } else {
                    rootView.addView(emptyView, 0);
                }
            } else {
                rootView.addView(emptyView, viewPosition);
            }
            isShowEmptyView = true;
        }
    }

    /**
     * <p>隐藏网络错误布局</p>
     * return void
     */
    public void dismissNetErrorView() {
        dismissEmptyView();
    }

    /**
     * <p>隐藏空布局</p>
     * return void
     */
    public void dismissEmptyView() {
        if (rootView == null) {
            rootView = (ViewGroup) findViewById(R.id.rootView);
        }
        if (rootView == null) {
            return;
        }
        // The EmptyView instance is kept for reuse; its listener is cleared and it is detached.
        if (emptyView != null) {
            emptyView.setEmptyClickListener(null);
            rootView.removeView(emptyView);
            isShowEmptyView = false;
        }
    }


}
