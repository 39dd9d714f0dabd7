/*
 * Shows a feedback page in a WebView and drives one bottom button that either commits the feedback
 * or shares it. initView picks the mode from the intent. With a "bean" extra it loads the preview
 * URL and the button commits; without one it loads the URL from "shareBean" and the button shares.
 * A successful commit posts curId, stores the returned share model and marks feedback committed in
 * TeacherConstant. It then switches the button to share mode. currentIsShare and
 * mFeedbackShareBean are the state the click handler reads on each tap.
 */
package com.bravolor.teachersystem.main;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity3;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.main.model.FeedbackDetailCommitSuccessBean;
import com.bravolor.teachersystem.main.model.FeedbackShareBean;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.bravolor.teachersystem.view.AndroidShareExamTestNew;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class FeedbackWebViewActivity extends BaseActivity3 implements EmptyView.EmptyClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.head_title_bar)
    HeadTitleBar headTitleBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.commit)
    TextView commit;
    private FeedbackDetailCommitSuccessBean mBean;
    /**
     * Title, content and URL for the share dialog. They come either from the intent or from the
     * commit response.
     */
    private FeedbackShareBean.DataBean.ShareModelBean mFeedbackShareBean;
    /**
     * 当前是底部的按钮是否应该为分享按钮
     */
    private boolean currentIsShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the annotated fields are only usable from this
        // point on.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_web_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        headTitleBar.showBackClick(this);
        WebSettings settings = webView.getSettings();
        //设置是否允许执行JavaScript脚本，默认为false。设置为true时，会提醒可能造成XSS漏洞
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        // Cached pages are used only while still valid. Otherwise the page is loaded from the
        // network.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Whether this bean is present decides the mode: null means share mode.
        mBean = (FeedbackDetailCommitSuccessBean) getIntent().getSerializableExtra("bean");
        String title = getIntent().getStringExtra("studentName");
        mFeedbackShareBean = (FeedbackShareBean.DataBean.ShareModelBean) getIntent().getSerializableExtra("shareBean");
        headTitleBar.setTitle(title);
        if (mBean == null) {
            currentIsShare = true;
            webView.loadUrl(mFeedbackShareBean.url);
        } else {
            webView.loadUrl(mBean.data.previewUrl);
        }
        if (currentIsShare)
            commit.setText("分享");
        else
            commit.setText("提交");
        // From API 21 this mode lets a secure page load some insecure content, as browsers do.
        // Older versions allow mixed content by default.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected void initListener() {
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In share mode, nothing happens while no share model is known.
                if (currentIsShare) {
                    if (mFeedbackShareBean != null) {
                        // Click handlers already run on the UI thread, so runOnUiThread executes
                        // this block immediately.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AndroidShareExamTestNew androidShare = new AndroidShareExamTestNew(FeedbackWebViewActivity.this, mFeedbackShareBean.title, mFeedbackShareBean.
                                        content, mFeedbackShareBean.url, null);
                                androidShare.show();
                            }
                        });
                    }
                } else {
                    // The commit sends only the curId taken from the preview bean.
                    showDialog();
                    final List<BasicNameValuePair> paramPairs = new ArrayList<>();
                    paramPairs.add(new BasicNameValuePair("curId", mBean.data.curId));
                    APIWrapper.post(FeedbackWebViewActivity.this, ServerConfig.FEEDBACK_COMMIT, paramPairs, new RequestListener<FeedbackShareBean>() {
                        @Override
                        public void onException(RequestException e) {
                            // On network failure: a toast, then the progress dialog is hidden,
                            // then the error view is shown. onEmptyClick handles taps on that
                            // view.
                            ToastUtils.makeShortText(R.string.net_error_toast);
                            dismissDialog();
                            showNetErrorView(FeedbackWebViewActivity.this, false);
                        }

                        @Override
                        public void onComplete(FeedbackShareBean model) {
                            dismissDialog();
                            dismissEmptyView();
                            if (model != null) {
                                // ret true means the server accepted the commit. The share model
                                // in its data then becomes what the button shares.
                                if (model.ret) {
                                    mFeedbackShareBean = model.data.shareModel;
                                    //标记已提交
                                    TeacherConstant.feedbackIsCommit = true;
                                    commit.setText("分享");
                                    currentIsShare = true;
                                    // Share state is switched before TeacherApp.removeAllActivity
                                    // is called.
                                    TeacherApp.getInstance().removeAllActivity();
                                    ToastUtils.makeLongText("反馈提交成功");
                                } else {
                                    ToastUtils.makeLongText(model.msg);
                                }
                            } else {
                                // A null response shows the empty view instead of a toast.
                                showEmptyView(FeedbackWebViewActivity.this, false);
                            }
                        }
                    });
                }
            }
        });
        // 链接在当前WebView中打开
        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps the navigation inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Empty, so tapping the error or empty view does nothing and starts no retry.
     */
    @Override
    public void onEmptyClick(int type) {

    }
}
