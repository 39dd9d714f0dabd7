/*
 * Feeds text rows to an AdapterView from one of two sources: a String array (type 1) or a list of
 * school beans whose name is shown (type 2). The constructor used fixes the type, and getCount and
 * getView read only that source.
 */
package com.bravolor.teachersystem.classtable.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.classtable.model.SchoolListBean;

import java.util.List;

public class SchoolListAdapter extends BaseAdapter {

    private final Context context;
    private String[] strings;

    private OnClickLinstener mOnClickLinstener;
    private List<SchoolListBean.DataBean.SchoolListDataBean> reasonBeanList;
    /**
     * Set to 1 by the String array constructor and to 2 by the bean list constructor; getCount and
     * getView branch on it.
     */
    int type;


    public SchoolListAdapter(Context context, String[] strings) {
        this.strings = strings;
        this.context = context;
        this.type = 1;
    }

    public SchoolListAdapter(Context context, List<SchoolListBean.DataBean.SchoolListDataBean> dataBeans) {
        this.reasonBeanList = dataBeans;
        this.context = context;
        this.type = 2;
    }


    @Override
    public int getCount() {
        // The source of the other type is never assigned, so only the one chosen by type is read.
        return type == 1 ? strings.length : reasonBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        // A new row view is inflated once and its TextView kept in a ViewHolder stored as the
        // view's tag; recycled views fetch the holder back instead of looking the view up again.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_school_list, null);
            holder.text = (TextView) view.findViewById(R.id.t);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }


        if (type == 1) {
            if (strings != null && strings.length > 0) {
                String string = strings[position];
                holder.text.setText(string);
            }
        } else {
            // An empty list skips setting the text, and a null list throws here just as it does in
            // getCount.
            if (reasonBeanList.size() > 0) {
                holder.text.setText(reasonBeanList.get(position).name);
            }
        }

        return view;
    }

    class ViewHolder {
        TextView text;
        LinearLayout layout;

    }

    public void setOnClickLinstener(OnClickLinstener onClickLinstener) {
        mOnClickLinstener = onClickLinstener;
    }

    public interface OnClickLinstener {
        void onClick(String v, String s);
    }

}
