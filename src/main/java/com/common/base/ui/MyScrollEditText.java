/*
 * Lets a multi-line EditText scroll its own text inside a scrolling parent, and hands the gesture
 * back to the parent once the text reaches its top or bottom. onMeasure works out the maximum
 * scroll and onScrollChanged records the current offset. dispatchTouchEvent compares both with the
 * finger's direction to set mBottomFlag, and onTouchEvent turns that flag into a request for the
 * parent to intercept or not.
 */
package com.common.base.ui;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class MyScrollEditText extends EditText {

	public MyScrollEditText(Context context) {
		super(context);
	}

	public MyScrollEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private int mOffsetHeight;
	private int verPosition;

	private boolean mBottomFlag = false;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		Layout mLayout = getLayout();
		int mLayoutHeight = mLayout.getHeight();
		int paddingTop = getTotalPaddingTop();
		int paddingBottom = getTotalPaddingBottom();
		int mHeight = getMeasuredHeight();
		// Maximum vertical scroll: e.g. a text layout of 800 px plus padding of 20 + 20 in a 300
		// px view gives 540.
		mOffsetHeight = mLayoutHeight + paddingTop + paddingBottom - mHeight;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mBottomFlag = false;
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// 当触摸到底部/顶部时候，让父容器去拦截滚动事件
			if ((event.getY() > downY && verPosition == 0)
					|| (event.getY() < downY && verPosition == mOffsetHeight)) {
				mBottomFlag = true;
			}
		}
		if (mBottomFlag) {
			// Once set, every later event of the gesture reaches the EditText as a cancel, so it
			// stops scrolling while the parent takes over; ACTION_DOWN clears the flag for the
			// next gesture.
			event.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (!mBottomFlag) {
			// 通知父布局不要拦截触摸事件
			getParent().requestDisallowInterceptTouchEvent(true);
		} else {
			// 通知父布局自己拦截触摸事件
			getParent().requestDisallowInterceptTouchEvent(false);
		}
		
		return super.onTouchEvent(event);
	}

	@Override
	protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
		
		super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
		// 当顶部/底部时，让父布局拦截滑动事件
		verPosition = vert;
		if (vert == mOffsetHeight || vert == 0) {
			getParent().requestDisallowInterceptTouchEvent(false);
			mBottomFlag = true;
		}
	}
	
	private float downY;
}
