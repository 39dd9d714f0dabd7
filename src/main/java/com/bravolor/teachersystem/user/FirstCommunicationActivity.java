/*
 * Shows a student's first-communication record and lets the teacher submit how the first contact
 * happened, or edit the student's sex and school. The student id and query options arrive as
 * intent extras read in onCreate. initView starts getFirstCommunicationInfo, and initView(info)
 * and getCommonText render its response. Depending on firstCommunicate, the screen is either
 * read-only or offers two choices that set communicateStatus, which onClick checks before
 * submitFirstCommunication posts it. The modify dialog edits the shared sex, sex_b and
 * schoolInfoName fields, which updateStudentInfo then sends. Both successful posts broadcast a
 * SubmitEvent over EventBus.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.user.model.FirstCommunicationInfo;
import com.bravolor.teachersystem.user.model.FirstCommunicationModel;
import com.bravolor.teachersystem.utils.AppUtils;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.bravolor.teachersystem.view.ModifyDialog;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首次沟通
 */

public class FirstCommunicationActivity extends BaseActivity2 implements View.OnClickListener, EmptyView.EmptyClickListener {
    private TextView tv_student_name, tv_student_grade, tv_student_grade_address, tv_schedule_class, tv_study_happening, tv_counseling_suggest, tv_expect_aims;
    private TextView tv_radio_check_text, tv_radio_uncheck_text, tv_radio_check, tv_radio_uncheck, tv_submit, modify_text;//单选的文字提示
    private ImageView iv_sex;
    /**
     * An empty string means no method has been chosen yet. The submit click refuses to post while
     * it stays empty, and only the two radio listeners set it to a non-empty value.
     */
    private String communicateStatus = "";//首次沟通为空
    private ModifyDialog modifyDialog;
    /**
     * sex starts from the loaded record and is normalised to "1" or "0" whenever the dialog opens.
     * schoolInfoName keeps the last text read from the dialog, even when that save was rejected.
     */
    private String sex, schoolInfoName, communicateResults;
    /**
     * Reset to "0" each time the dialog opens and set to "1" by either sex choice. Tapping the sex
     * that is already selected still counts as a change.
     */
    private String sex_b = "0";//性别是否已修改：0否 1是
    private String studentId;
    private String type;//查询类型
    private String year;
    private String term;
    private String ml;

    /**
     * Entry used with a type and an ml value. year and term stay null here, so the query sends
     * them only if type is null or "2".
     */
    public static void open(Context context, String studentId, String type, String ml) {
        Intent intent = new Intent(context, FirstCommunicationActivity.class)
                .putExtra("studentId", studentId)
                .putExtra("type", type)
                .putExtra("ml", ml);
        context.startActivity(intent);
    }

    /**
     * Entry that carries year and term. Pass type "2" (or null) so that getFirstCommunicationInfo
     * includes them in the request.
     */
    public static void open2(Context context, String studentId, String type, String year, String term) {
        Intent intent = new Intent(context, FirstCommunicationActivity.class)
                .putExtra("studentId", studentId)
                .putExtra("type", type)
                .putExtra("year", year)
                .putExtra("term", term);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout is set. Any extra the caller did not put is null.
        studentId = getIntent().getStringExtra("studentId");
        type = getIntent().getStringExtra("type");
        year = getIntent().getStringExtra("year");
        term = getIntent().getStringExtra("term");
        ml = getIntent().getStringExtra("ml");
        setContentView(R.layout.activity_first_communication);
    }

    @Override
    protected void getView() {
        HeadTitleBar headTitleBar = (HeadTitleBar) findViewById(R.id.head_title_bar);
        headTitleBar.setOnBackClick(this);
        modify_text = (TextView) findViewById(R.id.tv_student_status);
        // This click target is replaced in initView(info) by the dialog opener. Until data has
        // loaded, a tap reaches onClick, which has no case for this id.
        modify_text.setOnClickListener(this);
        tv_student_name = (TextView) findViewById(R.id.tv_student_name);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);
        tv_student_grade = (TextView) findViewById(R.id.tv_student_grade);
        tv_student_grade_address = (TextView) findViewById(R.id.tv_student_grade_address);
        tv_schedule_class = (TextView) findViewById(R.id.tv_schedule_class);
        tv_study_happening = (TextView) findViewById(R.id.tv_study_happening);
        tv_counseling_suggest = (TextView) findViewById(R.id.tv_counseling_suggest);
        tv_expect_aims = (TextView) findViewById(R.id.tv_expect_aims);

        tv_radio_check = (TextView) findViewById(R.id.tv_radio_check);
        tv_radio_check_text = (TextView) findViewById(R.id.tv_radio_check_text);

        tv_radio_uncheck = (TextView) findViewById(R.id.tv_radio_uncheck);
        tv_radio_uncheck_text = (TextView) findViewById(R.id.tv_radio_uncheck_text);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        // Loading starts as soon as the views are ready. onEmptyClick repeats the same call on
        // retry.
        getFirstCommunicationInfo();

    }


    private void getFirstCommunicationInfo() {
        showDialog();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("stuId", studentId));
        // With open2 and type "2" the request carries stuId, type, year and term. With open and,
        // say, type "1" it carries only stuId and type.
        if (type == null || "2".equals(type)) {
            params.add(new BasicNameValuePair("type", type));
            params.add(new BasicNameValuePair("year", year));
            params.add(new BasicNameValuePair("term", term));
        } else {
            params.add(new BasicNameValuePair("type", type));
        }
        APIWrapper.post(this, ServerConfig.GET_QUERY_COMMUNICATION_FIRST, params, new RequestListener<FirstCommunicationModel>() {
            @Override
            public void onException(RequestException e) {
                dismissDialog();
                ToastUtils.makeShortText(R.string.net_error_toast);
                showNetErrorView(FirstCommunicationActivity.this);
            }

            @Override
            public void onComplete(FirstCommunicationModel result) {
                dismissDialog();
                // Both a rejected response and a successful one without data end in the empty
                // view, so only a non-null data object reaches rendering.
                if (CommonModel.onCompleteResult(result)) {
                    if (result.data != null) {
                        initView(result.data);
                    } else {
                        showEmptyView(FirstCommunicationActivity.this);
                    }
                } else {
                    showEmptyView(FirstCommunicationActivity.this);
                }
            }
        });
    }

    private void initView(final FirstCommunicationInfo info) {
        getCommonText(info);
        //根据返回字段的值判断是否已经沟通
        if (info.firstCommunicate != null && "1".equals(info.firstCommunicate)) {//已沟通
            communicateResults = info.communicateResult;

            if (communicateResults != null && !"".equals(communicateResults)) {
                // An exact match on this value shows the first label. Any other non-empty result
                // shows the second.
                if ("校区见面".equals(communicateResults)) {
                    tv_radio_check_text.setVisibility(View.VISIBLE);
                    tv_radio_uncheck_text.setVisibility(View.GONE);
                    tv_radio_check.setVisibility(View.GONE);
                    tv_radio_uncheck.setVisibility(View.GONE);
                } else {
                    tv_radio_check_text.setVisibility(View.GONE);
                    tv_radio_uncheck_text.setVisibility(View.VISIBLE);
                    tv_radio_check.setVisibility(View.GONE);
                    tv_radio_uncheck.setVisibility(View.GONE);
                }
            } else {
                tv_radio_check_text.setVisibility(View.GONE);
                tv_radio_uncheck_text.setVisibility(View.GONE);
                tv_radio_check.setVisibility(View.GONE);
                tv_radio_uncheck.setVisibility(View.GONE);
            }
            tv_submit.setVisibility(View.GONE);
        } else if (info.firstCommunicate != null && "0".equals(info.firstCommunicate)) {//未沟通
            tv_radio_check.setBackgroundResource(R.mipmap.white_oval);
            tv_radio_uncheck.setBackgroundResource(R.mipmap.white_oval);
            tv_radio_check.setFocusable(true);
            tv_radio_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_radio_check.setBackgroundResource(R.mipmap.red_oval);
                    tv_radio_uncheck.setBackgroundResource(R.mipmap.white_oval);
                    communicateStatus = "校区见面";

                }
            });
            tv_radio_uncheck.setFocusable(true);
            tv_radio_uncheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_radio_check.setBackgroundResource(R.mipmap.white_oval);
                    tv_radio_uncheck.setBackgroundResource(R.mipmap.red_oval);
                    communicateStatus = "电话（视频）沟通";
                }
            });
            tv_radio_check_text.setVisibility(View.VISIBLE);
            tv_radio_uncheck_text.setVisibility(View.VISIBLE);
            tv_radio_check.setVisibility(View.VISIBLE);
            tv_radio_uncheck.setVisibility(View.VISIBLE);
            tv_submit.setFocusable(true);
            tv_submit.setClickable(true);
            tv_submit.setVisibility(View.VISIBLE);
            tv_submit.setBackgroundResource(R.drawable.bg_rounded_red_gradient);

        } else if (info.firstCommunicate != null && "2".equals(info.firstCommunicate)) {
            tv_radio_check_text.setText("——");
            tv_radio_check_text.setVisibility(View.VISIBLE);
            tv_radio_uncheck_text.setVisibility(View.GONE);
            tv_radio_check.setVisibility(View.GONE);
            tv_radio_uncheck.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
        } else {
            tv_radio_check_text.setText("——");
            tv_radio_check_text.setVisibility(View.VISIBLE);
            tv_radio_uncheck_text.setVisibility(View.GONE);
            tv_radio_check.setVisibility(View.GONE);
            tv_radio_uncheck.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
        }
        //修改按钮
        modify_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpdateDialog(info.schoolName);
            }
        });
    }

    private void getCommonText(FirstCommunicationInfo info) {
        tv_student_name.setText(info.stuName);//名字

        // Kept so the modify dialog can preselect the current sex.
        sex = info.sex;
        iv_sex.setImageResource(AppUtils.getSexImageResouce(info.sex));
        //年级
        tv_student_grade.setText(info.stuGrade);
        //校区名字
        if (info.schoolName != null && !"".equals(info.schoolName)) {
            tv_student_grade_address.setText(info.schoolName);
        } else {
            // With no school on record, the field shows an edit prompt instead of a name.
            tv_student_grade_address.setText("修改编辑学校名称");
        }
        //课表安排
        tv_schedule_class.setText(info.remark);
        //推荐话术
        tv_study_happening.setText(info.recommend);
        //辅导意见
        tv_counseling_suggest.setText(info.coachAdvice);
        //期望目标
        tv_expect_aims.setText(info.expectedTarget);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit://提交沟通方式
                // communicateStatus is still empty unless one of the two radio circles was tapped
                // after a "0" record loaded.
                if (!"".equals(communicateStatus)) {//选中沟通方式
                    submitFirstCommunication();
                } else {
                    ToastUtils.makeShortText("请选择首次沟通方式");
                }
                break;
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    //提交沟通方式
    private void submitFirstCommunication() {
        showDialog();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("stuId", studentId));
        // Sends the exact label of the chosen radio option.
        params.add(new BasicNameValuePair("communicateStatus", communicateStatus));
        APIWrapper.post(this, ServerConfig.GET_SUBMIT_COMMUNICATION, params, new RequestListener<FirstCommunicationModel>() {
            @Override
            public void onException(RequestException e) {
                dismissDialog();
                ToastUtils.makeShortText(R.string.net_error_toast);
                showNetErrorView(FirstCommunicationActivity.this);
            }

            @Override
            public void onComplete(FirstCommunicationModel result) {
                dismissDialog();
                // On success the toast shows the server message, an event with "查看" is broadcast,
                // and the screen closes. On rejection the screen stays open so the teacher can
                // retry.
                if (CommonModel.onCompleteResult(result)) {
                    ToastUtils.makeShortText(result.msg);
                    EventBus.getDefault().post(new SubmitEvent("查看", ""));
                    finish();
                } else {
                    ToastUtils.makeShortText(result.msg);
                }
            }
        });
    }

    //修改弹窗

    private void showUpdateDialog(final String schoolName) {
        // A new dialog is built on every tap. The field always refers to the latest one, which
        // onDestroy dismisses.
        modifyDialog = new ModifyDialog(FirstCommunicationActivity.this);
        modifyDialog.setOnClickListener(new ModifyDialog.onClickListener() {
            @Override
            public void onModifySchool() {

            }

            @Override
            public void onCheckMan() {//选中男生
                modifyDialog.iv_one_talk_icon.setBackgroundResource(R.mipmap.red_oval);
                modifyDialog.iv_one_talk_icon_other.setBackgroundResource(R.mipmap.white_oval);
                sex = "1";
                sex_b = "1";
            }

            @Override
            public void onCheckWomen() {//选中女生
                modifyDialog.iv_one_talk_icon.setBackgroundResource(R.mipmap.white_oval);
                modifyDialog.iv_one_talk_icon_other.setBackgroundResource(R.mipmap.red_oval);
                sex = "0";
                sex_b = "1";
            }

            @Override
            public void onCancle() {//取消
                modifyDialog.dismiss();
            }

            @Override
            public void onSave() {//保存修改
                // Captured before any check, so reopening after a rejected save prefills what was
                // typed.
                schoolInfoName = modifyDialog.tv_one_talk_check_school.getText().toString();
                // A null original name is treated as empty so the comparisons below cannot fail on
                // null.
                String oldSchoolName = schoolName == null ? "" : schoolName;

                hideSoftInputOutsideEditText();
                // Rejected only when both the typed and the original name are empty. A blank but
                // non-empty entry such as " " passes this check.
                if (("".equals(schoolInfoName) && "".equals(oldSchoolName))) {

                    Toast.makeText(FirstCommunicationActivity.this, "校区不能为空!", Toast.LENGTH_SHORT).show();

                } else if ((!(schoolInfoName.trim().equals(oldSchoolName.trim())) && !"".equals(schoolInfoName.trim())) || !("0").equals(sex_b)) {
                    updateStudentInfo();
                    modifyDialog.dismiss();
                } else {
                    Toast.makeText(FirstCommunicationActivity.this, "内容无修改!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        modifyDialog.setCanceledOnTouchOutside(false);//取消外点
        modifyDialog.show();

        // "男" or "1" preselects male. Every other value, including null, preselects female. In
        // both cases sex is normalised to "1" or "0" and the change flag is cleared.
        if ("男".equals(sex) || "1".equals(sex)) {//男生激活
            sex = "1";
            sex_b = "0";
            modifyDialog.iv_one_talk_icon.setBackgroundResource(R.mipmap.red_oval);
            modifyDialog.iv_one_talk_icon_other.setBackgroundResource(R.mipmap.white_oval);
        } else {//女生激活
            sex = "0";
            sex_b = "0";
            modifyDialog.iv_one_talk_icon.setBackgroundResource(R.mipmap.white_oval);
            modifyDialog.iv_one_talk_icon_other.setBackgroundResource(R.mipmap.red_oval);
        }
        // Prefers the name entered earlier in this activity and falls back to the loaded record's
        // name.
        if (schoolInfoName == null || schoolInfoName.trim().equals("")) {
            modifyDialog.tv_one_talk_check_school.setText(schoolName);
        } else {
            modifyDialog.tv_one_talk_check_school.setText(schoolInfoName);
        }

        DisplayMetrics displays = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lps = modifyDialog.getWindow().getAttributes();
        // The dialog takes 70% of the screen width and 50% of its height, centred. On a 1080×1920
        // display that is 756×960 pixels.
        lps.width = (int) (displays.widthPixels * 0.7);
        lps.height = (int) (displays.heightPixels * 0.5);
        lps.gravity = Gravity.CENTER;
        modifyDialog.getWindow().setAttributes(lps);
    }

    private void updateStudentInfo() {//保存个人资料
        showDialog();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("stuId", studentId));
        // sex is "1" or "0" here, because showUpdateDialog normalises it before any save is
        // possible.
        params.add(new BasicNameValuePair("sex", sex));
        params.add(new BasicNameValuePair("schoolName", schoolInfoName));
        APIWrapper.post(this, ServerConfig.GET_UPDATE_STUDENT_INFO, params, new RequestListener<FirstCommunicationModel>() {
            @Override
            public void onException(RequestException e) {
                // Unlike the two other requests, a failure here only toasts and leaves the current
                // screen in place.
                dismissDialog();
                ToastUtils.makeShortText(R.string.net_error_toast);
            }

            @Override
            public void onComplete(FirstCommunicationModel result) {
                dismissDialog();
                if (CommonModel.onCompleteResult(result)) {
                    ToastUtils.makeShortText(result.msg);
                    // Redraws the sex icon from the value just saved. Any value other than "1" or
                    // "0" hides it.
                    if (sex != null && !"".equals(sex)) {
                        if ("1".equals(sex)) {
                            iv_sex.setVisibility(View.VISIBLE);
                            iv_sex.setImageResource(R.mipmap.icon_man);

                        } else if ("0".equals(sex)) {
                            iv_sex.setVisibility(View.VISIBLE);
                            iv_sex.setImageResource(R.mipmap.icon_women);

                        } else {
                            iv_sex.setVisibility(View.GONE);
                        }
                    } else {
                        iv_sex.setVisibility(View.GONE);
                    }
                    // schoolInfoName can only be empty here when only the sex changed, and then
                    // the existing school text is kept.
                    if (!"".equals(schoolInfoName)) {
                        tv_student_grade_address.setText(schoolInfoName);
                    }
                    //刷新
                    EventBus.getDefault().post(new SubmitEvent(sex, ""));
                } else {
                    ToastUtils.makeShortText(result.msg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog, if one was ever created, before the activity goes away so its
        // window is not left attached.
        if (modifyDialog != null) {
            modifyDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onEmptyClick(int type) {
        getFirstCommunicationInfo();
    }
}
