/*
 * Shows one student's current course and lets the user pick one other course to transfer into
 * before moving on to TransferCourseActivity. getView binds the views and reads the Intent extras,
 * and initView fills in the student header and requests the list of courses that can be changed.
 * The reply fills a ChangeClasslistAdapter and scrolls to the first course that allows a change.
 * Row taps mark exactly one selectable course as checked and enable the next button. onClick then
 * finds the checked course in the stored reply and passes the whole data block and that index on
 * to the next screen.
 */
package com.bravolor.teachersystem.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.user.adapter.ChangeClasslistAdapter;
import com.bravolor.teachersystem.user.model.AddCourseStudentListBean;
import com.bravolor.teachersystem.user.model.SelectChangeClassListBean;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class SelectChangeClassListActivity extends BaseActivity2 implements EmptyView.EmptyClickListener,View.OnClickListener {

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.user_sex)
    ImageView userSex;
    @BindView(R.id.class_user_name)
    TextView classUserName;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.head_title_bar)
    HeadTitleBar headTitleBar;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.ll_tuition_head)
    LinearLayout llTuitionHead;
    @BindView(R.id.view_line)
    View viewLine;

    private int classTableType;
    /**
     * Student passed in under "common_intent"; initView reads it without a null check, so the
     * extra must be present.
     */
    private AddCourseStudentListBean.DataBean addChangeStudentBean;
    private ChangeClasslistAdapter changeClasslistAdapter;
    /**
     * Last successful reply, kept so that onClick can read the course list and its checked flags.
     */
    private SelectChangeClassListBean selectChangeClassListBean;
    /**
     * Index the list scrolls to after a load; it keeps its previous value (0 at first) when no
     * course allows a change.
     */
    private int smoothToPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_change_class_list);
        ((TeacherApp) getApplication()).addActivity(this);
    }

    @Override
    protected void getView() {
        ButterKnife.bind(this);
        headTitleBar.setOnBackClick(this);

        classTableType = getIntent().getIntExtra("ClassTableType", 0);

        // The extras are read here, so initView, which uses this bean right away, depends on
        // getView having run first.
        addChangeStudentBean = (AddCourseStudentListBean.DataBean) getIntent().getSerializableExtra("common_intent");

    }

    @Override
    protected void initView() {
        classUserName.setText(addChangeStudentBean.studentName);
        // Sex codes: "0" shows the female icon and "1" the male icon; any other value leaves the
        // image unchanged.
        if ("0".equals(addChangeStudentBean.sex)) {
            userSex.setImageResource(R.mipmap.icon_women);
        } else if ("1".equals(addChangeStudentBean.sex)) {
            userSex.setImageResource(R.mipmap.icon_man);
        }
        className.setText(addChangeStudentBean.productName);
        requestChangeClassInfo();
    }

    private void requestChangeClassInfo() {
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("enrollId", addChangeStudentBean.enrollId));
        paramPairs.add(new BasicNameValuePair("studentId", addChangeStudentBean.studentId));
        APIWrapper.post(this, ServerConfig.GET_CHANGE_COURSE_PLAN_LIST, paramPairs, new RequestListener<SelectChangeClassListBean>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(SelectChangeClassListActivity.this, false);
            }

            @Override
            public void onComplete(SelectChangeClassListBean model) {
                dismissDialog();
                // Clears an empty view left from an earlier attempt before the reply is judged, so
                // a retry that succeeds shows the list.
                dismissEmptyView();
                // Only the ret flag is checked; model.data and its courseList are dereferenced
                // without their own null checks.
                if (model != null && model.ret) {
                    selectChangeClassListBean = model;
                    changeClasslistAdapter = new ChangeClasslistAdapter(SelectChangeClassListActivity.this, model.data.courseList, R.layout.item_change_class_list);
                    listView.setAdapter(changeClasslistAdapter);

                    List<SelectChangeClassListBean.DataBean.CourseListBean> courseList = model.data.courseList;
                    // Stops at the first course whose canChange is "1". Example: flags "0", "0",
                    // "1", "1" give index 2.
                    for (int index = 0; index < courseList.size(); index++) {
                        SelectChangeClassListBean.DataBean.CourseListBean courseListBean = courseList.get(index);
                        if ("1".equals(courseListBean.canChange)) {
                            smoothToPosition = index;
                            break;
                        }
                    }

                    // Posted to the list view so the scroll runs after the new adapter has been
                    // applied to the list.
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            listView.smoothScrollToPositionFromTop(smoothToPosition, 0, 0);
                        }
                    });
                    // Skips the empty view below, which is reached only when the reply is null or
                    // its ret flag is false.
                    return;

                }
                showEmptyView(SelectChangeClassListActivity.this, false);
            }
        });
    }

    @Override
    protected void initListener() {
        next.setOnClickListener(this);
        // Disabled until a tap selects a changeable course, so onClick cannot run before a row is
        // checked.
        next.setEnabled(false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                List<SelectChangeClassListBean.DataBean.CourseListBean> list = changeClasslistAdapter.getList();
                SelectChangeClassListBean.DataBean.CourseListBean bean = list.get(position);
                // Taps on courses whose canChange is not "1" are ignored and leave the current
                // selection as it was.
                if ("1".equals(bean.canChange)) {
                    // Keeps a single selection. Example: a tap on position 2 sets isCheck on item
                    // 2 and clears it on all the others.
                    for (int i = 0; i < list.size(); i++) {
                        SelectChangeClassListBean.DataBean.CourseListBean courseListBean = list.get(i);
                        if (position == i) {
                            if ("1".equals(courseListBean.canChange)) {
                                courseListBean.isCheck = true;
                                next.setEnabled(true);
                            }
                        } else {
                            courseListBean.isCheck = false;
                        }
                        list.set(i, courseListBean);
                    }
                    // Redraws the rows so the adapter shows the new checked states.
                    changeClasslistAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onEmptyClick(int type) {
        requestChangeClassInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                // These guards cover a tap that comes before any successful reply, or a reply
                // without data or a course list.
                if (selectChangeClassListBean == null) return;
                if (selectChangeClassListBean.data == null) return;
                if (selectChangeClassListBean.data.courseList == null) return;
                // 选中条目的下标
                int position = -1;
                // Reads isCheck from the stored reply's list, so a tap's selection shows up here
                // only if the adapter's list holds the same course objects.
                for (int i = 0; i < selectChangeClassListBean.data.courseList.size(); i++) {
                    SelectChangeClassListBean.DataBean.CourseListBean courseListBean = selectChangeClassListBean.data.courseList.get(i);
                    if (courseListBean.isCheck) {
                        position = i;
                        break;
                    }
                }
                // Nothing happens when no course is checked; otherwise the next screen gets the
                // transfer mode, the whole data block and the chosen index.
                if (position != -1) {
                    Intent intent = new Intent(SelectChangeClassListActivity.this, TransferCourseActivity.class);
                    intent.putExtra("ClassTableType",TeacherConstant.TRANFER_CLASS);
                    intent.putExtra("common_intent", selectChangeClassListBean.data);
                    // 选中条目的下标
                    intent.putExtra("intent_position", position);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                finish();
            break;
        }
    }
}
