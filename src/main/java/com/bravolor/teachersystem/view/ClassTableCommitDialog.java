/*
 * A confirm dialog whose message, titles, button texts and message styling are stored by setters
 * and applied only when the dialog's view is created. Because onCreate runs once, on first show,
 * the setters take effect only if called before the first show(). The cancel button dismisses the
 * dialog. The confirm button only notifies the OnSureClickLinstener and leaves the dialog open, so
 * the listener must dismiss it if needed.
 */
package com.bravolor.teachersystem.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bravolor.teachersystem.R;

/**
 * Handles its own button clicks through onClick; the layout's default texts stay in place for
 * anything the caller did not set.
 */
public class ClassTableCommitDialog extends Dialog implements View.OnClickListener{

    private OnSureClickLinstener onSureClickLinstener;
    private TextView tv_cancle;

    private TextView tv_sure;
    private String message;
    private Spanned messageS;
    private TextView tv_message;
    private String sureText;
    private String cancleText;
    /**
     * Both styling values start as false and 0, which initView treats as "leave the layout
     * default".
     */
    private boolean contentIsCenter;
    private int contentIsTextColor;
    private String mTitleText;
    private TextView title_text;
    private TextView left_title_tv;
    private String mLeftTitleText;

    public ClassTableCommitDialog(@NonNull Context context, OnSureClickLinstener onSureClickLinstener) {
        // Uses the custom_dialog style when no theme is given.
        this(context, R.style.custom_dialog,onSureClickLinstener);
    }

    public ClassTableCommitDialog(@NonNull Context context, int themeResId, OnSureClickLinstener onSureClickLinstener) {
        super(context, themeResId);
        this.onSureClickLinstener = onSureClickLinstener;
    }

    /**
     * Applies the stored values to the views; it is called from onCreate, so it needs
     * setContentView to come first before findViewById can find the views.
     */
    private void initView() {
        setContentView(R.layout.dialog_add_class);
        getWindow().setGravity(Gravity.CENTER);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_message = (TextView) findViewById(R.id.tv_message);
        left_title_tv = (TextView) findViewById(R.id.left_title_tv);
        title_text = (TextView) findViewById(R.id.title_text);
        tv_cancle.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        //如果用户设置了message就用用户设置的message,没有就用默认的
        if (message != null) {
            tv_message.setText(message);
        }else if (messageS != null) {
            tv_message.setText(messageS);
        }

        //设置左上角标题
        if (mLeftTitleText != null) {
            left_title_tv.setText(mLeftTitleText);
            left_title_tv.setVisibility(View.VISIBLE);
        }

        //如果用户设置了sureText就用用户设置的sureText,没有就用默认的
        if (sureText != null) {
            tv_sure.setText(sureText);
        }
        //如果用户设置了cancelText就用用户设置的cancelText,没有就用默认的
        if (cancleText != null) {
            tv_cancle.setText(cancleText);
        }

        //设置内容居中
        if (contentIsCenter) {
            tv_message.setGravity(Gravity.CENTER);
        }

        //设置message字体颜色
        if( contentIsTextColor!=0){
            tv_message.setTextColor(contentIsTextColor);
        }

        // Unlike the left title, an empty title text is skipped and the layout's title stays.
        if(!TextUtils.isEmpty(mTitleText)){
            title_text.setText(mTitleText);
        }
    }

    /**
     * 设置确定键的内容文本
     */
    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    /**
     * 设置默认dialog中的标题
     */
    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
    }

    /**
     * 设置默认dialog中的左上角的标题
     */
    public void setLeftTitleText(String leftTitleText) {
        this.mLeftTitleText = leftTitleText;
    }

    /**
     * 设置取消键的内容文本
     */
    public void setCancleText(String cancleText) {
        this.cancleText = cancleText;
    }

    /**
     * 设置内容文本字体居中,仅用于string内容显示,spanbule居中无效
     */
    public void setContentCenter(boolean isCenter) {
        contentIsCenter = isCenter;
    }

    /**
     * 设置内容字体颜色
     */
    public void setContentTextColor(int color) {
        contentIsTextColor = color;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only from here on, so the stored settings are applied now, not inside the
        // setters.
        initView();
    }

    public void setMessage(String message){
        this.message = message;
    }

    public void setMessage(Spanned message){
        this.messageS = message;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // Does not dismiss; a null listener makes the confirm button do nothing.
                if (onSureClickLinstener!=null) {
                    onSureClickLinstener.sureClick();
                }
                break;
        }

    }

    public interface OnSureClickLinstener{
        void sureClick();
    }

}
