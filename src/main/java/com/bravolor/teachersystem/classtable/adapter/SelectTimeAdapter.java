/*
 * Binds one column of a time-selection grid. Column 0 lists the time slots with 1-based row
 * numbers. Every other column shows its own slice of the bean's timeInfoList, styled by each
 * slot's status. Tapping a cell in a non-time column flips isCheck on slots of status 1 or 2, then
 * rebinds the whole column, so the selection lives in the bean's slot objects. setData must run
 * before the adapter is attached, because getItemCount and onBindViewHolder read the column index
 * and the lists it sets.
 */
package com.bravolor.teachersystem.classtable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.classtable.SelectTimeActivity;
import com.bravolor.teachersystem.classtable.model.SelectTimeClassTableBean;
import com.bravolor.teachersystem.constant.TeacherConstant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectTimeAdapter extends RecyclerView.Adapter<SelectTimeAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mInflater;
    private RecyclerViewOnItemClickListener onItemClickListener;
    /**
     * Slot slice for a non-time column; as a subList it shares its element objects with the bean,
     * so toggling isCheck here changes the bean itself.
     */
    private List<SelectTimeClassTableBean.DataBean.TimeInfoListBean> list;
    /**
     * Time labels, filled only when mPosition is 0.
     */
    private List<String> timeList;
    private SelectTimeActivity mActivity;
    private SelectTimeClassTableBean classTableDetailsBean;
    /**
     * Column index this adapter renders: 0 selects the time list and any larger value selects a
     * slice of timeInfoList; getItemCount, onBindViewHolder and onClick all branch on it.
     */
    private int mPosition;
    private View mView;
    private boolean isConsumeSelected;

    public SelectTimeAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据源
     */
    public void setData(SelectTimeClassTableBean classTableDetailsBean, int position) {
        this.classTableDetailsBean = classTableDetailsBean;
        mPosition = position;
        int listSize = classTableDetailsBean.data.timeInfoList.size();
        int headerListSize = classTableDetailsBean.data.headerList.size();
        // Each non-time column gets an equal share of timeInfoList: with 21 entries and 3 headers
        // lenth is 7, so column 2 takes subList(7, 14); an empty headerList gives lenth 0 and an
        // empty slice instead of a division by zero; with 22 entries the last one falls outside
        // every slice.
        int lenth = headerListSize == 0 ? 0 : listSize / headerListSize;
        if (position == 0) {//第一列显示时间列表
            timeList = classTableDetailsBean.data.timeList;

        } else {
            list = classTableDetailsBean.data.timeInfoList.subList((position - 1) * lenth, position * lenth);
        }
    }

    public void setActivity(SelectTimeActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 获取数据源的总个数
     */
    @Override
    public int getItemCount() {
        // Counts whichever list matches the column, giving 0 while setData has not filled it.
        int i = 0;
        if (mPosition == 0) {
            if (timeList != null)
                i = timeList.size();
        } else {
            if (list != null)
                i = list.size();
        }
        return i;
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
        // A listener must be set before a tap has any effect, but the listener itself is not
        // called here; the toggle goes straight through updateView, and taps on the time column
        // are ignored.
        if (this.onItemClickListener != null) {
            if (mPosition > 0) {//为0的时候是时间列表
                // The tag is the adapter position stored in onBindViewHolder; it stays current
                // because every toggle rebinds all items.
                int position = (int) v.getTag();
                updateView(v, position, false);
            }
        }
    }


    /**
     * Callback shape taking the clicked view, the column index and the row position.
     */
    public interface RecyclerViewOnItemClickListener {
        void onItemClick(View view, int listPosition, int position);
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

        // All cells share one layout, so the time-column and slot-status looks are applied only at
        // bind time.
        View view = mInflater.inflate(R.layout.class_table_details_item2, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        //获取总布局
        viewHolder.mClassTableContent_Layout = (RelativeLayout) view.findViewById(R.id.table_content_layout);
        //获取中间两个文本控件
        viewHolder.mClassTableContent = (TextView) view.findViewById(R.id.text_content);
        viewHolder.mClassTableNumber = (TextView) view.findViewById(R.id.text_number);
        // One listener serves every cell; onClick tells cells apart by the tag set at bind time.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Position tag read back by onClick.
        holder.itemView.setTag(position);
        if (mPosition == 0) {
            holder.mClassTableNumber.setVisibility(View.VISIBLE);
            holder.mClassTableNumber.setTextColor(Color.parseColor("#18191A"));
            holder.mClassTableNumber.setText((position + 1) + "");
            // The label keeps the first five characters of each time string, so every entry must
            // be at least five characters long or substring throws.
            holder.mClassTableContent.setText(timeList.get(position).substring(0, 5));
        } else {
            // Holders are reused, so each status branch sets the background, colors, text and
            // visibility it needs itself rather than relying on an earlier bind.
            int status = list.get(position).status;
            switch (status) {
                case 1://可预排班
                    // For status 1, a checked slot gets the blue highlight with a white "预排" label
                    // and an unchecked slot stays plain white.
                    if (list.get(position).isCheck) {
//                        1.被选中
                        holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#5DA6FF"));
                        holder.mClassTableContent.setTextColor(0xffffffff);
                        holder.mClassTableNumber.setText("预排");
                        holder.mClassTableNumber.setTextColor(0xffffffff);
                        holder.mClassTableNumber.setVisibility(View.VISIBLE);
                    } else {
//                    未被选中
                        holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#ffffff"));
                        holder.mClassTableContent.setTextColor(0xff000000);
                        holder.mClassTableNumber.setVisibility(View.INVISIBLE);
                    }
                    // Status 1 cells show the global preBookSchoolName with "学习中心" removed, or
                    // nothing when it is null or empty.
                    if (TeacherConstant.preBookSchoolName != null && !TextUtils.isEmpty(TeacherConstant.preBookSchoolName)) {
                        holder.mClassTableContent.setText(TeacherConstant.preBookSchoolName.replace("学习中心", ""));
                    } else {
                        holder.mClassTableContent.setText("");
                    }
                    break;
                case 2://已预排班，可取消预排班
                    // Status 2 reads isCheck the other way round: unchecked shows the highlighted
                    // prearranged look and checked shows the plain one, so one toggle in
                    // updateView flips the appearance for either status.
                    if (list.get(position).isCheck) {
//                    未被选中
                        holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#ffffff"));
                        holder.mClassTableContent.setTextColor(0xff000000);
                        holder.mClassTableNumber.setVisibility(View.INVISIBLE);
                    } else {
//                        1.被选中
                        holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#5DA6FF"));
                        holder.mClassTableContent.setTextColor(0xffffffff);
                        holder.mClassTableNumber.setText("预排");
                        holder.mClassTableNumber.setTextColor(0xffffffff);
                        holder.mClassTableNumber.setVisibility(View.VISIBLE);
                    }
                    if ((list.get(position).occupyInfo != null) && !TextUtils.isEmpty(list.get(position).occupyInfo.schoolName)) {
                        holder.mClassTableContent.setText(list.get(position).occupyInfo.schoolName.replace("学习中心", ""));
                    } else {
                        holder.mClassTableContent.setText("");
                    }
                    break;
                case 3://上课
                    holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#f6f7f9"));
                    // 显示老师的名字和科目的名字
                    holder.mClassTableNumber.setText("");
                    holder.mClassTableContent.setText("");
                    if (list.get(position).occupyInfo != null) {
                        if (!TextUtils.isEmpty(list.get(position).occupyInfo.teacherName)) {
                            holder.mClassTableNumber.setText(list.get(position).occupyInfo.teacherName);
                        }
                        if (!TextUtils.isEmpty(list.get(position).occupyInfo.subjectName)) {
                            holder.mClassTableContent.setText(list.get(position).occupyInfo.subjectName);
                        }
                    }
                    holder.mClassTableNumber.setVisibility(View.VISIBLE);
                    holder.mClassTableNumber.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    holder.mClassTableContent.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    break;
                case 4://学消

                    holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#f6f7f9"));

                    if (list.get(position).occupyInfo != null && !TextUtils.isEmpty(list.get(position).occupyInfo.schoolName))
                    {//判断学消是否支付
                        // The school name appears only when payStatus is 1; any other value clears
                        // the text.
                        if (list.get(position).payStatus==1)
                        {//已支付
                            holder.mClassTableContent.setText(list.get(position).occupyInfo.schoolName.replace("学习中心", ""));
                            holder.mClassTableContent.setVisibility(View.VISIBLE);
                        }else {
                            holder.mClassTableContent.setText("");
                        }
                    } else {
                        holder.mClassTableContent.setText("");
                    }
                    holder.mClassTableNumber.setVisibility(View.INVISIBLE);
                    holder.mClassTableContent.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    break;
                case 5://点名
                    //显示学生的名字和学校的名字
                    holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#f6f7f9"));
                    // Cleared first for the same reason as status 3, then filled with student and
                    // school names when present.
                    holder.mClassTableNumber.setText("");
                    holder.mClassTableContent.setText("");
                    if (list.get(position).occupyInfo != null) {
                        if (!TextUtils.isEmpty(list.get(position).occupyInfo.studentName)) {
                            holder.mClassTableNumber.setText(list.get(position).occupyInfo.studentName);
                        }
                        if (!TextUtils.isEmpty(list.get(position).occupyInfo.schoolName)) {
                            holder.mClassTableContent.setText(list.get(position).occupyInfo.schoolName.replace("学习中心", ""));
                        }
                    }
                    holder.mClassTableNumber.setVisibility(View.VISIBLE);
                    holder.mClassTableNumber.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    holder.mClassTableContent.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    break;

                case 6://预排
                    // A fixed grey "预排" cell that taps do not change, since updateView only flips
                    // statuses 1 and 2.
                    holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#f6f7f9"));
                    holder.mClassTableNumber.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    holder.mClassTableContent.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    holder.mClassTableNumber.setText("预排");
                    holder.mClassTableNumber.setVisibility(View.VISIBLE);
                    if (list.get(position).occupyInfo != null && !TextUtils.isEmpty(list.get(position).occupyInfo.schoolName)) {
                        holder.mClassTableContent.setText(list.get(position).occupyInfo.schoolName.replace("学习中心", ""));
                    } else {
                        holder.mClassTableContent.setText("");
                    }
                    break;
                default:
                    // Any other status shows only the school name in grey, with the number label
                    // hidden.
                    holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#f6f7f9"));
                    //显示学校的名字
                    if (list.get(position).occupyInfo != null && !TextUtils.isEmpty(list.get(position).occupyInfo.schoolName)) {
                        holder.mClassTableContent.setText(list.get(position).occupyInfo.schoolName.replace("学习中心", ""));

                    } else {
                        holder.mClassTableContent.setText("");
                    }
                    holder.mClassTableNumber.setVisibility(View.INVISIBLE);
                    holder.mClassTableContent.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    break;
            }
        }
    }

    /**
     * 将日期转换成毫秒
     */
    private long getMillisecond(String startTime) {
        // Appends a fixed time of day to the date string and parses it with the yyyy-MM-dd
        // HH:mm:ss pattern in the default time zone; a parse failure prints the stack trace and
        // returns 0.
        long time = 0;
        String startInit = startTime + " 12:30:45";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d2 = sdf.parse(startInit);
            time = d2.getTime();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return time;
    }

    /**
     * Plain holder whose three views are looked up in onCreateViewHolder, not in this constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mClassTableContent_Layout;
        TextView mClassTableContent;//内容
        TextView mClassTableNumber;//数字

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void updateView(View v, int position, boolean isAccount) {
        // Flips isCheck only for status 1 or 2; other statuses stay unchanged but still cause a
        // rebind, and notifyDataSetChanged redraws the whole column, not just the tapped cell.
        int isType = list.get(position).status;
        boolean isCheck = list.get(position).isCheck;
        if (isType == 1) {
            if (isCheck) {
                list.get(position).isCheck = !true;
            } else {
                list.get(position).isCheck = !false;
            }
        }

        if (isType == 2) {
            if (isCheck) {
                list.get(position).isCheck = !true;
            } else {
                list.get(position).isCheck = !false;
            }
        }
        notifyDataSetChanged();
    }

    private ArrayList<Integer> integers = new ArrayList<>();

    private boolean todayIsLeave() {
        // True when isConsumeSelected is set or this column's index is in integers.
        return isConsumeSelected || integers.contains(mPosition);
    }
}
