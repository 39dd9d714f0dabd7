/*
 * Draws the cells of one column in the leave and transfer picker and toggles their selection. What
 * a click does depends on the shared TeacherConstant.currentClassStatus: add and leave modes
 * toggle the clicked cell, while transfer mode reports the click and passes both the previous
 * shared cell and the clicked one through updateView. Selection is kept on each entry's isCheck
 * flag and counted in TeacherConstant's static counters; integers records whether this column has
 * already counted toward the day total. After every change the activity is asked to refresh its
 * bottom button.
 */
package com.bravolor.teachersystem.classtable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.user.LeaveInfoInterface;
import com.bravolor.teachersystem.user.model.LeaveClassTableInfoBean;
import com.bravolor.teachersystem.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 显示时间列表的适配器
 */
public class LeaveClassDetailsTimeAdapter extends RecyclerView.Adapter<LeaveClassDetailsTimeAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private LeaveClassTableInfoBean classTableDetailsBean;
    private List<LeaveClassTableInfoBean.DataBean.TimeSheetListBean> list;
    private View mView;
    private int mPosition;
    /**
     * Column indexes this adapter has counted toward ClassTableItemSelectNumber; an index is added
     * only when not already present, so it holds at most mPosition.
     */
    private ArrayList<Integer> integers = new ArrayList<>();
    /**
     * Recomputed at each updateView: true when any row in this column has openStatus 3.
     */
    private boolean isConsumeSelected;
    private LeaveInfoInterface mActivity;
    public LeaveClassDetailsTimeAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Same column mapping as the other timetable adapters: columns 0 and 1 both read entry 0,
     * column n reads entry n - 1.
     */
    public void setData(LeaveClassTableInfoBean classTableDetailsBean, int position) {
        this.classTableDetailsBean = classTableDetailsBean;
        this.mPosition = position;
        int splits = classTableDetailsBean.data.timeSheetList.size() / 7;

        if (position == 0) {
            list = classTableDetailsBean.data.timeSheetList.get(0);
        } else {
            list = classTableDetailsBean.data.timeSheetList.get(position-1);
        }

    }

    public void setActivity(LeaveInfoInterface mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View view) {
        // Only data columns with a listener react to clicks.
        if (onItemClickListener != null && mPosition > 0) {
            int position = (int) view.getTag();
            switch (TeacherConstant.currentClassStatus) {
                case TeacherConstant.ADD_CLASS:
                case TeacherConstant.LEAVE_CLASS:
                    // Add and leave modes toggle just the clicked cell and do not call the
                    // listener.
                    updateView(view,position,false);
                    break;
                case TeacherConstant.TRANFER_CLASS:
                    onItemClickListener.onItemClick(view, mPosition, position);
                    // The stored view is shared through TeacherConstant across every column's
                    // adapter, so it can belong to another column; its own tag gives the row
                    // passed in.
                    if (TeacherConstant.ClassTableItemTempView != null) {
                        // 恢复成正常有背景的颜色
                        updateView(TeacherConstant.ClassTableItemTempView, (int) TeacherConstant.ClassTableItemTempView.getTag(), false);
                    }
                    // 设置成有背景的颜色
                    updateView(view,position, true);
                    // The clicked cell becomes the one handled first on the next transfer click.
                    TeacherConstant.ClassTableItemTempView = view;
                    break;
                default:
                    break;
            }
        }
    }

    //定义接口，返回点击时间
    public interface RecyclerViewOnItemClickListener {
        void onItemClick(View view, int listPostion, int position);
    }

    //定义成员变量
    private RecyclerViewOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RecyclerViewOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.class_table_details_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.mClassTableContent_Layout = (RelativeLayout) convertView.findViewById(R.id.table_content_layout);
        viewHolder.mClassTableContent = (TextView) convertView.findViewById(R.id.text_content);
        viewHolder.mClassTableNumber = (TextView) convertView.findViewById(R.id.text_number);
        convertView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        if (mPosition == 0) {
            holder.mClassTableNumber.setVisibility(View.VISIBLE);
            holder.mClassTableNumber.setText(position + 1 + "");
            // Label column shows a 1-based number and the first five characters of the time
            // string.
            holder.mClassTableContent.setText(list.get(position).time.substring(0, 5));
        } else {
            holder.mClassTableNumber.setVisibility(View.GONE);
            // Statuses 0 and 1 draw checked cells with one shared highlight, so a rebind keeps the
            // selection visible; any other status gets the plain background.
            int status = list.get(position).cellStatus;
            switch (status) {
                case 0:
                    // 可上课 （有课）
                    if (list.get(position).isCheck) {
                        holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#62a8fc"));
                    } else {
                        holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#22d3a5"));
                    }
                    break;

                case 1:
                    holder.mClassTableContent.setTextColor(Color.WHITE);
                    if (list.get(position).studentInfos != null && list.get(position).studentInfos.size() > 0) {
                        // timeGroup "1" or "3" shows the first student's name; "2" shows a label
                        // with the count, e.g. 5 students give "八人班(5)"; other groups set no text.
                        if ("1".equals(list.get(position).timeGroup) || "3".equals(list.get(position).timeGroup)) {
                            holder.mClassTableContent.setText(list.get(position).studentInfos.get(0).studentName);
                        } else if ("2".equals(list.get(position).timeGroup)) {
                            holder.mClassTableContent.setText("八人班(" + list.get(position).studentInfos.size() + ")");
                        }
                    }
                    if (list.get(position).isCheck) {
                        holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#62a8fc"));
                    } else {
                        holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#ff5f4a"));
                    }
                    break;
                default:
                    holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#f6f7f9"));
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mClassTableNumber;
        TextView mClassTableContent;
        RelativeLayout mClassTableContent_Layout;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Appends the fixed time " 12:30:45" to a date string and parses it, so values from same-day
     * strings are equal and comparing them compares days; a string that fails to parse returns 0.
     */
    private long getMillisecond(String startTime) {
        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   //字符串转日期的格式化类
        Date date;
        long mSeconds = 0;
        try {
            date = sdFormat.parse(startTime + " 12:30:45");
            mSeconds = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mSeconds;
    }

    /**
     * Toggles the row's isCheck flag; mIsCheck is not read. When leave info is present and the
     * cell has status 0 or 1, its teacherDate must lie between startTime and endTime inclusive,
     * compared by day through getMillisecond, or a toast is shown and nothing changes.
     */
    public void updateView(View view,int position, boolean mIsCheck) {
        int status = list.get(position).cellStatus;
        if (TeacherConstant.leaveNumModelInfo != null) {
            if (status == 0 || status == 1) {
                String startTime = TeacherConstant.leaveNumModelInfo.data.startTime;
                String endTime = TeacherConstant.leaveNumModelInfo.data.endTime;
                String teacherDate = list.get(position).teacherDate;
                long startTimeL = getMillisecond(startTime);
                long endTimeL = getMillisecond(endTime);
                long teacherDateL = getMillisecond(teacherDate);

                if (teacherDateL < startTimeL || teacherDateL > endTimeL) {
                    ToastUtils.makeLongText("超出请假范围");
                    return;
                }
            }
        }

        RelativeLayout mClassTableContent_Layout = (RelativeLayout) view.findViewById(R.id.table_content_layout);
        isConsumeSelected = false;
        int SelectNum = 0;
        // SelectNum counts checked rows in this column before the toggle; the same pass sets
        // isConsumeSelected.
        for (int k = 0; k < list.size(); k++) {
            if (list.get(k).openStatus == 3)
                isConsumeSelected = true;
            if(list.get(k).isCheck)
                SelectNum++;
        }

        // Only statuses 0 and 1 can be toggled; other cells are left unchanged.
        switch (status) {
            case 0:  //如果可以上课
            case 1:  //  如果有课的话
                if (!list.get(position).isCheck) {  //如果是没有被选中的 设为选中
                    mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#62a8fc"));
                    // The first selection of a column records it and counts one leave day. The
                    // selection count is raised before the activity is told.
                    if (!todayIsLeave()) {
                        integers.add(mPosition);
                        TeacherConstant.ClassTableItemSelectNumber++;
                    }
                    TeacherConstant.LeaveClassItemSelectNumber++;
                    if (mActivity != null) {
                        mActivity.updateBottomButtonState();
                    }
                    // Stored on the entry so onBindViewHolder redraws the cell highlighted.
                    list.get(position).isCheck = true;

                } else {  //如果是被选中的 取消选中


                    // Unchecking restores the status color used by onBindViewHolder.
                    if (status == 0) {
                        mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#22d3a5"));
                    }else{
                        mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#ff5f4a"));
                    }

                    // The day total falls only when this was the column's last checked cell and
                    // the column had been counted, e.g. with two checked cells, unchecking one
                    // leaves ClassTableItemSelectNumber unchanged.
                    if(todayIsLeave() && SelectNum    == 1&& integers.contains(mPosition)){
                        integers.remove((Integer)mPosition);
                        TeacherConstant.ClassTableItemSelectNumber  =   TeacherConstant.ClassTableItemSelectNumber -1;
                    }
                    // The per-cell count drops on every uncheck.
                    TeacherConstant.LeaveClassItemSelectNumber--;
                    if (mActivity != null) {
                        mActivity.updateBottomButtonState();

                    }
                    list.get(position).isCheck = false;

                }
                break;
        }
    }




    //用来判断当天是否被选中了
    private boolean todayIsLeave() {
        // True when the column has a row with openStatus 3 or has already been counted; in both
        // cases a new selection adds no day.
        if (isConsumeSelected || integers.contains(mPosition)) {
            return true;
        }
        return false;
    }

}
