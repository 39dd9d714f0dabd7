/*
 * Lays out the leave timetable as columns, each with a vertical RecyclerView of cells backed by a
 * LeaveClassTableDetailsTimeAdapter. Unlike a fresh adapter per bind, one inner adapter is cached
 * per column in mTimeAdapters and built from the bean only when first needed; setData empties the
 * cache so the next binds use the new bean. On each bind the cached adapter gets the activity and
 * a click listener again; a click from a new data column rebinds the previously recorded column
 * through notifyItemChanged.
 */
package com.bravolor.teachersystem.classtable.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.user.LeaveInfoInterface;
import com.bravolor.teachersystem.user.model.LeaveClassTableInfoBean;

import java.util.ArrayList;

//请假里面所提供的
public class LeaveClassTableDetailsAdapter extends RecyclerView.Adapter<LeaveClassTableDetailsAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private LeaveClassTableInfoBean classTableDetailsBean;
    private LeaveClassTableDetailsTimeAdapter adapter;
    /**
     * Inner adapters keyed by column index.
     */
    private SparseArray<LeaveClassTableDetailsTimeAdapter> mTimeAdapters = new SparseArray<>();
    /**
     * Column of the last reported click; starts at 0, which notifiChange ignores.
     */
    private int mListPosition;
    private LeaveInfoInterface mActivity;



    public LeaveClassTableDetailsAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(LeaveClassTableInfoBean classTableDetailsBean) {
        this.classTableDetailsBean = classTableDetailsBean;
        // Without clearing, cached adapters would keep the old bean, since their setData only runs
        // when they are created.
        mTimeAdapters.clear();
    }

    public void setActivity(LeaveInfoInterface mActivity){
        this.mActivity = mActivity;
    }


    @Override
    public int getItemCount() {
        // The bean must be set first; one extra leading column holds the labels, e.g. 7 entries
        // give 8 columns, and a null list gives none.
        return classTableDetailsBean.data.timeSheetList != null ? classTableDetailsBean.data.timeSheetList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View view) {
    }

    //定义成员变量
    private RecyclerViewOnItemClickListener onItemClickListener;

    //定义接口，返回点击时间

    public interface RecyclerViewOnItemClickListener {
        void onItemClick(boolean isSelectItem, String learningObjectiveUrl, String learningWayUrl, String homeWorkUrl, String extendLearningUrl, ArrayList<String> attachmentUrls);
    }

    public void setOnItemClickListener(RecyclerViewOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.class_table_details_time, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.mClassTableTime = (RecyclerView) convertView.findViewById(R.id.class_table_time);
        LinearLayoutManager linearLayout_time = new LinearLayoutManager(mContext);
        linearLayout_time.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.mClassTableTime.setLayoutManager(linearLayout_time);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        float density = Resources.getSystem().getDisplayMetrics().density;
        ViewGroup.LayoutParams layoutParams = holder.mClassTableTime.getLayoutParams();
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        // One eighth of the screen width per column, so eight columns span the screen.
        layoutParams.width = widthPixels / 8;
        // Each column keeps one inner adapter across binds; the field keeps only the most recent one.
        adapter = mTimeAdapters.get(position);
        if (adapter == null) {
            adapter = new LeaveClassTableDetailsTimeAdapter(mContext);
            adapter.setData(classTableDetailsBean,position);
            mTimeAdapters.put(position, adapter);
        }
        // Activity and listener are set on every bind, cached or new, so a later setActivity
        // reaches each column on its next bind.
        adapter.setActivity(mActivity);
        holder.mClassTableTime.setAdapter(adapter);
        adapter.setOnItemClickListener(new LeaveClassTableDetailsTimeAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(View view, int listPostion, int position) {
                // Label-column clicks and repeat clicks in the recorded column are ignored; the
                // first click, with mListPosition still 0, only records its column.
                if (listPostion > 0 && mListPosition != listPostion) {
                    notifiChange(mListPosition);
                    mListPosition = listPostion;
                }
            }

        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mClassTableTime;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Positions of 0 or below are skipped, so the label column is never rebound here.
     */
    public void notifiChange(int mLastListPosition) {
        if (mLastListPosition > 0) {
            notifyItemChanged(mLastListPosition);
        }
    }
}
