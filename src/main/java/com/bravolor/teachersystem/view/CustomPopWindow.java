package com.bravolor.teachersystem.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow around a layout, made through PopupWindowBuilder. The content is measured when the
 * window is created, so its height is known before it is shown. A touch outside closes it.
 */
public class CustomPopWindow {
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mHeight;

    private CustomPopWindow(Context context, int layoutResId, PopupWindow.OnDismissListener onDismissListener) {
        mContentView = LayoutInflater.from(context).inflate(layoutResId, null);
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is needed for outside touches to reach the window on older releases.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        if (onDismissListener != null) {
            mPopupWindow.setOnDismissListener(onDismissListener);
        }
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mHeight = mContentView.getMeasuredHeight();
    }

    public View getView(int viewId) {
        return mContentView.findViewById(viewId);
    }

    /**
     * The content height as measured in create().
     */
    public int getHeight() {
        return mHeight;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dissmiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        private Context mContext;
        private int mLayoutResId;
        private PopupWindow.OnDismissListener mOnDismissListener;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(int layoutResId) {
            mLayoutResId = layoutResId;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            mOnDismissListener = onDismissListener;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(mContext, mLayoutResId, mOnDismissListener);
        }
    }
}
