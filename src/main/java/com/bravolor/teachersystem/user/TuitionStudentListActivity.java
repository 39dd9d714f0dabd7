/*
 * Lists the students for an add-class or transfer-class flow, chosen by the ClassTableType intent
 * extra, and opens the next screen when a student is tapped. getView reads that extra, sets the
 * title, and finds the count label and the list. initView then posts to the endpoint that matches
 * the type. The response callback either fills the count text and the adapter, or shows the empty
 * view. The stored response is what the item-click listener later indexes, so each click reads the
 * last loaded list.
 */
package com.bravolor.teachersystem.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.user.adapter.AddClassStudentAdapter;
import com.bravolor.teachersystem.user.model.AddCourseStudentListBean;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择加调课的学生列表
 */
public class TuitionStudentListActivity extends BaseActivity2 implements View.OnClickListener, EmptyView.EmptyClickListener {

    private TextView tv_num;
    private ListView list_view;
    /**
     * Last response whose data list was non-null. The click handler reads data.get(position) from
     * it, and that same list backs the adapter, so positions line up.
     */
    private AddCourseStudentListBean addChangeStudentListBean;
    private AddClassStudentAdapter addClassStudentAdapter;
    private int classTableType; //30 加课 31 调课

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuition_student_list);
        TeacherApp app = (TeacherApp) getApplication();
        app.addActivity(this);
    }

    @Override
    protected void getView() {
        // The request URL and the click target both depend on this value, so getView has to run
        // before initView and before any click.
        classTableType = getIntent().getIntExtra("ClassTableType", 0);
        HeadTitleBar head = (HeadTitleBar) findViewById(R.id.head_title_bar);
        switch (classTableType) {
            case TeacherConstant.ADD_CLASS:
                head.setTitle("选择加课学生");
                break;
            case TeacherConstant.TRANFER_CLASS:
                head.setTitle("选择调课学生");
                break;
        }
        head.setOnBackClick(this);
        this.tv_num = (TextView) this.findViewById(R.id.tv_num);
        this.list_view = (ListView) this.findViewById(R.id.list_view);
    }

    @Override
    protected void initView() {
        getClassListInfo();
    }

    /**
     * 获取加课/调课学生列表
     */
    private void getClassListInfo() {
        showDialog();
        // Sent with an empty parameter list; the two modes differ only in the URL.
        List<BasicNameValuePair> model = new ArrayList<BasicNameValuePair>();
        String url = "";
        if (classTableType == TeacherConstant.ADD_CLASS) {
            url = ServerConfig.GET_ADD_COURSE_STUDENT_LIST;
        } else if (classTableType == TeacherConstant.TRANFER_CLASS) {
            url = ServerConfig.GET_ADD_CHANGE_STUDENT_LIST;
        }
        APIWrapper.post(this, url, model, new RequestListener<AddCourseStudentListBean>() {
            @Override
            public void onException(RequestException requestException) {
                dismissDialog();
                ToastUtils.makeShortText(R.string.net_error_toast);
                showNetErrorView(TuitionStudentListActivity.this);
            }

            @Override
            public void onComplete(AddCourseStudentListBean result) {
                dismissDialog();
                // Three outcomes end in the same empty view: a result that the common check
                // rejects, a null data list, and an empty data list.
                if (CommonModel.onCompleteResult(result)) {
                    if (result.data != null) {
                        // Stored before the size check. Example: with 3 students in add mode, the
                        // label reads "当前共 3 条数据符合加课规则" and the adapter shows 3 rows.
                        addChangeStudentListBean = result;
                        if (result.data != null && result.data.size() > 0) {
                            dismissEmptyView();
                            if (classTableType == TeacherConstant.ADD_CLASS) {
                                tv_num.setText("当前共 " + result.data.size() + " 条数据符合加课规则");
                            } else if (classTableType == TeacherConstant.TRANFER_CLASS) {
                                tv_num.setText("当前共 " + result.data.size() + " 条数据符合调课规则");
                            }
                            //加调课学生列表显示
                            addClassStudentAdapter = new AddClassStudentAdapter(TuitionStudentListActivity.this, result.data, R.layout.activity_tuition_student_list_item);
                            list_view.setAdapter(addClassStudentAdapter);
                        } else {
                            showEmptyView(TuitionStudentListActivity.this);
                        }
                    } else {
                        showEmptyView(TuitionStudentListActivity.this);
                    }
                } else {
                    showEmptyView(TuitionStudentListActivity.this);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        //Item点击事件
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (classTableType == TeacherConstant.TRANFER_CLASS) {
                    //调课
                    Intent intent = new Intent(TuitionStudentListActivity.this, SelectChangeClassListActivity.class);
                    intent.putExtra("ClassTableType", TeacherConstant.TRANFER_CLASS);
                    intent.putExtra("common_intent", addChangeStudentListBean.data.get(i));
                    startActivity(intent);
                } else {
                    //加课
                    Intent intent = new Intent(TuitionStudentListActivity.this, TransferCourseActivity.class);
                    intent.putExtra("ClassTableType", TeacherConstant.ADD_CLASS);
                    intent.putExtra("common_intent", addChangeStudentListBean.data.get(i));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Retrying from the empty or error view re-runs the whole list request with the same type.
     */
    @Override
    public void onEmptyClick(int type) {
        getClassListInfo();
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
}
