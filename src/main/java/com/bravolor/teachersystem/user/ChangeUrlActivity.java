/*
 * Lets a debug build pick which server base address the app talks to, stored under the preference
 * key "base_url". On screen setup the stored address is shown in a label and prefilled in the text
 * field, falling back to ServerConfig.BASE_URL_FANGZHEN when none is saved. Tapping one of five
 * environment buttons, or submitting a typed address, overwrites that preference. It then opens
 * LoginActivity, closes this screen and logs the current account out, so the user must sign in
 * again against the new address.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.utils.Debug;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.utils.PreferenceUtils;

public class ChangeUrlActivity extends BaseActivity2 implements View.OnClickListener {


    /**
     * Does nothing unless Debug.isDebug() returns true, so callers in other builds get no screen
     * and no error.
     */
    public static void open(Context context){
        if (Debug.isDebug()){
            Intent intent = new Intent(context, ChangeUrlActivity.class);
            context.startActivity(intent);
        }
    }

    private EditText etUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_url);
        hideSoftInputOutsideEditText();
    }

    @Override
    protected void getView() {
        HeadTitleBar headBar = (HeadTitleBar) findViewById(R.id.head_title_bar);
        headBar.setOnBackClick(this);
        etUrl = (EditText) findViewById(R.id.et_url);

        String defaultUrl = PreferenceUtils.getStringValue("base_url",ServerConfig.BASE_URL_FANGZHEN);
        TextView tvUrl = (TextView) findViewById(R.id.tv_url);
        tvUrl.setText("当前环境："+defaultUrl);
        etUrl.setText(defaultUrl);
        // Places the cursor after the last character, e.g. at index 22 for a 22-character address,
        // so editing starts at the end of the text.
        etUrl.setSelection(defaultUrl.length());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.tv_online).setOnClickListener(this);
        findViewById(R.id.tv_fangzhen).setOnClickListener(this);
        findViewById(R.id.tv_test).setOnClickListener(this);
        findViewById(R.id.tv_dev).setOnClickListener(this);
        findViewById(R.id.tv_pre_line).setOnClickListener(this);
    }

    /**
     * All buttons share this one handler and are told apart by view id. Each environment case
     * repeats the same four steps, so a new environment needs its own case with the same save,
     * open-login, finish and logout sequence.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_online:
                PreferenceUtils.setStringValue("base_url", ServerConfig.BASE_URL_ONLINE);
                LoginActivity.open(this);
                finish();
                TeacherApp.getInstance().getAccount().logout();
                break;
            case R.id.tv_fangzhen:
                PreferenceUtils.setStringValue("base_url", ServerConfig.BASE_URL_FANGZHEN);
                LoginActivity.open(this);
                finish();
                TeacherApp.getInstance().getAccount().logout();
                break;
            case R.id.tv_test:
                PreferenceUtils.setStringValue("base_url", ServerConfig.BASE_URL_TEST);
                LoginActivity.open(this);
                finish();
                TeacherApp.getInstance().getAccount().logout();
                break;
            case R.id.tv_dev:
                PreferenceUtils.setStringValue("base_url", ServerConfig.BASE_URL_DEV);
                LoginActivity.open(this);
                finish();
                TeacherApp.getInstance().getAccount().logout();
                break;
            case R.id.tv_pre_line:
                PreferenceUtils.setStringValue("base_url", ServerConfig.BASE_PRE_LINE);
                LoginActivity.open(this);
                finish();
                TeacherApp.getInstance().getAccount().logout();
                break;
            case R.id.tv_submit:
                // Trimmed, so input of only spaces counts as empty. An empty field leaves the
                // stored address and the session untouched and keeps the screen open.
                String url = etUrl.getText().toString().trim();
                if(!TextUtils.isEmpty(url)){
                    PreferenceUtils.setStringValue("base_url", url);
                    LoginActivity.open(this);
                    finish();
                    TeacherApp.getInstance().getAccount().logout();
                }
                break;
            // Closes the screen without touching the stored address or logging out.
            case R.id.iv_back:
                finish();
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
}
