/*
 * Loads one past enrollment's student details and shows them as a vertical list of label/value
 * rows. open passes the enrollment id in the Intent, onCreate reads it, and initView starts the
 * request that getNewStudentInfo sends to the server. A successful reply with data is handed to
 * initView(info), which rebuilds every row through addItemViews. Any other reply shows the empty
 * view, and a network failure shows the error view. The shared isEmptyInfo flag is set while rows
 * are added and decides at the end whether the empty view replaces the list. Tapping the empty
 * view calls onEmptyClick, which repeats the same request.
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
import com.bravolor.teachersystem.user.model.ReportClassHistoryDetailsInfo;
import com.bravolor.teachersystem.user.model.ReportClassHistoryDetailsModel;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 往期学生详情信息
 */
public class ReportClassHistoryDetailsActivity extends BaseActivity2 implements View.OnClickListener, EmptyView.EmptyClickListener {

    /**
     * Id sent as the only request parameter; it is null when the activity was started without the
     * "enrollId" extra.
     */
    private String enrollId;

    /**
     * Container that receives every row; getView must have found it before a reply arrives,
     * because initView(info) clears it and adds to it.
     */
    private LinearLayout layoutMain;

    /**
     * True while no row added so far has shown text; addItemViews clears it and initView(info)
     * reads it once all rows are in.
     */
    private boolean isEmptyInfo;

    /**
     * Only documented way to start this screen; the id travels under the "enrollId" key that
     * onCreate reads back.
     */
    public static void open(Context context, String enrollId) {
        context.startActivity(new Intent(context, ReportClassHistoryDetailsActivity.class).putExtra("enrollId", enrollId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enrollId = getIntent().getStringExtra("enrollId");
        setContentView(R.layout.activity_new_student_info);
    }

    @Override
    protected void getView() {
        HeadTitleBar headTitleBar = (HeadTitleBar) findViewById(R.id.head_title_bar);
        headTitleBar.setOnBackClick(this);
        headTitleBar.setTitle(R.string.report_student_details);
        layoutMain = (LinearLayout) findViewById(R.id.layout_main);
    }

    @Override
    protected void initView() {
        getNewStudentInfo();
    }

    @Override
    protected void initListener() {
    }

    /**
     * 往期报名信息
     */
    private void getNewStudentInfo() {
        showDialog();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("enrollId", enrollId));
        // The callback runs after the reply, so the dialog shown above is dismissed on both the
        // failure path and the success path.
        APIWrapper.post(this, ServerConfig.GET_QUERY_ENROLL_DETAILS_STUDENTS, params, new RequestListener<ReportClassHistoryDetailsModel>() {
            @Override
            public void onException(RequestException e) {
                dismissDialog();
                ToastUtils.makeShortText(R.string.net_error_toast);
                showNetErrorView(ReportClassHistoryDetailsActivity.this);
            }

            @Override
            public void onComplete(ReportClassHistoryDetailsModel result) {
                dismissDialog();
                // Rows are built only when the shared result check passes and data is present;
                // either failure shows the empty view instead of an empty list.
                if(CommonModel.onCompleteResult(result) && result.data != null) {
                    initView(result.data);
                } else {
                    showEmptyView(ReportClassHistoryDetailsActivity.this);
                }
            }
        });
    }

    private void initView(ReportClassHistoryDetailsInfo info) {
        // Clears earlier rows so that a retry from onEmptyClick does not add a second copy of the
        // list.
        layoutMain.removeAllViews();
        // Starts as true; each row with a value sets it back to false.
        isEmptyInfo = true;
        // Rows appear in call order. RIGHT rows hold short single values.
        addItemViews(R.string.student_name, info.studentName, ItemUserInfo.RIGHT);
        addItemViews(R.string.student_sex, info.sex, ItemUserInfo.RIGHT);
        addItemViews(R.string.student_grade, info.stuGradeName, ItemUserInfo.RIGHT);
        addItemViews(R.string.class_grade, info.gradeName, ItemUserInfo.RIGHT);
        addItemViews(R.string.student_school_info, info.stuSchoolName, ItemUserInfo.RIGHT);
        addItemViews(R.string.student_class, info.productName, ItemUserInfo.RIGHT);
        addItemViews(R.string.report_history_consultant, info.advicerShow, ItemUserInfo.RIGHT);
        addItemViews(R.string.report_history_class_adviser, info.clsTeacherShow, ItemUserInfo.RIGHT);
        // The combined parent value below is never empty, because it always holds at least the
        // separating space, so the flag saved here is restored afterwards.
        boolean isEmptyBeforeParent = isEmptyInfo;
        addItemViews(R.string.student_phone, info.parentName + " " + info.parentPhone, ItemUserInfo.RIGHT);
        // Example: with parentName "" and parentPhone "", the row text is " ", so addItemViews
        // sets the flag to false. This line then resets it to isEmptyBeforeParent, so a blank
        // parent row does not count as content.
        isEmptyInfo = isEmptyBeforeParent && TextUtils.isEmpty(info.parentName) && TextUtils.isEmpty(info.parentPhone);
        addItemViews(R.string.student_department, info.schoolName, ItemUserInfo.RIGHT);
        addItemViews(R.string.first_student_time, StringUtil.getFeedbackTime3(info.startDate), ItemUserInfo.RIGHT);
        addItemViews(R.string.pai_student_time, StringUtil.getFeedbackTime4(info.scheduleDateTime), ItemUserInfo.RIGHT);

        // LEFT rows hold longer free-text notes, and addItemViews shows the "more"
        // marker only for them.
        addItemViews(R.string.student_hobbys, info.personality, ItemUserInfo.LEFT);
        addItemViews(R.string.student_atmosphere, info.atomosphere, ItemUserInfo.LEFT);
        addItemViews(R.string.student_hobby, info.hobby, ItemUserInfo.LEFT);
        addItemViews(R.string.student_manner, info.manner, ItemUserInfo.LEFT);
        addItemViews(R.string.student_proposal, info.coachAdvice, ItemUserInfo.LEFT);
        addItemViews(R.string.student_situation, info.recommend, ItemUserInfo.LEFT);
        addItemViews(R.string.student_goal, info.expectedTarget, ItemUserInfo.LEFT);
        addItemViews(R.string.student_notation, info.extRemark, ItemUserInfo.LEFT);

        // Shows the empty view only when every row lacked text; otherwise it removes any error
        // view left from an earlier failed attempt.
        if(isEmptyInfo) {
            showEmptyView(this);
        } else {
            dismissNetErrorView();
        }
    }

    /**
     * 添加数据到视图
     */
    private void addItemViews(int leftId, String rightStr, int rightGravity) {
        // Each call adds one new row view. Rows with empty text are still added; only the empty
        // flag depends on the text.
        ItemUserInfo itemUserInfo = new ItemUserInfo(this);
        itemUserInfo.setLeftText(leftId);
        itemUserInfo.setRightTextGravity(rightGravity);
        itemUserInfo.setRightText(rightStr);

        itemUserInfo.showMore(rightGravity == ItemUserInfo.LEFT);

        layoutMain.addView(itemUserInfo);
        if (!TextUtils.isEmpty(rightStr)) {
            isEmptyInfo = false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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

    @Override
    public void onEmptyClick(int type) {
        // Retries the full request whatever the type argument is; initView(info) clears the old
        // rows when the reply arrives.
        getNewStudentInfo();
    }
}
