/*
 * Label/value row whose value text can collapse to a fixed number of lines, with a toggle to
 * expand it. setRightText waits for the next layout pass to read the real line count. Only if
 * showMore(true) was called beforehand does it collapse long text and reveal the toggle. The
 * toggle's click handler and the layout check share maxLines and lines to know which state is
 * shown.
 */
package com.bravolor.teachersystem.base.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravolor.teachersystem.R;

public class ItemUserInfo extends FrameLayout {
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    /**
     * Collapsed line count; value text longer than this gets the toggle.
     */
    private int lines = 2;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvMore;
    private boolean isShowMore;
    private int maxLines;

    public ItemUserInfo(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemUserInfo(@NonNull Context context) {
        this(context, null);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_user_info, this);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvMore = (TextView) findViewById(R.id.tv_more);
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // maxLines equals lines only while collapsed, so a click then expands to 200
                // lines; any other value collapses back. Before the first collapse maxLines is 0,
                // so a click collapses.
                if (maxLines == lines) {
                    maxLines = 200;
                    tvRight.setMaxLines(maxLines);
                    tvMore.setText(R.string.text_more_close);
                } else {
                    maxLines = lines;
                    tvRight.setMaxLines(maxLines);
                    tvMore.setText(R.string.text_more_open);
                }
            }
        });
    }

    public void setLeftText(int resId) {
        tvLeft.setText(resId);
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setRightText(String text) {
        // The listener is added before setText so it sees the layout pass the new text triggers;
        // getLineCount is only meaningful after layout.
        tvRight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isShowMore) {
                    tvRight.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int count = tvRight.getLineCount();
                    // Example: with lines at 2, a value that wraps to 5 lines is cut to 2 and the
                    // toggle shows; one that fits in 2 lines hides the toggle.
                    if (count > lines) {
                        tvRight.setMaxLines(lines);
                        tvMore.setText(R.string.text_more_open);
                        tvMore.setVisibility(VISIBLE);
                        maxLines = lines;
                    } else {
                        tvMore.setVisibility(GONE);
                    }
                }
            }
        });
        tvRight.setText(text);
    }

    public void setRightTextGravity(int type) {
        if (type == RIGHT) {
            tvRight.setGravity(Gravity.RIGHT);
        } else {
            tvRight.setGravity(Gravity.LEFT);
        }
    }

    public void showMore(boolean b) {
        isShowMore = b;
    }
}
