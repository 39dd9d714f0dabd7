/*
 * List adapter for reason rows, backed either by a plain string array or by a list of range beans.
 * The constructor that is called sets a mode flag, and getCount and getView branch on that flag to
 * pick the source. Each row inflates one text layout and shows either the string at that index or
 * the bean's text.
 */
package com.bravolor.teachersystem.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.user.model.DataCenterRangeBean;

import java.util.List;

public class BackLvAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Mode flag: 1 means the string array is the source and 2 means the range list is. Only the
     * matching source field is assigned, and the other stays null.
     */
    int type;
    private String[] strings;
    private List<DataCenterRangeBean.DataBean.RangeBean> reasonBeanList;
    private OnClickLinstener mOnClickLinstener;

    public BackLvAdapter(Context context, String[] list) {
        super();
        this.strings = list;
        this.context = context;
        type = 1;
    }

    public BackLvAdapter(Context context, List<DataCenterRangeBean.DataBean.RangeBean> list) {
        super();
        this.reasonBeanList = list;
        this.context = context;
        type = 2;
    }

    @Override
    public int getCount() {
        // Takes its size from whichever source the mode selects. The unselected source is null, so
        // the mode must match the constructor that was used.
        return type == 1 ? strings.length : reasonBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new view is inflated only when none is passed in for reuse. Its TextView is cached in
        // a holder stored as the view's tag, so later binds skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.leave_and_back_reason_item, null);
            holder.t = (TextView) view.findViewById(R.id.t);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both branches guard against an empty source before indexing. With getCount tied to the
        // same source, i stays within range.
        if (type == 1) {
            if (strings != null && strings.length > 0) {
                final String bean = strings[i];
                holder.t.setText(bean);
            }
        } else {
            if (reasonBeanList.size() > 0) {
                holder.t.setText(reasonBeanList.get(i).text);
            }
        }
            return view;
    }

    class ViewHolder{
        LinearLayout ll;
        TextView t;
    }

    public void setOnClickLinstener(OnClickLinstener onClickLinstener) {
        mOnClickLinstener = onClickLinstener;
    }

    public interface OnClickLinstener{
        void onClick(String reasonText, String errorText);
    }
}
