package com.bravolor.teachersystem.base.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravolor.teachersystem.R;

/**
 * Full-page view for an empty result (type 0) or a network failure (type 1), with an optional
 * title bar of its own. Tapping the page reports the type to the EmptyClickListener so the screen
 * can load again.
 */
public class EmptyView extends LinearLayout implements View.OnClickListener {
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_NET_ERROR = 1;

    private HeadTitleBar headTitleBar;
    private TextView tvEmpty;
    private int type = TYPE_EMPTY;
    private String errorText;
    private EmptyClickListener emptyClickListener;

    public EmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xfff5f6f7);
        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this);
        headTitleBar = (HeadTitleBar) findViewById(R.id.empty_head_title_bar);
        tvEmpty = (TextView) findViewById(R.id.tv_empty_view);
        findViewById(R.id.rl__empty).setOnClickListener(this);
    }

    /**
     * Shows the default text of the type. A text given to setErrorText just before is shown
     * instead, once.
     */
    public void setType(int type) {
        if (!TextUtils.isEmpty(errorText)) {
            setType(type, errorText);
            errorText = null;
            return;
        }
        this.type = type;
        if (type == TYPE_NET_ERROR) {
            tvEmpty.setText(getResources().getString(R.string.net_error_tip) + "\n点击屏幕重新加载");
        } else {
            tvEmpty.setText("暂无数据");
        }
    }

    public void setType(int type, String text) {
        this.type = type;
        tvEmpty.setText(text);
    }

    /**
     * The text is kept for the next setType call, which shows it in place of the default.
     */
    public void setErrorText(String text) {
        errorText = text;
    }

    public void showHead(boolean show) {
        headTitleBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void setEmptyClickListener(EmptyClickListener listener) {
        emptyClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (emptyClickListener != null) {
            emptyClickListener.onEmptyClick(type);
        }
    }

    public interface EmptyClickListener {
        void onEmptyClick(int type);
    }
}
