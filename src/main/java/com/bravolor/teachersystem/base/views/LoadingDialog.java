/*
 * Modal loading dialog without a title bar that shows an optional message; the back key cancels it
 * but touches outside do not.
 */
package com.bravolor.teachersystem.base.views;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bravolor.teachersystem.R;

public class LoadingDialog extends Dialog {
    private TextView tvMessage;
    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.progress_dialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        tvMessage = (TextView) this.findViewById(R.id.tv_message);
    }

    public void setMessage(String message){
        tvMessage.setText(message);
        // An empty or null message hides the text view instead of leaving a blank line.
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        }else{
            tvMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The resource overload always shows the text view, even for an empty string resource.
     */
    public void setMessage(int messageResId){
        tvMessage.setText(messageResId);
        tvMessage.setVisibility(View.VISIBLE);

    }
}
