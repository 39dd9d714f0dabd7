/*
 * Runs three booking flows on one screen, chosen by the "ClassTableType" int extra: adding lessons
 * for an enrolled student, moving one planned lesson to another slot, and a teacher's leave
 * request; the pre-book value only sets the title and status. A one-week calendar strip sits above
 * a horizontally laid-out timetable grid. Each week change stores the shown week's first and last
 * day in mYear, mMonth, mFirstDay and mLastDay, then re-requests that week's slots. Add and
 * transfer chain three requests (course info, then campus/time range, then weekly timesheet);
 * leave chains two (remaining leave count, then weekly timesheet). Selection state lives in static
 * TeacherConstant fields that this activity resets per week and reads to enable the submit button;
 * submitting builds a request from the checked cells, asks for confirmation, then posts.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.bravolor.teachersystem.base.views.add_calendar.CellConfig;
import com.bravolor.teachersystem.base.views.add_calendar.data.DateData;
import com.bravolor.teachersystem.base.views.add_calendar.data.DayData;
import com.bravolor.teachersystem.base.views.add_calendar.data.MonthWeekData;
import com.bravolor.teachersystem.base.views.add_calendar.listener.OnExpDateClickListener;
import com.bravolor.teachersystem.base.views.add_calendar.listener.OnMonthScrollListener;
import com.bravolor.teachersystem.base.views.add_calendar.views.ExpCalendarView;
import com.bravolor.teachersystem.base.views.add_calendar.views.WeekColumnView;
import com.bravolor.teachersystem.classtable.adapter.AddClassTableDetailsAdapter;
import com.bravolor.teachersystem.classtable.adapter.LeaveClassTableDetailsAdapter;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.user.model.AddAndChangeClassInfoBean;
import com.bravolor.teachersystem.user.model.AddAndChangeTimeRangeBean;
import com.bravolor.teachersystem.user.model.AddClassCommitRequestBean;
import com.bravolor.teachersystem.user.model.AddClassCommitSuccessBean;
import com.bravolor.teachersystem.user.model.AddClassDetailBean;
import com.bravolor.teachersystem.user.model.AddCourseStudentListBean;
import com.bravolor.teachersystem.user.model.ChangeClassCommitBean;
import com.bravolor.teachersystem.user.model.LeaveClassRequestBean;
import com.bravolor.teachersystem.user.model.LeaveClassTableInfoBean;
import com.bravolor.teachersystem.user.model.LeaveNumModel;
import com.bravolor.teachersystem.user.model.SelectChangeClassListBean;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.bravolor.teachersystem.view.BottomDialog;
import com.bravolor.teachersystem.view.ClassTableCommitDialog;
import com.bravolor.teachersystem.view.ClassTableDragRecycleView;
import com.bravolor.teachersystem.view.ContainsEmojiEditText;
import com.bravolor.teachersystem.view.RulesDialog;
import com.meilishuo.gson.Gson;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TransferCourseActivity extends BaseActivity2 implements EmptyView.EmptyClickListener, View.OnClickListener, LeaveInfoInterface {

    @BindView(R.id.title_bar)
    HeadTitleBar titleBar;
    @BindView(R.id.class_info)
    TextView classInfo;
    @BindView(R.id.student_sex)
    ImageView studentSex;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.add_class_detail_teacher_name)
    TextView addClassDetailTeacherName;
    @BindView(R.id.add_class_number)
    TextView addClassNumber;
    @BindView(R.id.ll_class_name)
    LinearLayout llClassName;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.class_name2)
    TextView className2;
    @BindView(R.id.iv_question)
    ImageView iv_question;
    @BindView(R.id.region_select_text)
    TextView regionSelectText;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.campus_selection_ll)
    LinearLayout campusSelectionLl;
    @BindView(R.id.change_class_cause_select)
    Spinner changeClassCauseSelect;
    @BindView(R.id.change_class_cause_ll)
    LinearLayout changeClassCauseLl;
    @BindView(R.id.leave_class_number)
    TextView leaveClassNumber;
    @BindView(R.id.leave_class_rule)
    TextView leaveClassRule;
    @BindView(R.id.leave_class_rule_ll)
    LinearLayout leaveClassRuleLl;
    @BindView(R.id.warning)
    TextView warning;
    @BindView(R.id.ll_wait_pay)
    LinearLayout llWaitPay;
    @BindView(R.id.sure_transfer_class)
    TextView sureTransferClass;
    @BindView(R.id.class_table_rules)
    ImageView classTableRules;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.title_one)
    LinearLayout titleOne;
    @BindView(R.id.title_two)
    LinearLayout titleTwo;
    @BindView(R.id.teacher_leave_cause)
    ContainsEmojiEditText teacherLeaveCause;

    @BindView(R.id.rule_one)
    TextView ruleOne;
    @BindView(R.id.rule_two)
    TextView ruleTwo;
    @BindView(R.id.rule_three)
    TextView ruleThree;
    @BindView(R.id.rule_four)
    TextView ruleFour;
    @BindView(R.id.rule_five)
    TextView ruleFive;
    @BindView(R.id.rule_six)
    TextView ruleSix;
    @BindView(R.id.rule_seven)
    TextView ruleSeven;
    @BindView(R.id.title_three)
    RelativeLayout titleThree;
    @BindView(R.id.flag_one)
    LinearLayout flagOne;
    @BindView(R.id.flag_two)
    LinearLayout flagTwo;
    @BindView(R.id.next_month)
    ImageView nextMonth;
    @BindView(R.id.calendar_date)
    TextView calendarDate;
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    @BindView(R.id.last_month)
    ImageView lastMonth;
    @BindView(R.id.last_week)
    ImageView lastWeek;
    @BindView(R.id.next_week)
    ImageView nextWeek;
    @BindView(R.id.back_today)
    ImageView backToday;
    @BindView(R.id.week_info)
    TextView weekInfo;
    @BindView(R.id.class_table_recycler)
    ClassTableDragRecycleView classTableRecycler;

    @BindView(R.id.class_time)
    TextView classTime;
    @BindView(R.id.class_student_list)
    TextView classStudentList;
    @BindView(R.id.class_info_layout)
    RelativeLayout classInfoLayout;
    @BindView(R.id.week_column_view)
    WeekColumnView weekColumnView;

    @BindView(R.id.class_title_order)
    TextView classTitleOrder;
    @BindView(R.id.class_title_time)
    TextView classTitleTime;
    @BindView(R.id.bottom_view)
    View bottomView;

    @BindView(R.id.rootView)
    LinearLayout rootView;
    /**
     * Student and course list passed in for the transfer flow; intentPosition picks the lesson in
     * courseList that is being moved.
     */
    private SelectChangeClassListBean.DataBean selectChangeClassBean;
    /**
     * Mode read from the "ClassTableType" extra in getView; nearly every branch, request URL and
     * submit path switches on it.
     */
    private int classTableType;
    /**
     * Grid adapter for add and transfer. It is created in initView and refilled by getData on
     * every week or campus change.
     */
    private AddClassTableDetailsAdapter detailsAdapter;
    /**
     * Course info from requestAddClassInfo. Later steps read productName, addCount, productId,
     * teacherId and courseChangeReason from it, so it must arrive before the time range and
     * timesheet callbacks.
     */
    private AddAndChangeClassInfoBean addAndChangeClassInfoBean;
    /**
     * Student bean passed in for the add flow; it supplies enrollId, studentId, schoolId,
     * studentName and unPaidCount.
     */
    private AddCourseStudentListBean.DataBean addChangeStudentBean;
    /**
     * Index into selectChangeClassBean.courseList for the lesson being moved; defaults to 0 when
     * the extra is absent.
     */
    private int intentPosition;
    /**
     * Time range response. Its dateRangeList limits which weeks setCurrentItem may open, and
     * teacherList.get(0).schoolList supplies the campuses.
     */
    private AddAndChangeTimeRangeBean addAndChangeTimeRangeBean;
    /**
     * Campus names in schoolList order, so a sheet position in the campus picker maps back to the
     * same schoolList index.
     */
    private ArrayList<String> tempStrings;
    private ClassTableCommitDialog classTableCommitDialog;
    private AddClassCommitRequestBean addClassCommitRequestBean;
    private AddClassDetailBean addClassDetailBean;
    /**
     * Created up front so the reason spinner can store a reason code before the user submits;
     * commitChangeClassRequest refuses to go on while that code is empty.
     */
    private ChangeClassCommitBean changeClassCommitBean = new ChangeClassCommitBean();
    /**
     * Reason spinner adapter; it hides the trailing "请选择" placeholder from the drop-down.
     */
    private myArrayAdapter<String> stringArrayAdapter;
    private LeaveNumModel mLeaveNumModel;
    /**
     * Remaining leave count from the server. It is shown in setLeaveClassInfo and copied into
     * ClassTableItemCanSelectNumber on each leave timesheet load.
     */
    private int mTeacherLeaveNum;
    private LeaveClassTableDetailsAdapter mLeaveDetailsAdapter;
    private LeaveClassTableInfoBean mLeaveClassTableInfoBean;
    /**
     * Checked leave slots, rebuilt each time the leave submit is pressed and serialized to JSON
     * only when the dialog is confirmed.
     */
    private ArrayList<LeaveClassRequestBean.DataTimeBean> dataTimeBeans;
    /**
     * System display density, used to turn dp sizes into pixels for the cell width and the grid
     * height.
     */
    private float density;
    /**
     * mYear and mMonth are treated everywhere as the year and month of the shown week's first day;
     * the end date gets its month from getDateFormat's month bump.
     */
    private int mYear;
    private int mMonth;
    /**
     * Day-of-month of the first (index 0) and last (index 6) calendar cells. mFirstDay > mLastDay
     * means the week runs into the next month, for example 29 and 4.
     */
    private int mFirstDay;
    private int mLastDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so that every @BindView id resolves.
        setContentView(R.layout.activity_transfer_course);
        butterknife.ButterKnife.bind(this);
    }

    @Override
    protected void getView() {
        ButterKnife.bind(this);
        titleBar.setOnBackClick(this);
        // A missing extra yields 0; only the cases below change titles and visibility.
        classTableType = getIntent().getIntExtra("ClassTableType", 0);

        classTableRules.setOnClickListener(this);
        leaveClassRule.setOnClickListener(this);

        switch (classTableType) {
            case TeacherConstant.ADD_CLASS://加课
                // The "common_intent" extra holds a different bean type in each mode, so this cast
                // only holds when the caller sent the add-flow bean.
                addChangeStudentBean = (AddCourseStudentListBean.DataBean) getIntent().getSerializableExtra("common_intent");
                titleBar.setTitle("加课");
                regionSelectText.setText("选择加课校区: ");
                changeClassCauseLl.setVisibility(View.GONE);
                addClassNumber.setVisibility(View.VISIBLE);
                sureTransferClass.setText("确定加课");
                titleOne.setVisibility(View.VISIBLE);
                titleTwo.setVisibility(View.GONE);
                titleThree.setVisibility(View.GONE);
                leaveClassRuleLl.setVisibility(View.GONE);

                flagOne.setVisibility(View.GONE);
                flagTwo.setVisibility(View.VISIBLE);
                llWaitPay.setVisibility(View.VISIBLE);
                campusSelectionLl.setVisibility(View.VISIBLE);
                TeacherConstant.currentClassStatus = TeacherConstant.ADD_CLASS;
                break;
            case TeacherConstant.TRANFER_CLASS://调课
                selectChangeClassBean = (SelectChangeClassListBean.DataBean) getIntent().getSerializableExtra("common_intent");
                // The lesson's day and time are published in static TeacherConstant fields so code
                // outside this activity can read them.
                intentPosition = getIntent().getIntExtra("intent_position", 0);
                TeacherConstant.Transfer_Day = selectChangeClassBean.courseList.get(intentPosition).day;
                TeacherConstant.Transfer_TimeSheet = selectChangeClassBean.courseList.get(intentPosition).timesheet;
                titleBar.setTitle("调课");
                regionSelectText.setText("选择调课校区: ");
                addClassNumber.setVisibility(View.GONE);
                changeClassCauseLl.setVisibility(View.VISIBLE);
                sureTransferClass.setText("确定调课");
                leaveClassRuleLl.setVisibility(View.GONE);
                titleOne.setVisibility(View.VISIBLE);
                titleTwo.setVisibility(View.VISIBLE);

                flagOne.setVisibility(View.GONE);
                flagTwo.setVisibility(View.VISIBLE);
                campusSelectionLl.setVisibility(View.VISIBLE);
                // Shows the lesson's 1-based order; position 0 shows "第1讲".
                classTitleOrder.setText("第" + (intentPosition + 1) + "讲");

                String day = selectChangeClassBean.courseList.get(intentPosition).day;
                // Assumes day is "yyyy-MM-dd" and timesheet starts with "HH:mm". parseInt drops
                // leading zeros, so month digits "03" and day digits "07" with time "08:30-09:30"
                // show "3月7日 08:30".
                classTitleTime.setText(Integer.parseInt(day.substring(5, 7)) + "月" + Integer.parseInt(day.substring(8, 10)) + "日 " + selectChangeClassBean.courseList.get(intentPosition).timesheet.substring(0, 5));

                titleThree.setVisibility(View.GONE);
                TeacherConstant.currentClassStatus = TeacherConstant.TRANFER_CLASS;
                break;
            case TeacherConstant.LEAVE_CLASS://请假
                titleBar.setTitle("请假");
                changeClassCauseLl.setVisibility(View.GONE);
                leaveClassRuleLl.setVisibility(View.VISIBLE);
                titleOne.setVisibility(View.GONE);
                titleTwo.setVisibility(View.GONE);
                sureTransferClass.setText("确定请假");
                titleThree.setVisibility(View.VISIBLE);

                flagOne.setVisibility(View.VISIBLE);
                flagTwo.setVisibility(View.GONE);
                campusSelectionLl.setVisibility(View.GONE);
                TeacherConstant.currentClassStatus = TeacherConstant.LEAVE_CLASS;
                break;
            case TeacherConstant.PRE_BOOK_CLASS://预排
                // Pre-book only sets the title and status. No request follows, because the request
                // block at the end of getView covers only the other three modes.
                titleBar.setTitle("预排");
                TeacherConstant.currentClassStatus = TeacherConstant.PRE_BOOK_CLASS;
                break;
            default:
                break;

        }
        // A horizontal manager lets the grid lay days side by side; initListener turns left and
        // right drags on it into week moves.
        LinearLayoutManager linearLayout_list = new LinearLayoutManager(this);
        linearLayout_list.setOrientation(LinearLayoutManager.HORIZONTAL);
        classTableRecycler.setLayoutManager(linearLayout_list);

        density = Resources.getSystem().getDisplayMetrics().density;
        // Cell width in dp: the screen width in pixels divided by density gives dp, 68 dp is
        // reserved, and the rest is split over seven days. A 1080 px screen at density 3 gives
        // (360 - 68) / 7 ≈ 41.7.
        CellConfig.cellWidth = (Resources.getSystem().getDisplayMetrics().widthPixels / density - 68) / 7;
        CellConfig.cellHeight = 20;

        // 设置初始日期
        calendarDate.setText(Calendar.getInstance().get(Calendar.YEAR) + "/" + (Calendar.getInstance().get(Calendar.MONTH) + 1));
        // Scrolling and clicks are turned on so the week strip can be paged by the buttons and by
        // swipes.
        calendarExp.setCanScroll(true);
        calendarExp.setEnabled(true);
        calendarExp.setClickable(true);
        // Each page change reports a year and month. The handler takes the first and last day of
        // the new page's week, then reloads the grid for that week.
        calendarExp.setOnDateClickListener(new OnExpDateClickListener()).setOnMonthScrollListener(new OnMonthScrollListener() {
            @Override
            public void onMonthChange(int year, int month) {

                calendarDate.setText(String.format("%d/%d", year, month));
                mYear = year;
                mMonth = month;
                // The seven DayData of the current page: index 0 is the first shown day and index
                // 6 the last. Their text is the day-of-month number.
                MonthWeekData calendarData = new MonthWeekData(calendarExp.getCurrentItem());
                ArrayList<DayData> wData = calendarData.getData();
                mFirstDay = Integer.parseInt(wData.get(0).getText());
                mLastDay = Integer.parseInt(wData.get(6).getText());
                // Leave mode loads from its own timesheet endpoint. The other modes go through
                // getData, which also needs the chosen campus.
                if (classTableType == TeacherConstant.LEAVE_CLASS) {
                    // 重新获取当前日期的数据
                    getLeaveClassTableInfo();
                } else {
                    // 重新获取当前日期的数据
                    getData();
                }

            }

            @Override
            public void onMonthScroll(float positionOffset) {
            }
        });
        // The month arrows move four pages and the week arrows one. Leave mode pages freely; the
        // other modes go through setCurrentItem, which refuses weeks outside the allowed date
        // ranges.
        lastMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (classTableType == TeacherConstant.LEAVE_CLASS) {
                    calendarExp.setCurrentItem(calendarExp.getCurrentItem() - 4);
                } else {
                    setCurrentItem(calendarExp.getCurrentItem() - 4);
                }
            }
        });
        lastWeek.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (classTableType == TeacherConstant.LEAVE_CLASS) {
                    calendarExp.setCurrentItem(calendarExp.getCurrentItem() - 1);
                } else {
                    setCurrentItem(calendarExp.getCurrentItem() - 1);

                }
            }
        });
        nextWeek.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (classTableType == TeacherConstant.LEAVE_CLASS) {
                    calendarExp.setCurrentItem(calendarExp.getCurrentItem() + 1);
                } else {
                    setCurrentItem(calendarExp.getCurrentItem() + 1);

                }
            }
        });
        nextMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (classTableType == TeacherConstant.LEAVE_CLASS) {
                    calendarExp.setCurrentItem(calendarExp.getCurrentItem() + 4);
                } else {
                    setCurrentItem(calendarExp.getCurrentItem() + 4);

                }
            }
        });
        // initView must run before the first request: it sets mYear, mMonth, mFirstDay and
        // mLastDay and creates both adapters, and the timesheet callbacks use all of these.
        initView();
        // Starts the request chain for the mode; onEmptyClick repeats this same choice to retry.
        if (classTableType == TeacherConstant.ADD_CLASS || classTableType == TeacherConstant.TRANFER_CLASS) {
            requestAddClassInfo();

        } else if (classTableType == TeacherConstant.LEAVE_CLASS) {
            requestLeaveClassInfo();
        }
    }

    /**
     * Fetches the teacher's remaining leave count with no parameters. On success it keeps the
     * model, shares it through TeacherConstant.leaveNumModelInfo and goes on to the weekly leave
     * timesheet. A false ret only shows the server message. A null model shows the empty view, and
     * an exception shows the network error view; both hide the submit button.
     */
    private void requestLeaveClassInfo() {
        // Every callback branch below dismisses this loading dialog before doing anything else.
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        APIWrapper.post(this, ServerConfig.GET_TEACHER_LEAVE_NUM, paramPairs, new RequestListener<LeaveNumModel>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(TransferCourseActivity.this, false);
                sureTransferClass.setVisibility(View.GONE);
            }

            @Override
            public void onComplete(LeaveNumModel model) {
                dismissDialog();
                dismissEmptyView();
                if (model != null) {
                    if (model.ret) {
                        mLeaveNumModel = model;
                        sureTransferClass.setVisibility(View.VISIBLE);
                        mTeacherLeaveNum = model.data.num;
                        TeacherConstant.leaveNumModelInfo = model;
                        getLeaveClassTableInfo();
                    } else {
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    showEmptyView(TransferCourseActivity.this, false);
                    sureTransferClass.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Loads the leave timesheet for the shown week. The start date is the first day in mMonth.
     * When the week wraps (mFirstDay > mLastDay), the end date uses the next month, and the year
     * too if mMonth is 12. With mMonth 12, first 29 and last 4 in year Y, it sends Y-12-29 to
     * (Y+1)-01-04. getData builds its range the same way.
     */
    private void getLeaveClassTableInfo() {
        showDialog();
        String startDate = getDateFormat(mYear, mMonth, mFirstDay, false);
        String endDate;
        if (mFirstDay > mLastDay) {
            if (mMonth == 12) {
                endDate = getDateFormat(mYear + 1, mMonth, mLastDay, true);
            } else {
                endDate = getDateFormat(mYear, mMonth, mLastDay, true);
            }
        } else {
            endDate = getDateFormat(mYear, mMonth, mLastDay, false);
        }
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("startDate", startDate));
        paramPairs.add(new BasicNameValuePair("endDate", endDate));
        APIWrapper.post(this, ServerConfig.LEAVE_TIME_SHEET, paramPairs, new RequestListener<LeaveClassTableInfoBean>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(TransferCourseActivity.this, false);
                sureTransferClass.setVisibility(View.GONE);
            }

            @Override
            public void onComplete(LeaveClassTableInfoBean model) {
                dismissDialog();
                dismissEmptyView();
                if (model != null) {
                    if (model.ret) {
                        // 更新课程表状态的View
                        UpdateWeekState();
                        mLeaveClassTableInfoBean = model;
                        sureTransferClass.setVisibility(View.VISIBLE);
                        classInfoLayout.setVisibility(View.GONE);
                        if (mFirstDay > mLastDay) {
                            // Shows the term week name and an "MM/dd-MM/dd" range; the last day's
                            // month is bumped when the week wraps. First 29 and last 4 in month 3
                            // give "03/29-04/04".
                            weekInfo.setText(model.data.termWeekName + " " + getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, true));
                        } else {
                            weekInfo.setText(model.data.termWeekName + " " + getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, false));
                        }
                        // 根据返回的新数据行数，设置重新布局
                        ViewGroup.LayoutParams params = classTableRecycler.getLayoutParams();
                        // class_table_hight is a dp value per row. Multiplied by density and by
                        // the row count of the first column, it sizes the grid so that every row
                        // shows. With 12 rows, 40 dp and density 3 the height is 1440 px. An empty
                        // timeSheetList makes get(0) throw.
                        float tableHeightUnit = getResources().getInteger(R.integer.class_table_hight);
                        float rowHeight = density * tableHeightUnit;
                        params.height = (int) (rowHeight * model.data.timeSheetList.get(0).size());
                        classTableRecycler.setLayoutParams(params);
                        // 更新数据
                        mLeaveDetailsAdapter.setData(model);
                        // The adapter gets the data and this activity before it is attached, so
                        // the new week is drawn from the new model.
                        mLeaveDetailsAdapter.setActivity(TransferCourseActivity.this);
                        classTableRecycler.setAdapter(mLeaveDetailsAdapter);
                        // Resets the shared selection counters and the remembered cell view, so a
                        // new week starts with nothing chosen; the submit button stays disabled
                        // until updateBottomButtonState sees a selection.
                        TeacherConstant.ClassTableItemSelectNumber = 0;
                        TeacherConstant.LeaveClassItemSelectNumber = 0;
                        TeacherConstant.ClassTableItemTempView = null;
                        // 设置页面数据
                        setLeaveClassInfo();
                        sureTransferClass.setEnabled(false);
                        // Copies the remaining leave count into the shared selectable-count field
                        // on every week load.
                        TeacherConstant.ClassTableItemCanSelectNumber = mTeacherLeaveNum;
                        mLeaveDetailsAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    showEmptyView(TransferCourseActivity.this, false);
                    sureTransferClass.setVisibility(View.GONE);
                }
            }

        });
    }

    private void setLeaveClassInfo() {
        // Html.fromHtml draws the remaining count in orange inside the label.
        leaveClassNumber.setText(Html.fromHtml("剩余请假次数: <font color='#fe5700'>" + mTeacherLeaveNum + "</font>"));
    }

    /**
     * Moves the calendar to itemPosition only when that page's first day, formatted as zero-padded
     * "yyyy-MM-dd", equals the startDate of some entry in dateRangeList. With no range data it
     * never moves, so add and transfer cannot open weeks the server did not list. A page whose
     * first day is in year Y, month 3, day 7 is matched against "Y-03-07".
     */
    public void setCurrentItem(int itemPosition) {
        boolean tempBoolean = false;
        if (!(addAndChangeTimeRangeBean == null || addAndChangeTimeRangeBean.data == null || addAndChangeTimeRangeBean.data.dateRangeList == null))
            for (int i = 0; i < addAndChangeTimeRangeBean.data.dateRangeList.size(); i++) {
                AddAndChangeTimeRangeBean.DataBean.DateRangeListBean dateRangeListBean = addAndChangeTimeRangeBean.data.dateRangeList.get(i);
                String startDate = dateRangeListBean.startDate;
                MonthWeekData calendarData = new MonthWeekData(itemPosition);
                ArrayList<DayData> wData = calendarData.getData();

                int year = wData.get(0).getDate().getYear();
                int month = wData.get(0).getDate().getMonth();
                int firstDay = Integer.parseInt(wData.get(0).getText());
                String date;
                // Month and day are each padded to two digits so the string matches the server's
                // startDate format.
                if (month >= 10) {
                    if (firstDay >= 10) {
                        date = year + "-" + month + "-" + firstDay;
                    } else {
                        date = year + "-" + month + "-0" + firstDay;
                    }
                } else {
                    if (firstDay >= 10) {
                        date = year + "-0" + month + "-" + firstDay;
                    } else {
                        date = year + "-0" + month + "-0" + firstDay;
                    }
                }

                if (startDate.equals(date)) {
                    tempBoolean = true;
                }
            }
        if (tempBoolean) {
            calendarExp.setCurrentItem(itemPosition);
        }
    }

    /**
     * Loads course info: the add flow sends enrollId and the transfer flow sends the lesson's
     * coursePlanId. Only these two modes call it, so url is never left empty when the post runs. A
     * successful reply chains into requestUserSearchRange.
     */
    private void requestAddClassInfo() {
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        String url = "";
        switch (classTableType) {
            case TeacherConstant.ADD_CLASS:
                paramPairs.add(new BasicNameValuePair("enrollId", addChangeStudentBean.enrollId));
                url = ServerConfig.GET_ADD_CLASS_INFO;
                break;
            case TeacherConstant.TRANFER_CLASS:
                paramPairs.add(new BasicNameValuePair("coursePlanId", selectChangeClassBean.courseList.get(intentPosition).coursePlanId));
                url = ServerConfig.GET_CHANGE_CLASS_INFO;
                break;
        }
        APIWrapper.post(this, url, paramPairs, new RequestListener<AddAndChangeClassInfoBean>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(TransferCourseActivity.this, false);
                sureTransferClass.setVisibility(View.GONE);
            }

            @Override
            public void onComplete(AddAndChangeClassInfoBean model) {
                dismissDialog();
                dismissEmptyView();
                if (model != null) {
                    if (model.ret) {
                        addAndChangeClassInfoBean = model;
                        sureTransferClass.setVisibility(View.VISIBLE);
                        // 课程信息查询成功，请求校区
                        requestUserSearchRange();
                    } else {
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    showEmptyView(TransferCourseActivity.this, false);
                    sureTransferClass.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Fills the header from the course info on each successful timesheet load. With unpaid orders
     * the warning is made visible and shows their count. Otherwise only its text changes; its
     * visibility is not touched here.
     */
    private void setAddClassTeacherInfo() {
        // 有待支付的订单
        if (addChangeStudentBean != null && addChangeStudentBean.unPaidCount != 0) {
            warning.setVisibility(View.VISIBLE);
            warning.setText("有" + addChangeStudentBean.unPaidCount + "个加课订单待支付");
        } else {
            warning.setText("当前无待支付订单");
        }
        // Add mode shows the product name in the second row with the question icon. Transfer mode
        // hides that row and uses className instead.
        if (classTableType == TeacherConstant.ADD_CLASS) {
            llClassName.setVisibility(View.VISIBLE);
            iv_question.setVisibility(View.VISIBLE);
            line.setVisibility(View.INVISIBLE);
            className2.setText(addAndChangeClassInfoBean.data.productName);
            className.setVisibility(View.GONE);
        } else if (classTableType == TeacherConstant.TRANFER_CLASS) {
            llClassName.setVisibility(View.GONE);
            className.setText(addAndChangeClassInfoBean.data.productName);
        }
        // 只展示学生的姓名
        addClassDetailTeacherName.setText(addAndChangeClassInfoBean.data.studentName);
        // Sex "0" selects the female icon and "1" the male icon; any other value leaves the icon
        // as it was.
        if ("0".equals(addAndChangeClassInfoBean.data.sex)) {
            studentSex.setImageResource(R.mipmap.icon_women);
        } else if ("1".equals(addAndChangeClassInfoBean.data.sex)) {
            studentSex.setImageResource(R.mipmap.icon_man);
        }
        className.setText(addAndChangeClassInfoBean.data.productName);
        // addCount is a string from the server, shown in orange as the number of lessons the
        // balance can still cover.
        addClassNumber.setText(Html.fromHtml("余额可报<font color='#fe5700'>" + addAndChangeClassInfoBean.data.addCount + "</font>次课"));
    }

    /**
     * Loads the allowed date ranges and campuses. Add sends enrollId and studentId; transfer sends
     * coursePlanId and studentId. On success setAddTimeRangeInfo picks a campus and loads the
     * first grid.
     */
    private void requestUserSearchRange() {
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        String url = "";
        switch (classTableType) {
            case TeacherConstant.ADD_CLASS:
                paramPairs.add(new BasicNameValuePair("enrollId", addChangeStudentBean.enrollId));
                paramPairs.add(new BasicNameValuePair("studentId", addChangeStudentBean.studentId));
                url = ServerConfig.GET_ADD_TIME_RANGE;
                break;
            case TeacherConstant.TRANFER_CLASS:
                paramPairs.add(new BasicNameValuePair("coursePlanId", selectChangeClassBean.courseList.get(intentPosition).coursePlanId));
                paramPairs.add(new BasicNameValuePair("studentId", selectChangeClassBean.studentId));
                url = ServerConfig.GET_CHANGE_TIME_RANGE;
                break;
        }
        APIWrapper.post(this, url, paramPairs, new RequestListener<AddAndChangeTimeRangeBean>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(TransferCourseActivity.this, false);
                sureTransferClass.setVisibility(View.GONE);
            }

            @Override
            public void onComplete(AddAndChangeTimeRangeBean model) {
                dismissDialog();
                dismissEmptyView();
                if (model != null) {
                    if (model.ret) {
                        addAndChangeTimeRangeBean = model;
                        sureTransferClass.setVisibility(View.VISIBLE);
                        setAddTimeRangeInfo();
                    } else {
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    showEmptyView(TransferCourseActivity.this, false);
                    sureTransferClass.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Uses only the first teacher in teacherList. The grid is loaded only when that teacher has at
     * least one campus, so with no campuses no timesheet request is made.
     */
    private void setAddTimeRangeInfo() {
        if (addAndChangeTimeRangeBean.data.teacherList != null && addAndChangeTimeRangeBean.data.teacherList.size() > 0) {
            AddAndChangeTimeRangeBean.DataBean.TeacherListBean teacherListBean = addAndChangeTimeRangeBean.data.teacherList.get(0);
            List<AddAndChangeTimeRangeBean.DataBean.TeacherListBean.SchoolListBean> schoolList = teacherListBean.schoolList;
            switch (classTableType) {
                case TeacherConstant.ADD_CLASS:
                    String schoolId = addChangeStudentBean.schoolId;
                    for (int i = 0; i < schoolList.size(); i++) {
                        if (schoolId.equals(schoolList.get(i).id)) {

                        }
                    }
                    break;
                case TeacherConstant.TRANFER_CLASS:
                    String schoolId2 = selectChangeClassBean.courseList.get(intentPosition).schoolId;
                    for (int i = 0; i < schoolList.size(); i++) {
                        if (schoolId2.equals(schoolList.get(i).id)) {
                        }
                    }
                    break;

            }
            // The first campus is the default. Its name and id go into the shared TeacherConstant
            // fields, which getData and both commit paths read.
            if (schoolList != null && schoolList.size() > 0) {
                tempStrings = new ArrayList<>();
                for (int i = 0; i < schoolList.size(); i++) {
                    tempStrings.add(schoolList.get(i).name);
                }
                AddAndChangeTimeRangeBean.DataBean.TeacherListBean.SchoolListBean schoolListBean = addAndChangeTimeRangeBean.data.teacherList.get(0).schoolList.get(0);
                school.setText(schoolListBean.name);
                TeacherConstant.ClassTableItemText = schoolListBean.name;
                TeacherConstant.ClassTableItemTextId = schoolListBean.id;
                // Clicking the campus row opens a bottom sheet with one item per campus name.
                // Choosing one updates the shared campus fields and reloads the current week for
                // that campus.
                campusSelectionLl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BottomDialog bottomDialog = new BottomDialog(TransferCourseActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
                        for (int i = 0; i < tempStrings.size(); i++) {
                            bottomDialog.addSheetItem(tempStrings.get(i), null, new BottomDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The sheet reports 1-based positions, hence which - 1 to
                                    // index schoolList; the third item selects schoolList.get(2).
                                    AddAndChangeTimeRangeBean.DataBean.TeacherListBean.SchoolListBean schoolListBean = addAndChangeTimeRangeBean.data.teacherList.get(0).schoolList.get(which - 1);
                                    school.setText(schoolListBean.name);
                                    TeacherConstant.ClassTableItemText = schoolListBean.name;
                                    TeacherConstant.ClassTableItemTextId = schoolListBean.id;
                                    getData();
                                }
                            });
                        }
                        bottomDialog.show();
                    }
                });
                // The grid request is made only after the default campus id is in place, because
                // getData reads it for schoolId.
                TeacherConstant.ClassTableItemTextId = addAndChangeTimeRangeBean.data.teacherList.get(0).schoolList.get(0).id;
                getData();
            }

            // The reason list comes from the course info, which is always loaded before this
            // method runs in the request chain.
            List<AddAndChangeClassInfoBean.DataBean.CourseChangeReasonBean> courseChangeReason = addAndChangeClassInfoBean.data.courseChangeReason;
            if (courseChangeReason != null && courseChangeReason.size() > 0) {
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < courseChangeReason.size(); i++) {
                    strings.add(courseChangeReason.get(i).name);
                }
                // The placeholder is appended last and selected by default; myArrayAdapter reports
                // one item fewer, so it never appears in the drop-down. With 3 reasons the list
                // holds 4 strings, the adapter count is 3 and the selection is index 3.
                strings.add("请选择");
                stringArrayAdapter = new myArrayAdapter<>(this, R.layout.item_spinner_text, R.id.spinner_text, strings);
                changeClassCauseSelect.setAdapter(stringArrayAdapter);
                changeClassCauseSelect.setSelection(strings.size() - 1, true);
                changeClassCauseSelect.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Positions past the real reasons (the placeholder) are ignored, so the
                        // reason code stays empty until a real reason is picked.
                        if (position < addAndChangeClassInfoBean.data.courseChangeReason.size()) {
                            stringArrayAdapter.notifyDataSetChanged();
                            AddAndChangeClassInfoBean.DataBean.CourseChangeReasonBean courseChangeReasonBean = addAndChangeClassInfoBean.data.courseChangeReason.get(position);
                            changeClassCommitBean.setReasonCode(courseChangeReasonBean.id);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

        }
        // Sets the shared campus name and id to the first campus again whenever one exists; these
        // are the same values set above.
        if (addAndChangeTimeRangeBean.data.teacherList != null && addAndChangeTimeRangeBean.data.teacherList.size() > 0
                && addAndChangeTimeRangeBean.data.teacherList.get(0).schoolList != null && addAndChangeTimeRangeBean.data.teacherList.get(0).schoolList.size() > 0) {
            AddAndChangeTimeRangeBean.DataBean.TeacherListBean.SchoolListBean schoolListBean = addAndChangeTimeRangeBean.data.teacherList.get(0).schoolList.get(0);
            TeacherConstant.ClassTableItemText = schoolListBean.name;
            TeacherConstant.ClassTableItemTextId = schoolListBean.id;
        }

    }

    @Override
    protected void initView() {
        Calendar calendar = Calendar.getInstance();
        selectedDate = new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        calendarExp.markDate(selectedDate);
        // These static CellConfig values switch the calendar to a single-week strip; onDestroy
        // calls CellConfig.init after this screen has changed them.
        CellConfig.Month2WeekPos = CellConfig.add_middlePosition;
        CellConfig.ifMonth = false;
        CellConfig.weekAnchorPointDate = selectedDate;
        calendarExp.shrink();
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        int mNewMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        MonthWeekData calendarData = new MonthWeekData(calendarExp.getCurrentItem());
        ArrayList<DayData> wData = calendarData.getData();
        mMonth = wData.get(0).getDate().getMonth();
        int tempMonth = wData.get(6).getDate().getMonth();
        if (mMonth == 12 && tempMonth == 1 && selectedDate.getMonth() != 12) {
            mYear = mYear - 1;
        }
        // The first and last day numbers of this week feed the first timesheet request's date
        // range.
        mFirstDay = Integer.parseInt(wData.get(0).getText());
        mLastDay = Integer.parseInt(wData.get(6).getText());
        if (mFirstDay > mLastDay) {
            weekInfo.setText(getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, true));
        } else {
            weekInfo.setText(getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, false));
        }
        // Both adapters are created in every mode; getData and getLeaveClassTableInfo assume they
        // exist.
        detailsAdapter = new AddClassTableDetailsAdapter(this);
        mLeaveDetailsAdapter = new LeaveClassTableDetailsAdapter(this);
        backToday.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        sureTransferClass.setOnClickListener(this);
        iv_question.setOnClickListener(this);

        classTableRecycler.setOnDragDirectionLinstener(new ClassTableDragRecycleView.OnDragDirectionLinstener() {
            @Override
            public void DragDirectionLeft() {
                if (classTableType == TeacherConstant.LEAVE_CLASS) {
                    calendarExp.setCurrentItem(calendarExp.getCurrentItem() + 1);
                } else {
                    setCurrentItem(calendarExp.getCurrentItem() + 1);

                }
            }

            @Override
            public void DragDirectionRight() {
                if (classTableType == TeacherConstant.LEAVE_CLASS) {
                    calendarExp.setCurrentItem(calendarExp.getCurrentItem() - 1);
                } else {
                    setCurrentItem(calendarExp.getCurrentItem() - 1);

                }
            }
        });
    }

    // 获取当前周所选校区的课表时间段数据
    private void getData() {
        // Uses the same date range rule as getLeaveClassTableInfo.
        showDialog();
        String startDate = getDateFormat(mYear, mMonth, mFirstDay, false);
        String endDate;
        if (mFirstDay > mLastDay) {
            if (mMonth == 12) {
                endDate = getDateFormat(mYear + 1, mMonth, mLastDay, true);
            } else {
                endDate = getDateFormat(mYear, mMonth, mLastDay, true);
            }
        } else {
            endDate = getDateFormat(mYear, mMonth, mLastDay, false);
        }
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("startDate", startDate));
        paramPairs.add(new BasicNameValuePair("endDate", endDate));
        // On the first request the shared campus id is used if set, otherwise the campus from the
        // intent bean. Later requests always send the shared id, which the campus picker keeps
        // current.
        if (isFirstEnter) {
            if (classTableType == TeacherConstant.ADD_CLASS) {
                if (!TextUtils.isEmpty(TeacherConstant.ClassTableItemTextId))
                    paramPairs.add(new BasicNameValuePair("schoolId", TeacherConstant.ClassTableItemTextId));
                else
                    paramPairs.add(new BasicNameValuePair("schoolId", addChangeStudentBean.schoolId));
            } else if (classTableType == TeacherConstant.TRANFER_CLASS) {
                if (!TextUtils.isEmpty(TeacherConstant.ClassTableItemTextId))
                    paramPairs.add(new BasicNameValuePair("schoolId", TeacherConstant.ClassTableItemTextId));
                else
                    paramPairs.add(new BasicNameValuePair("schoolId", selectChangeClassBean.courseList.get(intentPosition).schoolId));
            }
            isFirstEnter = false;
        } else {
            paramPairs.add(new BasicNameValuePair("schoolId", TeacherConstant.ClassTableItemTextId));
        }
        String url = "";
        // Add sends studentId and enrollId; transfer sends studentId and the coursePlanId of the
        // lesson being moved.
        switch (classTableType) {
            case TeacherConstant.ADD_CLASS:
                paramPairs.add(new BasicNameValuePair("studentId", addChangeStudentBean.studentId));
                paramPairs.add(new BasicNameValuePair("enrollId", addChangeStudentBean.enrollId));
                url = ServerConfig.GET_ADD_TIME_SHEET;
                break;
            case TeacherConstant.TRANFER_CLASS:
                paramPairs.add(new BasicNameValuePair("studentId", selectChangeClassBean.studentId));
                paramPairs.add(new BasicNameValuePair("coursePlanId", selectChangeClassBean.courseList.get(intentPosition).coursePlanId));
                url = ServerConfig.GET_CHANGE_TIME_SHEET;
                break;
        }
        APIWrapper.post(this, url, paramPairs, new RequestListener<AddClassDetailBean>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(TransferCourseActivity.this, false);
                sureTransferClass.setVisibility(View.GONE);
            }

            @Override
            public void onComplete(AddClassDetailBean model) {
                dismissDialog();
                dismissEmptyView();
                if (model != null) {
                    if (model.ret) {
                        // 更新课程表状态的View
                        UpdateWeekState();
                        addClassDetailBean = model;
                        sureTransferClass.setVisibility(View.VISIBLE);
                        classInfoLayout.setVisibility(View.GONE);
                        if (mFirstDay > mLastDay) {
                            weekInfo.setText(model.data.termWeekName + " " + getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, true));
                        } else {
                            weekInfo.setText(model.data.termWeekName + " " + getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, false));
                        }
                        // 根据返回的新数据行数，设置重新布局
                        ViewGroup.LayoutParams params = classTableRecycler.getLayoutParams();
                        // Row height in dp times density times the number of periods, so every
                        // period row fits in the grid.
                        params.height = (int) (getResources().getInteger(R.integer.class_table_hight) * density * model.data.periods.size());
                        classTableRecycler.setLayoutParams(params);

                        // 更新数据
                        detailsAdapter.setData(model);
                        detailsAdapter.setActivity(TransferCourseActivity.this);
                        classTableRecycler.setAdapter(detailsAdapter);
                        // Clears the shared selection for the new week; the submit button is
                        // disabled until a selection is made.
                        TeacherConstant.ClassTableItemSelectNumber = 0;
                        TeacherConstant.ClassTableItemTempView = null;
                        setAddClassTeacherInfo();
                        sureTransferClass.setEnabled(false);
                        // The add count becomes the shared selectable-count field only when the
                        // server sent a non-empty value.
                        if (!TextUtils.isEmpty(addAndChangeClassInfoBean.data.addCount)) {
                            TeacherConstant.ClassTableItemCanSelectNumber = Integer.parseInt(addAndChangeClassInfoBean.data.addCount);
                        }
                        detailsAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    showEmptyView(TransferCourseActivity.this, false);
                    sureTransferClass.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Marks today's column in the week header by passing an index 0-6, or -1, to
     * weekColumnView.setCurrentTime.
     */
    private void UpdateWeekState() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);

        // The index given to setCurrentTime is today's offset from the first shown day, and -1 is
        // passed when today is not in the shown week. In a week that wraps the month end (mLastDay
        // < mFirstDay), days of the first month before the first shown day lie outside it, and
        // days of the next month up to the last shown day lie inside it. With first 29
        // and last 4, today 30 gives index 1 and today 15 gives -1.
        if (year == mYear && month == mMonth) {
            if (mLastDay < mFirstDay) {
                if (day < mFirstDay) {
                    weekColumnView.setCurrentTime(-1);
                } else {
                    weekColumnView.setCurrentTime(day - mFirstDay);
                }
            } else {
                weekColumnView.setCurrentTime(day - mFirstDay);
            }
        } else if (mLastDay < mFirstDay && day <= mLastDay && month == mMonth % 12 + 1 && year == (mMonth == 12 ? mYear + 1 : mYear)) {
            weekColumnView.setCurrentTime(6 - (mLastDay - day));
        } else {
            weekColumnView.setCurrentTime(-1);
        }
    }

    /**
     * Returns "yyyy-MM-dd" with month and day padded to two digits. isMonths moves the month
     * forward by one and wraps 12 to 1 but leaves the year alone, so callers raise the year
     * themselves. (Y, 12, 4, true) gives "Y-01-04".
     */
    public String getDateFormat(int year, int month, int day, boolean isMonths) {
        if (isMonths) {
            if (month == 12) {
                month = 1;
            } else {
                month++;
            }
        }
        String currentMonth;
        if (month < 10) {
            currentMonth = "0" + month;
        } else {
            currentMonth = month + "";
        }
        String currentDay;
        if (day < 10) {
            currentDay = "0" + day;
        } else {
            currentDay = day + "";
        }
        return String.format("%d-%s-%s", year, currentMonth, currentDay);
    }

    /**
     * Same month bump and padding as getDateFormat, but returns "MM/dd" with no year; (3, 29,
     * false) gives "03/29".
     */
    public String getWeekFormat(int month, int day, boolean isMonths) {
        if (isMonths) {
            if (month == 12) {
                month = 1;
            } else {
                month++;
            }
        }
        String currentMonth;
        if (month < 10) {
            currentMonth = "0" + month;
        } else {
            currentMonth = month + "";
        }
        String currentDay;
        if (day < 10) {
            currentDay = "0" + day;
        } else {
            currentDay = day + "";
        }
        return String.format("%s/%s", currentMonth, currentDay);
    }

    @Override
    public void onEmptyClick(int type) {
        if (classTableType == TeacherConstant.ADD_CLASS || classTableType == TeacherConstant.TRANFER_CLASS) {
            requestAddClassInfo();

        } else if (classTableType == TeacherConstant.LEAVE_CLASS) {
            requestLeaveClassInfo();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This screen wrote cellWidth, cellHeight, Month2WeekPos, ifMonth and weekAnchorPointDate
        // as statics, so CellConfig.init is called once teardown is done.
        CellConfig.init();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_today:
                // Jumps to calendar page 500 directly, bypassing setCurrentItem's date-range check
                // in every mode.
                calendarExp.setCurrentItem(500);
                break;
            case R.id.class_table_rules:

                // Pre-book and any other mode get an empty message.
                String message = "";
                switch (classTableType) {
                    case TeacherConstant.ADD_CLASS:
                        message = "1.该时段不符合加课规则；\n2.学生该时段已报其他老师课程；\n3.教师该时段强制不可开放；\n4.该时段已被其他学生占用；\n5.该时段为待支付状态；\n6.该时段已被预排；";
                        break;
                    case TeacherConstant.TRANFER_CLASS:
                        message = "1.该时段不符合调课规则；\n2.学生该时段已报其他老师课程；\n3.教师该时段强制不可开放；\n4.该时段已被其他学生占用；\n5.该时段为待支付状态；\n6.该时段已被预排；";
                        break;
                    case TeacherConstant.LEAVE_CLASS:
                        message = "1.该时段未开放；\n2.该时段已开放但未报精品课；\n3.该时段为未支付状态；\n4.该时段已请假；";
                        break;
                }

                new RulesDialog.builder(TransferCourseActivity.this)
                        .setMessage(message)
                        .setTitle("不可选规则:")
                        .show();
                break;
            case R.id.sure_transfer_class:
                // Any exception thrown while preparing one of the three commits is caught here and
                // reported with a short message.
                try {

                    switch (classTableType) {
                        case TeacherConstant.ADD_CLASS:
                            // Exceptions thrown while building the confirmation, such as a
                            // non-numeric addCount or an unchecked index, end up in the catch
                            // below.
                            commitAddClassRequest();

                            break;
                        case TeacherConstant.TRANFER_CLASS:
                            commitChangeClassRequest();
                            break;
                        case TeacherConstant.LEAVE_CLASS:
                            commitLeaveClassRequest();
                            break;
                    }

                } catch (Exception e) {
                    ToastUtils.makeLongText("提交失败，请检查所选内容");
                }
                break;
            case R.id.iv_question:

                new RulesDialog.builder(TransferCourseActivity.this)
                        .setMessage("1.加课将优先消耗学员卡余额，金额不足部分将生成缴费订单，通过知行app进行支付；\n2.若提交的加课次数小于等于“余额可报课次数”，则直接加课成功，无需进行支付操作；")
                        .show();
                break;
            case R.id.leave_class_rule:

                new RulesDialog.builder(TransferCourseActivity.this)
                        .setMessage("1.同一日期多次请假只记1次请假次数；\n2.请假只可操作绿色（已开放）和红色（已报精品课）时段；\n")
                        .setTitle("请假规则:")
                        .show();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Requires a trimmed leave reason of at least 2 characters. It then walks every column and
     * cell of the loaded leave timesheet and turns each checked cell into a date plus timeNumber
     * entry. It also builds one hint line per cell for the confirmation dialog. Nothing is sent
     * until the dialog is confirmed.
     */
    private void commitLeaveClassRequest() {
        if (teacherLeaveCause.getText().toString().trim().length() < 2) {
            ToastUtils.makeLongText("请输入请假原因(至少2个字)");
        } else {
            dataTimeBeans = new ArrayList<>();
            String hint = "";
            for (int i = 0; i < mLeaveClassTableInfoBean.data.timeSheetList.size(); i++) {
                List<LeaveClassTableInfoBean.DataBean.TimeSheetListBean> timeSheetListBeans = mLeaveClassTableInfoBean.data.timeSheetList.get(i);
                for (int j = 0; j < timeSheetListBeans.size(); j++) {
                    if (timeSheetListBeans.get(j).isCheck) {
                        LeaveClassRequestBean.DataTimeBean dataTimeBean = new LeaveClassRequestBean.DataTimeBean();
                        dataTimeBean.setDate(timeSheetListBeans.get(j).teacherDate);
                        dataTimeBean.setTimeIds(timeSheetListBeans.get(j).timeNumber + "");
                        dataTimeBeans.add(dataTimeBean);
                        String studentInfo = "";
                        // Student names are joined with commas and no trailing comma: names A and
                        // B give "A,B".
                        if (timeSheetListBeans.get(j).studentInfos != null && timeSheetListBeans.get(j).studentInfos.size() > 0) {
                            for (int k = 0; k < timeSheetListBeans.get(j).studentInfos.size(); k++) {
                                LeaveClassTableInfoBean.DataBean.TimeSheetListBean.StudentInfosBean studentInfosBean = timeSheetListBeans.get(j).studentInfos.get(k);
                                if (k == timeSheetListBeans.get(j).studentInfos.size() - 1) {
                                    studentInfo = studentInfo + studentInfosBean.studentName;
                                } else {
                                    studentInfo = studentInfo + studentInfosBean.studentName + ",";
                                }
                            }
                        }
                        // teacherDate must be "yyyy-MM-dd". A line reads like "3月7日 (weekDay)
                        // time( A,B )", and the parenthesized names are left out when a slot has
                        // no students.
                        hint = hint + (Integer.parseInt(timeSheetListBeans.get(j).teacherDate.substring(5, 7))) + "月" + (Integer.parseInt(timeSheetListBeans.get(j).teacherDate.substring(8, 10))) + "日 (" + timeSheetListBeans.get(j).weekDay + ") " + timeSheetListBeans.get(j).time + ((timeSheetListBeans.get(j).studentInfos != null && timeSheetListBeans.get(j).studentInfos.size() > 0) ? "( " + studentInfo + " )\n" : "\n");
                    }
                }
            }

            classTableCommitDialog = new ClassTableCommitDialog(TransferCourseActivity.this, new ClassTableCommitDialog.OnSureClickLinstener() {
                @Override
                public void sureClick() {
                    classTableCommitDialog.dismiss();
                    showDialog();
                    // The slot list goes out as a JSON string inside the dataTime field, with the
                    // trimmed reason as the remark.
                    Gson gson = new Gson();
                    String json = gson.toJson(dataTimeBeans);
                    LeaveClassRequestBean leaveClassRequestBean = new LeaveClassRequestBean();
                    leaveClassRequestBean.setRemark(teacherLeaveCause.getText().toString().trim());
                    leaveClassRequestBean.setDataTime(json);
                    APIWrapper.post(TransferCourseActivity.this, ServerConfig.TEACHER_LEAVE,
                            leaveClassRequestBean, new RequestListener<AddClassCommitSuccessBean>() {
                                @Override
                                public void onException(RequestException e) {
                                    ToastUtils.makeShortText(R.string.net_error_toast);
                                    dismissDialog();
                                    showNetErrorView(TransferCourseActivity.this, false);
                                    sureTransferClass.setVisibility(View.GONE);
                                }

                                @Override
                                public void onComplete(AddClassCommitSuccessBean model) {
                                    dismissDialog();
                                    dismissEmptyView();
                                    sureTransferClass.setVisibility(View.VISIBLE);
                                    if (model != null) {
                                        if (model.ret) {
                                            ToastUtils.makeLongText("已请假成功!");
                                            // Only a true ret closes the screen; a false ret shows
                                            // the server message and keeps the screen open.
                                            finish();
                                        } else {
                                            ToastUtils.makeLongText(model.msg);
                                        }
                                    } else {
                                        showEmptyView(TransferCourseActivity.this, false);
                                        sureTransferClass.setVisibility(View.GONE);
                                    }
                                }

                            }, 0);

                }

            });
            classTableCommitDialog.setSureText("确定请假");
            // The message shows the number of checked slots and, separately, the shared
            // ClassTableItemSelectNumber as the leave uses this request consumes.
            classTableCommitDialog.setMessage("注意：\n1.已请假的时段将作废，无法再被任何学生报课；\n2.操作请假前，请务必确认已和家长学生沟通；\n3.操作请假的时段若有课程，系统将会执行退课；\n请假时段：\n" + hint + "共" + dataTimeBeans.size() + "个时段，本次请假将消耗" + TeacherConstant.ClassTableItemSelectNumber + "次请假次数，是否确认？");
            classTableCommitDialog.show();
        }
    }

    /**
     * Stops with a prompt until a real reason has been picked in the spinner. Otherwise it reads
     * the target cell from the shared changeClassTableItemCanSelectPosition, shows the old and new
     * slot, and on confirmation fills changeClassCommitBean and posts it.
     */
    private void commitChangeClassRequest() {
        if (TextUtils.isEmpty(changeClassCommitBean.getReasonCode())) {

            new RulesDialog.builder(TransferCourseActivity.this)
                    .setMessage("请选择调课原因!")
                    .show();
        } else {
            classTableCommitDialog = new ClassTableCommitDialog(TransferCourseActivity.this, new ClassTableCommitDialog.OnSureClickLinstener() {
                @Override
                public void sureClick() {
                    classTableCommitDialog.dismiss();
                    // The cell index is read from the shared field at confirmation time.
                    // updateBottomButtonState keeps the submit button disabled while it is -1.
                    AddClassDetailBean.DataBean.CellsBean cellsBean = addClassDetailBean.data.cells.get(TeacherConstant.changeClassTableItemCanSelectPosition);
                    showDialog();
                    changeClassCommitBean.setCoursePlanId(selectChangeClassBean.courseList.get(intentPosition).coursePlanId);
                    changeClassCommitBean.setDateFormat(cellsBean.dateFormat);
                    changeClassCommitBean.setDateValue(cellsBean.dateValue);
                    changeClassCommitBean.setSchoolId(TeacherConstant.ClassTableItemTextId);
                    changeClassCommitBean.setStudentId(selectChangeClassBean.studentId);
                    changeClassCommitBean.setTeacherName(selectChangeClassBean.courseList.get(intentPosition).teacherName);

                    APIWrapper.post(TransferCourseActivity.this, ServerConfig.CHANGE_SUBMIT,
                            changeClassCommitBean, new RequestListener<AddClassCommitSuccessBean>() {
                                @Override
                                public void onException(RequestException e) {
                                    ToastUtils.makeShortText(R.string.net_error_toast);
                                    dismissDialog();
                                    showNetErrorView(TransferCourseActivity.this, false);
                                    sureTransferClass.setVisibility(View.GONE);
                                }

                                @Override
                                public void onComplete(AddClassCommitSuccessBean model) {
                                    dismissDialog();
                                    dismissEmptyView();
                                    sureTransferClass.setVisibility(View.VISIBLE);
                                    if (model != null) {
                                        if (model.ret) {
                                            // After a successful transfer every activity the
                                            // application tracks is removed, then this one
                                            // finishes.
                                            ToastUtils.makeLongText("已成功完成学生" + selectChangeClassBean.studentName + "调课操作!");
                                            ((TeacherApp) getApplication()).removeAllActivity();
                                            finish();
                                        } else {
                                            ToastUtils.makeLongText(model.msg);
                                        }
                                    } else {
                                        showEmptyView(TransferCourseActivity.this, false);
                                        sureTransferClass.setVisibility(View.GONE);
                                    }
                                }

                            }, 0);

                }

            });
            AddClassDetailBean.DataBean.CellsBean cellsBean = addClassDetailBean.data.cells.get(TeacherConstant.changeClassTableItemCanSelectPosition);
            // Both dates must be "yyyy-MM-dd". A target cell with status "1" is marked 未开放, and
            // the message says such slots open automatically.
            classTableCommitDialog.setMessage("将为学生" + selectChangeClassBean.studentName + "调课：\n原时段: " + selectChangeClassBean.courseList.get(intentPosition).day.substring(0, 4) + "年" + Integer.parseInt(selectChangeClassBean.courseList.get(intentPosition).day.substring(5, 7)) + "月" + Integer.parseInt(selectChangeClassBean.courseList.get(intentPosition).day.substring(8, 10)) + "日" + selectChangeClassBean.courseList.get(intentPosition).timesheet + " (" + selectChangeClassBean.courseList.get(intentPosition).schoolName + ")" + "\n目标时段: " + cellsBean.date.substring(0, 4) + "年" + Integer.parseInt(cellsBean.date.substring(5, 7)) + "月" + Integer.parseInt(cellsBean.date.substring(8, 10)) + "日" + cellsBean.time + " (" + TeacherConstant.ClassTableItemText + ")" + ("1".equals(cellsBean.status) ? " 未开放" : "") + "\n未开放的时段将会自动打开，是否确认？");

            classTableCommitDialog.setSureText("确定调课");
            classTableCommitDialog.show();
        }
    }

    /**
     * Collects every checked cell of the loaded add grid into an enroll entry with product,
     * teacher and the shared campus id. It builds two summaries: hint lists one slot per line, and
     * addHint joins "date time" pairs with "、". Student fields, a fixed remark and reason code 1
     * are added only when the dialog is confirmed.
     */
    private void commitAddClassRequest() {

        addClassCommitRequestBean = new AddClassCommitRequestBean();
        ArrayList<AddClassCommitRequestBean.EnrollListBean> enrollListBeans = new ArrayList<>();
        String hint = "";
        String addHint = "";

        for (int i = 0; i < addClassDetailBean.data.cells.size(); i++) {
            AddClassDetailBean.DataBean.CellsBean cellsBean = addClassDetailBean.data.cells.get(i);
            if (cellsBean.isCheck) {

                AddClassCommitRequestBean.EnrollListBean enrollListBean = new AddClassCommitRequestBean.EnrollListBean();
                enrollListBean.setProductId(addAndChangeClassInfoBean.data.productId);

                enrollListBean.setDateFormat(cellsBean.dateFormat);
                enrollListBean.setDateValue(cellsBean.dateValue);
                enrollListBean.setDateText(cellsBean.date + " " + cellsBean.time);
                enrollListBean.setTeacherId(addAndChangeClassInfoBean.data.teacherId);
                enrollListBean.setTeacherName(addAndChangeClassInfoBean.data.teacherName);
                enrollListBean.setSchoolId(TeacherConstant.ClassTableItemTextId);
                enrollListBean.setTechScheduleId("");
                enrollListBeans.add(enrollListBean);
                hint = hint + cellsBean.date.substring(0, 4) + "年" + Integer.parseInt(cellsBean.date.substring(5, 7)) + "月" + Integer.parseInt(cellsBean.date.substring(8, 10)) + "日" + cellsBean.time + " " + TeacherConstant.ClassTableItemText + ("1".equals(cellsBean.status) ? "( 未开放)" : "") + "\n";
                addHint = addHint + cellsBean.date + " " + cellsBean.time + "、";
            }
        }
        // Drops the trailing separator, so two slots read "d1 t1、d2 t2".
        if (!TextUtils.isEmpty(addHint)) {
            if (addHint.endsWith("、")) {
                addHint = addHint.substring(0, addHint.lastIndexOf("、"));
            }
        }
        addClassCommitRequestBean.setEnrollList(enrollListBeans);
        classTableCommitDialog = new ClassTableCommitDialog(TransferCourseActivity.this, new ClassTableCommitDialog.OnSureClickLinstener() {
            @Override
            public void sureClick() {
                classTableCommitDialog.dismiss();
                showDialog();
                addClassCommitRequestBean.setReasonRemark("加课不需要理由");
                addClassCommitRequestBean.setReasonCode(1);
                addClassCommitRequestBean.setStudentId(addChangeStudentBean.studentId);
                addClassCommitRequestBean.setStudentName(addChangeStudentBean.studentName);
                addClassCommitRequestBean.setEnrollId(addChangeStudentBean.enrollId);

                APIWrapper.post(TransferCourseActivity.this, ServerConfig.ADD_SUBMIT,
                        addClassCommitRequestBean, new RequestListener<AddClassCommitSuccessBean>() {
                            @Override
                            public void onException(RequestException e) {
                                ToastUtils.makeShortText(R.string.net_error_toast);
                                dismissDialog();
                                showNetErrorView(TransferCourseActivity.this, false);
                                sureTransferClass.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete(AddClassCommitSuccessBean model) {
                                dismissDialog();
                                dismissEmptyView();
                                sureTransferClass.setVisibility(View.VISIBLE);
                                if (model != null) {
                                    if (model.ret) {
                                        // The success toast shows the server's message from
                                        // model.data.
                                        ToastUtils.makeLongText(model.data.msg);
                                        ((TeacherApp) getApplication()).removeAllActivity();
                                        finish();
                                    } else {
                                        ToastUtils.makeLongText(model.msg);
                                    }
                                } else {
                                    showEmptyView(TransferCourseActivity.this, false);
                                    sureTransferClass.setVisibility(View.GONE);
                                }
                            }

                        }, 0);

            }

        });
        classTableCommitDialog.setSureText("确定加课");
        classTableCommitDialog.setTitleText("加课提示");
        // addCount has no empty check here, so an empty or non-numeric value throws and is
        // reported by the catch in onClick. Fewer prepaid lessons than selected slots (say 2
        // against 3) shows the unpaid-order warning; otherwise the slot list is shown.
        if (Integer.parseInt(addAndChangeClassInfoBean.data.addCount) < enrollListBeans.size()) {
            classTableCommitDialog.setMessage("将为学生" + addChangeStudentBean.studentName + "在" + addHint + "加课(共" + enrollListBeans.size() + "次课);\n当前学员卡余额不足，提交后将在家长端app生成缴费订单，请在加课前确认已经与学生和家长进行沟通。");
        } else {
            classTableCommitDialog.setMessage("将为学生" + addChangeStudentBean.studentName + "加课：\n" + hint + "共" + enrollListBeans.size() + "个时段，未开放的时段将会自动打开，是否确认？");
        }
        classTableCommitDialog.show();
    }


    // 最后一项“请选择”只作为默认提示，不出现在下拉列表中
    private class myArrayAdapter<T> extends ArrayAdapter {
        public myArrayAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull List<T> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public int getCount() {
            int count = super.getCount();
            return count - 1;
        }
    }

    @Override
    public void updateBottomButtonState() {
        if (TeacherConstant.currentClassStatus == TeacherConstant.TRANFER_CLASS) {
            if (TeacherConstant.changeClassTableItemCanSelectPosition == -1) {
                sureTransferClass.setEnabled(false);
            } else {
                sureTransferClass.setEnabled(true);
            }
        } else if (TeacherConstant.currentClassStatus == TeacherConstant.LEAVE_CLASS) {
            if (TeacherConstant.LeaveClassItemSelectNumber > 0) {
                sureTransferClass.setEnabled(true);

            } else {
                sureTransferClass.setEnabled(false);
            }
        } else {
            if (TeacherConstant.ClassTableItemSelectNumber > 0) {
                sureTransferClass.setEnabled(true);

            } else {
                sureTransferClass.setEnabled(false);
            }
        }
    }

    /**
     * Today's date, set in initView; it marks the calendar, anchors the week view, and drives the
     * year check for weeks that cross the new year.
     */
    private DateData selectedDate;
    /**
     * True until the first getData call, which alone may fall back to the campus id from the
     * intent bean.
     */
    private boolean isFirstEnter = true;

    /**
     * Fills the leave reason with a preset phrase and puts the cursor after it; each selection
     * index equals the phrase's length, for example 4 for "身体不适" and 8 for "已提前申请的请假".
     */
    public void clickRule(View view) {
        switch (view.getId()) {
            case R.id.rule_one:
                teacherLeaveCause.setText("身体不适");
                teacherLeaveCause.setSelection(4);
                break;
            case R.id.rule_two:
                teacherLeaveCause.setText("事假");
                teacherLeaveCause.setSelection(2);
                break;
            case R.id.rule_three:
                teacherLeaveCause.setText("孕期相关");
                teacherLeaveCause.setSelection(4);
                break;
            case R.id.rule_four:
                teacherLeaveCause.setText("陪产假");
                teacherLeaveCause.setSelection(3);
                break;
            case R.id.rule_five:
                teacherLeaveCause.setText("其他病假");
                teacherLeaveCause.setSelection(4);
                break;
            case R.id.rule_six:
                teacherLeaveCause.setText("其他工作安排");
                teacherLeaveCause.setSelection(6);
                break;
            case R.id.rule_seven:
                teacherLeaveCause.setText("已提前申请的请假");
                teacherLeaveCause.setSelection(8);
                break;
        }
    }

}
