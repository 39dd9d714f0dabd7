/*
 * Binds rows of course feedback entries: course category, feedback status, student name, and a
 * time range. The status text color marks entries still awaiting feedback.
 */
package com.bravolor.teachersystem.user.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.adapter.CommonAdapter;
import com.bravolor.teachersystem.base.adapter.ViewHolder;
import com.bravolor.teachersystem.user.model.DataCenterCourseInfoBean;

import java.util.List;

public class NoScrollDataAdapter extends CommonAdapter<DataCenterCourseInfoBean.DataBeanXX.DataBean>{
    public NoScrollDataAdapter(Context context, List data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(int position, ViewHolder helper, DataCenterCourseInfoBean.DataBeanXX.DataBean item) {
        TextView item_class_name = (TextView) helper.getView(R.id.item_class_name);
        TextView text_content = (TextView) helper.getView(R.id.item_class_feedback_type);
        TextView item_user_name = (TextView) helper.getView(R.id.item_user_name);
        TextView item_time = (TextView) helper.getView(R.id.item_time);

        item_class_name.setText(item.categoryName);

        // Only the exact status "未反馈" is drawn in black. Every other status, including null, is
        // drawn in gray.
        if ("未反馈".equals(item.feedbackStatus)){
            text_content.setTextColor(mContext.getResources().getColor(R.color.black));
        }else{
            text_content.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }

        text_content.setText(item.feedbackStatus);
        item_user_name.setText(item.studentName);
        // Joins start and end with a hyphen as they arrive, with no reformatting.
        item_time.setText(item.startTime + "-" + item.endTime);
    }
}
