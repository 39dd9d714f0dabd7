/*
 * Shows one student's detail record as a vertical list of label/value rows. open starts the screen
 * with the student id as an extra, onCreate stores that id, and initView requests the record with
 * it. The response callback either builds the rows or shows an empty or network-error view. Rows
 * are rebuilt from scratch on each load, and the shared flag isEmptyInfo is updated as rows are
 * added so the screen can tell whether the record had any content. Tapping the empty view repeats
 * the request.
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

/**
 * 读取学生信息--详情
 */
public class ReadStudentDetailsActivity extends BaseActivity2 implements View.OnClickListener,EmptyView.EmptyClickListener {
    /**
     * Container for every row; cleared at the start of each rebuild so a retried load never
     * duplicates rows.
     */
    private LinearLayout layout_main;

    /**
     * Student id from the "user_id" extra, sent to the server as "stuId"; null if the extra was
     * not supplied.
     */
    private String userId;
    /**
     * Stays true during a rebuild until a real value is seen; addItemView clears it, and initView
     * recomputes it around rows whose shown text is never empty.
     */
    private boolean isEmptyInfo;

    public static void open(Context itemView, String userId) {
        itemView.startActivity(new Intent(itemView, ReadStudentDetailsActivity.class)
               .putExtra("user_id", userId));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        userId = getIntent().getStringExtra("user_id");
        setContentView(R.layout.activity_read_student_info);
    }

    @Override
    protected void getView() {
        HeadTitleBar headTitleBar = (HeadTitleBar) findViewById(R.id.head_title_bar);
        headTitleBar.setOnBackClick(this);

        layout_main = (LinearLayout) findViewById(R.id.layout_main);


    }

    @Override
    protected void initView() {
        getReadStudentInfo();

    }

    @Override
    protected void initListener() {


    }

    /**
     * The progress dialog opened here is dismissed on both callback paths. A failed request shows
     * a toast and the network-error view. A result rejected by CommonModel.onCompleteResult, or
     * one with null data, shows the empty view.
     */
    private void getReadStudentInfo() {
        showDialog();
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("stuId", userId));

        APIWrapper.post(ReadStudentDetailsActivity.this, ServerConfig.GET_READ_STUDENT_DETAILS, params, new RequestListener<NewAndReadAndHistoryDetailsModel>() {
            @Override
            public void onException(RequestException e) {
                dismissDialog();
                ToastUtils.makeShortText(R.string.net_error_toast);
                showNetErrorView(ReadStudentDetailsActivity.this);
            }

            @Override
            public void onComplete(NewAndReadAndHistoryDetailsModel result) {
                dismissDialog();
                if (CommonModel.onCompleteResult(result)) {
                    if (result.data != null) {
                        initView(result.data);
                    } else {
                        showEmptyView(ReadStudentDetailsActivity.this);
                    }
                } else {
                    showEmptyView(ReadStudentDetailsActivity.this);
                }
            }
        });
    }

    /**
     * Right-aligned rows (RIGHT) hold short facts; left-aligned rows (LEFT) hold longer text and
     * show the more indicator. The empty check only counts the raw fields, not the formatted text
     * shown in the rows.
     */
    private void initView(NewAndReadAndHistoryDetailsInfo report) {
        layout_main.removeAllViews();
        isEmptyInfo = true;

        addItemView(R.string.student_name, report.stuName, ItemUserInfo.RIGHT);
        // Only "1" maps to 男; any other value, including null or empty, shows 女, so this row
        // always has text.
        if ("1".equals(report.sex)) {
            addItemView(R.string.student_sex, "男", ItemUserInfo.RIGHT);
        } else {
            addItemView(R.string.student_sex, "女", ItemUserInfo.RIGHT);
        }
        // The sex row always cleared the flag, so it is recomputed from the raw name and sex. With
        // both null the flag becomes true again even though the row shows 女.
        isEmptyInfo = TextUtils.isEmpty(report.stuName) && TextUtils.isEmpty(report.sex);
        addItemView(R.string.student_grade, report.stuGrade, ItemUserInfo.RIGHT);
        addItemView(R.string.student_school_info, report.schoolName, ItemUserInfo.RIGHT);
        addItemView(R.string.report_history_consultant, report.advicerShow, ItemUserInfo.RIGHT);
        addItemView(R.string.report_history_class_adviser, report.clsTeacherShow, ItemUserInfo.RIGHT);
        addItemView(R.string.student_phone, report.parent, ItemUserInfo.RIGHT);
        addItemView(R.string.student_class, report.productName, ItemUserInfo.RIGHT);
        // Saved because the time row below always contains " " and "-" and would clear the flag
        // even when date and times are empty.
        boolean isEmptyBeforeTime = isEmptyInfo;
        addItemView(R.string.student_next_time, StringUtil.getFeedbackTime1(report.date) + " " +
                StringUtil.getFeedbackTime2(report.startTime) + "-" + StringUtil.getFeedbackTime2(report.endTime), ItemUserInfo.RIGHT);
        // Restores the saved state unless the date or one of the times actually has a value. With
        // all three empty and nothing earlier filled, the flag stays true.
        isEmptyInfo = isEmptyBeforeTime && TextUtils.isEmpty(report.date) && TextUtils.isEmpty(report.startTime)
                && TextUtils.isEmpty(report.endTime);

        addItemView(R.string.student_hobbys, report.studyPersonality, ItemUserInfo.LEFT);
        addItemView(R.string.student_atmosphere, report.studyAtmosphere, ItemUserInfo.LEFT);
        addItemView(R.string.student_hobby, report.studyHobby, ItemUserInfo.LEFT);
        addItemView(R.string.student_manner, report.studyManner, ItemUserInfo.LEFT);
        addItemView(R.string.student_proposal, report.courseProposal, ItemUserInfo.LEFT);
        addItemView(R.string.student_situation, report.courseSituation, ItemUserInfo.LEFT);
        addItemView(R.string.student_goal, report.courseGoal, ItemUserInfo.LEFT);
        addItemView(R.string.student_notation, report.notations, ItemUserInfo.LEFT);

        // The empty view appears only when every source field was empty. Otherwise the rows stay
        // visible and any earlier network-error view is removed.
        if (isEmptyInfo) {
            showEmptyView(this);
        } else {
            dismissNetErrorView();
        }

    }

    /**
     * Adds one row with label resource tag. Null or empty values show as blank text, and only a
     * non-empty value clears isEmptyInfo.
     */
    private void addItemView(int tag, String value, int gravity) {
        ItemUserInfo item_Info = new ItemUserInfo(this);
        item_Info.setLeftText(tag);
        item_Info.setRightTextGravity(gravity);
        item_Info.setRightText(TextUtils.isEmpty(value) ? "" : value);
        item_Info.showMore(gravity == ItemUserInfo.LEFT);

        layout_main.addView(item_Info);
        if (!TextUtils.isEmpty(value)) {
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
     * Every empty-view tap reissues the same request with the same stored id.
     */
    @Override
    public void onEmptyClick(int emptyType) {
        getReadStudentInfo();
    }
}
