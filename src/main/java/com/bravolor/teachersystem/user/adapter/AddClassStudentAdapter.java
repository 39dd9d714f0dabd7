/*
 * Binds each row of a list of students applying for extra classes: student name, a sex icon looked
 * up through AppUtils, product name, grade, and a notice of unpaid extra-class orders. The notice
 * appears only when the student has a non-zero unpaid count.
 */
package com.bravolor.teachersystem.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.adapter.CommonAdapter;
import com.bravolor.teachersystem.base.adapter.ViewHolder;
import com.bravolor.teachersystem.user.model.AddCourseStudentListBean;
import com.bravolor.teachersystem.utils.AppUtils;

import java.util.List;

/**
 * 加课申请的学生列表
 */

public class AddClassStudentAdapter extends CommonAdapter<AddCourseStudentListBean.DataBean>{


    /**
     * The data list is left untyped here and passed straight to CommonAdapter, which then hands
     * each element to convert as a DataBean.
     */
    public AddClassStudentAdapter(Context context, List data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(int position, ViewHolder helper, AddCourseStudentListBean.DataBean item) {
        helper.setText(R.id.tv_name,item.studentName);
        helper.setImageResource(R.id.iv_sex, AppUtils.getSexImageResouceNum(item.sex));
        helper.setText(R.id.tv_sub,item.productName);
        // Grade is set only when non-empty; an empty grade clears the field.
        if (!TextUtils.isEmpty(item.grade)){
            helper.setText(R.id.grade,item.grade);
        }else {
            helper.setText(R.id.grade,"");
        }

        TextView wait_pay_number = (TextView) helper.getView(R.id.wait_pay_number);

        // Any non-zero count, for example 2, shows "2个加课订单待支付" and makes the label visible. A zero
        // count hides it with GONE, so it takes no space in the row.
        if (item.unPaidCount != 0){
            wait_pay_number.setText(item.unPaidCount + "个加课订单待支付");
            wait_pay_number.setVisibility(View.VISIBLE);
        }else {
            wait_pay_number.setVisibility(View.GONE);
        }

    }


}
