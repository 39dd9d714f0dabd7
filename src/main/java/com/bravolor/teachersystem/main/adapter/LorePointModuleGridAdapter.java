/*
 * Shows one module's knowledge points as selectable chips in a grid. Selection is stored in each
 * ModulesBean's isCheck, so it lasts across rebinds and across new adapters for the same data.
 * Tapping a chip flips its flag and redraws the grid. setUp and setDown switch between showing the
 * first three items and the whole list. setNoClick stops chips from being given new click
 * listeners.
 */
package com.bravolor.teachersystem.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.adapter.CommonAdapter;
import com.bravolor.teachersystem.base.adapter.ViewHolder;
import com.bravolor.teachersystem.main.model.LorePointModuleInfoBean;

import java.util.List;

public class LorePointModuleGridAdapter extends CommonAdapter<LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean.ModulesBean> {

    /**
     * When true, getCount() reports at most three items instead of the full list size.
     */
    private boolean isUp;
    /**
     * Set only by setNoClick and never reset. It must be set before the grid binds its views to
     * take effect on them.
     */
    private boolean isNoClick;

    public LorePointModuleGridAdapter(Context context, List<LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean.ModulesBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(int position, ViewHolder helper, final LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean.ModulesBean item) {
        final TextView text_lore_point = helper.getView(R.id.text_lore_point);
        text_lore_point.setText(item.knowledgeName);
        // A checked chip gets the outline in the app color and colored text. An unchecked chip
        // gets the gray outline and gray text.
        if (item.isCheck){
            text_lore_point.setBackgroundResource(R.drawable.shape_bg_appcolor_line);
            text_lore_point.setTextColor(mContext.getResources().getColor(R.color.app_common_color2));
        }else{
            text_lore_point.setBackgroundResource(R.drawable.shape_bg_gray_arc_line_5dp);
            text_lore_point.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }

      if (!isNoClick){
          text_lore_point.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // The change goes into the model itself. notifyDataSetChanged then rebinds every
                  // chip, which applies the new style.
                  item.isCheck = !item.isCheck;
                  notifyDataSetChanged();
              }
          });
      }

    }

    @Override
    public int getCount() {
        // Example: with five modules, a collapsed grid reports 3 and an expanded one reports 5.
        // With two modules, both report 2.
        return isUp ? Math.min(3, super.getCount()) : super.getCount();
    }

    public void setUp(){
        isUp = true;
    }

    public void setDown(){
        isUp = false;
    }

    public void setNoClick(){
        isNoClick = true;
    }
}
