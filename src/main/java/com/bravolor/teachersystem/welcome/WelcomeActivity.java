/*
 * Runs the launch screen. It sets up analytics and a translucent window and lists phone-state
 * access in PERMISSION. After a true permission result it loads app info and starts a three-second
 * timer. When that timer ends, toMain opens the main screen if a user is logged in and the login
 * screen otherwise, then finishes this activity with a transition animation. The timers are held
 * in fields so onDestroy can cancel them.
 */
package com.bravolor.teachersystem.welcome;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.AppInfo;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.main.MainActivity;
import com.bravolor.teachersystem.user.LoginActivity;
import com.bravolor.teachersystem.utils.AppUtils;
import com.bravolor.teachersystem.welcome.models.SplashEventModel;
import com.umeng.analytics.MobclickAgent;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseActivity2 {
    /**
     * Seconds; multiplied by 1000 for CountDownTimer, which gives 3000 ms with a tick every 1000
     * ms.
     */
    private static final long L_SERVER_SPLASH_TIME = 3; // 动画显示时长
    private static final long L_EVENT_SPLASH_TIME = 3; // 动画显示时长


    private CountDownTimer mServeTimeDown;

    private CountDownTimer mEventTimeDown;

    private ImageView ivEvent;

    private AnimationSet animationSet;

    private SplashEventModel splashEventModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);

        //禁止默认的页面统计方式
        MobclickAgent.openActivityDurationTrack(false);
        //设置场景模式为普通模式
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        // The countdown is started only from initPermissionResult when it receives true.
        PERMISSION = new String[] {Manifest.permission.READ_PHONE_STATE};
        // API 19 is the first level with the translucent status and navigation flags.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ivEvent = (ImageView) findViewById(R.id.iv_event);
    }


    @Override
    protected void initPermissionResult(boolean isSuccess) {
        // On a false result this method starts nothing, so no timer leads away from the splash
        // screen from here.
        if (isSuccess) {
            AppInfo.retrieveAppInfo(this);
            initTimeDown();
        }
    }

    @Override
    protected void getView() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * 初始化倒计时
     */
    private void initTimeDown() {
        // The null check stops a repeated permission result from starting a second timer while one
        // is running.
        if (mServeTimeDown == null) {
            mServeTimeDown = new CountDownTimer(L_SERVER_SPLASH_TIME * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Cleared before toMain, so toMain does not try to cancel the timer that is
                    // just finishing.
                    mServeTimeDown = null;
                    toMain();
                }
            };
            mServeTimeDown.start();
        }
    }

    /**
     * 活动图片播放时间监听
     */
    private void initBannerShowTimeDown() {
        mEventTimeDown = new CountDownTimer(L_EVENT_SPLASH_TIME * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Ends the same way as the server timer, through toMain.
                toMain();
            }
        };
        mEventTimeDown.start();
    }

    /**
     * 跳转至主界面
     */
    private void toMain() {
        // Cancels a server timer that is still pending when another path, such as the event timer,
        // gets here first, so the next screen is not opened twice.
        if (mServeTimeDown != null) {
            mServeTimeDown.cancel();
            mServeTimeDown = null;
        }
        if (AppUtils.isLogin()) {
            MainActivity.open(this);
        } else {
            LoginActivity.open(this);
        }
        // overridePendingTransition is called right after finish, so it sets the animation for
        // leaving this screen.
        finish();
        //切换时动画
        overridePendingTransition(R.anim.anim_go_300, R.anim.anim_stay_300);
    }


    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from calling toMain, and so opening another screen, after the
        // activity is gone, e.g. when the user backs out during the three seconds.
        if (mServeTimeDown != null)
            mServeTimeDown.cancel();

        if (mEventTimeDown != null)
            mEventTimeDown.cancel();

        super.onDestroy();
    }
}
