/*
 * Shows a paged list of enrollment history items with pull-to-refresh and load-more. getData keeps
 * an offset, start, which resets to 0 on refresh and advances by ServerConfig.PAGE_SIZE on
 * load-more. Each page is merged into reportlist, which backs the adapter. A SubmitEvent from
 * EventBus triggers a full reload, while updateData patches one item and its on-screen row in
 * place without reloading. The EventBus registration in onCreate is paired with the unregister in
 * onDestroy.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.ui.LoadMoreListView;
import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.common.pullrefresh.RefreshView;
import com.common.pullrefresh.lib.PullToRefreshBase;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.user.adapter.StudentReportHistoryClassAdapter;
import com.bravolor.teachersystem.user.model.ReportClassHistoryListModel;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportClassHistoryActivity extends BaseActivity2 implements View.OnClickListener,
        EmptyView.EmptyClickListener {
    /**
     * Offset of the page being requested; after two successful load-mores it equals 2 * PAGE_SIZE.
     */
    private int start = 0;

    private LoadMoreListView listView;
    private RefreshView refreshView;

    private StudentReportHistoryClassAdapter myAdapter;
    /**
     * Backing list shared with the adapter; the adapter reflects changes only after
     * notifyDataSetChanged.
     */
    private List<ReportClassHistoryListModel.ReportClassHistoryDataItem> reportlist = new ArrayList<>();

    public static void open(Context itemView) {
        itemView.startActivity(new Intent(itemView, ReportClassHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_report_history_student);
        EventBus.getDefault().register(this);

        HeadTitleBar headTitleBar = (HeadTitleBar) findViewById(R.id.head_title_bar);
        headTitleBar.setOnBackClick(this);

    }


    @Override
    protected void getView() {
        refreshView = (RefreshView) this.findViewById(R.id.refresh_view);
        listView = (LoadMoreListView) this.findViewById(R.id.list_view);
        refreshView.setSlidablyView(listView);
    }
    @Override
    protected void initView() {
        myAdapter = new StudentReportHistoryClassAdapter(this, reportlist);
        listView.setAdapter(myAdapter);

        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }

            @Override
            public void onClose() {

            }
        });
        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(false);
            }
        });

        // No other call loads the first page, so the initial request depends on this refreshing
        // state reaching the listener above.
        refreshView.setRefreshing();
    }

    /**
     * Refresh resets the offset to 0. Load-more advances it before sending, so "start" names the
     * first item of the requested page and "size" the page length.
     */
    private void getData(final boolean refresh) {
        if (refresh) {
            start = 0;
        } else {
            start += ServerConfig.PAGE_SIZE;
        }
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("start", start + ""));
        paramPairs.add(new BasicNameValuePair("size", ServerConfig.PAGE_SIZE + ""));
        APIWrapper.post(ReportClassHistoryActivity.this, ServerConfig.GET_QUERY_ENROLL_LIST_STUDENTS, paramPairs,
                new RequestListener<ReportClassHistoryListModel>() {
                    @Override
                    public void onException(RequestException e) {
                        ToastUtils.makeShortText(R.string.net_error_toast);
                        if (refresh) {
                            refreshView.close();
                        } else {
                            listView.onLoadMoreComplete();
                            // Rolls the offset back so the next load-more asks for the same page
                            // again. If start went from PAGE_SIZE to 2 * PAGE_SIZE and the request
                            // fails, it returns to PAGE_SIZE.
                            start -= ServerConfig.PAGE_SIZE;
                        }
                        // The error view replaces the list only when nothing is loaded; existing
                        // rows stay after a failed page.
                        if (reportlist.size() == 0) {
                            showNetErrorView(ReportClassHistoryActivity.this);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onComplete(ReportClassHistoryListModel models) {
                        if (refresh) {
                            refreshView.close();
                        } else {
                            listView.onLoadMoreComplete();
                        }
                        // A refresh reporting a totalCount of zero or less empties the list, so
                        // stale rows do not remain.
                        if (refresh && CommonModel.onCompleteResult(models) && models.data != null && models.data.totalCount <= 0) {
                            reportlist.clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        // Refresh replaces the list and load-more appends to it. With totalCount
                        // 25, 20 loaded items still allow loading more, but 25 stop it. A rejected
                        // result changes nothing.
                        if (CommonModel.onCompleteResult(models) && models.data != null && models.data.totalCount > 0) {
                            if (refresh) {
                                reportlist.clear();
                            }
                            reportlist.addAll(models.data.list);
                            listView.setIsHasMore(reportlist.size() < models.data.totalCount);
                            myAdapter.notifyDataSetChanged();
                        }
                        // The empty view is driven only by the list size after merging, whatever
                        // the request outcome.
                        if (reportlist.size() == 0) {
                            showEmptyView(ReportClassHistoryActivity.this);
                        } else {
                            dismissEmptyView();
                        }
                        dismissDialog();
                    }
                });
    }

    @Override
    protected void initListener() {

    }
    /**
     * Shows the dialog because a retry from the empty view has no pull-to-refresh indicator; the
     * request callbacks dismiss it.
     */
    @Override
    public void onEmptyClick(int emptyType) {
        showDialog();
        getData(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread and reloads from offset 0, dropping any pages loaded so far.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubmitEvent messageEvent) {
        getData(true);
    }

    /**
     * Patches one item and its visible row in place. sex "1" or "0" sets the model's text to 男 or
     * 女 and the row's icon. The value "查看" marks the first communication done and updates the two
     * status texts.
     */
    public void updateData(int position, String sex) {
        ReportClassHistoryListModel.ReportClassHistoryDataItem models = reportlist.get(position);
        if ("1".equals(sex)) {
            models.sex ="男";
        }else if("0".equals(sex)){
            models.sex ="女";
        }
        int visibleFirstPosi = listView.getFirstVisiblePosition();
        // ListView children cover only the visible rows, so the child index is position minus the
        // first visible position. For an off-screen item this is null and only the model's sex
        // text changes.
        View view = listView.getChildAt(position - visibleFirstPosi);
        if (view != null) {
            // The "查看" update, including firstCommunicate = 1, runs only when the row is on
            // screen.
            if ("查看".equals(sex)) {
                models.firstCommunicate = 1;
                TextView tv_student_status = (TextView) view.findViewById(R.id.tv_student_status);
                tv_student_status.setText("查看");
                TextView tv_one_talk_status = (TextView) view.findViewById(R.id.tv_one_talk_status);
                tv_one_talk_status.setText("已完成");
                tv_one_talk_status.setTextColor(Color.parseColor("#19be6b"));
            }

            ImageView iv_sex = (ImageView) view.findViewById(R.id.iv_sex);
            if (sex!=null&&!"".equals(sex)) {
                if ("1".equals(sex)) {
                    iv_sex.setVisibility(View.VISIBLE);
                    iv_sex.setImageResource(R.mipmap.icon_man);
                } else if ("0".equals(sex)) {
                    iv_sex.setVisibility(View.VISIBLE);
                    iv_sex.setImageResource(R.mipmap.icon_women);
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so no further SubmitEvent
        // reaches this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
