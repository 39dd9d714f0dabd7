/*
 * Lets a teacher pick pre-enrollment time slots for one student and submit them for the selected
 * school. On start it reads the student, category and term from the Intent. It then loads the
 * school list, takes the first school, and chains into loading that school's time grid, which
 * SelectTimeDetailsAdapter draws. The adapter's check marks live in mSelectTimeClassTableBean.
 * Submitting reads those marks to build a confirmation message and then a copied list of checked
 * slots to post. Switching school reloads the grid and warns first if checked slots would be lost.
 */
package com.bravolor.teachersystem.classtable;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity3;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.base.views.add_calendar.views.WeekColumnView;
import com.bravolor.teachersystem.classtable.adapter.SchoolListAdapter;
import com.bravolor.teachersystem.classtable.adapter.SelectTimeDetailsAdapter;
import com.bravolor.teachersystem.classtable.model.CommitPreBookRequestBean;
import com.bravolor.teachersystem.classtable.model.PreBookCommitSuccessBean;
import com.bravolor.teachersystem.classtable.model.SchoolListBean;
import com.bravolor.teachersystem.classtable.model.SelectTimeClassTableBean;
import com.bravolor.teachersystem.classtable.model.StudentListBean;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.user.model.LeaveClassTableInfoBean;
import com.bravolor.teachersystem.utils.AppUtils;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.bravolor.teachersystem.view.ClassTableCommitDialog;
import com.bravolor.teachersystem.view.MaxHeightListView;
import com.bravolor.teachersystem.view.MoreDateView;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the retry target for the empty and network-error views through EmptyClickListener, and
 * as the click handler for the school selector and the submit button.
 */
public class SelectTimeActivity extends BaseActivity3 implements EmptyView.EmptyClickListener, View.OnClickListener {

    @BindView(R.id.titlebar)
    HeadTitleBar titlebar;
    @BindView(R.id.student_sex)
    ImageView studentSex;
    @BindView(R.id.student_name)
    TextView studentName;
    @BindView(R.id.student_grade)
    TextView studentGrade;
    @BindView(R.id.school_name)
    TextView schoolName;
    @BindView(R.id.back_today)
    ImageView backToday;
    @BindView(R.id.select_school)
    LinearLayout selectSchool;
    @BindView(R.id.week_column_view)
    WeekColumnView weekColumnView;
    @BindView(R.id.class_table_recycler)
    RecyclerView classTableRecycler;
    @BindView(R.id.class_type)
    TextView classType;
    @BindView(R.id.sure_transfer_class)
    TextView sureTransferClass;
    @BindView(R.id.moreDateView)
    MoreDateView moreDateView;
    @BindView(R.id.calendar_date)
    TextView calendarDate;
    /**
     * Student passed in under the "bean" extra; its id and name are used in the grid request, the
     * dialog text and the commit body.
     */
    private StudentListBean.DataBean mBean;
    /**
     * Pre-enroll category passed in under the "item_bean" extra; its categoryId goes into both the
     * grid request and the commit.
     */
    private StudentListBean.DataBean.TermListBean.PreEnrollTimeListBean mItemBean;
    /**
     * Term code from the "term" extra; it is sent as-is to the grid request, mapped to a season
     * label in the dialog and parsed as an int at commit.
     */
    private String mTerm;
    private SchoolListBean mSchoolListBean;
    /**
     * Latest grid from the server; the isCheck flags on its timeInfoList entries carry the user's
     * selection, so each reload replaces them.
     */
    private SelectTimeClassTableBean mSelectTimeClassTableBean;
    private SelectTimeDetailsAdapter mLeaveDetailsAdapter;
    /**
     * Id of the school whose grid is shown; it is set from the first school on load or from the
     * picked school on switch.
     */
    private String mSchoolId;
    /**
     * Single request body reused across submits; every setter call in commitInfo overwrites the
     * previous values.
     */
    private CommitPreBookRequestBean mCommitBean = new CommitPreBookRequestBean();
    /**
     * Dialog that confirms a school switch while checked slots exist.
     */
    private ClassTableCommitDialog classTableCommitDialog;
    /**
     * Dialog that confirms the submit; its sure handler reads mIsHaveCheck.
     */
    private ClassTableCommitDialog classTableCommitDialog1;
    private String mSchoolName;
    /**
     * System display density, used to turn the 61 dp row height into pixels.
     */
    private float density;
    /**
     * Set by showCommitDialog; false means nothing was checked, so confirming just closes the
     * screen.
     */
    private boolean mIsHaveCheck;
    private LeaveClassTableInfoBean mSelectTimeInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_time;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Both beans may be absent; initData guards them, but requestClassTableInfo dereferences
        // them without a check.
        mBean = (StudentListBean.DataBean) intent.getSerializableExtra("bean");
        mItemBean = (StudentListBean.DataBean.TermListBean.PreEnrollTimeListBean) intent.getSerializableExtra("item_bean");
        mTerm = intent.getStringExtra("term");

        titlebar.showBackClick(this);

        LinearLayoutManager linearLayout_list = new LinearLayoutManager(this);
        // The grid scrolls sideways, one column per header, so the height is fixed by the row
        // count in setClassTableInfo instead.
        linearLayout_list.setOrientation(LinearLayoutManager.HORIZONTAL);
        classTableRecycler.setLayoutManager(linearLayout_list);
        mLeaveDetailsAdapter = new SelectTimeDetailsAdapter(this);
        // Resources.getSystem() gives the device density regardless of this activity's
        // configuration.
        density = Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected void initListener() {
        selectSchool.setOnClickListener(this);
        sureTransferClass.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Header fields are filled only when the extras were present.
        if (mBean != null) {
            studentName.setText(mBean.name);
            studentGrade.setText(mBean.gradeName);
            // Only that exact literal selects icon_man; any other value, including null, shows
            // icon_women.
            if ("男".equals(mBean.sex)) {
                studentSex.setImageResource(R.mipmap.icon_man);
            } else {
                studentSex.setImageResource(R.mipmap.icon_women);
            }
        }
        if (mItemBean != null) {
            classType.setText(mItemBean.categoryName);
        }
        // Starts the load chain: school list first, then the grid for the first school.
        requestSchoolInfo();
    }

    private void requestSchoolInfo() {
        showDialog();
        // The school list request carries no parameters.
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        APIWrapper.post(this, ServerConfig.TEACHER_SCHOOL_LIST, paramPairs, new RequestListener<SchoolListBean>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(SelectTimeActivity.this, false);
            }

            @Override
            public void onComplete(SchoolListBean model) {
                dismissDialog();
                // Clears any empty or error view left by an earlier failed attempt, since retry
                // comes back through initData.
                dismissEmptyView();
                if (model != null) {
                    if (model.ret) {
                        mSchoolListBean = model;
                        // The first school becomes the default. With an empty list no school is
                        // set and the grid is never requested.
                        if (mSchoolListBean != null && mSchoolListBean.data != null && mSchoolListBean.data.schoolList != null && mSchoolListBean.data.schoolList.size() > 0) {
                            schoolName.setText(mSchoolListBean.data.schoolList.get(0).name);
                            mSchoolId = mSchoolListBean.data.schoolList.get(0).id;
                            mSchoolName = mSchoolListBean.data.schoolList.get(0).name;
                            // Stored in a static so the add lines in showCommitDialog can show the
                            // school name.
                            TeacherConstant.preBookSchoolName = mSchoolListBean.data.schoolList.get(0).name;
                            requestClassTableInfo();
                        }

                    } else {
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    // A null model is treated as no data, and the retry click reruns initData.
                    showEmptyView(SelectTimeActivity.this, false);
                }
            }
        });
    }

    /**
     * Needs mSchoolId, mItemBean, mTerm and mBean set; it is called after the school list loads
     * and after each school switch.
     */
    private void requestClassTableInfo() {
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("currentSchoolId", mSchoolId));
        paramPairs.add(new BasicNameValuePair("preEnrollCategoryId", mItemBean.categoryId));
        paramPairs.add(new BasicNameValuePair("term", mTerm));
        paramPairs.add(new BasicNameValuePair("studentId", mBean.id));
        APIWrapper.post(this, ServerConfig.TIME_SHEET, paramPairs, new RequestListener<SelectTimeClassTableBean>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(SelectTimeActivity.this, false);
            }

            @Override
            public void onComplete(SelectTimeClassTableBean model) {
                dismissDialog();
                dismissEmptyView();
                if (model != null) {
                    if (model.ret) {
                        mSelectTimeClassTableBean = model;
                        setClassTableInfo();
                        // The submit button appears only after a grid has loaded, so
                        // showCommitDialog normally has data to read.
                        sureTransferClass.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    showEmptyView(SelectTimeActivity.this, false);
                }
            }
        });
    }

    /**
     * The horizontal date headers come from fixedHeaderList, while the row count comes from
     * timeList.
     */
    private void setClassTableInfo() {
        List<String> headerList = mSelectTimeClassTableBean.data.fixedHeaderList;
        moreDateView.setData(headerList);
        ViewGroup.LayoutParams params = classTableRecycler.getLayoutParams();
        // Height is 61 dp per time row; for example, density 2.0 with 5 rows gives 61 × 2.0 × 5 =
        // 610 px.
        params.height = (int) (61 * density * mSelectTimeClassTableBean.data.timeList.size());
        classTableRecycler.setLayoutParams(params);
        // The adapter gets the whole bean and this activity, and it toggles isCheck on the same
        // timeInfoList objects that submit later reads.
        mLeaveDetailsAdapter.setData(mSelectTimeClassTableBean);
        mLeaveDetailsAdapter.setActivity(this);
        classTableRecycler.setAdapter(mLeaveDetailsAdapter);
        mLeaveDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout; they stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onEmptyClick(int type) {
        // Retry reloads everything from the school list, so the selected school falls back to the
        // first one.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_transfer_class:
                showCommitDialog();
                break;
            case R.id.select_school:

                showSchoolDialog();
                break;
        }
    }

    /**
     * 显示提交对话框
     */
    private void showCommitDialog() {
        // Builds two lists of lines, one for slots being cancelled and one for slots being added,
        // then shows a confirmation whose wording depends on which lists are non-empty.
        StringBuilder addStringBuilder = new StringBuilder();
        StringBuilder delStringBuilder = new StringBuilder();
        // Assumed true, then cleared below if no entry is checked.
        mIsHaveCheck = true;
        // With no grid loaded, no dialog is shown.
        if (mSelectTimeClassTableBean != null && mSelectTimeClassTableBean.data != null && mSelectTimeClassTableBean.data.timeInfoList != null) {
            boolean isHaveAdd = false;
            boolean isHaveDel = false;
            // These two flags mean "a line was already appended", so each line except the first is
            // preceded by a newline.
            boolean isFirstDel = false;
            boolean isFirstAdd = false;
            ArrayList<SelectTimeClassTableBean.DataBean.TimeInfoListBean> timeInfoListBeans = new ArrayList<>();
            for (int i = 0; i < mSelectTimeClassTableBean.data.timeInfoList.size(); i++) {
                SelectTimeClassTableBean.DataBean.TimeInfoListBean timeInfoListBean = mSelectTimeClassTableBean.data.timeInfoList.get(i);
                if (timeInfoListBean.isCheck) {
                    // The copy gathered here is only used to count checked entries; commitInfo
                    // rebuilds its own list.
                    SelectTimeClassTableBean.DataBean.TimeInfoListBean timeInfoListBean1 = new SelectTimeClassTableBean.DataBean.TimeInfoListBean();
                    setDataInfo(timeInfoListBean, timeInfoListBean1);
                    // header is 1-based; header 3 reads fixedHeaderList index 2.
                    String s = mSelectTimeClassTableBean.data.fixedHeaderList.get(timeInfoListBean.header - 1);
                    // Entries run through the time rows in turn. With 3 rows, entry index 7 takes
                    // row 7 % 3 = 1, the second time label.
                    String s1 = mSelectTimeClassTableBean.data.timeList.get(i % mSelectTimeClassTableBean.data.timeList.size());
                    String schoolName = timeInfoListBean.occupyInfo.schoolName;
                    // The display name from headerList is written onto the original entry after it
                    // was copied, so the copy keeps its old headerName.
                    timeInfoListBean.headerName = mSelectTimeClassTableBean.data.headerList.get(timeInfoListBean.header - 1);
                    String season = "";
                    // Term codes 1 to 4 map to season labels; any other code leaves the prefix
                    // empty.
                    switch (mTerm) {
                        case "1":
                            season = "春季";
                            break;
                        case "2":
                            season = "暑期";
                            break;
                        case "3":
                            season = "秋季";
                            break;
                        case "4":
                            season = "寒假";
                            break;
                    }
                    // 取消
                    if (timeInfoListBean.status == 2) {
                        timeInfoListBean1.status = 0;
                        isHaveDel = true;
                        // Cancel lines show the school from the slot's occupyInfo, or no
                        // parenthesis when that name is empty.
                        if (TextUtils.isEmpty(schoolName)) {
                            delStringBuilder.append((isFirstDel ? "\n" : "") + season + s + ": " + s1 + "");
                        } else {
                            delStringBuilder.append((isFirstDel ? "\n" : "") + season + s + ": " + s1 + "(" + schoolName + ")");
                        }
                        isFirstDel = true;
                    } else {
                        // 添加
                        isHaveAdd = true;
                        // Add lines use the current school name stored in the static field.
                        if (TextUtils.isEmpty(TeacherConstant.preBookSchoolName)) {
                            addStringBuilder.append((isFirstAdd ? "\n" : "") + season + s + ": " + s1 + "");
                        } else {
                            addStringBuilder.append((isFirstAdd ? "\n" : "") + season + s + ": " + s1 + "(" + TeacherConstant.preBookSchoolName + ")");
                        }
                        isFirstAdd = true;
                    }
                    // Each checked slot is stamped with the currently selected school and keeps
                    // the enrollId from its occupyInfo.
                    timeInfoListBean1.schoolId = mSchoolId;
                    timeInfoListBean1.schoolName = mSchoolName;
                    timeInfoListBean1.enrollId = timeInfoListBean.occupyInfo.enrollId;
                    timeInfoListBeans.add(timeInfoListBean1);
                }
            }
            // No checked entries means confirming will finish the screen instead of posting.
            if (timeInfoListBeans.size() == 0) {

                mIsHaveCheck = false;

            }

            // On confirm, a non-empty selection is posted when both the grid and the school list
            // are loaded; otherwise the activity closes.
            classTableCommitDialog1 = new ClassTableCommitDialog(this, new ClassTableCommitDialog.OnSureClickLinstener() {

                @Override
                public void sureClick() {
                    classTableCommitDialog1.dismiss();

                    if (mIsHaveCheck) {
                        if (mSelectTimeClassTableBean != null && mSchoolListBean != null) {
                            commitInfo();
                        }
                    } else {
                        finish();
                    }
                }
            });
            classTableCommitDialog1.setTitleText("确认提交");
            classTableCommitDialog1.setCancleText("取消");
            classTableCommitDialog1.setSureText("确认");
            // Four wordings cover cancel plus add, add only, cancel only, and no change.
            if (isHaveAdd && isHaveDel) {
                classTableCommitDialog1.setMessage("将取消学生" + mBean.name + ":\n" + delStringBuilder.toString() + "的预排时段,并将为学生" + mBean.name + "预排:\n" + addStringBuilder + "的时段,是否确认?");
            } else if (isHaveAdd) {
                classTableCommitDialog1.setMessage("将为学生" + mBean.name + "预排:\n" + addStringBuilder + "的时段,是否确认?");
            } else if (isHaveDel) {
                classTableCommitDialog1.setMessage("将取消学生" + mBean.name + ":\n" + delStringBuilder.toString() + "的预排时段,是否确认?");
            } else {
                classTableCommitDialog1.setMessage("本次提交没有做任何变更,是否确认?");
            }
            classTableCommitDialog1.setContentTextColor(getResources().getColor(R.color.text_black));
            classTableCommitDialog1.show();
        }
    }

    /**
     * Fills the shared request bean with the student, the teacher from the app account, the term
     * and the grid type. It then posts every checked slot as a copy, with cancelled slots reset to
     * status 0.
     */
    private void commitInfo() {
        mCommitBean.setStudentId(mBean.id);
        mCommitBean.setStudentName(mBean.name);
        mCommitBean.setTeacherId(TeacherApp.getInstance().getAccount().user_id);
        mCommitBean.setTeacherName(TeacherApp.getInstance().getAccount().name);
        // mTerm must be a numeric string here, or parseInt throws NumberFormatException.
        mCommitBean.setTerm(Integer.parseInt(mTerm));
        mCommitBean.setType(mSelectTimeClassTableBean.data.type);
        mCommitBean.setPreEnrollCategoryId(mItemBean.categoryId);
        ArrayList<SelectTimeClassTableBean.DataBean.TimeInfoListBean> timeInfoListBeans = new ArrayList<>();
        for (int i = 0; i < mSelectTimeClassTableBean.data.timeInfoList.size(); i++) {
            SelectTimeClassTableBean.DataBean.TimeInfoListBean timeInfoListBean = mSelectTimeClassTableBean.data.timeInfoList.get(i);
            SelectTimeClassTableBean.DataBean.TimeInfoListBean timeInfoListBean1 = new SelectTimeClassTableBean.DataBean.TimeInfoListBean();
            // A copy is made for every entry but is kept only when the entry is checked.
            setDataInfo(timeInfoListBean, timeInfoListBean1);
            if (timeInfoListBean.isCheck) {

                // Unlike the dialog, the posted headerName is taken from fixedHeaderList at the
                // 1-based header index.
                timeInfoListBean1.headerName = mSelectTimeClassTableBean.data.fixedHeaderList.get(timeInfoListBean.header - 1);
                if (timeInfoListBean.status == 2) {

                    timeInfoListBean1.status = 0;
                }

                timeInfoListBean1.schoolId = mSchoolId;
                timeInfoListBean1.schoolName = mSchoolName;
                timeInfoListBean1.enrollId = timeInfoListBean.occupyInfo.enrollId;
                timeInfoListBeans.add(timeInfoListBean1);
            }
        }
        // With nothing checked, no request is made and no progress dialog is shown.
        if (timeInfoListBeans.size() != 0) {
            showDialog();
            mCommitBean.setTimeInfoList(timeInfoListBeans);
            // The whole bean is posted as the body, not as name-value pairs.
            APIWrapper.post(this, ServerConfig.COMMIT_PRE_ENROLL, mCommitBean, new RequestListener<PreBookCommitSuccessBean>() {
                @Override
                public void onException(RequestException e) {
                    ToastUtils.makeShortText(R.string.net_error_toast);
                    dismissDialog();
                    showNetErrorView(SelectTimeActivity.this, false);
                }

                @Override
                public void onComplete(PreBookCommitSuccessBean model) {
                    dismissDialog();
                    dismissEmptyView();
                    dismissDialog();
                    dismissEmptyView();
                    // The button is shown again on any reply, then hidden below if the model is
                    // null.
                    sureTransferClass.setVisibility(View.VISIBLE);
                    if (model != null) {
                        if (model.ret) {
                            ToastUtils.makeLongText("提交成功!");
                            // Tells the caller that the pre-enrollment changed before closing.
                            setResult(TeacherConstant.COMMON_RESULT);
                            finish();
                        } else {
                            ToastUtils.makeLongText(model.msg);
                        }
                    } else {
                        // A null reply shows the empty view and hides submit until a retry
                        // reloads.
                        showEmptyView(SelectTimeActivity.this, false);
                        sureTransferClass.setVisibility(View.GONE);
                    }
                }
            }, 0);
        }

    }

    /**
     * 复制时段信息
     */
    private void setDataInfo(SelectTimeClassTableBean.DataBean.TimeInfoListBean timeInfoListBean, SelectTimeClassTableBean.DataBean.TimeInfoListBean timeInfoListBean1) {
        // Copies each field one by one; occupyInfo is a shared reference, so both beans point to
        // the same object.
        timeInfoListBean1.timeBucket = timeInfoListBean.timeBucket;
        timeInfoListBean1.header = timeInfoListBean.header;
        timeInfoListBean1.headerName = timeInfoListBean.headerName;
        timeInfoListBean1.startDate = timeInfoListBean.startDate;
        timeInfoListBean1.endDate = timeInfoListBean.endDate;
        timeInfoListBean1.status = timeInfoListBean.status;
        timeInfoListBean1.occupyInfo = timeInfoListBean.occupyInfo;
        timeInfoListBean1.schoolId = timeInfoListBean.schoolId;
        timeInfoListBean1.schoolName = timeInfoListBean.schoolName;
        timeInfoListBean1.enrollId = timeInfoListBean.enrollId;
    }

    /**
     * 弹出校区选择对话框
     */
    private void showSchoolDialog() {
        // Without a loaded school list, the picker is not opened.
        if (mSchoolListBean == null || mSchoolListBean.data == null || mSchoolListBean.data.schoolList == null || mSchoolListBean.data.schoolList.size() == 0) {
            return;
        }
        List<SchoolListBean.DataBean.SchoolListDataBean> schoolList = mSchoolListBean.data.schoolList;
        final Dialog dialog = new Dialog(this, R.style.PopLeaveAndBackReason);
        View inflate = View.inflate(this, R.layout.dialog_select_school, null);
        MaxHeightListView backLv = (MaxHeightListView) inflate.findViewById(R.id.lv_back);
        TextView tv_cancle = (TextView) inflate.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The list is capped at 200 dp and scrolls past that.
        backLv.setListViewHeight(AppUtils.dp2px(200));
        if (schoolList != null && schoolList.size() > 0) {
            SchoolListAdapter backLvAdapter = new SchoolListAdapter(this, schoolList);
            backLv.setAdapter(backLvAdapter);
            dialog.setContentView(inflate);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimal);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
            // Picking a school only takes effect when a grid is loaded; otherwise the dialog just
            // closes.
            backLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                    dialog.dismiss();
                    if (mSelectTimeClassTableBean != null && mSelectTimeClassTableBean.data != null && mSelectTimeClassTableBean.data.timeInfoList != null) {
                        boolean flag = false;
                        for (int i = 0; i < mSelectTimeClassTableBean.data.timeInfoList.size(); i++) {
                            SelectTimeClassTableBean.DataBean.TimeInfoListBean timeInfoListBean = mSelectTimeClassTableBean.data.timeInfoList.get(i);
                            // A checked slot with status 1 or 2 counts as unsubmitted work that a
                            // reload would discard.
                            if ((timeInfoListBean.status == 1 || timeInfoListBean.status == 2) && timeInfoListBean.isCheck) {
                                flag = true;
                            }
                        }
                        if (flag) {
                            // The switch waits for confirmation; cancelling keeps the current
                            // school and grid.
                            classTableCommitDialog = new ClassTableCommitDialog(SelectTimeActivity.this, new ClassTableCommitDialog.OnSureClickLinstener() {

                                @Override
                                public void sureClick() {
                                    classTableCommitDialog.dismiss();

                                    // position indexes the same schoolList that backs the adapter.
                                    schoolName.setText(mSchoolListBean.data.schoolList.get(position).name);
                                    TeacherConstant.preBookSchoolName = mSchoolListBean.data.schoolList.get(position).name;
                                    mSchoolId = mSchoolListBean.data.schoolList.get(position).id;
                                    mSchoolName = mSchoolListBean.data.schoolList.get(position).name;
                                    requestClassTableInfo();
                                }
                            });
                            classTableCommitDialog.setTitleText("校区变动");
                            classTableCommitDialog.setSureText("确认");
                            classTableCommitDialog.setCancleText("取消");
                            classTableCommitDialog.setMessage("切换校区，未提交的预排时段不会被保存，请先进行提交操作!");
                            classTableCommitDialog.setContentCenter(true);
                            classTableCommitDialog.setContentTextColor(getResources().getColor(R.color.text_gray));
                            classTableCommitDialog.show();
                        } else {
                            schoolName.setText(mSchoolListBean.data.schoolList.get(position).name);
                            TeacherConstant.preBookSchoolName = mSchoolListBean.data.schoolList.get(position).name;
                            mSchoolId = mSchoolListBean.data.schoolList.get(position).id;
                            mSchoolName = mSchoolListBean.data.schoolList.get(position).name;
                            requestClassTableInfo();
                        }
                    }
                }
            });
        }
    }
}
