/*
 * A RecyclerView that reports a horizontal swipe to the left or right through
 * OnDragDirectionLinstener, while still passing every touch event on to normal RecyclerView
 * handling. The start point is taken on the first ACTION_MOVE, not on ACTION_DOWN. A tap with no
 * movement therefore never arms isDown and fires nothing on ACTION_UP. The parent is kept from
 * stealing the gesture from the first move until the finger lifts or the gesture is cancelled.
 */
package com.bravolor.teachersystem.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ClassTableDragRecycleView extends RecyclerView {
    /**
     * Start point, recorded once per gesture while isDown is false.
     */
    private float beforeX;
    private float beforeY;
    private float afterX;
    private float afterY;
    /**
     * True between the first move of a gesture and its ACTION_UP or ACTION_CANCEL.
     */
    private boolean isDown;
    private OnDragDirectionLinstener onDragDirectionLinstener;

    public ClassTableDragRecycleView(Context context) {
        this(context,null);
    }

    public ClassTableDragRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ClassTableDragRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Stops the parent from taking over the gesture while the finger moves; the block
                // is lifted on ACTION_UP or ACTION_CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);//告诉父布局，此时不允许拦截
                if (!isDown) {
                    beforeX = e.getX();
                    beforeY = e.getY();
                    isDown = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isDown = false;
                getParent().requestDisallowInterceptTouchEvent(false);//允许父布局拦截
                break;
            case MotionEvent.ACTION_UP:
                afterX = e.getX();
                afterY = e.getY();
                // Example: start (100, 200), end (40, 220) gives XOfset -60 and YOfset 20; since
                // 60 > 20 and XOfset < 0, the left callback fires. Equal magnitudes fire nothing.
                float XOfset = afterX - beforeX;
                float YOfset = afterY - beforeY;
                if (isDown && Math.abs(XOfset) > Math.abs(YOfset) ) {
                    //滑动方向为left/right
                    if (XOfset > 0) {
                        //向右
                        if (onDragDirectionLinstener!=null) {
                            onDragDirectionLinstener.DragDirectionRight();
                        }
                    }else{
                        //向左
                        if (onDragDirectionLinstener!=null) {
                            onDragDirectionLinstener.DragDirectionLeft();
                        }
                    }
                }
                // Reset so the next gesture records a new start point on its first move.
                isDown = false;
                getParent().requestDisallowInterceptTouchEvent(false);//允许父布局拦截
                break;
        }

        // Always forwards the event, so list scrolling still works alongside the direction
        // callbacks.
        return super.onTouchEvent(e);
    }

    public void setOnDragDirectionLinstener(OnDragDirectionLinstener onDragDirectionLinstener) {
        this.onDragDirectionLinstener = onDragDirectionLinstener;
    }

    public interface OnDragDirectionLinstener{
        void DragDirectionRight();
        void DragDirectionLeft();
    }

}
