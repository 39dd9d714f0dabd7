/*
 * Fills the home grid from a list of GridTabModel given through setData, which also redraws the
 * grid. Each cell is inflated from item_grid_tab through the shared ViewHolder and reused when
 * recycled. isEnabled and the faded alpha both read the model's enabled flag, so a disabled cell
 * looks inactive and ignores taps.
 */
package com.bravolor.teachersystem.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.model.GridTabModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells of the home grid, each an icon over its text. A cell whose model is not enabled is shown
 * faded and cannot be clicked.
 */
public class GridTabAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts as an empty list, so getCount is 0 until setData runs.
     */
    private List<GridTabModel> mData = new ArrayList<GridTabModel>();

    public GridTabAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GridTabModel> data) {
        // The caller's list is kept, not copied. Later changes to it show only after another
        // notifyDataSetChanged.
        mData = data == null ? new ArrayList<GridTabModel>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public GridTabModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the grid ask isEnabled for each cell instead of treating all cells
        // as clickable.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // The position must be within the list. An out-of-range position throws, as in getItem.
        return mData.get(position).enabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.item_grid_tab);
        GridTabModel model = getItem(position);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvName = holder.getView(R.id.tv_name);
        ivIcon.setImageResource(model.iconResId);
        tvName.setText(model.textResId);
        // Alpha is set on every bind, not only for disabled cells. A recycled cell that was faded
        // to 0.4 and is reused for an enabled model would otherwise stay faded.
        holder.getConvertView().setAlpha(model.enabled ? 1f : 0.4f);
        return holder.getConvertView();
    }
}
