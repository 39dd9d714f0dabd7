/*
 * Shows one card per day. The title is the day of the month, and a non-scrolling inner list shows
 * that day's course entries through NoScrollDataAdapter.
 */
package com.bravolor.teachersystem.user.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.user.model.DataCenterCourseInfoBean;
import com.bravolor.teachersystem.view.NoScrollListView;

import java.util.List;

public class DataCenterDataAdapter extends BaseQuickAdapter<DataCenterCourseInfoBean.DataBeanXX.CourseBean,BaseViewHolder> {
    public DataCenterDataAdapter(int layoutResId, @Nullable List<DataCenterCourseInfoBean.DataBeanXX.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataCenterCourseInfoBean.DataBeanXX.CourseBean item) {
        TextView view = (TextView) baseViewHolder.getView(R.id.item_title_text);
        NoScrollListView noScrollListView = (NoScrollListView) baseViewHolder.getView(R.id.item_no_scroll_list_view);

        // Reads everything from index 8 onward. With day shaped like "YYYY-MM-DD" and ending "07",
        // this yields 7 and the title "7号".
        view.setText(Integer.parseInt(item.day.substring(8))+"号");

        // A new inner adapter is created on each bind, built from this card's own data list.
        NoScrollDataAdapter noScrollDataAdapter = new NoScrollDataAdapter(mContext,item.data,R.layout.item_data_center_text);
        noScrollListView.setAdapter(noScrollDataAdapter);
    }


    /**
     * Replaces the whole data set through setNewData.
     */
    public void refreshData(List<DataCenterCourseInfoBean.DataBeanXX.CourseBean> noFeedBackCourse) {
        setNewData(noFeedBackCourse);
    }
}
