/*
 * Opens with no extras and shows a back button and one line of text, the app name followed by " V"
 * and the version.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.AppInfo;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.views.HeadTitleBar;

/**
 * 关于我们: the app's name and version.
 */
public class AboutActivity extends BaseActivity2 {

    public static void open(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void getView() {
        HeadTitleBar headTitleBar = (HeadTitleBar) findViewById(R.id.head_title_bar);
        headTitleBar.showBackClick(this);
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        // Must run before AppInfo.appVersion is read, since this call is what fills it. Version
        // 1.2.0, for example, gives the app name followed by " V1.2.0".
        AppInfo.getVersion(this);
        tvVersion.setText(getString(R.string.app_name) + " V" + AppInfo.appVersion);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
