/*
 * Shows one student's name, grade and sex, then lists the pre-enrollment time slots for two of
 * four terms, picked by the student's pre-enroll type. The student arrives as the serialized
 * "bean" extra. initData sorts its term list into four term fields and calls setQuarterInfo, which
 * inflates a row per time slot with nested grids of times. Tapping a row opens SelectTimeActivity
 * for a result. When that result is COMMON_RESULT, getStudentData refetches the whole student
 * list, swaps in the entry with the same id, runs initData again and passes the same result back
 * to its own caller.
 */
package com.bravolor.teachersystem.classtable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bravolor.teachersystem.classtable.adapter.CourseTimeAdapter;
import com.bravolor.teachersystem.classtable.model.StudentListBean;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.bravolor.teachersystem.view.NoScrollGridView;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class SelectCourseActivity extends BaseActivity3 implements EmptyView.EmptyClickListener {
    @BindView(R.id.titlebar)
    HeadTitleBar titlebar;
    @BindView(R.id.student_name)
    TextView studentName;
    @BindView(R.id.student_grade)
    TextView studentGrade;
    @BindView(R.id.first_season)
    LinearLayout firstSeason;
    @BindView(R.id.second_season)
    LinearLayout secondSeason;
    @BindView(R.id.three_season)
    LinearLayout threeSeason;
    @BindView(R.id.four_season)
    LinearLayout fourSeason;
    @BindView(R.id.student_sex)
    ImageView studentSex;
    @BindView(R.id.winter_and_spring_layout)
    LinearLayout winterAndSpringLayout;
    @BindView(R.id.summer_and_autumn_layout)
    LinearLayout summerAndAutumnLayout;

    /**
     * The student being shown. It is first read from the intent in initView and is later replaced
     * by the matching entry from each successful refresh. Row click handlers read this field at
     * tap time, so they pass the newest copy.
     */
    private StudentListBean.DataBean mDataBean;

    /**
     * Holds one term per slot, filled by initData from the term codes "4", "1", "2" and "3". These
     * fields are only ever assigned, never reset, so a term absent from a later list keeps its
     * earlier bean.
     */
    private StudentListBean.DataBean.TermListBean wintertermListBean, springtermListBean,
            summertermListBean, autumntermListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_course;
    }

    @Override
    protected void initView() {
        titlebar.showBackClick(this);

        // initData uses this without a null check, so the extra has to be present.
        mDataBean = (StudentListBean.DataBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        studentName.setText(mDataBean.name);
        studentGrade.setText(mDataBean.gradeName);
        // Any value other than this literal, including null, picks the second icon.
        if ("男".equals(mDataBean.sex)) {
            studentSex.setImageResource(R.mipmap.icon_man);
        } else {
            studentSex.setImageResource(R.mipmap.icon_women);
        }

        List<StudentListBean.DataBean.TermListBean> termList = mDataBean.termList;

        // When several terms share a code, the later one in the list wins.
        for (int i = 0; i < termList.size(); i++) {
            StudentListBean.DataBean.TermListBean termListBean = termList.get(i);
            if ("4".equals(termListBean.term)) {
                wintertermListBean = termListBean;
            } else if ("1".equals(termListBean.term)) {
                springtermListBean = termListBean;
            } else if ("2".equals(termListBean.term)) {
                summertermListBean = termListBean;
            } else if ("3".equals(termListBean.term)) {
                autumntermListBean = termListBean;
            }
        }

        // Only 0 selects the first pair of containers. Every other value shows the second pair, so
        // exactly one pair is visible.
        if (mDataBean.preEnrollType == 0) {
            winterAndSpringLayout.setVisibility(View.VISIBLE);
            summerAndAutumnLayout.setVisibility(View.GONE);

            setQuarterInfo(wintertermListBean, firstSeason);
            setQuarterInfo(springtermListBean, secondSeason);

        } else {
            summerAndAutumnLayout.setVisibility(View.VISIBLE);
            winterAndSpringLayout.setVisibility(View.GONE);

            setQuarterInfo(summertermListBean, threeSeason);
            setQuarterInfo(autumntermListBean, fourSeason);
        }


    }


    /**
     * Fills one container with a row per pre-enroll time slot of the given term; the parameter
     * holds whichever term is passed, not only summer. If the term is null or has no slots, it
     * returns before clearing, so the container keeps whatever it held. Otherwise it removes the
     * old rows first, so a refresh does not stack duplicates.
     */
    private void setQuarterInfo(StudentListBean.DataBean.TermListBean summertermListBean,
                                LinearLayout season) {

        if (summertermListBean == null || summertermListBean.preEnrollTimeList.size() == 0) {
            return;
        }

        season.removeAllViews();

        for (int i = 0; i < summertermListBean.preEnrollTimeList.size(); i++) {
            StudentListBean.DataBean.TermListBean.PreEnrollTimeListBean preEnrollTimeListBean = summertermListBean.preEnrollTimeList.get(i);

            View child = View.inflate(SelectCourseActivity.this, R.layout.layout_select_course_item, null);
            LinearLayout course_count_layout = (LinearLayout) child.findViewById(R.id.course_count_layout);
            TextView class_number = (TextView) child.findViewById(R.id.class_number);
            TextView class_type = (TextView) child.findViewById(R.id.class_type);
            TextView tv_empty_view = (TextView) child.findViewById(R.id.tv_empty_view);
            View line = child.findViewById(R.id.line);

            // Shows the divider on every row but the last: with three slots, rows 0 and 1 show it
            // and row 2 hides it.
            if (i != summertermListBean.preEnrollTimeList.size() - 1) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }

            class_type.setText(preEnrollTimeListBean.categoryName);

            // Builds HTML around the pre-enrolled course count, so the number and the trailing
            // text get their own colors.
            class_number.setText(Html.fromHtml("已预排<font color='#FE5700'>"
                    + preEnrollTimeListBean.preEnrolledCourseNum
                    + "<font/><font color='#7a7d80'>个课程<font/>"));

            // A count of zero or below shows the empty hint. The row stays clickable either way.
            if (preEnrollTimeListBean.preEnrolledCourseNum <= 0) {
                tv_empty_view.setVisibility(View.VISIBLE);
            } else {
                tv_empty_view.setVisibility(View.GONE);
            }


            course_count_layout.setBackgroundResource(R.drawable.select_button_gray);

            // The listener captures this row's slot bean and the term bean, so each row opens
            // SelectTimeActivity for its own slot. mDataBean is read when the row is tapped, not
            // when it is built.
            course_count_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SelectCourseActivity.this,
                            SelectTimeActivity.class);
                    intent.putExtra("bean", mDataBean);
                    intent.putExtra("item_bean", preEnrollTimeListBean);
                    intent.putExtra("term", summertermListBean.term);
                    startActivityForResult(intent, TeacherConstant.COMMON_REQUEST_CODE);
                }
            });


            LinearLayout child_layout = (LinearLayout) child.findViewById(R.id.child_layout);
            // Each header becomes a labeled sub-row whose NoScrollGridView lists that header's
            // times through CourseTimeAdapter.
            for (int j = 0; j < preEnrollTimeListBean.headers.size(); j++) {
                StudentListBean.DataBean.TermListBean.PreEnrollTimeListBean.HeadersBean headersBean = preEnrollTimeListBean.headers.get(j);
                View childView = View.inflate(SelectCourseActivity.this, R.layout.layout_select_course_item2, null);
                NoScrollGridView noScrollGridView = (NoScrollGridView) childView.findViewById(R.id.noScrollGridView);
                TextView class_type2 = (TextView) childView.findViewById(R.id.class_type);
                class_type2.setText(headersBean.name);

                CourseTimeAdapter courseTimeAdapter =
                        new CourseTimeAdapter(SelectCourseActivity.this,
                                headersBean.times, R.layout.layout_select_course_item3);
                noScrollGridView.setAdapter(courseTimeAdapter);

                child_layout.addView(childView);
            }


            season.addView(child);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Refetches all students with an empty parameter list. A progress dialog shows until either
     * callback dismisses it.
     */
    public void getStudentData() {
        showDialog();
        List<BasicNameValuePair> stringList = new ArrayList<>();

        APIWrapper.post(this, ServerConfig.STUDENT_LIST, stringList, new RequestListener<StudentListBean>() {
            @Override
            public void onException(RequestException ex) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(SelectCourseActivity.this, false);
            }

            @Override
            public void onComplete(StudentListBean model) {
                dismissDialog();
                dismissEmptyView();
                if (model == null) {
                    showEmptyView(SelectCourseActivity.this, false);
                    return;
                }
                if (model.ret) {
                    // Scans for the entry whose id equals the current one. With no match,
                    // mDataBean stays as it was; with duplicates, the last match wins. initData
                    // then redraws from whichever bean is current.
                    for (int i = 0; i < model.data.size(); i++) {
                        StudentListBean.DataBean dataBean = model.data.get(i);
                        if (mDataBean.id.equals(dataBean.id)) {
                            mDataBean = dataBean;
                        }
                    }

                    initData();
                } else {
                    ToastUtils.makeLongText(model.msg);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a COMMON_RESULT for the request made from a row triggers a reload. setResult
        // forwards the change to the activity that opened this one, so it can refresh too.
        if (requestCode == TeacherConstant.COMMON_REQUEST_CODE && resultCode == TeacherConstant.COMMON_RESULT) {
            setResult(TeacherConstant.COMMON_RESULT);
            getStudentData();
        }
    }

    @Override
    public void onEmptyClick(int type) {
        // Retries the load from the empty or network-error view.
        getStudentData();
    }
}
