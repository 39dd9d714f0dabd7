/*
 * Shows a read-only profile of one past student. open() starts it with a student id, onCreate
 * stores that id, and initView sends a POST with it and fills a vertical list of label/value rows
 * from the reply. Rows are rebuilt from scratch on each successful reply. An isEmptyInfo flag,
 * shared between initView(NewAndReadAndHistoryDetailsInfo) and addItemView, decides whether the
 * empty view covers the content. A network failure shows an error view, and a tap on the empty
 * view requests again.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.common.base.utils.StringUtil;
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

public class HistoryStudentDetailsActivity extends BaseActivity2 implements View.OnClickListener, EmptyView.EmptyClickListener {
    private String userId;
    private LinearLayout layoutMain;
    /**
     * True while every row added so far has an empty value. addItemView clears it, and initView
     * resets it around rows whose shown text is never empty.
     */
    private boolean isEmptyInfo;

    /**
     * The id goes in the "user_id" extra, the same key onCreate reads back, and is later sent as
     * the "stuId" request parameter.
     */
    public static void open(Context context, String retUserId) {
        context.startActivity(new Intent(context, HistoryStudentDetailsActivity.class).putExtra("user_id", retUserId));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = this.getIntent().getStringExtra("user_id");
        setContentView(R.layout.activity_history_student_info);
    }

    protected void getView() {
        HeadTitleBar headTitleBar = (HeadTitleBar) this.findViewById(R.id.head_title_bar);
        headTitleBar.setOnBackClick(this);
        layoutMain = (LinearLayout) findViewById(R.id.layout_main);
    }

    protected void initView() {
        // The fetch starts here; the overload that takes a details object is the one that builds
        // rows.
        getHistoryStudentInfo();
    }

    protected void initListener() {

    }

    private void getHistoryStudentInfo(){
        // Each callback below dismisses this dialog first, so it is closed whichever way the
        // request ends.
        showDialog();

        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("stuId", userId));
        APIWrapper.post(this, ServerConfig.GET_HISTORY_STUDENT_DETAILS, params, new RequestListener<NewAndReadAndHistoryDetailsModel>() {
            public void onException(RequestException e) {
                dismissDialog();
                ToastUtils.makeShortText(R.string.net_error_toast);
                // The error view is given this activity, which implements EmptyClickListener, so
                // onEmptyClick can retry the same request.
                showNetErrorView(HistoryStudentDetailsActivity.this);
            }

            public void onComplete(NewAndReadAndHistoryDetailsModel data) {
                dismissDialog();
                // Rows are built only when onCompleteResult accepts the reply and its data object
                // is present. Otherwise the empty view is shown and any earlier rows stay as they
                // were.
                if(CommonModel.onCompleteResult(data) && data.data != null){
                    initView(data.data);
                }else{
                    showEmptyView(HistoryStudentDetailsActivity.this);
                }
            }
        });
    }

    private void initView(NewAndReadAndHistoryDetailsInfo studentBean) {
        // Clearing first keeps a repeated load from stacking a second set of rows.
        layoutMain.removeAllViews();
        isEmptyInfo = true;
        addItemView(R.string.student_name, studentBean.stuName, ItemUserInfo.RIGHT);

        // Only the exact string "1" gives the first label. Null, empty or any other value gives
        // the second, so the sex row always has non-empty text.
        if("1".equals(studentBean.sex)){
            addItemView(R.string.student_sex, "男", ItemUserInfo.RIGHT);
        }else{
            addItemView(R.string.student_sex, "女", ItemUserInfo.RIGHT);
        }
        // The always-filled sex row would clear the flag, so it is recomputed from the raw name
        // and sex fields. Example: name "" and sex null give true here, even though both rows were
        // added.
        isEmptyInfo = TextUtils.isEmpty(studentBean.stuName) && TextUtils.isEmpty(studentBean.sex);

        addItemView(R.string.student_grade, studentBean.stuGrade, ItemUserInfo.RIGHT);
        addItemView(R.string.student_school_info, studentBean.schoolName, ItemUserInfo.RIGHT);
        addItemView(R.string.report_history_consultant, studentBean.advicerShow, ItemUserInfo.RIGHT);
        addItemView(R.string.report_history_class_adviser, studentBean.clsTeacherShow, ItemUserInfo.RIGHT);
        addItemView(R.string.student_phone, studentBean.parent, ItemUserInfo.RIGHT);
        // The result always contains the literal space and hyphen, so it is never empty, even when
        // date, startTime and endTime are all empty.
        String date = StringUtil.getFeedbackTime3(studentBean.date)
                + " " + StringUtil.getFeedbackTime2(studentBean.startTime) + "-" + StringUtil.getFeedbackTime2(studentBean.endTime);
        // Saved because the next row always clears the flag. The line after it restores the flag
        // unless one of the three raw time fields has text.
        boolean isEmptyBeforeDate = isEmptyInfo;
        addItemView(R.string.student_lastest_class, date, ItemUserInfo.RIGHT);
        isEmptyInfo = isEmptyBeforeDate && TextUtils.isEmpty(studentBean.date) && TextUtils.isEmpty(studentBean.startTime)
                && TextUtils.isEmpty(studentBean.endTime);
        // Short values above are aligned RIGHT. The free-text rows below use LEFT, which also
        // turns on showMore.
        addItemView(R.string.student_haves_time, studentBean.courseCount, ItemUserInfo.RIGHT);
        addItemView(R.string.student_hobbys, studentBean.studyPersonality, ItemUserInfo.LEFT);
        addItemView(R.string.student_atmosphere, studentBean.studyAtmosphere, ItemUserInfo.LEFT);
        addItemView(R.string.student_hobby, studentBean.studyHobby, ItemUserInfo.LEFT);
        addItemView(R.string.student_manner, studentBean.studyManner, ItemUserInfo.LEFT);
        addItemView(R.string.student_proposal, studentBean.courseProposal, ItemUserInfo.LEFT);
        addItemView(R.string.student_situation, studentBean.courseSituation, ItemUserInfo.LEFT);
        addItemView(R.string.student_goal, studentBean.courseGoal, ItemUserInfo.LEFT);
        addItemView(R.string.student_notation, studentBean.notations, ItemUserInfo.LEFT);

        // When every field is empty, the rows are still in the layout but the empty view is shown
        // over them.
        if(isEmptyInfo){
            showEmptyView(HistoryStudentDetailsActivity.this);
        }else{
            dismissNetErrorView();
        }
    }

    /**
     * Every call adds a row, even for a null or empty value. Only non-empty text changes the flag,
     * and only to false.
     */
    private void addItemView(int keyTextId, String valueText, int gravity) {
        ItemUserInfo itemUserInfo = new ItemUserInfo(this);
        itemUserInfo.setLeftText(keyTextId);
        itemUserInfo.setRightTextGravity(gravity);
        itemUserInfo.setRightText(valueText);
        // showMore is tied to gravity, so LEFT rows get it and RIGHT rows do not.
        itemUserInfo.showMore(gravity == ItemUserInfo.LEFT);
        layoutMain.addView(itemUserInfo);
        if (!TextUtils.isEmpty(valueText)) {
            isEmptyInfo = false;
        }
    }

    /**
     * Registered on the title bar in getView. Only the iv_back id finishes the activity; other ids
     * are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Retries the same request with the stored id, whatever type is passed.
     */
    public void onEmptyClick(int type) {
        getHistoryStudentInfo();
    }
}
