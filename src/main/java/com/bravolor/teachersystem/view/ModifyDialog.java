/*
 * Shows the dialog_one_talk layout without a title bar and forwards taps on five of its views to
 * one callback. The five are two choice labels, the school field, save and cancel. The views are
 * looked up in onCreate, so the public fields stay null until the dialog is first created or
 * shown. A tap made while no callback is set does nothing.
 */
package com.bravolor.teachersystem.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.bravolor.teachersystem.R;

public class ModifyDialog extends Dialog {
    /**
     * One callback for all five tappable views; it is null until setOnClickListener is called.
     */
    private onClickListener mOnClickListener;
    public TextView iv_one_talk_icon;
    public TextView iv_one_talk_icon_other;

    public EditText tv_one_talk_check_school;
    public TextView tv_one_talk_save;
    public TextView tv_one_talk_cancle;
    /**
     * The single-argument form applies the mydialog theme.
     */
    public ModifyDialog(Context context) {
        this(context, R.style.mydialog);
    }


    public ModifyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ModifyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView calls setContentView, because window features cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_one_talk);
        iv_one_talk_icon = (TextView) findViewById(R.id.iv_one_talk_icon);
        iv_one_talk_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCheckMan();
                }
            }
        });
        iv_one_talk_icon_other = (TextView) findViewById(R.id.iv_one_talk_icon_other);
        iv_one_talk_icon_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCheckWomen();
                }
            }
        });
        tv_one_talk_check_school = (EditText) findViewById(R.id.tv_one_talk_check_school);
        // Only taps on the edit field reach onModifySchool; typed text does not pass through the
        // callback.
        tv_one_talk_check_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onModifySchool();
                }
            }
        });
        tv_one_talk_save = (TextView) findViewById(R.id.tv_one_talk_save);
        tv_one_talk_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onSave();
                }
            }
        });
        tv_one_talk_cancle = (TextView) findViewById(R.id.tv_one_talk_cancle);
        tv_one_talk_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCancle();
                }
            }
        });
    }

    /**
     * Can be called before or after the dialog is shown, since each handler reads the field when
     * the tap happens.
     */
    public void setOnClickListener(onClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface onClickListener {
        void onCheckMan();

        void onCheckWomen();

        void onModifySchool();

        void onSave();

        void onCancle();

    }

}
