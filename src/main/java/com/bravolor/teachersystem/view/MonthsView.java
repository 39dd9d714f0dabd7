/*
 * Shows a row of six equal-width month labels and highlights at most one of them. The labels start
 * as "1月" to "6月", and setList can replace their text. setCurrentItem turns one label black and
 * the one highlighted before it back to gray. It tracks the highlighted label in tempView and
 * keeps that label's index in its tag.
 */
package com.bravolor.teachersystem.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravolor.teachersystem.R;

import java.util.List;

public class MonthsView extends LinearLayout {
    private Context mContext;
    private List<String> strings;
    /**
     * The currently highlighted label, or null. Its tag holds its index, set when it was
     * highlighted.
     */
    private TextView tempView;


    public MonthsView(Context context) {
       this(context,null);
    }

    public MonthsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MonthsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        setOrientation(HORIZONTAL);
        initView();
        initData();
    }

    /**
     * 获取数据
     * @param strings
     */
    public void setList (List<String> strings) {
        this.strings=strings;
        refreshData();
    }

    /**
     * 设置数据
     */
    private void refreshData() {
        // Reads indices 0 to 5, so a non-null list needs at least six entries. A null list keeps
        // the current labels.
        for(int i=0;i<6;i++) {
            TextView childAt = (TextView) getChildAt(i);
            if (strings != null) {
                childAt.setText(strings.get(i));
            }
        }
    }

    /**
     * 初始化UI
     */
    private void initView() {
        for(int i=0;i<6;i++) {
            TextView text=new TextView(mContext);
            LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1f);
            text.setLayoutParams(layoutParams);
            // i+1 numbers the labels 1月 to 6月, shown until setList replaces them.
            text.setText(i+1+"月");
            text.setTextSize(14);
            text.setGravity(Gravity.CENTER);
            /**
             * 设置字体颜色
             */
            text.setTextColor(getResources().getColor(R.color.text_gray));
            addView(text);
        }
    }

    private void initData() {

    }

    /**
     * 设置当前状态
     * @param position
     */
    public void setCurrentItem(int position,boolean isReset) {
        // Positions outside 0 to 5 are ignored.
        if (position < 6&&position>=0) {
            if(tempView!=null) {
                int tag = (int) tempView.getTag();
                // Choosing the highlighted label again changes nothing unless isReset is true.
                // Then it turns gray and nothing stays selected. For example, setCurrentItem(2)
                // followed by setCurrentItem(2, true) leaves no black label.
                if(position==tag) {
                    if(isReset) {
                        tempView.setTextColor(getResources().getColor(R.color.text_gray));
                        tempView=null;
                    }
                    return;
                }
            }
            TextView childAt = (TextView) getChildAt(position);
            childAt.setTextColor(getResources().getColor(R.color.text_black));
            // The tag is stored so a later call can compare the new position with this label's
            // index.
            childAt.setTag(position);
            if(tempView!=null) {
                tempView.setTextColor(getResources().getColor(R.color.text_gray));
            }
            tempView = childAt;
        }
    }
    public void setCurrentItem(int position) {
        // Works like the two-argument form with isReset false: choosing the highlighted label
        // again keeps it highlighted.
        if (position < 6&&position>=0) {
            if(tempView!=null) {
                int tag = (int) tempView.getTag();
                if(position==tag) {
                    return;
                }
            }
            TextView childAt = (TextView) getChildAt(position);
            childAt.setTextColor(getResources().getColor(R.color.text_black));
            childAt.setTag(position);
            if(tempView!=null) {
                tempView.setTextColor(getResources().getColor(R.color.text_gray));
            }
            tempView = childAt;
        }
    }
}
