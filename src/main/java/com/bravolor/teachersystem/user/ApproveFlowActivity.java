/*
 * Shows a screen with a back button in the title bar and a vertical list built from five fixed
 * strings, each row drawn from item_approve_flow by ApproveFlowAdapter. Tapping any row opens
 * ExamineAndApproveDetailActivity. The tapped position is not passed on, so every row leads to the
 * same detail screen.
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
import com.bravolor.teachersystem.user.adapter.ApproveFlowAdapter;

import java.util.ArrayList;

public class ApproveFlowActivity extends BaseActivity3 {

    @BindView(R.id.head_title_bar)
    HeadTitleBar headTitleBar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    private ApproveFlowAdapter approveFlowAdapter;

    /**
     * Starts the screen from any Context. No extras are put on the Intent, so the activity needs
     * nothing from its caller.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, ApproveFlowActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_flow;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        headTitleBar.showBackClick(this);

        recycleView.setLayoutManager(new LinearLayoutManager(this));

        ArrayList<String> strings = new ArrayList<>();
        strings.add("a");
        strings.add("b");
        strings.add("c");
        strings.add("d");
        strings.add("e");
        approveFlowAdapter = new ApproveFlowAdapter(R.layout.item_approve_flow, strings);
        recycleView.setAdapter(approveFlowAdapter);
    }

    /**
     * Reads approveFlowAdapter, which is only assigned in initView, so this must run after
     * initView or it fails with a null reference.
     */
    @Override
    protected void initListener() {
        approveFlowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ExamineAndApproveDetailActivity.open(ApproveFlowActivity.this);
            }
        });
    }
}
