/*
 * Screen holding only a title bar and the base activity's empty page. onCreate sets the layout,
 * then asks BaseActivity2 to show its empty view. getView hands this activity to the title bar's
 * showBackClick.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.views.HeadTitleBar;

/**
 * 消息中心. Messages arrive as pushes only, so the list shows the empty page.
 */
public class MessageCenterActivity extends BaseActivity2 {

    /**
     * Starts the screen from any given context; the intent carries no extras.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        showEmptyView(null, false);
    }

    @Override
    protected void getView() {
        // The cast assumes the view under head_title_bar in this layout is a HeadTitleBar.
        HeadTitleBar headTitleBar = (HeadTitleBar) findViewById(R.id.head_title_bar);
        headTitleBar.showBackClick(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
