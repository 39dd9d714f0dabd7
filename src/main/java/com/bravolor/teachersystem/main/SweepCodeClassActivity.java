/*
 * Shows the teacher's course plans and starts the sign-in check for a chosen plan. Each onResume,
 * and a matching result in onActivityResult, calls getStudentData, which posts an empty parameter
 * list to GET_COURSE_LIST and rebuilds the list with a header showing the plan text. Tapping a
 * row's sweep-code control passes that row's plan to getCheckBegin, which posts the plan's curIds
 * and bizId. Only a progress of "1" opens SweepCodeActivity with the plan. The last successful
 * list response is kept in mSweepCodeListBean so row positions can be mapped back to plans.
 */
package com.bravolor.teachersystem.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity3;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.main.adapter.SweepCodeClassListAdapter;
import com.bravolor.teachersystem.main.model.CheckBeginBean;
import com.bravolor.teachersystem.main.model.SweepCodeCheckUpBean;
import com.bravolor.teachersystem.main.model.SweepCodeListBean;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to showEmptyView and showNetErrorView, and onEmptyClick reloads the list from
 * either view.
 */
public class SweepCodeClassActivity extends BaseActivity3 implements EmptyView.EmptyClickListener {
    @BindView(R.id.titlebar)
    HeadTitleBar titlebar;
    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    /**
     * Set just before the adapter is built from the same response, so positions reported by row
     * clicks index into the data on screen.
     */
    private SweepCodeListBean mSweepCodeListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweep_code_class;
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, SweepCodeClassActivity.class));
    }

    @Override
    protected void initView() {
        titlebar.showBackClick(this);
        // The adapter is attached only after a successful response with at least one plan.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Both callbacks dismiss the progress dialog. A failed request, a rejected response or a null
     * response shows an error or empty view. Each successful response builds a new adapter and
     * header rather than updating the old ones.
     */
    public void getStudentData() {
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        APIWrapper.post(this,
                ServerConfig.GET_COURSE_LIST,
                paramPairs,
                new RequestListener<SweepCodeListBean>() {
                    @Override
                    public void onException(RequestException e) {
                        ToastUtils.makeShortText(R.string.net_error_toast);
                        dismissDialog();
                        showNetErrorView(SweepCodeClassActivity.this, false);
                    }

                    @Override
                    public void onComplete(SweepCodeListBean model) {
                        dismissDialog();
                        dismissEmptyView();
                        if (model != null) {
                            if (model.ret) {
                                mSweepCodeListBean = model;
                                // An empty plan list shows the empty view with a no-course message
                                // and attaches no new adapter.
                                if (mSweepCodeListBean.data.classPlanDetailResp.size() != 0) {
                                    SweepCodeClassListAdapter sweepCodeClassListAdapter = new SweepCodeClassListAdapter(R.layout.item_sweep_code_class, mSweepCodeListBean.data.classPlanDetailResp);
                                    // The header is inflated again for each response and handed to
                                    // addHeaderView, with coursePlanText in tv_time.
                                    View inflate = View.inflate(SweepCodeClassActivity.this, R.layout.headview_sweep_code_class, null);
                                    sweepCodeClassListAdapter.setOnSweepCodeClickLinstener(new SweepCodeClassListAdapter.SweepCodeClickLinstener() {
                                        @Override
                                        public void OnSweepCodeClick(int position) {
                                            // The position from the adapter is used directly as
                                            // the index into classPlanDetailResp.
                                            SweepCodeListBean.DataBean.ClassPlanDetailRespBean classPlanDetailRespBean = mSweepCodeListBean.data.classPlanDetailResp.get(position);
                                            getCheckBegin(classPlanDetailRespBean);
                                        }
                                    });
                                    TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
                                    tv_time.setText(model.data.coursePlanText);
                                    sweepCodeClassListAdapter.addHeaderView(inflate);
                                    // The sweep-code control is shown only when feedbackChannel is
                                    // 1, and the raw channel value is passed on as well.
                                    sweepCodeClassListAdapter.setIsShowSweepCode(model.data.feedbackChannel==1);
                                    sweepCodeClassListAdapter.setFeedbackChannel(model.data.feedbackChannel);
                                    RecyclerView.setAdapter(sweepCodeClassListAdapter);
                                } else {
                                    showEmptyView(SweepCodeClassActivity.this, true, "无课程安排");
                                }
                            } else {
                                showEmptyView(SweepCodeClassActivity.this, false);
                                ToastUtils.makeLongText(model.msg);
                            }
                        } else {
                            showEmptyView(SweepCodeClassActivity.this, false);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onEmptyClick(int type) {
        getStudentData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only for the shared request and result codes from TeacherConstant. Any other
        // result is ignored.
        if (requestCode == TeacherConstant.COMMON_REQUEST_CODE && resultCode == TeacherConstant.COMMON_RESULT) {
            getStudentData();
        }
    }

    /**
     * Collects the curId of each infoList entry in order and sends them with the plan's bizId as
     * markId. An empty infoList sends an empty curIds list.
     */
    private void getCheckBegin(SweepCodeListBean.DataBean.ClassPlanDetailRespBean mClassPlanDetailRespBean) {
        showDialog();
        ArrayList<String> curIds = new ArrayList<>();//定义一个List集合存储加入的数据
        for (int i = 0; i < mClassPlanDetailRespBean.infoList.size(); i++) {
            curIds.add(mClassPlanDetailRespBean.infoList.get(i).curId);
        }
        CheckBeginBean checkBeginBean = new CheckBeginBean();
        checkBeginBean.curIds = curIds;
        checkBeginBean.markId = mClassPlanDetailRespBean.bizId;
        APIWrapper.post(this,
                ServerConfig.GET_CHECK_BEGIN,
                checkBeginBean,
                new RequestListener<SweepCodeCheckUpBean>() {
                    @Override
                    public void onException(RequestException e) {
                        ToastUtils.makeShortText(R.string.net_error_toast);
                        dismissDialog();
                        showNetErrorView(SweepCodeClassActivity.this, false);
                    }

                    @Override
                    public void onComplete(SweepCodeCheckUpBean model) {
                        dismissDialog();
                        dismissEmptyView();
                        if (model != null) {
                            if (model.ret) {

                                // The progress string decides the next step: "1" opens the
                                // scanning screen with the whole plan as the "bean" extra, and any
                                // other value only shows the server's tipMessage.
                                if ("1".equals(model.data.progress)) {
                                    Intent intent = new Intent(SweepCodeClassActivity.this, SweepCodeActivity.class);
                                    intent.putExtra("bean", mClassPlanDetailRespBean);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.makeLongText(model.data.tipMessage);
                                }
                            } else {
                                // A rejected check only shows the server message and leaves the
                                // list on screen, unlike a null response, which swaps in the empty
                                // view.
                                ToastUtils.makeLongText(model.msg);
                            }
                        } else {
                            showEmptyView(SweepCodeClassActivity.this, false);
                        }
                    }
                },0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getStudentData();
    }
}
