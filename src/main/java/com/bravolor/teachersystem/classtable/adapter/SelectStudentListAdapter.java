/*
 * Binds each student row of a BaseQuickAdapter list: the student's name plus four term indicators
 * that are drawn as selected or not. convert scans the student's termList once to find which terms
 * have status 1, then picks from preEnrollType which pair of indicators is visible. It then sets
 * icon and text color for every indicator in both states, so recycled rows never keep old values.
 */
package com.bravolor.teachersystem.classtable.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.classtable.model.StudentListBean;

import java.util.ArrayList;
import java.util.List;

public class SelectStudentListAdapter extends BaseQuickAdapter<StudentListBean.DataBean, BaseViewHolder> {
    public SelectStudentListAdapter(int layoutResId, @Nullable List<StudentListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StudentListBean.DataBean item) {
        TextView student_name = baseViewHolder.getView(R.id.student_name);
        TextView winter = baseViewHolder.getView(R.id.winter);
        ImageView winter_image = baseViewHolder.getView(R.id.winter_image);
        TextView spring = baseViewHolder.getView(R.id.spring);
        ImageView spring_image = baseViewHolder.getView(R.id.spring_image);
        LinearLayout summer_and_autumn_layout = baseViewHolder.getView(R.id.summer_and_autumn_layout);
        LinearLayout winter_and_spring_layout = baseViewHolder.getView(R.id.winter_and_spring_layout);
        TextView summer = baseViewHolder.getView(R.id.summer);
        ImageView summer_image = baseViewHolder.getView(R.id.summer_image);
        TextView autumn = baseViewHolder.getView(R.id.autumn);
        ImageView autumn_image = baseViewHolder.getView(R.id.autumn_image);

        student_name.setText(item.name);
        boolean isShowWinter = false, isShowSpring = false,
                isShowSummer = false, isShowAutumn = false;//这个term有值得话
        List<StudentListBean.DataBean.TermListBean> treamList = new ArrayList<>();
        // A null termList leaves all four flags false, so every indicator is drawn unselected.
        if (item.termList != null) {
            for (int i = 0; i < item.termList.size(); i++) {
                StudentListBean.DataBean.TermListBean termListBean = item.termList.get(i);
                // Term codes map as 4 winter, 1 spring, 2 summer and 3 autumn, and only status 1
                // marks a term; a term string that is not an integer makes parseInt throw
                // NumberFormatException. For example, an entry with term "2" and status 1 sets
                // only isShowSummer.
                if (Integer.parseInt(termListBean.term) == 4 && termListBean.status == 1) {
                    isShowWinter = true;
                }
                if (Integer.parseInt(termListBean.term) == 1 && termListBean.status == 1) {
                    isShowSpring = true;
                }
                if (Integer.parseInt(termListBean.term) == 2 && termListBean.status == 1) {
                    isShowSummer = true;
                }
                if (Integer.parseInt(termListBean.term) == 3 && termListBean.status == 1) {
                    isShowAutumn = true;
                }
            }
        }

        // preEnrollType 0 shows the winter/spring pair and any other value the summer/autumn pair;
        // all four indicators are still updated, hidden ones included.
        if (item.preEnrollType == 0) {
            summer_and_autumn_layout.setVisibility(View.GONE);
            winter_and_spring_layout.setVisibility(View.VISIBLE);

        } else {
            summer_and_autumn_layout.setVisibility(View.VISIBLE);
            winter_and_spring_layout.setVisibility(View.GONE);

        }
        // Both branches set icon and color so a recycled row never shows another student's state;
        // mContext is the context held by BaseQuickAdapter.
        if (isShowWinter) {
            winter_image.setImageResource(R.mipmap.icon_right_select);
            winter.setTextColor(mContext.getResources().getColor(R.color.app_common_color2));

        } else {
            winter_image.setImageResource(R.mipmap.icon_right_no_select);
            winter.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        }
        if (isShowSpring) {
            spring_image.setImageResource(R.mipmap.icon_right_select);
            spring.setTextColor(mContext.getResources().getColor(R.color.app_common_color2));

        } else {
            spring_image.setImageResource(R.mipmap.icon_right_no_select);
            spring.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        }
        if (isShowSummer) {
            summer_image.setImageResource(R.mipmap.icon_right_select);
            summer.setTextColor(mContext.getResources().getColor(R.color.app_common_color2));

        } else {
            summer_image.setImageResource(R.mipmap.icon_right_no_select);
            summer.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        }
        if (isShowAutumn) {
            autumn_image.setImageResource(R.mipmap.icon_right_select);
            autumn.setTextColor(mContext.getResources().getColor(R.color.app_common_color2));

        } else {
            autumn_image.setImageResource(R.mipmap.icon_right_no_select);
            autumn.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        }
    }
}
