/*
 * Title bar view that inflates a shared layout holding a back button, a title, optional left and
 * right icons, a right-hand text action, a divider line and a status bar spacer. Construction
 * inflates the layout, caches the child views and makes the back button finish the hosting
 * Activity. It then applies XML attributes, but only when an attribute set is given. Left and
 * right icon taps go through this view's onClick to an OnIconClickListener, while the back button,
 * the right text and the two-argument setRightImage install their own handlers. Setters work any
 * time after construction, since init finds every child view.
 */
package com.bravolor.teachersystem.base.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.utils.DisplayUtil;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.TeacherApp;

public class HeadTitleBar extends FrameLayout implements View.OnClickListener {
    /**
     * Exposes the layout's view ids so callers can look up the back button and the right text from
     * outside.
     */
    public static final int IV_BACK = R.id.iv_back;
    public static final int TV_RIGHT = R.id.tv_right;
    private ImageView ivLeft;
    private ImageView ivRight;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private View v_statusbar;
    private int mRightImage;
    private View vLine;
    private OnIconClickListener mOnIconClickListener;

    public HeadTitleBar(Context context) {
        this(context, null);
    }

    public HeadTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
        mOnIconClickListener = onIconClickListener;
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the layout's children directly to the
        // FrameLayout, so the findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.common_title_bar, this);
        tvTitle = (TextView) findViewById(R.id.tv_base_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivLeft = (ImageView) findViewById(R.id.iv_left_icon);
        ivRight = (ImageView) findViewById(R.id.iv_right_icon);
        vLine = findViewById(R.id.v_line);
        v_statusbar = findViewById(R.id.v_statusbar);
        tvRight = (TextView) findViewById(R.id.tv_right);
        // Both icons share this view as their listener; onClick tells them apart by id.
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        // Default back action: finish the context when it is an Activity, otherwise do nothing.
        // setOnBackClick and showBackClick replace this listener.
        findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HeadTitleBar.this.getContext() instanceof Activity) {
                    ((Activity) HeadTitleBar.this.getContext()).finish();
                }
            }
        });
        if (mRightImage != 0) {
            ivRight.setImageResource(mRightImage);
            ivRight.setVisibility(VISIBLE);
        }
        if (attrs != null) {
            // Attributes are read only when the view is inflated from XML. A bar built in code
            // keeps the layout's defaults and never gets a status bar height from init.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadTitleBar);
            // indices into R.styleable.HeadTitleBar
            String title = typedArray.getString(2);
            int back = typedArray.getResourceId(1, 0);
            int leftIcon = typedArray.getResourceId(5, 0);
            int rightIcon = typedArray.getResourceId(6, 0);

            boolean isHideBack = typedArray.getBoolean(3, false);
            boolean isHideLine = typedArray.getBoolean(4, false);
            // The status bar flag defaults to true, so an XML-declared bar sizes its spacer unless
            // told not to.
            boolean showStatusBar = typedArray.getBoolean(0, true);

            // An empty or missing title keeps whatever text the layout already has.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            if (back != 0) {
                ivBack.setImageResource(back);
            }
            if (isHideBack) {
                ivBack.setVisibility(GONE);
            }
            if (isHideLine) {
                vLine.setVisibility(GONE);
            }
            // Icons are set and revealed only for a nonzero resource id, so 0 leaves the icon as
            // the layout declares it.
            if (leftIcon != 0) {
                ivLeft.setImageResource(leftIcon);
                ivLeft.setVisibility(VISIBLE);
            }
            if (rightIcon != 0) {
                ivRight.setImageResource(rightIcon);
                ivRight.setVisibility(VISIBLE);
            }
            if (showStatusBar) {
                setStatusBar();
            }
        }
    }

    /**
     * Only stores the id and does not touch ivRight, unlike the two-argument overload, which shows
     * the image at once.
     */
    public void setRightImage(int resId) {
        mRightImage = resId;
    }

    public void setRightImage(int resId, OnClickListener clickListener) {
        if (ivRight != null) {
            ivRight.setImageResource(resId);
            ivRight.setVisibility(VISIBLE);
            // This listener replaces the one set in init, so OnIconClickListener.onRightClick no
            // longer fires for the right icon.
            ivRight.setOnClickListener(clickListener);
        }
    }

    /**
     * Replaces the default finish-the-Activity listener and shows the button even if XML hid it.
     */
    public void setOnBackClick(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
        ivBack.setVisibility(VISIBLE);
    }

    /**
     * Shows the back button and finishes the given Activity, which need not be this view's
     * context.
     */
    public void showBackClick(final Activity context) {
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });
        ivBack.setVisibility(VISIBLE);
    }

    public void setStatusBar() {
        // On API levels above 18 the spacer takes the status bar height from DisplayUtil; on lower
        // levels it collapses to zero height.
        if (Build.VERSION.SDK_INT > 18) {
            v_statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(TeacherApp.getInstance())));
        } else {
            v_statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setRightText(int strId, OnClickListener listener) {
        tvRight.setText(strId);
        // A null listener keeps whatever click listener the text view already had.
        if (listener != null) tvRight.setOnClickListener(listener);
        tvRight.setVisibility(VISIBLE);
    }

    public void setRightText(String text, String textColor, OnClickListener listener) {
        tvRight.setText(text);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // an empty one, before the text is made visible.
        tvRight.setTextColor(Color.parseColor(textColor));
        if (listener != null) tvRight.setOnClickListener(listener);
        tvRight.setVisibility(VISIBLE);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }


    @Override
    public void onClick(View v) {
        // Only the left and right icons reach here. Taps are dropped when no OnIconClickListener
        // is set.
        switch (v.getId()) {
            case R.id.iv_right_icon:
                if (mOnIconClickListener != null) {
                    mOnIconClickListener.onRightClick();
                }
                break;
            case R.id.iv_left_icon:
                if (mOnIconClickListener != null) {
                    mOnIconClickListener.onLeftClick();
                }
                break;
        }
    }

    public interface OnIconClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
