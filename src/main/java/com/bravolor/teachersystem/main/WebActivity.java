/*
 * open passes the page address as the "url" extra, and onCreate loads it into the WebView. Links
 * inside the page load in the same WebView.
 */
package com.bravolor.teachersystem.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.views.HeadTitleBar;

/**
 * Shows the web page of a home banner.
 */
public class WebActivity extends BaseActivity2 {

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // The key must match the getStringExtra call in onCreate.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // webView must already be set by getView, or this line throws a NullPointerException. If
        // the extra is missing, getStringExtra returns null.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void getView() {
        HeadTitleBar headTitleBar = (HeadTitleBar) findViewById(R.id.head_title_bar);
        headTitleBar.showBackClick(this);
        webView = (WebView) findViewById(R.id.web_view);
    }

    @Override
    protected void initView() {
        // Pages that need scripts would not run without this setting.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the page, as in the feedback preview.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initListener() {

    }
}
