/*
 * Feeds a list of strings to a BaseQuickAdapter. The adapter inflates the given row layout per
 * entry and calls convert to put that entry's string into the row's tv_name text view.
 */
package com.bravolor.teachersystem.user.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravolor.teachersystem.R;

import java.util.List;

/**
 * Rows of the approval list, one text per entry.
 */
public class ApproveFlowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * layoutResId must name a row layout with a TextView under tv_name, or convert finds no view
     * to fill.
     */
    public ApproveFlowAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        tvName.setText(item);
    }
}
