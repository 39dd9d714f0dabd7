/*
 * Lays out the outer row of columns: a leading time column plus one column per header. Each column
 * holds a vertical RecyclerView driven by a fresh SelectTimeAdapter bound to that column's index.
 * The time column is fixed at 45 dp and the others split the rest of the screen width equally.
 * setData must be called before the list is shown, because the item count and the widths read the
 * bean's headerList.
 */
package com.bravolor.teachersystem.classtable.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.classtable.SelectTimeActivity;
import com.bravolor.teachersystem.classtable.model.SelectTimeClassTableBean;

import java.util.ArrayList;

public class SelectTimeDetailsAdapter extends RecyclerView.Adapter<SelectTimeDetailsAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mInflater;
    private RecyclerViewOnItemClickListener onItemClickListener;
    /**
     * Only the inner adapter from the most recent bind is kept here; each bound column owns its
     * own instance.
     */
    private SelectTimeAdapter adapter;
    private SelectTimeClassTableBean classTableDetailsBean;
    private SelectTimeActivity mActivity;
    /**
     * Column index last reported through the inner callback; the next different report refreshes
     * it through notifiChange.
     */
    private int mListPosition;

    public SelectTimeDetailsAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据源
     */
    public void setData(SelectTimeClassTableBean classTableDetailsBean) {
        this.classTableDetailsBean = classTableDetailsBean;
    }

    public void setActivity(SelectTimeActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 获取数据源的总个数
     */
    @Override
    public int getItemCount() {

        // Counts the time column plus one per header: a null headerList gives no columns at all
        // and an empty one gives only the time column.
        return classTableDetailsBean.data.headerList != null ? classTableDetailsBean.data.headerList.size() + 1 : 0;

    }

    /**
     * 获取条目的类型
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {
    }

    public interface RecyclerViewOnItemClickListener {
        void onItemClick(boolean isCheck, String startTime, String endTime, String subjectId, String teacherID, ArrayList<String> selectedList);
    }

    /**
     * 点击事件的回调
     */
    public void setOnItemClickListener(RecyclerViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 创建条目布局，返回值会传递给onBindViewHolder（）方法中的ViewHolder参数
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.class_table_details_time, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mClassTableTime = (RecyclerView) view.findViewById(R.id.class_table_time);


        LinearLayoutManager linearLayout_time = new LinearLayoutManager(mContext);
        //设置布局管理器
        linearLayout_time.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.mClassTableTime.setLayoutManager(linearLayout_time);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // Density converts the 45 dp time column into pixels from the system display metrics.
        float px = Resources.getSystem().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = holder.mClassTableTime.getLayoutParams();
        if (position == 0) {
            //如果position=0 动态改变RecyclerView宽度
            params.width = (int) (45 * px);
        } else {
            // Example: density 2, 1080 px screen and 5 headers give (1080 - 90) / 5 = 198 px per
            // column; this division runs only for position > 0, which exists only when headerList
            // is non-empty.
            int countWidth = (int) ((Resources.getSystem().getDisplayMetrics().widthPixels - 45 * px)
                    / classTableDetailsBean.data.headerList.size());
            params.width = countWidth;
        }

        // A new inner adapter is built on every bind, so a column rebound through
        // notifyItemChanged is rebuilt from the bean, including any isCheck changes.
        adapter = new SelectTimeAdapter(mContext);

        adapter.setData(classTableDetailsBean, position);

        adapter.setActivity(mActivity);
        //绑定adapter
        holder.mClassTableTime.setAdapter(adapter);

        adapter.setOnItemClickListener(new SelectTimeAdapter.RecyclerViewOnItemClickListener() {

            @Override
            public void onItemClick(View view, int listPostion, int position) {
                // When a non-time column other than the last recorded one is reported, the
                // previously recorded column is refreshed and the new index is stored.
                if (listPostion > 0) {
                    if (mListPosition != listPostion){
                        notifiChange(mListPosition);
                        mListPosition = listPostion;

                    }
                }
            }
        });
    }

    /**
     * 刷新指定item
     */
    public void notifiChange(int mListPosition) {
        // Column 0 is the time column and is never refreshed here, which also skips the initial
        // value of 0.
        if (mListPosition > 0) {
            notifyItemChanged(mListPosition);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mClassTableTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
