package com.common.pullrefresh.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A container whose content can be pulled down from its top to refresh. A header slides in
 * above the content; released past its height, the container refreshes (onRefresh) and holds
 * the header open until close(), which calls onClose once the header is gone.
 * The content is the view from createRefreshableView, or the one set with setRefreshableView.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();

        void onClose();
    }

    public enum Mode {
        /** no pulling */
        DISABLED,
        /** pull down from the top */
        PULL_FROM_START
    }

    public enum AnimationStyle {
        ROTATE
    }

    public enum Orientation {
        VERTICAL
    }

    /** The pull moves the content by the finger's distance divided by this. */
    private static final float FRICTION = 2f;
    private static final int SCROLL_DURATION = 200;

    private T mRefreshableView;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener mOnRefreshListener;
    private LinearLayout mHeader;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderText;
    private int mHeaderHeight;
    private int mTouchSlop;
    private float mInitialY;
    private boolean mIsBeingDragged;
    private boolean mRefreshing;
    private float mOffset;
    private ValueAnimator mAnimator;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        super(context);
        mMode = mode;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        mHeader = new LinearLayout(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeaderProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeaderProgress.setVisibility(View.GONE);
        mHeader.addView(mHeaderProgress);
        mHeaderText = new TextView(context);
        mHeaderText.setPadding(mHeaderHeight / 5, 0, 0, 0);
        mHeader.addView(mHeaderText);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
        T view = createRefreshableView(context, attrs);
        if (view != null) {
            setRefreshableView(view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        applyOffset(0);
    }

    /**
     * The content of the container; null when it comes from the layout instead.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * The view whose scroll position decides whether a pull can start (it must be at its top).
     */
    protected void setRefreshableView(T view) {
        mRefreshableView = view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /**
     * Opens the header and refreshes now, as a released pull does.
     */
    public void setRefreshing() {
        mRefreshing = true;
        mIsBeingDragged = false;
        mHeaderText.setText("正在刷新...");
        mHeaderProgress.setVisibility(View.VISIBLE);
        animateOffset(mHeaderHeight, false);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    /**
     * Ends the refresh: the header slides away and onClose follows.
     */
    public void close() {
        mRefreshing = false;
        mHeaderProgress.setVisibility(View.GONE);
        animateOffset(0, true);
    }

    private boolean isReadyForPull() {
        return mRefreshableView == null || !mRefreshableView.canScrollVertically(-1);
    }

    private boolean isPullEnabled() {
        return mMode != Mode.DISABLED && !mRefreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && event.getY() - mInitialY > mTouchSlop && isReadyForPull()) {
                    mIsBeingDragged = true;
                    mInitialY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // reached only when no child took the touch
                mInitialY = event.getY();
                return isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && event.getY() - mInitialY > mTouchSlop && isReadyForPull()) {
                    mIsBeingDragged = true;
                    mInitialY = event.getY();
                }
                if (mIsBeingDragged) {
                    applyOffset(Math.max(0, (event.getY() - mInitialY) / FRICTION));
                    mHeaderText.setText(mOffset >= mHeaderHeight ? "松开刷新" : "下拉刷新");
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (mOffset >= mHeaderHeight) {
                        setRefreshing();
                    } else {
                        animateOffset(0, false);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void animateOffset(float target, final boolean notifyClose) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (notifyClose && !cancelled && mOnRefreshListener != null) {
                    mOnRefreshListener.onClose();
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Moves the content down by offset px and the header along above it.
     */
    private void applyOffset(float offset) {
        mOffset = offset;
        mHeader.setTranslationY(offset - mHeaderHeight);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader) {
                child.setTranslationY(offset);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // children inflated from a layout follow the current offset too
        if (child != mHeader) {
            child.setTranslationY(mOffset);
        }
    }
}
