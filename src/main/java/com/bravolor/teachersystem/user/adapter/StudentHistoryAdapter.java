/*
 * List adapter for past students. Each row shows name, a sex icon, grade, school, a formatted
 * lesson time, parent and department. Tapping the row area opens HistoryStudentDetailsActivity
 * with the student's stuId. Rows reuse views through a tag-stored holder.
 */
package com.bravolor.teachersystem.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.utils.StringUtil;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.user.HistoryStudentDetailsActivity;
import com.bravolor.teachersystem.user.model.ManagermentStudentListModel;

import java.util.List;

/**
 * 历史学生列表适配器
 */

public class StudentHistoryAdapter extends BaseAdapter{
    private Context context;
    private List<ManagermentStudentListModel.ManagermentStudentListDataItem> studentList;

    public StudentHistoryAdapter(Context context, List<ManagermentStudentListModel.ManagermentStudentListDataItem> studentList) {
        this.context = context;
        this.studentList = studentList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for an item.
        return studentList != null ? studentList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the student model.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The model is fetched first and declared final so the click listener below can capture
        // it.
        final ManagermentStudentListModel.ManagermentStudentListDataItem model = studentList.get(i);
        ViewHolder holder;
        // A view is inflated only when none is offered for reuse. The holder does the findViewById
        // lookups once per inflated view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_on_history_student_item,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvName.setText(model.stuName);

        // "1" shows the male icon and "0" the female icon. Null, empty or any other value hides
        // the icon with GONE. Because every branch sets visibility, a reused row never keeps a
        // previous student's icon.
        if (model.sex != null && !"".equals(model.sex)) {
            if ("1".equals(model.sex)) {// 1：男 0：女
                holder.ivSex.setVisibility(View.VISIBLE);
                holder.ivSex.setImageResource(R.mipmap.icon_man);
            } else if("0".equals(model.sex)){
                holder.ivSex.setVisibility(View.VISIBLE);
                holder.ivSex.setImageResource(R.mipmap.icon_women);
            }else {
                holder.ivSex.setVisibility(View.GONE);
            }
        }else{
            holder.ivSex.setVisibility(View.GONE);
        }

        holder.tvGrade.setText(model.stuGrade);
        holder.tvAddressHead.setText(model.schoolName);
        // Built from the lesson date, its weekday, then the start and end times joined by "-",
        // each piece formatted by a StringUtil helper.
        holder.tvTime.setText(StringUtil.getFeedbackTime1(model.date)+" "+ StringUtil.getWeekByDate(model.date)+" "+ StringUtil.getFeedbackTime2(model.startTime) +"-"+StringUtil.getFeedbackTime2(model.endTime));
        holder.tvPhone.setText(model.parent);
        holder.tvAddress.setText(model.department);

        // The listener is replaced on every bind, so a reused row opens the student it currently
        // shows.
        holder.ll_click_into_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HistoryStudentDetailsActivity.open(context,model.stuId);
            }
        });
        return view;
    }

    /**
     * Static, so it holds no reference to the adapter. It caches the row's views, found once in
     * the constructor.
     */
    private static class ViewHolder {
        public TextView tvName;//姓名
        public ImageView ivSex;//性别
        public TextView tvGrade;//年级
        public TextView tvAddressHead;//学校
        public TextView tvTime;//时间
        public TextView tvPhone;//家长
        public TextView tvAddress;//所属部门
        public ImageView ivArray;//箭头
        public LinearLayout ll_click_into_next_page;

        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_student_name);
            ivSex = (ImageView) view.findViewById(R.id.iv_sex);
            tvGrade = (TextView) view.findViewById(R.id.tv_student_grade);
            tvAddressHead = (TextView) view.findViewById(R.id.tv_student_grade_address);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tvAddress= (TextView) view.findViewById(R.id.tv_address);
            ivArray = (ImageView) view.findViewById(R.id.array);
            ll_click_into_next_page = (LinearLayout) view.findViewById(R.id.ll_click_into_next_page);

        }
    }
}
