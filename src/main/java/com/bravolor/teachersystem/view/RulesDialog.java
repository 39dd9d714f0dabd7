/*
 * Shows a centred dialog with a message, an optional title and a single acknowledge button. Both
 * constructors and all setters are private, so the dialog is only built through the nested
 * builder. The builder collects the settings, creates the dialog, copies them onto it and shows
 * it. onCreate then reads those fields once, in initView, to fill the layout. Tapping the button
 * dismisses the dialog and then notifies the caller's listener.
 */
package com.bravolor.teachersystem.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bravolor.teachersystem.R;

/**
 * 对话框
 */
public class RulesDialog extends Dialog implements View.OnClickListener {

    private RulesDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }

    private RulesDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.custom_dialog);
    }


    /**
     * Caller's callback, run after dismissal; it is always passed null instead of the tapped view,
     * so it must not rely on its argument.
     */
    private View.OnClickListener onclickLinstener;

    private String message;

    private TextView tv_message;

    private TextView tv_i_know;

    private TextView tv_message_title;

    private String title;

    /**
     * Set only by showTitle; when false, initView hides the title view with GONE so it takes no
     * space.
     */
    private boolean isShowTitle;

    /**
     * Runs once from onCreate, so message, title and isShowTitle must be set before the dialog is
     * shown; later changes are not applied. A null message or title leaves the layout's own text
     * in place.
     */
    private void initView() {
        setContentView(R.layout.dialog_add_class_rules);
        getWindow().setGravity(Gravity.CENTER);
        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_i_know = (TextView) findViewById(R.id.tv_i_know);
        tv_message_title = (TextView) findViewById(R.id.tv_message_title);
        tv_i_know.setOnClickListener(this);
        if (message != null) {
            tv_message.setText(message);
        }
        if (isShowTitle) {
            tv_message_title.setVisibility(View.VISIBLE);
        } else {
            tv_message_title.setVisibility(View.GONE);
        }
        if (title != null) {
            tv_message_title.setText(title);
        }

    }

    private void showTitle() {
        isShowTitle = true;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void setMessage(String message) {
        this.message = message;
    }

    private void setOnclickLinstener(View.OnClickListener onclickLinstener) {
        this.onclickLinstener = onclickLinstener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismiss comes before the callback, so the listener runs while the dialog is already
            // closing.
            case R.id.tv_i_know:
                this.dismiss();
                if (onclickLinstener != null) {
                    onclickLinstener.onClick(null);
                }
                break;
        }
    }


    /**
     * Every show call creates a fresh dialog from the stored values, so one builder can show the
     * same content several times.
     */
    public static class builder {

        private Context context;

        private String message;

        private String title;

        private boolean isShowTitle;

        private View.OnClickListener onclickLinstener;

        public builder(Context context) {
            this.context = context;
        }

        public builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Setting a title also turns title display on; without this call the title view stays
         * hidden.
         */
        public builder setTitle(String title) {
            this.title = title;
            isShowTitle = true;
            return this;
        }

        public builder setOnclickLinstener(View.OnClickListener onclickLinstener) {
            this.onclickLinstener = onclickLinstener;
            return this;
        }

        public void show() {
            RulesDialog rulesDialog = new RulesDialog(context);
            rulesDialog.setTitle(title);
            rulesDialog.setMessage(message);
            rulesDialog.setOnclickLinstener(onclickLinstener);
            if (isShowTitle) {
                rulesDialog.showTitle();
            }
            rulesDialog.show();
        }
    }


}
