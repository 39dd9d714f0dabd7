/*
 * Adapts NewVersionNewStudentModel records into rows of a student list, reusing recycled rows
 * through a ViewHolder kept in each row's tag. A bind sets the name, sex icon, grade, school, a
 * date-and-time line, parent and department. It then picks the status button label and status text
 * from firstCommunicate. The status button stores its row index in position and opens
 * FirstCommunicationActivity with "1","2"; the row body opens ReadStudentDetailsActivity for the
 * same stuId.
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
import com.bravolor.teachersystem.user.ReadStudentDetailsActivity;
import com.bravolor.teachersystem.user.model.NewVersionNewStudentModel;

import java.util.List;

public class StudentReadingAdapter extends BaseAdapter {

    /**
     * Stored by reference, so the adapter sees the caller's later edits to this list, which must
     * be followed by notifyDataSetChanged.
     */
    private List<NewVersionNewStudentModel> studentList;
    private Context context;
    /**
     * Set by each status-button click to the tapped row's index before the activity is opened;
     * outside code can read it since it is public.
     */
    public int position;

    public StudentReadingAdapter(Context context, List<NewVersionNewStudentModel> list) {
        this.context = context;
        this.studentList = list;
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list, so the widget asks for no rows and getView never reads a null
        // list.
        return studentList != null ? studentList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position as an Integer, not the model at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final NewVersionNewStudentModel model = studentList.get(position);
        ViewHolder holder;
        // Inflates the read-student row only when nothing can be recycled, and attaches a
        // ViewHolder as tag so reuses skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_on_read_student_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows keep the old item's state, so each field, visibility and listener
            // below is written for every bind.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(model.stuName);
        // "1" shows the man icon, "0" the women icon; a null, empty or other value such as "3"
        // hides the icon.
        if(model.sex != null && !"".equals(model.sex)) {
            if ("1".equals(model.sex)) {
                holder.ivSex.setVisibility(View.VISIBLE);
                holder.ivSex.setImageResource(R.mipmap.icon_man);
            } else if ("0".equals(model.sex)) {
                holder.ivSex.setVisibility(View.VISIBLE);
                holder.ivSex.setImageResource(R.mipmap.icon_women);
            } else {
                holder.ivSex.setVisibility(View.GONE);
            }
        } else {
            holder.ivSex.setVisibility(View.GONE);
        }
        holder.tvGrade.setText(model.stuGrade);
        holder.tvAddressHead.setText(model.schoolName);
        // Branch on firstCommunicate: "1" is 查看 and 已完成, "2" is 查看 and a dash, any other non-null
        // string such as "0" is 填写 and 未完成; null hides both status views.
        if (model.firstCommunicate != null){
            if ("1".equals(model.firstCommunicate)){
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("查看");
                holder.tvTalkStatus.setVisibility(View.VISIBLE);
                holder.tvTalkStatus.setTextColor(Color.parseColor("#19be6b"));
                holder.tvTalkStatus.setText("已完成");
                // Replaced on each bind so a recycled button opens the student now shown, using
                // the captured final position and model.
                holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StudentReadingAdapter.this.position = position;
                        FirstCommunicationActivity.open(context, model.stuId, "1", "2");
                    }
                });
            } else if ("2".equals(model.firstCommunicate)){
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("查看");
                holder.tvTalkStatus.setVisibility(View.VISIBLE);
                holder.tvTalkStatus.setTextColor(Color.parseColor("#18191A"));
                holder.tvTalkStatus.setText("——");
                holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StudentReadingAdapter.this.position = position;
                        FirstCommunicationActivity.open(context, model.stuId, "1", "2");
                    }
                });
            } else {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("填写");
                holder.tvTalkStatus.setVisibility(View.VISIBLE);
                holder.tvTalkStatus.setTextColor(Color.parseColor("#fe5700"));
                holder.tvTalkStatus.setText("未完成");
                holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StudentReadingAdapter.this.position = position;
                        FirstCommunicationActivity.open(context, model.stuId, "1", "2");
                    }
                });
            }
        } else {
            holder.tvStatus.setVisibility(View.GONE);
            holder.tvTalkStatus.setVisibility(View.GONE);
        }
        // Builds date, weekday and the start-end range, e.g. formatted date, weekday, start, a
        // hyphen, end; the formats come from StringUtil.
        holder.tvTime.setText(StringUtil.getFeedbackTime1(model.date) +" "+StringUtil.getWeekByDate(model.date)+" "+StringUtil.getFeedbackTime2(model.startTime)+"-"+StringUtil.getFeedbackTime2(model.endTime));
        // The view named tvPhone shows parent and tvAddress shows department in this adapter.
        holder.tvPhone.setText(model.parent);
        holder.tvAddress.setText(model.department);
        // The row body opens ReadStudentDetailsActivity by stuId and does not set position.
        holder.ll_click_into_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadStudentDetailsActivity.open(context,model.stuId);
            }
        });

        return convertView;
    }

    private static class ViewHolder {


        public TextView tvName;
        public ImageView ivSex;
        public TextView tvGrade;
        public TextView tvAddressHead;
        public TextView tvStatus;
        public TextView tvTime;
        public TextView tvPhone;
        public TextView tvAddress;
        public TextView tvTalkStatus;
        public ImageView ivArray;
        public LinearLayout ll_click_into_next_page;

        /**
         * Runs once per inflated row; each id must exist in the row layout, otherwise its field is
         * null and the setter in getView throws.
         */
        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_student_name);
            ivSex = (ImageView) view.findViewById(R.id.iv_sex);
            tvGrade = (TextView) view.findViewById(R.id.tv_student_grade);
            tvAddressHead = (TextView) view.findViewById(R.id.tv_student_grade_address);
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
