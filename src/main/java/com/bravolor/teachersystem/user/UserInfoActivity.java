/*
 * Shows a profile page as rows of label and value. The page is either the teacher profile or one
 * new student's detail, depending on whether the user_id extra is empty. open() packs the ids into
 * the intent and onCreate reads them back. initView then picks the teacher or the student request,
 * and each success callback passes the data to the matching initView overload, which rebuilds the
 * row container through addItemView. The isEmptyInfo flag links these steps: it is set true before
 * a rebuild, each added row clears it, and its final value decides whether the empty view appears.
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
import com.bravolor.teachersystem.user.model.NewStudentDetailModel;
import com.bravolor.teachersystem.user.model.NewStudentModel;
import com.bravolor.teachersystem.user.model.UserInfo;
import com.bravolor.teachersystem.user.model.UserModel;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity2 implements View.OnClickListener, EmptyView.EmptyClickListener {

    private LinearLayout layoutMain;

    /**
     * An empty or absent value selects teacher mode; otherwise it is the student id, sent as
     * stuId.
     */
    private String userId;
    // 班级科目ID
    private String claSubjectId;

    /**
     * Stays true only while the current rebuild has added no row.
     */
    private boolean isEmptyInfo = false;


    /**
     * Pass a null or empty userId for teacher mode. The extra keys used here must match the ones
     * read in onCreate.
     */
    public static void open(Context context, String userId, String claSubjectId) {
        context.startActivity(new Intent(context, UserInfoActivity.class)
                .putExtra("user_id", userId)
                .putExtra("claSubjectId", claSubjectId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("user_id");
        claSubjectId = getIntent().getStringExtra("claSubjectId");
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void getView() {
        HeadTitleBar head = (HeadTitleBar) this.findViewById(R.id.head_title_bar);
        head.setOnBackClick(this);
        // Uses the same userId test as initView and onEmptyClick, so the heading always matches
        // the data being loaded.
        if (TextUtils.isEmpty(userId)) {
            head.setTitle(R.string.user_info);
        } else {
            head.setTitle(R.string.new_student_detail);
        }
        layoutMain = (LinearLayout) findViewById(R.id.layout_main);
    }

    @Override
    protected void initView() {
        if (TextUtils.isEmpty(userId)) {
            getTeacherInfo();
        } else {
            getNewStudentInfo();
        }
    }

    @Override
    protected void initListener() {

    }

    private void getTeacherInfo() {
        showDialog();
        // Sends no parameters. Unlike the student path, a rejected or data-less reply shows the
        // network error view rather than the empty view, and an exception shows no toast.
        APIWrapper.post(this, ServerConfig.GET_TEACHER_INFO, null, new RequestListener<UserModel>() {
            @Override
            public void onException(RequestException requestException) {
                dismissDialog();
                showNetErrorView(UserInfoActivity.this);
            }

            @Override
            public void onComplete(UserModel result) {
                dismissDialog();
                if (CommonModel.onCompleteResult(result) && result.data != null) {
                    initView(result.data);
                } else {
                    showNetErrorView(UserInfoActivity.this);
                }
            }
        });
    }

    private void getNewStudentInfo() {
        showDialog();
        List<BasicNameValuePair> model = new ArrayList<BasicNameValuePair>();
        model.add(new BasicNameValuePair("stuId", userId));
        model.add(new BasicNameValuePair("claSubjectId", claSubjectId));
        APIWrapper.post(this, ServerConfig.GET_NEW_STUDENT_DETAIL, model, new RequestListener<NewStudentDetailModel>() {
            @Override
            public void onException(RequestException requestException) {
                dismissDialog();
                ToastUtils.makeShortText(R.string.net_error_toast);
                showNetErrorView(UserInfoActivity.this);
            }

            @Override
            public void onComplete(NewStudentDetailModel result) {
                dismissDialog();
                if (CommonModel.onCompleteResult(result) && result.data != null) {
                    initView(result.data);
                } else {
                    showEmptyView(UserInfoActivity.this);

                }
            }
        });
    }

    private void initView(UserInfo info) {
        // Cleared first so that a retry does not append a second copy of every row.
        layoutMain.removeAllViews();
        // Set true before the rows are built. Any row that passes the blank check in addItemView
        // resets it, so the test below knows whether anything was shown.
        isEmptyInfo = true;

        // RIGHT is used for short single-value rows. LEFT also turns on the "more"
        // indicator in addItemView().
        addItemView(R.string.teacher_name, info.name, ItemUserInfo.RIGHT);
        addItemView(R.string.teacher_type, info.teacherType, ItemUserInfo.RIGHT);
        addItemView(R.string.teacher_type_soke, info.gradeTypeSoke, ItemUserInfo.RIGHT);
        addItemView(R.string.teacher_school, info.teachSchool, ItemUserInfo.RIGHT);
        addItemView(R.string.teacher_phone, info.teaPhone, ItemUserInfo.RIGHT);
        addItemView(R.string.teacher_email, info.email, ItemUserInfo.RIGHT);

        addItemView(R.string.teacher_profile, info.teacherProfile, ItemUserInfo.LEFT);

        addItemView(R.string.teacher_concept, info.teacherConcept, ItemUserInfo.LEFT);
        addItemView(R.string.teacher_style, info.teacherStyle, ItemUserInfo.LEFT);
        addItemView(R.string.teacher_result, info.teacherAchivement, ItemUserInfo.LEFT);

        // If every value was blank, the empty view replaces the page; otherwise any earlier
        // network error view is dismissed.
        if (isEmptyInfo) {
            showEmptyView(UserInfoActivity.this);
        } else {
            dismissNetErrorView();
        }
    }

    private void initView(NewStudentModel info) {
        layoutMain.removeAllViews();
        isEmptyInfo = true;

        addItemView(R.string.student_name, info.stuName, ItemUserInfo.RIGHT);
        addItemView(R.string.student_sex, info.sex, ItemUserInfo.RIGHT);
        addItemView(R.string.student_grade, info.stuGrade, ItemUserInfo.RIGHT);
        addItemView(R.string.class_grade, info.courseGrade, ItemUserInfo.RIGHT);
        addItemView(R.string.student_school_info, info.schoolName, ItemUserInfo.RIGHT);
        addItemView(R.string.student_class, info.claClassItemName, ItemUserInfo.RIGHT);
        addItemView(R.string.student_ep, info.epName, ItemUserInfo.RIGHT);
        addItemView(R.string.student_phone, info.parent, ItemUserInfo.RIGHT);
        addItemView(R.string.student_department, info.department, ItemUserInfo.RIGHT);

        // Each date row joins two helper results with a space. If both helpers return empty
        // strings, the joined " " trims to nothing and addItemView drops the row.
        addItemView(R.string.student_time_first, StringUtil.getFeedbackTime3(info.firstDate) + " " + StringUtil.getWeekByDate(info.firstDate), ItemUserInfo.RIGHT);
        addItemView(R.string.student_create_time, StringUtil.getFeedbackTime3(info.courseDate) + " " + StringUtil.getWeekByDate(info.courseDate), ItemUserInfo.RIGHT);
        // Here the "-" separator survives trimming, so this row is added whenever both helper
        // calls return.
        addItemView(R.string.student_time, StringUtil.getFeedbackTime2(info.firstStartTime) + "-" + StringUtil.getFeedbackTime2(info.firstEndTime), ItemUserInfo.RIGHT);

        addItemView(R.string.student_disposition, info.studyPersonality, ItemUserInfo.LEFT);
        addItemView(R.string.student_atmosphere, info.studyAtmosphere, ItemUserInfo.LEFT);
        addItemView(R.string.student_hobby, info.studyHobby, ItemUserInfo.LEFT);
        addItemView(R.string.student_manner, info.studyManner, ItemUserInfo.LEFT);
        addItemView(R.string.student_proposal, info.courseProposal, ItemUserInfo.LEFT);
        addItemView(R.string.student_situation, info.courseSituation, ItemUserInfo.LEFT);
        addItemView(R.string.student_goal, info.courseGoal, ItemUserInfo.LEFT);
        addItemView(R.string.student_notations, info.notations, ItemUserInfo.LEFT);

        if (isEmptyInfo) {
            showEmptyView(UserInfoActivity.this);
        } else {
            dismissNetErrorView();
        }
    }

    private void addItemView(int left, String right, int gravity) {
        // isEmpty is checked before trim, so a null value returns here without reaching
        // right.trim(). Example: "   " passes the first test, trims to "" and is skipped, leaving
        // isEmptyInfo unchanged.
        if (TextUtils.isEmpty(right) || TextUtils.isEmpty(right.trim())) {
            return;
        }
        // A new row is built on each call and appended in call order, so the order of the
        // addItemView calls above sets the order on screen.
        ItemUserInfo infoView = new ItemUserInfo(this);
        infoView.setLeftText(left);
        infoView.setRightTextGravity(gravity);
        infoView.setRightText(right);
        // Only LEFT rows show the "more" indicator.
        infoView.showMore(gravity == ItemUserInfo.LEFT);
        layoutMain.addView(infoView);
        // Reached only after a row has been added, which is how the caller learns the page is not
        // empty.
        isEmptyInfo = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Only forwards to the base class; it adds no refresh, so the data loads once unless
     * onEmptyClick retries.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Repeats the userId test from initView and re-runs the request for the current mode, which
     * rebuilds the rows from scratch.
     */
    @Override
    public void onEmptyClick(int type) {
        if (TextUtils.isEmpty(userId)) {
            getTeacherInfo();
        } else {
            getNewStudentInfo();
        }
    }
}
