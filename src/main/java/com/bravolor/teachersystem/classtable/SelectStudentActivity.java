/*
 * Loads the student list from the server into a vertical RecyclerView and opens
 * SelectCourseActivity for the tapped student, waiting for a result. initData starts the first
 * load. A COMMON_RESULT from the course screen, or a tap on the empty view, triggers a full reload
 * that rebuilds the adapter from the new data.
 */
package com.bravolor.teachersystem.classtable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity3;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.classtable.adapter.SelectStudentListAdapter;
import com.bravolor.teachersystem.classtable.model.StudentListBean;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class SelectStudentActivity extends BaseActivity3 implements EmptyView.EmptyClickListener {
    @BindView(R.id.titlebar)
    HeadTitleBar titlebar;
    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_student;
    }

    @Override
    protected void initView() {
        titlebar.showBackClick(this);

        // A RecyclerView with no layout manager lays out no items, so this is set up before
        // getStudentData attaches an adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        getStudentData();
    }

    /**
     * Holds the last successful response. The item click handler reads students from it by
     * position, which lines up with the adapter because both use the same model.data list.
     */
    private StudentListBean mStudentListBean;
    public void getStudentData() {
        // Posts with no parameters. The dialog shown here is dismissed in both callbacks.
        showDialog();
        List<BasicNameValuePair> stringList = new ArrayList<>();

        APIWrapper.post(this, ServerConfig.STUDENT_LIST, stringList, new RequestListener<StudentListBean>() {
            @Override
            public void onException(RequestException ex) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(SelectStudentActivity.this, false);
            }

            @Override
            public void onComplete(StudentListBean model) {
                dismissDialog();
                dismissEmptyView();
                // A null model shows the empty view with false, while an empty list or a failed
                // ret shows it with true, so these cases reach the empty view in different modes.
                if (model == null) {
                    showEmptyView(SelectStudentActivity.this, false);
                    return;
                }
                if (model.ret) {
                    mStudentListBean = model;
                    if (model.data.size() == 0) {
                        showEmptyView(SelectStudentActivity.this, true);
                    } else {
                        // A new adapter is built on each successful load, so repeated loads
                        // replace the rows rather than append to them, and the click listener is
                        // attached afresh.
                        SelectStudentListAdapter selectStudentListAdapter =
                                new SelectStudentListAdapter(R.layout.item_pre_book, model.data);
                        selectStudentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // position indexes mStudentListBean.data, the same list handed to
                                // the adapter.
                                StudentListBean.DataBean dataBean = mStudentListBean.data.get(position);
                                Intent intent = new Intent(SelectStudentActivity.this, SelectCourseActivity.class);
                                intent.putExtra("bean", dataBean);
                                startActivityForResult(intent, TeacherConstant.COMMON_REQUEST_CODE);
                            }
                        });
                        RecyclerView.setAdapter(selectStudentListAdapter);
                    }

                } else {
                    showEmptyView(SelectStudentActivity.this, true);
                    ToastUtils.makeLongText(model.msg);
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields once the base onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onEmptyClick(int type) {
        // Retries the load from the empty or network-error view.
        getStudentData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a COMMON_RESULT for the request code used when opening a student reloads the list.
        // SelectCourseActivity sets that result after its own refresh.
        if (requestCode == TeacherConstant.COMMON_REQUEST_CODE && resultCode == TeacherConstant.COMMON_RESULT) {
            getStudentData();
        }
    }
}
