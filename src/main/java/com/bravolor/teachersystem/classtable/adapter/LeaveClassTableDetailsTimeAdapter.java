/*
 * Binds one column of a timetable to a RecyclerView: column 0 shows row numbers and times, and
 * every other column shows one day's cells colored by their status. Taps on day cells go through
 * onClick. Depending on the shared TeacherConstant.currentClassStatus, onClick either toggles the
 * cell for a leave or add request via updateView, or reports the tap to the item listener for a
 * transfer. updateView keeps two counters in TeacherConstant that all column adapters share: the
 * number of selected cells and the number of days used against the leave allowance. Until setData
 * runs, the list is null and the column shows no rows.
 */
package com.bravolor.teachersystem.classtable.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
import java.util.List;

/**
 * 请假课程表详情
 */

public class LeaveClassTableDetailsTimeAdapter extends RecyclerView.Adapter<LeaveClassTableDetailsTimeAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Only ever receives mPosition, so it works as a flag telling whether this column has already
     * been counted in TeacherConstant.ClassTableItemSelectNumber.
     */
    private ArrayList<Integer> integers = new ArrayList<>();
    /**
     * Recomputed on every updateView call: true when any cell in this column has openStatus 3, in
     * which case todayIsLeave treats the day as already counted.
     */
    private boolean isConsumeSelected;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Column index given to setData; 0 marks the time column, whose taps onClick ignores.
     */
    private int mPosition;
    /**
     * Cells of this column, one per row; for column 0 only their time strings are shown, as row
     * labels.
     */
    private List<LeaveClassTableInfoBean.DataBean.TimeSheetListBean> list;
    private LeaveClassTableInfoBean classTableDetailsBean;
    private View mView;
    private LeaveInfoInterface mActivity;

    public LeaveClassTableDetailsTimeAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Column 0 and column 1 both read index 0, and any other column n reads index n-1, so day
     * columns are shifted by one to make room for the time column; for example, position 3 shows
     * timeSheetList.get(2).
     */
    public void setData(LeaveClassTableInfoBean classTableDetailsBean, int position) {
        this.classTableDetailsBean = classTableDetailsBean;
        this.mPosition = position;
        int j = classTableDetailsBean.data.timeSheetList.size() / 7;
        if (position == 0) {
            list = classTableDetailsBean.data.timeSheetList.get(0);
        } else {
            list = classTableDetailsBean.data.timeSheetList.get(position - 1);
        }
    }

    public void setActivity(LeaveInfoInterface activity) {
        mActivity = activity;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mClassTableNumber;
        TextView mClassTableContent;
        RelativeLayout mClassTableContent_Layout;
        /**
         * Captured when the holder is created so that bound cells can restore the layout's
         * original text color after a booked cell has set it to white.
         */
        ColorStateList mDefaultTextColors;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onClick(View v) {

        // The tag is the row index set in onBindViewHolder, and column 0 is excluded so that the
        // time labels never toggle.
        if (mOnItemClickListener != null && mPosition > 0) {  // 排除点击第一行
            int pos = (int) v.getTag();
            switch (TeacherConstant.currentClassStatus)  {
                case TeacherConstant.ADD_CLASS:
                case TeacherConstant.LEAVE_CLASS:
                    updateView(v, pos, false);
                    break;
                // The view kept in the static TeacherConstant.ClassTableItemTempView from the
                // previous transfer tap goes through updateView with its own row tag before the
                // new view does. The new view then replaces it, so the stored view is shared
                // across every column adapter.
                case TeacherConstant.TRANFER_CLASS:
                    mOnItemClickListener.onItemClick(v, mPosition, pos);
                    if (TeacherConstant.ClassTableItemTempView != null) {
                        updateView(TeacherConstant.ClassTableItemTempView, (int) TeacherConstant.ClassTableItemTempView.getTag(), false);
                    }
                    updateView(v, pos, true);

                    TeacherConstant.ClassTableItemTempView = v;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reports a transfer tap as the column index (pos) and the row index (childPos).
     */
    public interface RecyclerViewOnItemClickListener {
        public void onItemClick(View view, int pos, int childPos);
    }

    private RecyclerViewOnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(RecyclerViewOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.class_table_details_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.mClassTableContent_Layout = (RelativeLayout) convertView.findViewById(R.id.table_content_layout);
        viewHolder.mClassTableContent = (TextView) convertView.findViewById(R.id.text_content);
        viewHolder.mClassTableNumber = (TextView) convertView.findViewById(R.id.text_number);
        viewHolder.mDefaultTextColors = viewHolder.mClassTableContent.getTextColors();
        // The adapter itself handles every cell's click; the row index comes from the tag set at
        // bind time.
        convertView.setOnClickListener(this);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String timeStr = "";
        // Rebinding refreshes the tag, so onClick reads the row a recycled view currently shows.
        holder.itemView.setTag(position);
        if (mPosition == 0) {
            holder.mClassTableNumber.setVisibility(View.VISIBLE);
            holder.mClassTableNumber.setText("" + (position + 1));
            timeStr = list.get(position).time;
            // Shows only the first five characters of the time string; a shorter string throws
            // StringIndexOutOfBoundsException.
            holder.mClassTableContent.setText(timeStr.substring(0, 5));
        } else {

            holder.mClassTableNumber.setVisibility(View.GONE);
            // Text and text color are reset in the free and default branches because a recycled
            // view may still show a white student name.
            int cellStatus = list.get(position).cellStatus;

            switch (cellStatus) {
                case 0:  // 可上区域
                    holder.mClassTableContent.setText("");
                    holder.mClassTableContent.setTextColor(holder.mDefaultTextColors);
                    holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#22d3a5"));
                    break;
                case 1: // 已上区域
                    holder.mClassTableContent.setTextColor(Color.WHITE);
                    // timeGroup 1 or 3 shows the first student's name, and 2 shows the student
                    // count, e.g. 八人班(5) for five students; any other value leaves the text as it
                    // was.
                    if (list.get(position).studentInfos != null && list.get(position).studentInfos.size() > 0) {
                        if ("1".equals(list.get(position).timeGroup) || "3".equals(list.get(position).timeGroup)) {
                            holder.mClassTableContent.setText(list.get(position).studentInfos.get(0).studentName);
                        } else if ("2".equals(list.get(position).timeGroup)) {
                            holder.mClassTableContent.setText("八人班(" + list.get(position).studentInfos.size() + ")");
                        }
                    }
                    holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#ff5f4a"));
                    break;
                default: // 不可上区域
                    holder.mClassTableContent.setText("");
                    holder.mClassTableContent.setTextColor(holder.mDefaultTextColors);
                    holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#f6f7f9"));
                    break;
            }
        }
    }

    /**
     * Appends the same fixed time of day to a date string before parsing, so the results compare
     * by calendar day only; on a parse failure the stack trace is printed and 0 is returned.
     */
    private long getMillisecond(String startTime) {
        long time = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            time = sdf.parse(startTime + " 12:30:45").getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * Toggles the selection of one free or booked cell and keeps the shared counters in step;
     * cells with any other cellStatus are left as they are.
     */
    public void updateView(View v, int pos, boolean isSelected) {
        int cellStatus = list.get(pos).cellStatus;
        // 超出请假范围不予授权可选
        if (TeacherConstant.leaveNumModelInfo != null && (cellStatus == 0 || cellStatus == 1)) {

            // Runs only when leave range info exists: a cell dated before the range start or after
            // its end shows a toast and is neither selected nor cleared.
            String startTime = TeacherConstant.leaveNumModelInfo.data.startTime;
            String endTime = TeacherConstant.leaveNumModelInfo.data.endTime;
            String teacherDate = list.get(pos).teacherDate;
            long startTimeL = getMillisecond(startTime);
            long endTimeL = getMillisecond(endTime);
            long teacherDateL = getMillisecond(teacherDate);
            if (teacherDateL < startTimeL || teacherDateL > endTimeL) {
                ToastUtils.makeLongText("超出请假范围");
                return;
            }
        }
        RelativeLayout mClassTableContent_Layout = ((RelativeLayout) v.findViewById(R.id.table_content_layout));
        // This scan must run before todayIsLeave, which reads isConsumeSelected; SelectNum counts
        // the checked cells in this column before the toggle.
        isConsumeSelected = false;
        int SelectNum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).openStatus == 3) {
                isConsumeSelected = true;
            }
            if (list.get(i).isCheck) {
                SelectNum ++;
            }
        }
        switch (cellStatus) {
            case 0:  // 可上区域
            case 1: // 已上区域
                if (list.get(pos).isCheck) {
                    if (cellStatus == 0) {
                        mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#22d3a5"));
                    } else {
                        mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#ff5f4a"));
                    }
                    // The day is released from the allowance only when this is the last checked
                    // cell of the column and the column was counted. Clearing one of two picks on
                    // the same day therefore leaves ClassTableItemSelectNumber unchanged.
                    if (todayIsLeave() && SelectNum == 1 && integers.contains(mPosition)) {
                        integers.remove(Integer.valueOf(mPosition));
                        TeacherConstant.ClassTableItemSelectNumber--;
                    }
                    // The cell count drops on every deselect, even when the day count does not.
                    TeacherConstant.LeaveClassItemSelectNumber--;
                    if (mActivity != null) {
                        mActivity.updateBottomButtonState();
                    }
                    list.get(pos).isCheck = false;

                } else {
                    // A new day costs allowance; a day already counted, or one holding a consumed
                    // cell, does not. With a limit of 2 and two days counted, a first pick in a
                    // third column shows the toast and the break leaves the cell unselected, while
                    // another pick in a counted column goes through.
                    if (!todayIsLeave()) {
                        if (TeacherConstant.ClassTableItemSelectNumber >= TeacherConstant.ClassTableItemCanSelectNumber) {
                            ToastUtils.makeLongText("当前可用请假次数仅可操作" + TeacherConstant.ClassTableItemCanSelectNumber + "天内的请假");
                            break;
                        } else {
                            if (!integers.contains(mPosition)) {
                                integers.add(mPosition);
                                TeacherConstant.ClassTableItemSelectNumber++;
                            }
                        }
                    }
                    mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#62a8fc"));
                    TeacherConstant.LeaveClassItemSelectNumber++;
                    if (mActivity != null) {
                        mActivity.updateBottomButtonState();
                    }
                    list.get(pos).isCheck = true;
                }
                break;
            default: // 不可上区域
                break;
        }
    }

    /**
     * True when the column already counts as a leave day, either through a consumed cell or
     * through an earlier selection that added it.
     */
    private boolean todayIsLeave() {
        return isConsumeSelected || integers.contains(mPosition);
    }
}
