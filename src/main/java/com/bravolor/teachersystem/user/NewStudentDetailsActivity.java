/*
 * Shows the details of one new student, fetched with the id passed to open(). initView sends that
 * id as stuId. A good reply rebuilds layoutMain with one labelled row per field; a failed request
 * shows the network error view and an unusable reply shows the empty view. initView and
 * addItemView share isEmptyInfo to decide whether every field came back blank, and tapping the
 * empty view fetches again.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.base.views.ItemUserInfo;
import com.bravolor.teachersystem.user.model.NewAndReadAndHistoryDetailsInfo;
import com.bravolor.teachersystem.user.model.NewAndReadAndHistoryDetailsModel;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: NewStudentDetailsActivity</p>
 */
public class NewStudentDetailsActivity extends BaseActivity2 implements View.OnClickListener, EmptyView.EmptyClickListener {
    /**
     * Taken from the user_id extra, so it is null if the activity was started without it.
     */
    private String userId;
    private LinearLayout layoutMain;
    /**
     * True while no field seen so far has content; addItemView clears it and initView resets and
     * recomputes it.
     */
    private boolean isEmptyInfo;


    public static void open(Context context, String id) {
        Intent intent = new Intent(context, NewStudentDetailsActivity.class);
        intent.putExtra("user_id", id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("user_id");
        setContentView(R.layout.activity_new_student_info);
    }

    @Override
    protected void getView() {
        HeadTitleBar headTitleBar = (HeadTitleBar) findViewById(R.id.head_title_bar);
        headTitleBar.setOnBackClick(this);
        layoutMain = (LinearLayout) findViewById(R.id.layout_main);

    }

    @Override
    protected void initView() {
        getNewStudentInfo();
    }

    @Override
    protected void initListener() {

    }

    private void getNewStudentInfo() {
        showDialog();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("stuId", userId));
        APIWrapper.post(this, ServerConfig.GET_NEW_STUDENT_DETAILS, params, new RequestListener<NewAndReadAndHistoryDetailsModel>() {
            @Override
            public void onException(RequestException e) {
                dismissDialog();
                ToastUtils.makeShortText(R.string.net_error_toast);
                // Passes this activity as the click listener, so a tap on the error view retries
                // through onEmptyClick.
                showNetErrorView(NewStudentDetailsActivity.this);
            }

            @Override
            public void onComplete(NewAndReadAndHistoryDetailsModel result) {
                dismissDialog();
                // A reply that fails onCompleteResult or has no data gets the empty view rather
                // than the error view.
                if (CommonModel.onCompleteResult(result) && result.data != null) {
                    initView(result.data);
                } else {
                    showEmptyView(NewStudentDetailsActivity.this);
                }
            }
        });
    }

    private void initView(NewAndReadAndHistoryDetailsInfo info) {
        // Old rows are removed first, so a retry through onEmptyClick does not add a second set.
        layoutMain.removeAllViews();
        isEmptyInfo = true;
        addItemView(R.string.student_name, info.stuName, ItemUserInfo.RIGHT);
        // Sex "1" gives the male label; any other value, including null, gives the female label.
        if ("1".equals(info.sex)) {
            addItemView(R.string.student_sex, "男", ItemUserInfo.RIGHT);
        } else {
            addItemView(R.string.student_sex, "女", ItemUserInfo.RIGHT);
        }
        // The sex row always has text, so addItemView has just cleared the flag; recomputing it
        // from the raw name and sex keeps that label from counting. For example, an empty name, a
        // null sex and empty later fields keep it true and show the empty view, while a sex of "2"
        // alone makes it false.
        isEmptyInfo = TextUtils.isEmpty(info.stuName) && TextUtils.isEmpty(info.sex);
        addItemView(R.string.student_grade, info.stuGrade, ItemUserInfo.RIGHT);
        addItemView(R.string.student_school_info, info.schoolName, ItemUserInfo.RIGHT);
        addItemView(R.string.report_history_consultant, info.advicerShow, ItemUserInfo.RIGHT);
        addItemView(R.string.report_history_class_adviser, info.clsTeacherShow, ItemUserInfo.RIGHT);
        addItemView(R.string.student_phone, info.parent, ItemUserInfo.RIGHT);
        addItemView(R.string.student_new_class, info.productName, ItemUserInfo.RIGHT);
        addItemView(R.string.student_department, info.department, ItemUserInfo.RIGHT);
        addItemView(R.string.student_time, info.scheduleTime, ItemUserInfo.RIGHT);
        // Long free-text fields are left-aligned and shown with the more indicator; the short
        // fields above stay right-aligned without it.
        addItemView(R.string.student_hobbys, info.studyPersonality, ItemUserInfo.LEFT);
        addItemView(R.string.student_atmosphere, info.studyAtmosphere, ItemUserInfo.LEFT);
        addItemView(R.string.student_hobby, info.studyHobby, ItemUserInfo.LEFT);
        addItemView(R.string.student_manner, info.studyManner, ItemUserInfo.LEFT);
        addItemView(R.string.student_proposal, info.courseProposal, ItemUserInfo.LEFT);
        addItemView(R.string.student_situation, info.courseSituation, ItemUserInfo.LEFT);
        addItemView(R.string.student_goal, info.courseGoal, ItemUserInfo.LEFT);
        addItemView(R.string.student_notation, info.notations, ItemUserInfo.LEFT);
        if (isEmptyInfo) {
            showEmptyView(this);
        } else {
            // A reply with content hides the error view left by an earlier failed attempt.
            dismissNetErrorView();
        }
    }

    /**
     * Rows are added even when the content is empty, so every label shows; only non-empty content
     * clears isEmptyInfo.
     */
    private void addItemView(int strRes, String content, int gravity) {
        ItemUserInfo itemUserInfo = new ItemUserInfo(this);
        itemUserInfo.setLeftText(strRes);
        itemUserInfo.setRightTextGravity(gravity);
        itemUserInfo.setRightText(content);
        itemUserInfo.showMore(gravity == ItemUserInfo.LEFT);
        layoutMain.addView(itemUserInfo);
        if (!TextUtils.isEmpty(content)) {
            isEmptyInfo = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Called from a tap on the empty or error view and fetches the details again; initView clears
     * the old rows before rebuilding.
     */
    @Override
    public void onEmptyClick(int type) {
        getNewStudentInfo();
    }
}
