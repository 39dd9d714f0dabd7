/*
 * Binds each knowledge module as a titled row that holds a NoScrollGridView of its knowledge
 * points, with an arrow button that collapses or expands the grid. The collapsed flag is stored on
 * the item (isUp), so it survives rebinding and scrolling. The flag is copied into the row's
 * LorePointModuleGridAdapter, which shows only the first three points while collapsed.
 */
package com.bravolor.teachersystem.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.main.model.LorePointModuleInfoBean;
import com.bravolor.teachersystem.view.NoScrollGridView;

import java.util.List;

public class LorePointModuleAdapter extends BaseQuickAdapter<LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean, BaseViewHolder> {

    public LorePointModuleAdapter(int layoutResId, @Nullable List<LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean item) {
        NoScrollGridView noScrollGridView = baseViewHolder.getView(R.id.noScrollGridView);
        TextView gradle = baseViewHolder.getView(R.id.gradle);
        final ImageView btn_up = baseViewHolder.getView(R.id.btn_up);
        gradle.setText(TextUtils.isEmpty(item.title) ? "" : item.title);

        // A new grid adapter is built on every bind and is given the state that item.isUp holds.
        final LorePointModuleGridAdapter lorePointModuleGridAdapter = new LorePointModuleGridAdapter(mContext, item.modules,
                R.layout.item_item_lore_point_module);
        // A collapsed item shows the down arrow and a grid limited to three points. An expanded
        // item shows the up arrow and the full list.
        if (item.isUp) {
            btn_up.setImageResource(R.mipmap.icon_arraw_down_black);
            lorePointModuleGridAdapter.setUp();
        } else {
            btn_up.setImageResource(R.mipmap.icon_arraw_up_black);
            lorePointModuleGridAdapter.setDown();
        }
        // A tap flips item.isUp, the arrow and the grid's flag together, so the next bind of this
        // row builds the same state. notifyDataSetChanged makes the grid read getCount again so it
        // shrinks or grows.
        btn_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isUp) {
                    item.isUp = false;
                    btn_up.setImageResource(R.mipmap.icon_arraw_up_black);
                    lorePointModuleGridAdapter.setDown();
                } else {
                    btn_up.setImageResource(R.mipmap.icon_arraw_down_black);
                    item.isUp = true;
                    lorePointModuleGridAdapter.setUp();
                }
                lorePointModuleGridAdapter.notifyDataSetChanged();
            }
        });

        // The adapter is attached after its collapsed flag is set, so the grid's first layout
        // already uses the right item count.
        noScrollGridView.setAdapter(lorePointModuleGridAdapter);
    }


}
