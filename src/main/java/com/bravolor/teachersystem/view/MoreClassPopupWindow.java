/*
 * A PopupWindow whose dropdown placement is shifted by the anchor's position within its parent and
 * by the anchor's height. The other constructors only pass their arguments on.
 */
package com.bravolor.teachersystem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class MoreClassPopupWindow extends PopupWindow {
    public MoreClassPopupWindow(Context context) {
        super(context);
    }

    public MoreClassPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreClassPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MoreClassPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MoreClassPopupWindow() {
    }

    public MoreClassPopupWindow(View contentView) {
        super(contentView);
    }

    public MoreClassPopupWindow(int width, int height) {
        super(width, height);
    }

    public MoreClassPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public MoreClassPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        int[] location=new int[2];
        anchor.getLocationOnScreen(location);
        anchor.getMeasuredWidth();
        // Subtracting the height from yoff lifts the popup so its top lines up with the anchor's
        // top instead of its bottom.
        int measuredHeight = anchor.getMeasuredHeight();
        // getX is the anchor's left edge within its parent, truncated to int. For example, an
        // anchor at x 40.5 with height 50 turns offsets (0, 0) into (40, -50).
        int x = (int) anchor.getX();
        //设置自定义PopWindow 基于坐标系偏移
        super.showAsDropDown(anchor, xoff+x, yoff-measuredHeight);
    }

}
