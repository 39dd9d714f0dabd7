/*
 * A horizontal strip on a light blue background with one centered black label per date, each
 * followed by a 1px gray divider. setData replaces the list and rebuilds the children. The
 * constructor's call to initData does nothing because no list is set yet.
 */
package com.bravolor.teachersystem.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class MoreDateView extends LinearLayout{
    private Context mContext;
    /**
     * 日期列表
     */
    List<String> mDateLists;

    public MoreDateView(Context context) {
        this(context,null);
    }

    public MoreDateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MoreDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        setOrientation(HORIZONTAL);
        initView();
        initData();
    }

    /**
     * 设置数据
     * @param dateLists
     */
    public void setData(List<String> dateLists) {
        // Keeps the caller's list and rebuilds the strip right away.
        mDateLists=dateLists;
        initData();
    }
    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(Color.parseColor("#E9F2FB"));
    }

    private void initData() {
        // A null list leaves the current children in place. An empty list removes them all.
        if(mDateLists!=null) {
            removeAllViews();
            // n dates give 2n children, with a divider after the last label too. Labels share the
            // width by weight 1, and dividers stay 1px wide.
            for(int i=0;i<mDateLists.size();i++) {
                TextView textView=new TextView(getContext());
                textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,1));
                textView.setGravity(Gravity.CENTER);
                textView.setText(mDateLists.get(i));
                textView.setTextColor(Color.BLACK);
                addView(textView);
                TextView textView1=new TextView(getContext());
                textView1.setLayoutParams(new LayoutParams(1,LayoutParams.MATCH_PARENT));
                textView1.setBackgroundColor(Color.parseColor("#e3e4e5"));
                addView(textView1);
            }
        }
    }

}
