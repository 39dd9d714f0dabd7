/*
 * Settings screen with a reminder switch, cache clearing, an about page, logout, and a test logout
 * that appears only in debug builds. The switch's state is kept in preferences under
 * "switch_button", and each change starts or cancels the alarm through AlarmUtil. Cache clearing
 * runs the disk part on a background thread and the memory part back on the main thread. Logout
 * tells the server, opens the login screen, closes this one, clears the local account and
 * registers JPush again.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.common.base.utils.Debug;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.alarm.AlarmUtil;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.base.views.SwitchButton;
import com.bravolor.teachersystem.jpush.JPush;
import com.bravolor.teachersystem.utils.PreferenceUtils;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.squareup.picasso.ImageWrapper;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity2 implements View.OnClickListener {

    public static void open(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    private SwitchButton switchButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        HeadTitleBar headTitleBar = (HeadTitleBar) findViewById(R.id.head_title_bar);
        headTitleBar.setOnBackClick(this);
    }

    @Override
    protected void getView() {
        switchButton = (SwitchButton) findViewById(R.id.switch_button);
        // Defaults to true, so on a first run the switch shows as on even before any value has
        // been saved.
        switchButton.setChecked(PreferenceUtils.getBooleanValue("switch_button", true));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

        findViewById(R.id.layout_clear_data).setOnClickListener(this);
        findViewById(R.id.layout_about_we).setOnClickListener(this);
        findViewById(R.id.tv_login_out).setOnClickListener(this);

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Saves the new state before acting on it, so the stored value always matches the
                // last toggle.
                PreferenceUtils.setBooleanValue("switch_button", isChecked);
                if (isChecked) {
                    AlarmUtil.startAlarm(SettingActivity.this);
                } else {
                    AlarmUtil.cancelAlarm(SettingActivity.this);
                }
            }
        });

        // The test logout button stays hidden, and has no click listener, unless Debug.isDebug()
        // returns true.
        if(Debug.isDebug()) {
            findViewById(R.id.tv_login_out_test).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_login_out_test).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.layout_clear_data:
                showDialog("清理缓存中...");
                // Disk cache clearing runs in doInBackground, off the main thread; the memory
                // cache, dialog and toast are handled in onPostExecute, back on the main thread.
                new AsyncTask<Void, Void, Boolean>() {

                    @Override
                    protected Boolean doInBackground(Void... params) {
                        ImageWrapper.clearDiskCache();
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        super.onPostExecute(result);
                        ImageWrapper.clearCache();
                        dismissDialog();
                        ToastUtils.makeShortText(R.string.clear_data_success);
                    }
                }.execute();
                break;

            case R.id.layout_about_we:
                AboutActivity.open(this);
                break;

            case R.id.tv_login_out: {
                // The server logout request is sent before the local account is cleared further
                // down.
                logout();
                LoginActivity.open(this);
                finish();
                TeacherApp.getInstance().getAccount().logout();
                JPush.initAndRegist(this);
            }
            break;
            // Same local logout, but it sends no server request and does not register JPush again.
            case R.id.tv_login_out_test: {
                LoginActivity.open(this);
                finish();
                TeacherApp.getInstance().getAccount().logout();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 退出登陆状态
     */
    private void logout() {
        // Passes null for both the parameters and the listener, so the reply and any failure are
        // ignored.
        APIWrapper.post(this, ServerConfig.LOGINOUT, null, null);
    }
}
