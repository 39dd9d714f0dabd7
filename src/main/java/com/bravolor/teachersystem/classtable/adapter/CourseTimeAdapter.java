package com.bravolor.teachersystem.classtable.adapter;

import android.content.Context;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.adapter.CommonAdapter;
import com.bravolor.teachersystem.base.adapter.ViewHolder;

import java.util.List;

/**
 * One grid cell per pre-arranged lesson time of a header in the select-course screen.
 */
public class CourseTimeAdapter extends CommonAdapter<String> {

    public CourseTimeAdapter(Context context, List<String> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(int position, ViewHolder helper, String item) {
        helper.setText(R.id.tv_time, item);
    }
}
