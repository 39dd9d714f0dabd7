/*
 * Grid container that places children in col_num equal-width columns with a fixed horizontal gap
 * of 60dp. onMeasure works out the shared column width and the total height. onLayout reuses that
 * width to step across each row.
 */
package com.bravolor.teachersystem.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.utils.DisplayUtil;

import java.util.List;

public class SlipView extends android.view.ViewGroup {
    private int margin = 0;
    private int col_num = 2;
    /**
     * Holds the list passed to addChildViews as is; null until that method runs.
     */
    private List<View> childViews;
    private int childWidth;

    public SlipView(Context context) {
        this(context, null);
    }

    public SlipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        margin = DisplayUtil.dip2px(context, 60);
    }

    /**
     * Must be at least 1, since both measure and layout divide by it.
     */
    public void setColNum(int number){
        col_num = number;
    }

    public void addChildViews(List<View> childs){
        childViews = childs;
        for (View view : childs) {
            addView(view);
        }
        requestLayout();
    }

    public List<View> getChildViews(){
        return childViews;
    }

    @Override
    protected void onLayout(boolean b, int left, int top, int right, int bottom) {
        int size = getChildCount();
        int offset_x = 0;
        int offset_y = 0;
        for (int index = 0; index < size; index++) {
           View view = getChildAt(index);
            view.layout(offset_x,offset_y,offset_x + view.getMeasuredWidth(),offset_y + view.getMeasuredHeight());
            // After every col_num-th child the row wraps, and the next row starts one child's
            // height lower.
            if((index + 1) % col_num == 0){
                offset_x = 0;
                offset_y += view.getMeasuredHeight();
            }else{
                offset_x += childWidth + margin;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 720 px, gap 120 px and 2 columns give (720 - 120) / 2 = 300 px per child.
        childWidth = (width -(col_num - 1) * margin) / col_num;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth,MeasureSpec.EXACTLY);
        int childHeight = 0;
        for (int i = 0; i < size; i++) {
            measureChildren(childWidthSpec,heightMeasureSpec);
        }
        if(size > 0) childHeight = getChildAt(0).getMeasuredHeight();

      // Rows are rounded up: 5 children in 2 columns give (5 - 1) / 2 + 1 = 3 rows, each as tall
      // as the first child. With no children the height is 0.
      setMeasuredDimension(width,((size - 1)/col_num + 1) * childHeight);


    }
}
