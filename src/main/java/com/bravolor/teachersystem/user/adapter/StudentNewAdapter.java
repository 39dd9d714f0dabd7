/*
 * Binds a list of NewVersionNewStudentModel records to list rows. It inflates or reuses one row
 * layout per item and caches the row's child views in a ViewHolder stored as the row's tag. Each
 * bind fills in the name, sex icon, grade, school, schedule lines and parent, then sets a status
 * button and a coloured status text chosen by firstCommunicate. Tapping the status button stores
 * the row index in the public position field and opens FirstCommunicationActivity for that
 * student. Tapping the row body opens NewStudentDetailsActivity instead.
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
import com.bravolor.teachersystem.user.NewStudentDetailsActivity;
import com.bravolor.teachersystem.user.model.NewVersionNewStudentModel;

import java.util.List;

public class StudentNewAdapter extends BaseAdapter {

    /**
     * The caller's list itself is kept, not a copy; getCount and getView read it live, so a change
     * to it shows only after notifyDataSetChanged is called on this adapter.
     */
    private List<NewVersionNewStudentModel> studentList;
    private Context context;
    /**
     * Public and written only by the status-button click handlers, so code holding the adapter can
     * read the index of the row whose button was last tapped.
     */
    public int position;

    public StudentNewAdapter(Context context, List<NewVersionNewStudentModel> list) {
        this.context = context;
        this.studentList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row and studentList.get is
        // never reached on null.
        return studentList != null ? studentList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the index boxed as an Integer rather than the student model, so a caller of
        // getItem gets back the same position it passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The list widget passes a position in 0..getCount()-1, so this get stays in range as long
        // as the list has not shrunk without a notify.
        final NewVersionNewStudentModel model = studentList.get(position);
        ViewHolder holder;
        // A null convertView means no recycled row is available; the new row keeps its ViewHolder
        // as its tag so later reuses skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_on_new_student_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused row still carries the previous item's text, visibility and listeners, which
            // is why every branch below sets visibility and listeners again.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(model.stuName);
        // Only "1" and "0" show an icon, man and women respectively; null, "" or any other value
        // such as "2" sets GONE so an icon from a recycled row does not stay visible.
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
        // "1" gives 查看 (view) with 已完成 (completed); "2" gives 查看 with a dash; any other non-null
        // value, e.g. "0", gives 填写 (fill in) with 未完成 (not completed); null hides both views.
        if (model.firstCommunicate != null){
            if ("1".equals(model.firstCommunicate)){
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("查看");
                holder.tvTalkStatus.setVisibility(View.VISIBLE);
                holder.tvTalkStatus.setTextColor(Color.parseColor("#19be6b"));
                holder.tvTalkStatus.setText("已完成");
                // The listener is set on every bind so a recycled row opens this row's student; it
                // captures the final position and model of the row being bound.
                holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StudentNewAdapter.this.position = position;
                        FirstCommunicationActivity.open(context, model.stuId, "1", "1");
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
                        StudentNewAdapter.this.position = position;
                        FirstCommunicationActivity.open(context, model.stuId, "1", "1");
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
                        StudentNewAdapter.this.position = position;
                        FirstCommunicationActivity.open(context, model.stuId, "1", "1");
                    }
                });
            }
        } else {
            // Only visibility changes here, so a listener left over from a recycled row stays
            // attached to the hidden button.
            holder.tvStatus.setVisibility(View.GONE);
            holder.tvTalkStatus.setVisibility(View.GONE);
        }
        holder.tvTime.setText(StringUtil.getFeedbackTime3(model.scheduleTime));
        // Joins department, formatted firstDate, its weekday and start-end times with single
        // spaces; a null department is concatenated as the text null.
        holder.tvPhone.setText(model.department+" "+StringUtil.getFeedbackTime1(model.firstDate) +" "+StringUtil.getWeekByDate(model.firstDate)+" "+StringUtil.getFeedbackTime2(model.firstStartTime)+"-"+StringUtil.getFeedbackTime2(model.firstEndTime));
        holder.tvAddress.setText(model.parent);
        // The row body opens the details screen by stuId and leaves the position field unchanged.
        holder.ll_click_into_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewStudentDetailsActivity.open(context, model.stuId);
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
         * Each id is looked up once, when the row is first inflated; an id missing from the layout
         * leaves its field null and the matching setter in getView throws.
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
