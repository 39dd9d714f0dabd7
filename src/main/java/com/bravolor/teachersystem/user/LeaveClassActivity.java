/*
 * Lets a teacher take leave over class time slots. It first loads the teacher's remaining leave
 * count, then shows a one-week calendar; each week it shows triggers a time-sheet request whose
 * result is cached by the week's start date. Picking a start date in the date dialog builds a run
 * of 1 or 15 consecutive dates, clears the cache and refetches, so slots on those dates come back
 * checked. Submitting needs a reason of at least two characters, gathers the checked slots of
 * every cached week into a JSON list, confirms in a dialog and posts it with the reason. mYear,
 * mMonth, mFirstDay and mLastDay describe the shown week and must be set before
 * getLeaveClassTableInfo runs, and several static TeacherConstant and CellConfig values are
 * written here.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.PhotoPreviewActivity;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity2;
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
import com.bravolor.teachersystem.classtable.adapter.LeaveClassDetailsAdapter;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.user.adapter.PhotoListAdapter;
import com.bravolor.teachersystem.user.model.AddClassCommitSuccessBean;
import com.bravolor.teachersystem.user.model.LeaveClassRequestBean;
import com.bravolor.teachersystem.user.model.LeaveClassTableInfoBean;
import com.bravolor.teachersystem.user.model.LeaveNumModel;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.bravolor.teachersystem.view.ClassTableCommitDialog;
import com.bravolor.teachersystem.view.ClassTableDragRecycleView;
import com.bravolor.teachersystem.view.ContainsEmojiEditText;
import com.bravolor.teachersystem.view.RulesDialog;
import com.bravolor.teachersystem.view.TimeSelectDialog;
import com.meilishuo.gson.Gson;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;

public class LeaveClassActivity extends BaseActivity2 implements EmptyView.EmptyClickListener, View.OnClickListener,LeaveInfoInterface {
    /**
     * Request code for the photo preview screen; onActivityResult only acts on results that carry
     * this code.
     */
    private int requestCode = 111;
    @BindView(R.id.title_bar)
    HeadTitleBar titleBar;
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    @BindView(R.id.calendar_date)
    TextView calendarDate;
    @BindView(R.id.last_month)
    ImageView lastMonth;
    @BindView(R.id.last_week)
    ImageView lastWeek;
    @BindView(R.id.next_week)
    ImageView nextWeek;
    @BindView(R.id.next_month)
    ImageView nextMonth;
    @BindView(R.id.week_column_view)
    WeekColumnView weekColumnView;
    @BindView(R.id.back_today)
    ImageView backToday;
    @BindView(R.id.flag_one)
    LinearLayout flagOne;
    @BindView(R.id.flag_two)
    LinearLayout flagTwo;
    @BindView(R.id.class_table_rules)
    ImageView classTableRules;
    @BindView(R.id.title_three)
    RelativeLayout titleThree;
    @BindView(R.id.class_table_recycler)
    ClassTableDragRecycleView classTableRecycler;
    private AddClassTableDetailsAdapter detailsAdapter;

    @BindView(R.id.week_info)
    TextView weekInfo;
    @BindView(R.id.sure_transfer_class)
    TextView sureTransferClass;
    @BindView(R.id.select_leave_time)
    TextView selectLeaveTime;
    @BindView(R.id.upload_rule)
    TextView uploadRule;
    @BindView(R.id.select_leave_time_hint)
    TextView selectLeaveTimeHint;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.teacher_leave_cause)
    ContainsEmojiEditText teacherLeaveCause;
    @BindView(R.id.rootView)
    LinearLayout rootView;


    /**
     * Year of the first day of the shown week. In a week that crosses into January this stays at
     * the earlier year.
     */
    private int mYear;
    /**
     * Month (1 to 12) of the first day of the shown week, not of its last day.
     */
    private int mMonth;
    /**
     * Day-of-month of the first cell of the shown week. When it is larger than mLastDay, the week
     * runs into the next month.
     */
    private int mFirstDay;
    private int mLastDay;
    private DateData selectedDate;
    /**
     * Week time sheets keyed by the week's start date as yyyy-MM-dd. The slot check marks live
     * inside these models, and the submit step reads them back from here.
     */
    private TreeMap<String, LeaveClassTableInfoBean> LeaveClassTableInfoBeanTreeMap = new TreeMap<>();
    private float density;
    private LeaveClassTableInfoBean mLeaveClassTableInfoBean;
    /**
     * Consecutive yyyy-MM-dd dates whose slots should be checked when a week containing them is
     * fetched; null until a start date is picked.
     */
    private List<String> mShouldSelectData;
    /**
     * Start date picked in the date dialog, with the month running 1 to 12 as the dialog reports
     * it.
     */
    private int continuationLeaveYear;
    private int continuationLeaveMonth;
    private int continuationLeaveDay;
    /**
     * Rebuilt on every submit attempt from the checked slots, then serialized to JSON when the
     * dialog is confirmed.
     */
    private ArrayList<LeaveClassRequestBean.DataTimeBean> dataTimeBeans;
    private ClassTableCommitDialog classTableCommitDialog;
    private PhotoListAdapter photoListAdapter;
    /**
     * The last entry is always the placeholder PhotoInfo added in initView, which acts as the add
     * tile; real photos are inserted before it.
     */
    private ArrayList<PhotoInfo> mPhotoList;
    private LeaveClassDetailsAdapter mLeaveDetailsAdapter;
    @BindView(R.id.ll_class_table)
    LinearLayout llClassTable;
    @BindView(R.id.leave_explain)
    LinearLayout leaveExplain;
    /**
     * Taken from the "leave_type" intent extra in getView; 0 when the extra is absent.
     */
    private int mLeaveType;            //请假情况
    @BindView(R.id.leave_class_rule_ll)
    LinearLayout leaveClassRuleLl;
    private LeaveNumModel mLeaveNumModel;
    /**
     * Copied from the leave count response and used as the selectable-slot limit each time a week
     * is shown.
     */
    private int mTeacherLeaveNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_class);
        ButterKnife.bind(this);
    }

    @Override
    protected void getView() {
        ButterKnife.bind(this);
        titleBar.setOnBackClick(this);
        // The leave type also goes into the static TeacherConstant.LEAVE_SELECT_TYPE below. For
        // LEAVE_STOP the class table is hidden and the explanation is shown instead.
        mLeaveType = getIntent().getIntExtra("leave_type", 0);
        classTableRules.setOnClickListener(this);
        titleThree.setOnClickListener(this);
        titleBar.setTitle("陪产假请假");
        switch (mLeaveType) {
            case TeacherConstant.LEAVE_CONTINUATION:
                TeacherConstant.LEAVE_SELECT_TYPE = TeacherConstant.LEAVE_CONTINUATION;
                break;
            case TeacherConstant.LEAVE_CONTINUATION_NO:
                TeacherConstant.LEAVE_SELECT_TYPE = TeacherConstant.LEAVE_CONTINUATION_NO;
                break;
            case TeacherConstant.LEAVE_STOP:
                TeacherConstant.LEAVE_SELECT_TYPE = TeacherConstant.LEAVE_STOP;
                llClassTable.setVisibility(View.GONE);
                leaveExplain.setVisibility(View.VISIBLE);
                break;
        }
        leaveClassRuleLl.setVisibility(View.VISIBLE);

        sureTransferClass.setText("确定请假");
        titleThree.setVisibility(View.VISIBLE);
        flagOne.setVisibility(View.VISIBLE);
        flagTwo.setVisibility(View.GONE);
        // Static state read outside this class, so it is set before any week is loaded.
        TeacherConstant.currentClassStatus = TeacherConstant.LEAVE_CLASS;

        LinearLayoutManager linearLayout_list = new LinearLayoutManager(this);
        linearLayout_list.setOrientation(LinearLayoutManager.HORIZONTAL);
        classTableRecycler.setLayoutManager(linearLayout_list);

        // Screen density, later used to turn the integer row-height resource into pixels.
        density = Resources.getSystem().getDisplayMetrics().density;// 获取手机密度

        // Splits the screen width in dp, minus 68 dp, into seven day cells. For example, 1080 px
        // at density 3.0 is 360 dp, and (360 - 68) / 7 ≈ 41.7 per cell.
        CellConfig.cellWidth = (Resources.getSystem().getDisplayMetrics().widthPixels / density - 68) / 7;
        CellConfig.cellHeight = 20;

        // Calendar.MONTH is zero-based, hence the +1 for display.
        calendarDate.setText(Calendar.getInstance().get(Calendar.YEAR) + "/" + (Calendar.getInstance().get(Calendar.MONTH) + 1));
        calendarExp.setCanScroll(true);
        calendarExp.setEnabled(true);
        calendarExp.setClickable(true);
        calendarExp
                .setOnDateClickListener(new OnExpDateClickListener())
                .setOnMonthScrollListener(new OnMonthScrollListener() {
                    @Override
                    public void onMonthChange(int year, int month) {
                        calendarDate.setText(String.format("%d/%d", year, month));
                        mYear = year;
                        mMonth = month;
                        MonthWeekData monthWeekData = new MonthWeekData(calendarExp.getCurrentItem());
                        ArrayList<DayData> weekContent = monthWeekData.getData();
                        // The first and seventh day cells give the week's bounds as plain day
                        // numbers. For example, 28 and 3 mean the week crosses a month end.
                        mFirstDay = Integer.parseInt(weekContent.get(0).getText());
                        mLastDay = Integer.parseInt(weekContent.get(6).getText());
                        getLeaveClassTableInfo();

                    }

                    @Override
                    public void onMonthScroll(float positionOffset) {
                    }
                });

        lastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back four calendar pages, while the week buttons step by one.
                calendarExp.setCurrentItem(calendarExp.getCurrentItem() - 4);
            }
        });
        lastWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarExp.setCurrentItem(calendarExp.getCurrentItem() - 1);

            }
        });
        nextWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarExp.setCurrentItem(calendarExp.getCurrentItem() + 1);

            }
        });

        nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarExp.setCurrentItem(calendarExp.getCurrentItem() + 4);

            }
        });
        initView();
        requestLeaveClassInfo();
    }
    /**
     * First request on the screen, and also the retry from the empty view. Only a successful leave
     * count leads on to loading the week table, so no table is requested while the count is
     * unknown.
     */
    private void requestLeaveClassInfo() {
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        APIWrapper.post(this, ServerConfig.GET_TEACHER_LEAVE_NUM, paramPairs, new RequestListener<LeaveNumModel>() {

            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(LeaveClassActivity.this, false);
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
                        // Kept both in this activity and in the static
                        // TeacherConstant.leaveNumModelInfo.
                        mTeacherLeaveNum = model.data.num;
                        TeacherConstant.leaveNumModelInfo = model;
                        getLeaveClassTableInfo();
                    } else {
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    showEmptyView(LeaveClassActivity.this, false);
                    sureTransferClass.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the time sheet for the week given by mYear, mMonth, mFirstDay and mLastDay. A cached
     * week is shown at once. Otherwise the week is fetched from its start date to its end date,
     * marked against mShouldSelectData, cached, and shown. Both paths reset the selection counters
     * and disable the submit button.
     */
    private void getLeaveClassTableInfo() {
        String startDate = getDateFormat(mYear, mMonth, mFirstDay, false);
        if (LeaveClassTableInfoBeanTreeMap.containsKey(startDate)) {
            LeaveClassTableInfoBean model = LeaveClassTableInfoBeanTreeMap.get(startDate);
            // Moves the today marker in the week header before the table is filled.
            UpdateWeekState();
            mLeaveClassTableInfoBean = model;
                    sureTransferClass.setVisibility(View.VISIBLE);
                    if (mFirstDay > mLastDay) {
                        // For a week crossing months, the end label is formatted with the next
                        // month. For example, mMonth 5 with days 29 and 4 gives 05/29-06/04.
                        weekInfo.setText(model.data.termWeekName + " " + getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, true));
                    } else {
                        weekInfo.setText(model.data.termWeekName + " " + getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, false));
                    }

                    ViewGroup.LayoutParams params = classTableRecycler.getLayoutParams();
                    // Table height is the number of rows in the first column times the row-height
                    // resource in dp. For example, 6 rows with a resource of 40 at density 3.0
                    // gives 720 px.
                    float tableHeightUnit = getResources().getInteger(R.integer.class_table_hight);
                    final float rowHeight = density * tableHeightUnit;
                    params.height = (int) (model.data.timeSheetList.get(0).size() * rowHeight);
                    classTableRecycler.setLayoutParams(params);
                    mLeaveDetailsAdapter.setData(model);
                    mLeaveDetailsAdapter.setActivity(LeaveClassActivity.this);
                    classTableRecycler.setAdapter(mLeaveDetailsAdapter);
                    // Each shown week starts with zero selected items and no remembered item view.
                    // The selectable limit is reset to the teacher's leave count.
                    TeacherConstant.ClassTableItemSelectNumber = 0;
                    TeacherConstant.LeaveClassItemSelectNumber = 0;
                    TeacherConstant.ClassTableItemTempView = null;
                    sureTransferClass.setEnabled(false);
            TeacherConstant.ClassTableItemCanSelectNumber = mTeacherLeaveNum;
                    mLeaveDetailsAdapter.notifyDataSetChanged();
        } else {
            showDialog();
            String endDate;
            // The end date needs the next month when the week crosses a month end, and the next
            // year too when that month is December. For example, mMonth 12 with last day 4 gives
            // year mYear + 1, month 01, day 04.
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
                    showNetErrorView(LeaveClassActivity.this, false);
                    sureTransferClass.setVisibility(View.GONE);
                }

                @Override
                public void onComplete(LeaveClassTableInfoBean model) {
                    dismissDialog();
                    dismissEmptyView();
                    if (model != null) {
                        if (model.ret) {
                            UpdateWeekState();
                            // The model is cached before the slots are marked. The marks are
                            // written into this same object, so they stay when the week is shown
                            // again from cache, and the submit step finds them there.
                            LeaveClassTableInfoBeanTreeMap.put(startDate, model);
                            mLeaveClassTableInfoBean = model;
                            if (mShouldSelectData != null) {
                                boolean isSet = false;
                                // Dates are zero-padded yyyy-MM-dd strings, so compareTo orders
                                // them the same way the calendar does.
                                for (int i = 0; i < mShouldSelectData.size(); i++) {
                                    String date = mShouldSelectData.get(i);
                                    // A fetched week gets its slots marked only when one of the
                                    // selected leave dates falls within it. Every slot
                                    // whose teacherDate is in that list is then checked.
                                    if (date.compareTo(startDate) >= 0 && date.compareTo(endDate) <= 0) {
                                        isSet = true;
                                    }
                                }
                                if (isSet) {
                                    // Walks every column and every slot, comparing the slot's
                                    // teacherDate to each selected date. Matching is by exact
                                    // string equality.
                                    for (int ii = 0; ii < mLeaveClassTableInfoBean.data.timeSheetList.size(); ii++) {
                                        List<LeaveClassTableInfoBean.DataBean.TimeSheetListBean> timeSheetListBeans = mLeaveClassTableInfoBean.data.timeSheetList.get(ii);
                                        for (int j = 0; j < timeSheetListBeans.size(); j++) {
                                            LeaveClassTableInfoBean.DataBean.TimeSheetListBean timeSheetListBean = timeSheetListBeans.get(j);
                                            for (int m = 0; m < mShouldSelectData.size(); m++) {
                                                String shouldSelectDate = mShouldSelectData.get(m);
                                                if (timeSheetListBean.teacherDate.equals(shouldSelectDate)) {
                                                    timeSheetListBean.isCheck = true;
                                                }

                                            }
                                        }
                                    }
                                }
                            }

                            sureTransferClass.setVisibility(View.VISIBLE);
                            if (mFirstDay > mLastDay) {
                                weekInfo.setText(model.data.termWeekName + " " + getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, true));
                            } else {
                                weekInfo.setText(model.data.termWeekName + " " + getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, false));
                            }

                            ViewGroup.LayoutParams params = classTableRecycler.getLayoutParams();
                            float tableHeightUnit = getResources().getInteger(R.integer.class_table_hight);
                            final float rowHeight = density * tableHeightUnit;
                            params.height = (int) (model.data.timeSheetList.get(0).size() * rowHeight);
                            classTableRecycler.setLayoutParams(params);
                            mLeaveDetailsAdapter.setData(model);
                            mLeaveDetailsAdapter.setActivity(LeaveClassActivity.this);
                            classTableRecycler.setAdapter(mLeaveDetailsAdapter);
                            TeacherConstant.ClassTableItemSelectNumber = 0;
                            TeacherConstant.LeaveClassItemSelectNumber = 0;
                            TeacherConstant.ClassTableItemTempView = null;
                            sureTransferClass.setEnabled(false);
            TeacherConstant.ClassTableItemCanSelectNumber = mTeacherLeaveNum;
                            mLeaveDetailsAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.makeLongText(model.msg);
                        }
                    } else {
                        showEmptyView(LeaveClassActivity.this, false);
                        sureTransferClass.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoRecyclerView.setLayoutManager(linearLayoutManager);
        mPhotoList = new ArrayList<>();
        // Placeholder entry that the photo adapter shows as the add tile; it stays last in the
        // list.
        mPhotoList.add(new PhotoInfo());
        photoListAdapter = new PhotoListAdapter(R.layout.item_examine_amd_aprove, mPhotoList);
        photoRecyclerView.setAdapter(photoListAdapter);
        Calendar calendar = Calendar.getInstance();
        // DateData takes a 1-based month, unlike Calendar.MONTH.
        selectedDate = new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        calendarExp.markDate(selectedDate);
        // These static CellConfig values put the calendar in week mode on today's week. onDestroy
        // resets them with CellConfig.init.
        CellConfig.Month2WeekPos = CellConfig.add_middlePosition;
        CellConfig.ifMonth = false;
        CellConfig.weekAnchorPointDate = selectedDate;
        calendarExp.shrink();
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        int monthh = Calendar.getInstance().get(Calendar.MONTH) + 1;
        MonthWeekData monthWeekData = new MonthWeekData(calendarExp.getCurrentItem());
        ArrayList<DayData> weekContent = monthWeekData.getData();
        // The month comes from the week's first cell, so a week starting in the previous month
        // reports that month.
        mMonth = weekContent.get(0).getDate().getMonth();
        int tempMonth = weekContent.get(6).getDate().getMonth();

        // A week from December into January seen while today is in January starts in the previous
        // year. mYear is therefore decremented unless today itself is in December.
        if (mMonth == 12 && tempMonth == 1) {
            if (selectedDate.getMonth() != 12) {
                mYear = mYear - 1;
            }
        }
        // Same week bounds as in onMonthChange. The header here has no term week name, because no
        // time sheet has been loaded yet.
        mFirstDay = Integer.parseInt(weekContent.get(0).getText());
        mLastDay = Integer.parseInt(weekContent.get(6).getText());
        if (mFirstDay > mLastDay) {
            weekInfo.setText(getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, true));
        } else {
            weekInfo.setText(getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, false));
        }
        detailsAdapter = new AddClassTableDetailsAdapter(this);
        mLeaveDetailsAdapter = new LeaveClassDetailsAdapter(this);
        backToday.setOnClickListener(this);
    }


    @Override
    protected void initListener() {
        titleBar.setOnIconClickListener(new HeadTitleBar.OnIconClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // Rules text shown from the title bar's right icon.
                String message =
                        "需选择开始请假的日期，根据不同类型假自动选择固定时长的所有日期的时段，\n"
                                + "不可选规则：\n"
                                + "1.该时段未开放；\n"
                                + "2.该时段已开放但未报精品课；\n"
                                + "3.该时段为未支付状态；\n"
                                + "4.该时段已请假；\n"
                                + "5.该时段不符合请假可选范围；";
                new RulesDialog.builder(LeaveClassActivity.this).setMessage(message).show();
            }
        });
        sureTransferClass.setOnClickListener(this);
        uploadRule.setOnClickListener(this);
        // Dragging the table moves the calendar one page, the same as the week arrows. Left goes
        // forward and right goes back.
        classTableRecycler.setOnDragDirectionLinstener(new ClassTableDragRecycleView.OnDragDirectionLinstener() {
            @Override
            public void DragDirectionLeft() {
                //向左滑
                calendarExp.setCurrentItem(calendarExp.getCurrentItem() + 1);

            }

            @Override
            public void DragDirectionRight() {
                //向右滑
                calendarExp.setCurrentItem(calendarExp.getCurrentItem() - 1);
            }
        });

        if (photoListAdapter != null) {
            photoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    int type = 0;
                    // A tap on the last item opens the picker only while the list holds fewer than
                    // 6 entries, counting the add tile. Any other tap previews the photos.
                    if (baseQuickAdapter.getData().size() < 6 && baseQuickAdapter.getData().size() - 1 == position) {
                        type = 1;
                    }

                    switch (type) {
                        case 0:
                            // The preview gets every photo except the trailing add tile.
                            ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
                            for (int i = 0; i < mPhotoList.size() - 1; i++) {
                                photoInfos.add(mPhotoList.get(i));
                            }

                            Intent intent = new Intent(LeaveClassActivity.this, PhotoPreviewActivity.class);
                            intent.putExtra("photo_list", photoInfos);
                            intent.putExtra("select_position", position);
                            intent.putExtra("is_show_delete", true);
                            startActivityForResult(intent, requestCode);
                            break;
                        case 1:
                            // The pick limit keeps the list at no more than 6 entries. For
                            // example, 2 photos plus the add tile (size 3) allows 3 more.
                            GalleryFinal.openGalleryMuti(100, 6 - mPhotoList.size(), new GalleryFinal.OnHanlderResultCallback() {
                                @Override
                                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                    int location;
                                    // Both branches give mPhotoList.size() - 1, so picked photos
                                    // always go just before the add tile.
                                    if (mPhotoList.size() == 1) {
                                        location = 0;
                                    } else {
                                        location = mPhotoList.size() - 1;
                                    }
                                    mPhotoList.addAll(location, resultList);
                                    photoListAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onHanlderFailure(int requestCode, String errorMsg) {
                                    ToastUtils.makeShortText(errorMsg);
                                }
                            });
                            break;
                    }
                }
            });
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the preview screen's result is handled. A delete_position of -1 means nothing was
        // deleted.
        if (requestCode == this.requestCode && resultCode == PhotoPreviewActivity.ResultCode) {
            int position = data.getIntExtra("delete_position", -1);
            if (position != -1) {
                mPhotoList.remove(position);
                photoListAdapter.notifyDataSetChanged();
            }


        }
    }

    /**
     * Sets the today marker to today's offset inside the shown week, or -1 when today is not in
     * it. For example, with first day 10 and today 13 the offset is 3. For a week crossing months,
     * days of the first month before mFirstDay are outside it, and days of the next month up to
     * mLastDay are inside it.
     */
    private void UpdateWeekState() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int Day = c.get(Calendar.DAY_OF_MONTH);
        if (year == mYear && month == mMonth) {
            if (mLastDay < mFirstDay) {
                if (Day < mFirstDay) {
                    weekColumnView.setCurrentTime(-1);
                } else {
                    weekColumnView.setCurrentTime(Day - mFirstDay);
                }
            } else {
                weekColumnView.setCurrentTime(Day - mFirstDay);
            }
        } else if (mLastDay < mFirstDay && Day <= mLastDay
                && ((year == mYear && month == mMonth + 1) || (year == mYear + 1 && mMonth == 12 && month == 1))) {
            // Today falls in the next month's part of the shown week. Its column counts back from
            // the last cell: with mLastDay 4 and today 2, the column is 6 - (4 - 2) = 4.
            weekColumnView.setCurrentTime(6 - (mLastDay - Day));
        } else {
            weekColumnView.setCurrentTime(-1);
        }
    }


    /**
     * Builds a zero-padded yyyy-MM-dd string. When isMonths is true, the month moves one ahead and
     * wraps 12 to 1 without changing the year, so the caller must pass the next year itself. For
     * example, (year, 3, 5, false) ends in -03-05.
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
            currentMonth = "" + month;
        }
        String currentDay;
        if (day < 10) {
            currentDay = "0" + day;
        } else {
            currentDay = "" + day;
        }
        return String.format("%d-%s-%s", year, currentMonth, currentDay);
    }

    /**
     * Same padding and month shift as getDateFormat, but returns only MM/dd for the week header.
     * For example, (12, 2, true) gives 01/02.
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
            currentMonth = "" + month;
        }
        String currentDay;
        if (day < 10) {
            currentDay = "0" + day;
        } else {
            currentDay = "" + day;
        }
        return String.format("%s/%s", currentMonth, currentDay);
    }

    @Override
    public void onEmptyClick(int type) {
        requestLeaveClassInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static calendar configuration that getView and initView changed, so other
        // screens do not inherit week mode or the cell size.
        CellConfig.init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_three:
                TimeSelectDialog timeSelectDialog = new TimeSelectDialog(LeaveClassActivity.this);
                timeSelectDialog.setMinDate(System.currentTimeMillis());
                // The dialog allows today through 31 days ahead. 3600L keeps the arithmetic in
                // long: 3600 * 1000 * 24 * 31 = 2,678,400,000, which is above the int maximum.
                timeSelectDialog.setMaxDate(System.currentTimeMillis() + 3600L * 1000 * 24 * 31);
                timeSelectDialog.setOnSureClickLinstener(new TimeSelectDialog.OnSureClickLinstener() {
                    @Override
                    public void OnSureClick(int year, int month, int dayOfMonth) {
                        // OnSureClick's month is stored as given, and invalidateClassTable
                        // subtracts 1 when building a Date, so the dialog is expected to report
                        // months 1 to 12.
                        continuationLeaveYear = year;
                        continuationLeaveMonth = month;
                        continuationLeaveDay = dayOfMonth;
                        invalidateClassTable();
                    }
                });
                timeSelectDialog.show();
                break;
            case R.id.back_today:
                // Jumps to calendar page 500, whatever week is currently shown.
                calendarExp.setCurrentItem(500);
                break;
            case R.id.class_table_rules:
                String message1 = "1.该时段未开放；\n"
                        + "2.该时段已开放但未报精品课；\n"
                        + "3.该时段为未支付状态；\n"
                        + "4.该时段已请假；";
                new RulesDialog.builder(this).setTitle("不可选规则:").setMessage(message1).show();
                break;
            case R.id.upload_rule:
                String message2 ="该类型请假至少上传1张照片!";
                new RulesDialog.builder(this).setMessage(message2).show();
                break;
            case R.id.sure_transfer_class:
                // Only reachable while the button is enabled, that is, once
                // updateBottomButtonState has seen at least one selected leave item.
                commitLeaveClassRequest();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Returns number consecutive dates as yyyy-MM-dd, starting with date1. For example, number 3
     * gives date1 and the two following days. A number of 0 or 1 still returns date1 alone.
     */
    public List<String> getdate(Date date1, int number) {
        List<String> dates = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(date1);
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        //时间格式转化工具
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");

        //得到日期显示格式为xxxx-xx-xx
        String date = sim.format(c.getTime());

        dates.add(date);
        for (int i = 0; i < number - 1; i++) {
            //+1天
            c.add(Calendar.DATE, +1);

            //再次转换
            date = sim.format(c.getTime());
            dates.add(date);
        }
        return dates;
    }

    /**
     * Returns only the last date of the run, date1 plus number - 1 days, as yyyy-MM-dd. For
     * example, number 15 gives the date 14 days later, and number 1 gives date1.
     */
    public String getNumberDate(Date date1, int number) {
        List<String> dates = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(date1);
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        //时间格式转化工具
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");

        //得到日期显示格式为xxxx-xx-xx
        String date = sim.format(c.getTime());

        dates.add(date);
        c.add(Calendar.DATE, number - 1);
        return sim.format(c.getTime());
    }

    //清空课表缓存并按所选日期刷新
    private void invalidateClassTable() {
        // Cached weeks were fetched without the new selection, so they are dropped to let every
        // week be refetched and marked against mShouldSelectData.
        LeaveClassTableInfoBeanTreeMap.clear();
        selectLeaveTimeHint.setVisibility(View.GONE);
        if (mLeaveType == TeacherConstant.LEAVE_CONTINUATION_NO) {
            // The run length is 1 day for LEAVE_CONTINUATION_NO and 15 for any other type. It is
            // stored statically in TeacherConstant.leaveClassDay.
            TeacherConstant.leaveClassDay = 1;
        } else {
            TeacherConstant.leaveClassDay = 15;
        }
        // The Date constructor takes the year minus 1900 and a zero-based month.
        String date1 = getNumberDate(new Date(continuationLeaveYear - 1900, continuationLeaveMonth - 1, continuationLeaveDay), TeacherConstant.leaveClassDay);
        // The end date's year, month and day are cut from fixed offsets 0-4, 5-7 and 8-10 of the
        // yyyy-MM-dd string, so the zero padding of its month and day is kept.
        selectLeaveTime.setText("请假日期:    " + continuationLeaveYear + "年" + continuationLeaveMonth + "月" + continuationLeaveDay + "日-"
                + date1.substring(0, 4) + "年" + date1.substring(5, 7) + "月" + date1.substring(8, 10) + "日(共" + TeacherConstant.leaveClassDay + "天)");

        Date date = new Date(continuationLeaveYear - 1900, continuationLeaveMonth - 1, continuationLeaveDay);
        // Must be set before getLeaveClassTableInfo, which marks the fetched week's slots from
        // this list.
        mShouldSelectData = getdate(date, TeacherConstant.leaveClassDay);
        getLeaveClassTableInfo();
    }

    /**
     * Checks the reason, then collects every checked slot across all cached weeks into
     * dataTimeBeans. It builds a readable summary per slot and shows a confirmation dialog. Only
     * confirming the dialog sends the leave request.
     */
    private void commitLeaveClassRequest() {
        // The reason must have at least 2 characters after trimming. Otherwise only a toast
        // appears and nothing is collected.
        if (teacherLeaveCause.getText().toString().trim().length() < 2) {
            ToastUtils.makeLongText("请输入请假原因(至少2个字)");
        } else {
            dataTimeBeans = new ArrayList<>();
            String hint = "";
            // Checked slots of every cached week's model are collected.
            for (LeaveClassTableInfoBean weekBean : LeaveClassTableInfoBeanTreeMap.values()) {
            // The TreeMap iterates its start-date keys in ascending order, so the summary lists
            // weeks from earliest to latest.
            for (int i = 0; i < weekBean.data.timeSheetList.size(); i++) {
                List<LeaveClassTableInfoBean.DataBean.TimeSheetListBean> timeSheetListBeans = weekBean.data.timeSheetList.get(i);
                for (int j = 0; j < timeSheetListBeans.size(); j++) {
                    if (timeSheetListBeans.get(j).isCheck) {
                        LeaveClassRequestBean.DataTimeBean dataTimeBean = new LeaveClassRequestBean.DataTimeBean();
                        dataTimeBean.setDate(timeSheetListBeans.get(j).teacherDate);
                        // Each slot is sent as its date plus its timeNumber as a string in
                        // timeIds.
                        dataTimeBean.setTimeIds(timeSheetListBeans.get(j).timeNumber + "");
                        dataTimeBeans.add(dataTimeBean);
                        String studentInfo = "";
                        // Student names are joined with commas, with no comma after the last. The
                        // parenthesized list is left out of the summary when a slot has no
                        // students.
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
                        // parseInt drops the zero padding of the month and day, so "03" shows as
                        // 3.
                        hint += Integer.parseInt(timeSheetListBeans.get(j).teacherDate.substring(5, 7)) + "月" + Integer.parseInt(timeSheetListBeans.get(j).teacherDate.substring(8, 10)) + "日 (" + timeSheetListBeans.get(j).weekDay + ") " + timeSheetListBeans.get(j).time +
                                (timeSheetListBeans.get(j).studentInfos == null || timeSheetListBeans.get(j).studentInfos.size() <= 0 ? "\n" : "( " + studentInfo + " )\n");
                    }
                }
            }
            }
            classTableCommitDialog = new ClassTableCommitDialog(LeaveClassActivity.this, new ClassTableCommitDialog.OnSureClickLinstener() {
                @Override
                public void sureClick() {
                    classTableCommitDialog.dismiss();
                    showDialog();
                    Gson gson = new Gson();

                    // The whole slot list travels as one JSON string inside the request bean,
                    // alongside the trimmed reason.
                    String json = gson.toJson(dataTimeBeans);
                    LeaveClassRequestBean leaveClassRequestBean = new LeaveClassRequestBean();
                    leaveClassRequestBean.setRemark(teacherLeaveCause.getText().toString().trim());
                    leaveClassRequestBean.setDataTime(json);

                    APIWrapper.post(LeaveClassActivity.this, ServerConfig.TEACHER_LEAVE, leaveClassRequestBean, new RequestListener<AddClassCommitSuccessBean>() {

                        @Override
                        public void onException(RequestException e) {
                            ToastUtils.makeShortText(R.string.net_error_toast);
                            dismissDialog();
                            showNetErrorView(LeaveClassActivity.this, false);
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
                                    // On success, the screen closes. On a failed response, the
                                    // message is shown and the screen stays open.
                                    LeaveClassActivity.this.finish();
                                } else {
                                    ToastUtils.makeLongText(model.msg);
                                }
                            } else {
                                showEmptyView(LeaveClassActivity.this, false);
                                sureTransferClass.setVisibility(View.GONE);
                            }
                        }
                    },0);
                }
            });
            classTableCommitDialog.setSureText("确定请假");
            // The slot count is the size of dataTimeBeans. The leave uses shown come from the
            // static TeacherConstant.ClassTableItemSelectNumber, not from this list.
            classTableCommitDialog.setMessage("注意：\n1.已请假的时段将作废，无法再被任何学生报课；\n" +
                    "2.操作请假前，请务必确认已和家长学生沟通；\n" +
                    "3.操作请假的时段若有课程，系统将会执行退课；\n请假时段：\n" + hint + "共" + dataTimeBeans.size() + "个时段，本次请假将消耗" + TeacherConstant.ClassTableItemSelectNumber + "次请假次数，是否确认？");
            classTableCommitDialog.show();
        }
    }

    @Override
    public void updateBottomButtonState() {
        if (TeacherConstant.LeaveClassItemSelectNumber > 0) {
            sureTransferClass.setEnabled(true);
        } else {
            sureTransferClass.setEnabled(false);
        }
    }

    /**
     * An ArrayAdapter that reports one item fewer than its list holds, so the last element is
     * never shown.
     */
    private class myArrayAdapter<T> extends ArrayAdapter {
        public myArrayAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull List<T> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public int getCount() {
            // An empty list would give -1 here.
            return super.getCount() - 1;
        }
    }
}
