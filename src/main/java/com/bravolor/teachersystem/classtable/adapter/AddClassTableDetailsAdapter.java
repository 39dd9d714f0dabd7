/*
 * Lays out a weekly schedule as columns, each one a nested vertical RecyclerView filled by
 * AddClassTableDetailsTimeAdapter. Column 0 holds row numbers and start times, and columns 1 to n
 * each hold one day's slots. When a slot in a day column is clicked, the nested adapter reports
 * that column here. This adapter then rebinds the column clicked before it, so that column's cells
 * are drawn again from their status. setData must run before the adapter is attached, because
 * getItemCount reads the bean directly.
 */
package com.bravolor.teachersystem.classtable.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.user.TransferCourseActivity;
import com.bravolor.teachersystem.user.model.AddClassDetailBean;

import java.util.ArrayList;

public class AddClassTableDetailsAdapter extends RecyclerView.Adapter<AddClassTableDetailsAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private AddClassDetailBean classTableDetailsBean;
    private AddClassTableDetailsTimeAdapter adapter;
    private TransferCourseActivity mActivity;

    private int mListPosition;  //记录listview的position

    private RecyclerViewOnItemClickListener onItemClickListener;
    //主类constructor，用来保存context以及获取LayoutInflater
    public AddClassTableDetailsAdapter(Context context){
        mContext = context;
        mInflater= LayoutInflater.from(context);
    }

    public void setData(AddClassDetailBean classTableDetailsBean){
        this.classTableDetailsBean = classTableDetailsBean;
    }

    public void setActivity(TransferCourseActivity activity){
        this.mActivity = activity;
    }

    @Override
    public int getItemCount() {
        // There is one column per header plus the leading number/time column, so seven headers
        // give eight columns. A null header list gives no columns at all.
        return classTableDetailsBean.data.headers == null?0:classTableDetailsBean.data.headers.size()+1;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {

    }

    //define interface 这个是给外部调用时，注册的接口
    public static interface RecyclerViewOnItemClickListener {
        // 定义响应点击的方法
        //boolean:是否有详情,String time:上课日期,String timeDetail:具体时间,String schoolName:指定到校
        // info:状态说明,List<String> nameList:上课学生姓名列表
        void onItemClick(boolean item, String time, String timeDetail, String schoolName, String info , ArrayList<String> nameList);
    }

    public void setOnItemClickListener(RecyclerViewOnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mClassTableTime;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.class_table_details_time, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mClassTableTime = (RecyclerView) view.findViewById(R.id.class_table_time);

        LinearLayoutManager linearLayout_time = new LinearLayoutManager(mContext);
        linearLayout_time.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.mClassTableTime.setLayoutManager(linearLayout_time);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        float dpi = mContext.getResources().getSystem().getDisplayMetrics().density;

        //设置改item的宽度,以百分比的形式
        ViewGroup.LayoutParams params = holder.mClassTableTime.getLayoutParams();
        if(position == 0){
            // Both branches give each column one eighth of the screen width, so a 1080 px screen
            // gives 135 px per column and eight columns fill it.
            params.width = mContext.getResources().getSystem().getDisplayMetrics().widthPixels/8;
        }else{
            params.width = mContext.getResources().getSystem().getDisplayMetrics().widthPixels/8;
        }
        // A new nested adapter is built on every bind, so a rebound column starts again from the
        // bean's data. The field keeps only the most recently bound one.
        adapter = new AddClassTableDetailsTimeAdapter(mContext);
        adapter.setData(classTableDetailsBean ,position);
        adapter.setActivity(mActivity);
        holder.mClassTableTime.setAdapter(adapter);

        // The nested adapter calls this before it changes its own highlight, which lets the old
        // column be rebound first.
        adapter.setOnItemClickListener(new AddClassTableDetailsTimeAdapter.RecyclerViewOnItemClickListener() {
            @Override
            //上层item的position和下层的
            public void onItemClick(View view, int listPostion , int postion) {
                // Column 0 is the number column and is ignored. mListPosition starts at 0, so the
                // first click in a day column only records it, because notifiChange skips 0.
                if(listPostion > 0){
                    //如果不是仅仅是同个listPosition
                    if(mListPosition != listPostion){
                        //通知原先的listview刷新界面
                        notifiChange(mListPosition);
                        mListPosition = listPostion;
                    }
                }
            }
        });
    }

    /**
     * Rebinds one column. Position 0 and the starting value of mListPosition are skipped.
     */
    public void notifiChange(int position){
        if(position > 0){
            notifyItemChanged(position);
        }
    }


}
