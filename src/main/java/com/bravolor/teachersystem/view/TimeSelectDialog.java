/*
 * Shows a date picker anchored to the bottom of the window, with cancel and confirm buttons and an
 * optional minimum and maximum date. Callers set the bounds and the confirm listener before
 * showing. onCreate builds the views, wires the buttons and then applies the bounds once. Confirm
 * reports the picked date with a one-based month through OnSureClickLinstener and closes the
 * dialog; cancel just closes it.
 */
package com.bravolor.teachersystem.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bravolor.teachersystem.R;

public class TimeSelectDialog extends Dialog implements View.OnClickListener {


    /**
     * 选择框
     */
    private DatePicker datePicker;

    /**
     * 取消
     */
    private TextView cancle;

    /**
     * 确定
     */
    private TextView sure;


    /**
     * Bound in epoch milliseconds; zero means no bound and is skipped in initData. It is read only
     * during onCreate, so it must be set before the dialog first shows.
     */
    private long mMinDate;

    private long mMaxDate;

    private OnSureClickLinstener mOnSureClickLinstener;

    public TimeSelectDialog(@NonNull Context context) {
        super(context, R.style.time_select_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_select);
        initView();
        initLinstener();
        initData();
    }

    private void initView() {
        getWindow().setWindowAnimations(R.style.DialogAnimal);
        getWindow().setGravity(Gravity.BOTTOM);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full window width, and a height that fits
        // the content.
        getWindow().setLayout(-1, -2);
        datePicker = (DatePicker) findViewById(R.id.date_picker);
        cancle = (TextView) findViewById(R.id.cancle);
        sure = (TextView) findViewById(R.id.sure);
        /* 去掉日历 */
        datePicker.setCalendarViewShown(false);
    }


    private void initLinstener(){
        cancle.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    /**
     * Each bound is widened by 1000 ms, e.g. a minimum of 5000 becomes 4000 and a maximum of 5000
     * becomes 6000.
     */
    private void initData() {
        /* 设置边界 */
        if (mMinDate != 0)
            datePicker.setMinDate(mMinDate - 1000);
        if (mMaxDate != 0)
            datePicker.setMaxDate(mMaxDate + 1000);
    }

    public void setMinDate(long minDate) {
        mMinDate = minDate;
    }

    public void setMaxDate(long maxDate) {
        mMaxDate = maxDate;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.sure:
                if (mOnSureClickLinstener != null) {
                    int year = datePicker.getYear();
                    int month = datePicker.getMonth();
                    int dayOfMonth = datePicker.getDayOfMonth();
                    // DatePicker months count from 0, so January (0) is reported as 1.
                    mOnSureClickLinstener.OnSureClick(year, month + 1, dayOfMonth);
                }
                // Closes even when no listener is set, in which case the picked date is not
                // reported anywhere.
                dismiss();
                break;
        }
    }


    public void setOnSureClickLinstener(OnSureClickLinstener onSureClickLinstener) {
        mOnSureClickLinstener = onSureClickLinstener;
    }


    /**
     * 点击确定监听
     */
    public interface OnSureClickLinstener {

        /**
         * month runs from 1 to 12 and day is the day of the month.
         */
        void OnSureClick(int year, int month, int day);
    }

}
