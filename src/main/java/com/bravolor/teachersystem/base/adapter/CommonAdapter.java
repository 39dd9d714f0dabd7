package com.bravolor.teachersystem.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over the caller's list. Each row is inflated from itemLayoutId once and bound
 * through convert with a reused ViewHolder.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mData;
    private int mItemLayoutId;

    /**
     * The list is kept, not copied, so changes the caller makes show after notifyDataSetChanged.
     * A null list counts as empty.
     */
    public CommonAdapter(Context context, List<T> data, int itemLayoutId) {
        mContext = context;
        mData = data == null ? new ArrayList<T>() : data;
        mItemLayoutId = itemLayoutId;
    }

    public List<T> getList() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        convert(position, holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(int position, ViewHolder helper, T item);
}
