/*
 * Lays out two children side by side and lets ViewDragHelper drag them together horizontally, so
 * sliding the content left reveals the menu. Touches pass through onInterceptTouchEvent and
 * onTouchEvent to the helper. DragCallback clamps positions, moves the other child in step and
 * flips the open flag as the content reaches 0 or minus the menu width. computeScroll drives the
 * settle animation after a release or close. onLayout reads open, so a relayout keeps the row
 * where it was.
 */
package com.bravolor.teachersystem.base.views;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Row that slides left to uncover a menu. The first child is the content and fills the row; the
 * second child is the menu, laid out right of the content at its own width. The listener hears
 * when the row is fully open, fully closed, and while it moves.
 */
public class SwipeView extends FrameLayout {
    /**
     * Created once and bound to this view; every drag and settle goes through it.
     */
    private ViewDragHelper dragHelper;
    /**
     * Both children are refreshed at each layout from children 0 and 1. They are null before the
     * first layout, which the touch and close paths check.
     */
    private View contentView;
    private View menuView;
    private boolean dragable = true;
    /**
     * Set true when the content's left edge reaches minus the menu width and false when it is back
     * at 0; in between it keeps its last value.
     */
    private boolean open;
    private OnSwipeStatusChangeListener onSwipeStatusChangeListener;

    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        contentView = getChildAt(0);
        menuView = getChildAt(1);
        // With fewer than two children, layout falls back to FrameLayout's own behaviour.
        if (contentView == null || menuView == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // An open row is laid out already slid. For example, a 600 px row with a 150 px menu puts
        // the content at -150..450 and the menu at 450..600.
        int offset = open ? -menuView.getMeasuredWidth() : 0;
        contentView.layout(offset, 0, offset + width, height);
        menuView.layout(offset + width, 0, offset + width + menuView.getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!dragable || menuView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // The helper decides whether the gesture is a horizontal drag to take away from the
        // children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragable || menuView == null) {
            return super.onTouchEvent(event);
        }
        // Once the finger moves sideways the list around must not take the gesture.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Requested on every move, because the parent may otherwise intercept before the drag
            // is captured.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, which the helper needs in
        // order to track it.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the running settle and asks for another frame until the helper
        // reports it has finished.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void setDragable(boolean dragable) {
        // Checked at each touch event, so a settle already running continues.
        this.dragable = dragable;
    }

    /**
     * Slides the row shut.
     */
    public void close() {
        if (contentView == null) {
            return;
        }
        // Only the content is moved; onViewPositionChanged drags the menu along and fires onClose
        // at 0. The call returns false when there is nothing to move.
        if (dragHelper.smoothSlideViewTo(contentView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Shuts the row at once, without sliding. The listener hears onClose only if it was open.
     */
    public void fastClose() {
        if (contentView == null || menuView == null) {
            return;
        }
        // Stops any running settle so it cannot move the children after this instant layout.
        dragHelper.abort();
        boolean wasOpen = open;
        open = false;
        int width = getWidth();
        // Lays out directly rather than requesting a layout, so the row shuts in this frame.
        contentView.layout(0, 0, width, getHeight());
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), getHeight());
        if (wasOpen && onSwipeStatusChangeListener != null) {
            onSwipeStatusChangeListener.onClose(this);
        }
    }

    public void setOnSwipeStatusChangeListener(OnSwipeStatusChangeListener listener) {
        onSwipeStatusChangeListener = listener;
    }

    public interface OnSwipeStatusChangeListener {
        void onOpen(SwipeView swipeView);

        void onClose(SwipeView swipeView);

        void onSwiping(SwipeView swipeView);
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Either child can be grabbed; both then move together.
            return child == contentView || child == menuView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper treat horizontal motion as a drag.
            return menuView.getMeasuredWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int menuWidth = menuView.getMeasuredWidth();
            if (child == contentView) {
                // The content's left stays within [-menuWidth, 0] and the menu's within [width -
                // menuWidth, width], so neither side overshoots.
                return Math.max(-menuWidth, Math.min(0, left));
            }
            int width = getWidth();
            return Math.max(width - menuWidth, Math.min(width, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The two children move together, whichever one is dragged.
            if (changedView == contentView) {
                // Shifting the partner by the same dx keeps the two children edge to edge.
                menuView.offsetLeftAndRight(dx);
            } else {
                contentView.offsetLeftAndRight(dx);
            }
            int contentLeft = contentView.getLeft();
            int menuWidth = menuView.getMeasuredWidth();
            // open flips only on arrival at an end, so onOpen and onClose fire once per arrival,
            // while onSwiping fires on every step in between.
            if (contentLeft == 0) {
                if (open) {
                    open = false;
                    if (onSwipeStatusChangeListener != null) {
                        onSwipeStatusChangeListener.onClose(SwipeView.this);
                    }
                }
            } else if (contentLeft == -menuWidth) {
                if (!open) {
                    open = true;
                    if (onSwipeStatusChangeListener != null) {
                        onSwipeStatusChangeListener.onOpen(SwipeView.this);
                    }
                }
            } else if (onSwipeStatusChangeListener != null) {
                onSwipeStatusChangeListener.onSwiping(SwipeView.this);
            }
            invalidate();
        }

        /**
         * A fling left, or a release past half the menu, opens the row; anything else closes it.
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int menuWidth = menuView.getMeasuredWidth();
            boolean toOpen;
            // A velocity beyond the helper's minimum wins over position. With a 150 px menu, a
            // slow release at -80 opens because -80 < -75.
            if (xvel < -dragHelper.getMinVelocity()) {
                toOpen = true;
            } else if (xvel > dragHelper.getMinVelocity()) {
                toOpen = false;
            } else {
                toOpen = contentView.getLeft() < -menuWidth / 2;
            }
            // The target applies to whichever child was released; for the menu it is the place
            // that puts the content at -menuWidth or 0.
            dragHelper.settleCapturedViewAt(releasedChild == contentView ? (toOpen ? -menuWidth : 0)
                    : (toOpen ? getWidth() - menuWidth : getWidth()), 0);
            invalidate();
        }
    }
}
