/*
 * Binds ReportClassHistoryDataItem records from a report history list to rows, reusing recycled
 * rows through a ViewHolder stored as each row's tag. Each bind sets the student name and sex
 * icon, grade, school, business line, enrol time, a school-date-remark line and parent phone. An
 * integer firstCommunicate then chooses the status button label and status text. The status button
 * stores its row index in position and opens FirstCommunicationActivity.open2 with the item's
 * studentId, "2", year and term. The row body opens ReportClassHistoryDetailsActivity by enrollId.
 */
package com.bravolor.teachersystem.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.utils.StringUtil;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.user.FirstCommunicationActivity;
import com.bravolor.teachersystem.user.ReportClassHistoryDetailsActivity;
import com.bravolor.teachersystem.user.model.ReportClassHistoryListModel;
import com.bravolor.teachersystem.utils.AppUtils;

import java.util.List;

public class StudentReportHistoryClassAdapter extends BaseAdapter {

    /**
     * The caller's list is held by reference; edits to it need notifyDataSetChanged before rows
     * reflect them.
     */
    private List<ReportClassHistoryListModel.ReportClassHistoryDataItem> studentList;
    private Context context;
    /**
     * Holds the index of the row whose status button was last tapped, written just before open2 is
     * called.
     */
    public int position;

    public StudentReportHistoryClassAdapter(Context context, List<ReportClassHistoryListModel.ReportClassHistoryDataItem> list) {
        this.context = context;
        studentList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never called against it.
        return studentList != null ? studentList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Valid for positions 0..getCount()-1, which the widget supplies while the list matches
        // the last notified size.
        final ReportClassHistoryListModel.ReportClassHistoryDataItem model = studentList.get(position);
        ViewHolder holder;
        // Inflates the history row only when no recycled view is given, tagging it with a new
        // ViewHolder so reuses skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_report_history_student_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(model.studentName);
        // AppUtils.getSexImageResouce chooses the icon resource from model.sex; this adapter never
        // changes the icon's visibility.
        holder.ivSex.setImageResource(AppUtils.getSexImageResouce(model.sex));
        holder.tvGrade.setText(model.stuGradeName);
        holder.tvAddressHead.setText(model.stuSchoolName);
        // This layout has an extra text view for businessLine that the other student rows lack.
        holder.tvStudent_class_type.setText(model.businessLine);
        // firstCommunicate is an int here, so the switch compares numbers: 1 shows 查看 and 已完成, 2
        // shows 查看 and a dash, any other value such as 0 falls to default with 填写 and 未完成.
        int type = model.firstCommunicate;
        if (!"".equals(type)){
            switch(type){
                case 1:
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText("查看");
                    holder.tvTalkStatus.setVisibility(View.VISIBLE);
                    holder.tvTalkStatus.setText("已完成");
                    holder.tvTalkStatus.setTextColor(Color.parseColor("#19be6b"));
                    // Set on every bind so a recycled button opens this row's student; position
                    // and model are the captured finals of this bind.
                    holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StudentReportHistoryClassAdapter.this.position = position;
                            // open2 receives the item's year and term along with studentId and
                            // "2".
                            FirstCommunicationActivity.open2(context,model.studentId, "2",model.year,model.term);
                        }
                    });
                    break;
                case 2:
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText("查看");
                    holder.tvTalkStatus.setVisibility(View.VISIBLE);
                    holder.tvTalkStatus.setText("——");
                    holder.tvTalkStatus.setTextColor(Color.parseColor("#18191A"));
                    holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StudentReportHistoryClassAdapter.this.position = position;
                            FirstCommunicationActivity.open2(context,model.studentId, "2",model.year,model.term);
                        }
                    });
                    break;
                default:
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText("填写");
                    holder.tvTalkStatus.setVisibility(View.VISIBLE);
                    holder.tvTalkStatus.setText("未完成");
                    holder.tvTalkStatus.setTextColor(Color.parseColor("#fe5700"));
                    holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StudentReportHistoryClassAdapter.this.position = position;
                            FirstCommunicationActivity.open2(context,model.studentId, "2",model.year,model.term);
                        }
                    });
                    break;
            }
        } else {
            holder.tvStatus.setVisibility(View.GONE);
            holder.tvTalkStatus.setVisibility(View.GONE);
        }
        // enrollCreateTime is shown through StringUtil.getFeedbackTime4.
        holder.tvTime.setText(StringUtil.getFeedbackTime4(model.enrollCreateTime));
        // Joins schoolName, formatted startDate, its weekday and timesheetRemark with spaces; a
        // null part is concatenated as the text null.
        holder.tvPhone.setText(model.schoolName + " " + StringUtil.getFeedbackTime1(model.startDate) + " " + StringUtil.getWeekByDate(model.startDate) + " " + model.timesheetRemark);
        holder.tvAddress.setText(model.parentPhone);
        holder.ll_click_into_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Details are opened by enrollId, not studentId, so each enrolment row leads to
                // its own record.
                ReportClassHistoryDetailsActivity.open(context,model.enrollId);
            }
        });

        return convertView;
    }

    private static class ViewHolder {


        public TextView tvName;
        public ImageView ivSex;
        public TextView tvGrade;
        public TextView tvAddressHead;
        public TextView tvStudent_class_type;
        public TextView tvStatus;
        public TextView tvTime;
        public TextView tvPhone;
        public TextView tvAddress;
        public TextView tvTalkStatus;
        public ImageView ivArray;
        public LinearLayout ll_click_into_next_page;

        /**
         * Looks up each child once per inflated row; the history layout must hold every id,
         * including tv_student_class_type, or the matching setter in getView throws on null.
         */
        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_student_name);
            ivSex = (ImageView) view.findViewById(R.id.iv_sex);
            tvGrade = (TextView) view.findViewById(R.id.tv_student_grade);
            tvAddressHead = (TextView) view.findViewById(R.id.tv_student_grade_address);
            tvStudent_class_type =(TextView) view.findViewById(R.id.tv_student_class_type);
            tvStatus = (TextView) view.findViewById(R.id.tv_student_status);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvTalkStatus = view.findViewById(R.id.tv_one_talk_status);
            ivArray = (ImageView) view.findViewById(R.id.array);
            ll_click_into_next_page = (LinearLayout)view.findViewById(R.id.ll_click_into_next_page);
        }
    }
}
