/*
 * Shows a list of leave types in a vertical RecyclerView, plus a title-bar button that opens a
 * dialog of leave rules. initView builds the adapter and initListener attaches the item click
 * handler to it, so initView must run first.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity3;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.user.adapter.LeaveTypeAdapter;
import com.bravolor.teachersystem.view.RulesDialog;

import java.util.ArrayList;

public class LeaveTypeActivity extends BaseActivity3 {
    @BindView(R.id.head_title_bar)
    HeadTitleBar headTitleBar;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Created in initView and read in initListener; it is null before initView runs.
     */
    private LeaveTypeAdapter leaveTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_type;
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts the screen with no extras, since the activity reads none.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, LeaveTypeActivity.class));
    }

    @Override
    protected void initView() {
        // The right-hand title text, drawn in the given hex colour, opens a RulesDialog with six
        // numbered rules each time it is tapped.
        headTitleBar.setRightText("请假须知", "#ff8c03", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RulesDialog.builder(LeaveTypeActivity.this).setMessage("1.教师app请假流程已覆盖所有请假类型；\n" +
                        "2.事假、病假、丧假、产检假、节育假至少在最近一个可请假时段的开课前16小时前申请；\n" +
                        "3.陪产假、婚假、产假、流产假（4个月内）、流产假（4个月以上）须在请假日期前一天的16：00前提交申请；\n" +
                        "4.不同请假类型对应的申请要求有所差异，选择正确的请假类型可减少被驳回概率；\n" +
                        "5.特殊请假说明：因超过10天的病假进入医疗管理期，故需要走线下管理流程；\n" +
                        "6.点击各请假类型右侧的？可查看该类型假详细的请假规则；").show();
            }
        });
        headTitleBar.showBackClick(this);
        // LinearLayoutManager is vertical by default, so the items stack one per row.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<String> data = new ArrayList<>();
        data.add("a");
        data.add("b");
        data.add("c");
        data.add("d");
        data.add("e");
        // Each of the five strings becomes one row built from item_leave_type.
        leaveTypeAdapter = new LeaveTypeAdapter(R.layout.item_leave_type, data);
        recycleView.setAdapter(leaveTypeAdapter);

    }

    @Override
    protected void initListener() {
        // Throws NullPointerException if called before initView, because leaveTypeAdapter is only
        // assigned there.
        leaveTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                System.out.println("sds");
            }
        });
    }


}
