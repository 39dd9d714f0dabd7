/*
 * Shows an approval detail screen whose photo area is a five-column grid filled with five new
 * PhotoInfo items through PhotoListAdapter. ButterKnife injects the views in onCreate, and
 * initView wires the title bar's back action to this activity.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity3;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.user.adapter.PhotoListAdapter;

import java.util.ArrayList;

public class ExamineAndApproveDetailActivity extends BaseActivity3 {
    @BindView(R.id.head_title_bar)
    HeadTitleBar headTitleBar;
    @BindView(R.id.leave_type)
    TextView leaveType;
    @BindView(R.id.approve_state)
    TextView approveState;
    @BindView(R.id.approve_time)
    TextView approveTime;
    @BindView(R.id.approve_name)
    TextView approveName;
    @BindView(R.id.return_cause)
    LinearLayout returnCause;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * Starts the screen with no extras, since nothing in this class reads intent data.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ExamineAndApproveDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_and_approve;
    }

    @Override
    protected void initData() {
        // Five columns, so the five items added below fill exactly one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,5));


        ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
        photoInfos.add(new PhotoInfo());
        photoInfos.add(new PhotoInfo());
        photoInfos.add(new PhotoInfo());
        photoInfos.add(new PhotoInfo());
        photoInfos.add(new PhotoInfo());
        // Each cell is inflated from item_examine_amd_aprove and bound to the matching entry of
        // the list built above.
        PhotoListAdapter photoListAdapter = new PhotoListAdapter(R.layout.item_examine_amd_aprove,photoInfos);
        recyclerView.setAdapter(photoListAdapter);
    }

    @Override
    protected void initView() {
        headTitleBar.showBackClick(this);
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from this activity's views. A required id that is absent
        // from the hierarchy makes binding throw.
        ButterKnife.bind(this);
    }
}
