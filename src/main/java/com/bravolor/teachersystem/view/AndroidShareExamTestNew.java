package com.bravolor.teachersystem.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * Share sheet for a web page: sends the page link with its title and description to a WeChat chat
 * or to WeChat Moments, through the API the application registered.
 */
public class AndroidShareExamTestNew extends Dialog implements View.OnClickListener {
    private String title;
    private String content;
    private String url;

    /**
     * imageUrl is not used: the message is sent without a thumbnail.
     */
    public AndroidShareExamTestNew(Context context, String title, String content, String url, String imageUrl) {
        super(context, R.style.PopLeaveAndBackReason);
        this.title = title;
        this.content = content;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.DialogAnimal);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.iv_weixin).setOnClickListener(this);
        findViewById(R.id.tv_weixin_share).setOnClickListener(this);
        findViewById(R.id.iv_wxq).setOnClickListener(this);
        findViewById(R.id.tv_wxq).setOnClickListener(this);
        findViewById(R.id.btn_share_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_weixin:
            case R.id.tv_weixin_share:
                share(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.iv_wxq:
            case R.id.tv_wxq:
                share(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.btn_share_no:
                dismiss();
                break;
        }
    }

    /**
     * The sheet closes either way. WeChat refuses the request when it is not installed, which is
     * told with a toast.
     */
    private void share(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        if (!TeacherApp.getInstance().api.sendReq(req)) {
            ToastUtils.makeShortText("分享失败，请确认已安装微信");
        }
        dismiss();
    }
}
