/*
 * Shows the teacher's course hours as a list fetched from TOTAL_COURSE, one row per entry of
 * data.courseHours. Rows can be filled in later: requestDataInfo fetches DATA_INFO totals for one
 * month, writes them into the row at the given position and redraws the list. setClassTableData
 * hands the adapter this activity. A failed list request shows a retry view that calls
 * requestClassTableData again.
 */
package com.bravolor.teachersystem.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity3;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.user.adapter.DataCenterClassTableAdapter;
import com.bravolor.teachersystem.user.model.DataCenterClassTableDataBean;
import com.bravolor.teachersystem.user.model.DataCenterDataInfo;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class DataCenterClassTableActivity extends BaseActivity3 implements View.OnClickListener, EmptyView.EmptyClickListener {
    @BindView(R.id.head_title_bar)
    HeadTitleBar headTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private DataCenterClassTableDataBean mDataCenterClassTableDataBean;
    private DataCenterClassTableAdapter mDataCenterClassTableAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_center_class_table;
    }

    @Override
    protected void initView() {
        // Back handling is wired through the title bar, with this activity as the click listener.
        headTitleBar.showBackClick(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        requestClassTableData();
    }

    private void setClassTableData() {
        // A new adapter is built from courseHours on each successful list request, and setActivity
        // gives it this activity.
        mDataCenterClassTableAdapter = new DataCenterClassTableAdapter(R.layout.item_data_center_class_table, mDataCenterClassTableDataBean.data.courseHours);
        mDataCenterClassTableAdapter.setActivity(DataCenterClassTableActivity.this);
        recyclerView.setAdapter(mDataCenterClassTableAdapter);
    }

    private void requestClassTableData() {
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        APIWrapper.post(this, ServerConfig.TOTAL_COURSE, paramPairs, new RequestListener<DataCenterClassTableDataBean>() {

            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(DataCenterClassTableActivity.this, true);
            }

            @Override
            public void onComplete(DataCenterClassTableDataBean model) {
                dismissDialog();
                dismissEmptyView();
                // A null model shows the empty view; when ret is false, only the server message is
                // shown and the current list stays.
                if (model != null) {
                    if (model.ret) {
                        mDataCenterClassTableDataBean = model;
                        setClassTableData();
                    } else {
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    showEmptyView(DataCenterClassTableActivity.this, true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onEmptyClick(int type) {
        // Retry reloads the whole list and replaces the adapter.
        requestClassTableData();
    }

    /**
     * Requires the list to be loaded and position to index courseHours. Unlike DataCenterActivity
     * it sends only month and year, passed exactly as given, with no feedBack parameter.
     */
    public void requestDataInfo(final int position, String month, String year) {
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("month", month));
        paramPairs.add(new BasicNameValuePair("year", year));
        APIWrapper.post(this, ServerConfig.DATA_INFO, paramPairs, new RequestListener<DataCenterDataInfo>() {

            @Override
            public void onException(RequestException e) {
                // A network failure only shows a toast and closes the dialog, leaving the table in
                // place instead of showing the error view.
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
            }

            @Override
            public void onComplete(DataCenterDataInfo model) {
                dismissDialog();
                dismissEmptyView();
                if (model != null) {
                    if (model.ret) {
                        DataCenterClassTableDataBean.DataBeanX.CourseHoursBean courseHoursBean = mDataCenterClassTableDataBean.data.courseHours.get(position);
                        // The row is marked as loaded and takes the total, average and maximum
                        // hours; no other field of the response is used here.
                        courseHoursBean.isRequestData = true;
                        courseHoursBean.totalHours = model.data.totalHours;
                        courseHoursBean.avgHours = model.data.avgHours;
                        courseHoursBean.maxHours = model.data.maxHours;
                        if (mDataCenterClassTableAdapter != null) {
                            // Redraws every row, so the updated row shows its new hours.
                            mDataCenterClassTableAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    // A null response gets the same network toast rather than the empty view, so
                    // one row's failure never hides the table.
                    ToastUtils.makeShortText(R.string.net_error_toast);
                }
            }
        });
    }
}
