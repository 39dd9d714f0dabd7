/*
 * Shows a paged list of past students. Pull-to-refresh reloads it from the start, and scrolling to
 * the end adds one more page. Both gestures call getData, which moves the shared offset, posts
 * start and size, and merges the returned rows into the list the adapter reads. Opening the view
 * only puts the refresh view into its refreshing state and does not call getData directly. On a
 * failed request the offset steps back so the same page is asked for again, and the empty or
 * network-error view appears only when no rows are held.
 */
package com.bravolor.teachersystem.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.ui.LoadMoreListView;
import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.common.pullrefresh.RefreshView;
import com.common.pullrefresh.lib.PullToRefreshBase;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseFragment;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.user.adapter.StudentHistoryAdapter;
import com.bravolor.teachersystem.user.model.ManagermentStudentListModel;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class StudentHistoryFragment extends BaseFragment implements View.OnClickListener, EmptyView.EmptyClickListener {

    private LoadMoreListView listView;
    private RefreshView refreshView;
    private StudentHistoryAdapter myAdapter;
    /**
     * This is the same list object the adapter was given, so rows appear only after it is changed
     * in place and notifyDataSetChanged is called.
     */
    private List<ManagermentStudentListModel.ManagermentStudentListDataItem> studentList = new ArrayList<>();
    /**
     * Offset of the most recently requested page; getData moves it before each request and the
     * failure path moves it back.
     */
    private int start = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_list, null);
        refreshView = view.findViewById(R.id.refresh_view);
        listView = view.findViewById(R.id.list_view);
        refreshView.setSlidablyView(listView);
        rootView = view.findViewById(R.id.rootView);
        initView();
        return view;
    }

    private void initView() {

        myAdapter = new StudentHistoryAdapter(getContext(), studentList);
        listView.setAdapter(myAdapter);

        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                StudentHistoryFragment.this.getData(true);
            }

            @Override
            public void onClose() {

            }
        });

        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                StudentHistoryFragment.this.getData(false);
            }
        });

        // No fetch is made here directly, so the first load depends on this refreshing state
        // reaching the refresh listener.
        refreshView.setRefreshing();
    }

    private void getData(final boolean refresh) {

        // A refresh resets the offset to 0 and a load-more advances it by one page, so with a page
        // size of 20 the calls refresh, more, more send start 0, 20, 40.
        if (refresh) {
            start = 0;
        } else {
            start += ServerConfig.PAGE_SIZE;
        }

        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("start", start + ""));
        paramPairs.add(new BasicNameValuePair("size", ServerConfig.PAGE_SIZE + ""));
        APIWrapper.post(getActivity(), ServerConfig.GET_HISTORY_STUDENTS, paramPairs,
                new RequestListener<ManagermentStudentListModel>() {

                    @Override
                    public void onException(RequestException e) {
                        ToastUtils.makeShortText(R.string.net_error_toast);
                        if (refresh) {
                            refreshView.close();
                        } else {
                            // Undoes the advance made before the request, so the next load-more
                            // asks for the same page instead of skipping it.
                            start -= ServerConfig.PAGE_SIZE;
                            listView.onLoadMoreComplete();
                        }

                        // Rows already shown stay in place on a failure; the error view replaces
                        // the list only when it holds nothing.
                        if (studentList.size() == 0) {
                            showNetErrorView(StudentHistoryFragment.this, false);
                        }

                        // Closes the dialog that onEmptyClick opens before retrying.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete(ManagermentStudentListModel model) {
                        if (refresh) {
                            refreshView.close();
                        } else {
                            listView.onLoadMoreComplete();
                        }

                        // A failed result leaves the current rows untouched, and so does a
                        // totalRows of 0, except on refresh, where the list is emptied.
                        if (refresh && CommonModel.onCompleteResult(model) && model.data != null && model.data.totalRows <= 0) {
                            studentList.clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        // A refresh replaces the rows and a load-more appends them; the server's
                        // totalRows decides whether more pages exist.
                        if (CommonModel.onCompleteResult(model) && model.data != null && model.data.totalRows > 0) {
                            if (refresh) {
                                studentList.clear();
                            }

                            studentList.addAll(model.data.data);

                            // With totalRows 45 and pages of 20, loading stays enabled at 20 and
                            // 40 rows and stops at 45.
                            listView.setIsHasMore(studentList.size() < model.data.totalRows);

                            myAdapter.notifyDataSetChanged();
                        }

                        // The choice is made from the list after merging, so a failed load-more
                        // over existing rows keeps the list visible.
                        if (studentList.size() == 0) {
                            showEmptyView(StudentHistoryFragment.this, false);
                        } else {
                            dismissEmptyView();
                        }

                        dismissDialog();
                    }
                });
    }

    @Override
    public void onEmptyClick(int type) {
        // Shows a dialog for the retry; both callbacks of getData dismiss it.
        showDialog();
        getData(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
