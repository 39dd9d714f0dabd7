/*
 * Binds one row per lesson in a class-change picker. Each row gets a numbered title, the lesson's
 * date and time slot, a remark colored by whether the lesson can be changed, and a check marker.
 * The marker is shown only for changeable lessons and drawn red or white depending on whether it
 * is selected.
 */
package com.bravolor.teachersystem.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.adapter.CommonAdapter;
import com.bravolor.teachersystem.base.adapter.ViewHolder;
import com.bravolor.teachersystem.user.model.SelectChangeClassListBean;

import java.util.List;

public class ChangeClasslistAdapter extends CommonAdapter<SelectChangeClassListBean.DataBean.CourseListBean> {
    public ChangeClasslistAdapter(Context context, List data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(int position, ViewHolder helper, SelectChangeClassListBean.DataBean.CourseListBean item) {
        // Numbering starts at 1: position 0 becomes "第1讲".
        helper.setText(R.id.item_name,"第" + (position + 1) + "讲");

        TextView item_time = (TextView) helper.getView(R.id.item_time);
        if (!TextUtils.isEmpty(item.day)){
            // Expects day shaped like "YYYY-MM-DD". Month "03" and day "07" parse to 3 and 7,
            // giving "3月7日" followed by two spaces and the timesheet. Leading zeros are dropped by
            // parseInt. When day is empty, the time text is left as it was.
            item_time.setText(Integer.parseInt(item.day.substring(5,7)) + "月" + Integer.parseInt(item.day.substring(8,10)) + "日" + "  " +item.timesheet);
        }

        TextView item_status = (TextView) helper.getView(R.id.item_status);
        item_status.setText(item.courseRemark);//0:不可换进行中，1:可换经行中

        ImageView check_status_image = (ImageView) helper.getView(R.id.check_status_image);
        // canChange "0" gives dark text and an INVISIBLE marker, which still keeps its space. "1"
        // gives orange text and a visible marker. Any other value changes neither.
        if ("0".equals(item.canChange)){
            item_status.setTextColor(Color.parseColor("#18191a"));
            check_status_image.setVisibility(View.INVISIBLE);
        }else if ("1".equals(item.canChange)){
            item_status.setTextColor(Color.parseColor("#fe5700"));
            check_status_image.setVisibility(View.VISIBLE);
        }

        // The oval image is chosen from isCheck even when the marker is invisible.
        if (item.isCheck){
            check_status_image.setImageResource(R.mipmap.red_oval);
        }else {
            check_status_image.setImageResource(R.mipmap.white_oval);
        }

    }
}
