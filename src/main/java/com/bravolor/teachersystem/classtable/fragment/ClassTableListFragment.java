/*
 * Shows a timetable one week at a time: a calendar view at the top, shrunk to a single week, picks
 * the week, and a horizontal RecyclerView below shows the classes the server returns for that
 * week. onCreateView sizes the calendar cells and wires the paging buttons. initView marks today,
 * puts the calendar in week mode and records the week's first and last day. getData posts that
 * date range and hands the reply to the adapter. The fields mYear, mMonth, mFirstDay and mLastDay
 * are the shared state: initView and the calendar's month-change callback write them, and getData
 * and the week label code read them.
 */
package com.bravolor.teachersystem.classtable.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseFragment;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.calendar.CellConfig;
import com.bravolor.teachersystem.base.views.calendar.data.DateData;
import com.bravolor.teachersystem.base.views.calendar.data.DayData;
import com.bravolor.teachersystem.base.views.calendar.data.MonthWeekData;
import com.bravolor.teachersystem.base.views.calendar.listener.OnExpDateClickListener;
import com.bravolor.teachersystem.base.views.calendar.listener.OnMonthScrollListener;
import com.bravolor.teachersystem.base.views.calendar.views.ExpCalendarView;
import com.bravolor.teachersystem.classtable.adapter.ClassTableDetailsAdapter;
import com.bravolor.teachersystem.classtable.model.ClassTableDetailsBean;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClassTableListFragment extends BaseFragment implements EmptyView.EmptyClickListener,
        View.OnClickListener {
    @BindView(R.id.last_week)
    ImageView lastWeek;
    @BindView(R.id.week_info)
    TextView weekInfo;
    @BindView(R.id.last_month)
    ImageView lastMonth;
    @BindView(R.id.next_month)
    ImageView nextMonth;
    @BindView(R.id.next_week)
    ImageView nextWeek;
    @BindView(R.id.calendar_date)
    TextView calendarDate;
    @BindView(R.id.back_today)
    ImageView backToday;
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    @BindView(R.id.class_table_recycler)
    RecyclerView classTableRecycler;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.class_time)
    TextView classTime;
    @BindView(R.id.class_info)
    TextView classInfo;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.class_student_list)
    TextView classStudentList;
    @BindView(R.id.class_info_layout)
    RelativeLayout classInfoLayout;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView; after that every bound view
     * field is null.
     */
    Unbinder unbinder;
    private ClassTableDetailsAdapter detailsAdapter;
    /**
     * Year and 1-based month of the calendar header, plus the day-of-month numbers of the first
     * and last cell of the visible week; mFirstDay greater than mLastDay means the week runs into
     * the next month.
     */
    private int mYear, mMonth, mFirstDay, mLastDay;
    private DateData selectedDate;
    /**
     * Display density, used to turn dp sizes into pixels.
     */
    private float density;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_class_table_details, null);
        // Binding has to happen before any bound field below is used.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));

        LinearLayoutManager linearLayout_list = new LinearLayoutManager(getActivity());
        linearLayout_list.setOrientation(LinearLayoutManager.HORIZONTAL);
        classTableRecycler.setLayoutManager(linearLayout_list);

        // getSystem() returns the system-wide resources, so these metrics describe the whole
        // screen.
        density = this.getResources().getSystem().getDisplayMetrics().density;
        // Cell width in dp is the screen width in dp, minus 68, split across seven day columns;
        // for example, 1080 px at density 3 gives (360 - 68) / 7, about 41.7.
        CellConfig.cellWidth = (this.getResources().getSystem().getDisplayMetrics().widthPixels / density - 68) / 7;
        CellConfig.cellHeight = 20;

        // Calendar.MONTH is 0-based, hence the +1 in the header text.
        calendarDate.setText(Calendar.getInstance().get(Calendar.YEAR) + "年" + (Calendar.getInstance().get(Calendar
                .MONTH) + 1) + "月");

        calendarExp.setCanScroll(true);
        calendarExp.setEnabled(true);
        calendarExp.setClickable(true);
        // When the page moves to another year or month, the header is updated, the week's bounds
        // are reread from the current page and the timetable is reloaded.
        calendarExp.setOnDateClickListener(new OnExpDateClickListener()).setOnMonthScrollListener(new
                OnMonthScrollListener() {
            //年月改变时的回调
            @Override
            public void onMonthChange(int year, int month) {
                calendarDate.setText(String.format("%d年%d月", year, month));
                mYear = year;
                mMonth = month;
                MonthWeekData monthWeekData = new MonthWeekData(calendarExp.getCurrentItem());
                ArrayList<DayData> weekContent = monthWeekData.getData();
                // Cells 0 and 6 are the first and last of the week's seven days, and their text is
                // the day of the month.
                mFirstDay = Integer.parseInt(weekContent.get(0).getText());
                mLastDay = Integer.parseInt(weekContent.get(6).getText());
                getData();
            }

            //月滚动的回调
            @Override
            public void onMonthScroll(float positionOffset) {
            }
        });
        // These handlers only move the calendar page, one page for the week buttons and four for
        // the month buttons; none of them calls getData directly.
        lastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // initView must run before getData, because it fills mFirstDay and mLastDay, from which
        // the request range is built.
        initView();
        getData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        // DateData is given a 1-based month, hence the +1.
        selectedDate = new DateData(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get
                (Calendar.DAY_OF_MONTH));
        calendarExp.markDate(selectedDate);
        // These static CellConfig settings put the calendar in week mode, anchored on today,
        // before shrink() collapses it.
        CellConfig.Month2WeekPos = CellConfig.middlePosition;
        CellConfig.ifMonth = false;
        CellConfig.weekAnchorPointDate = selectedDate;
        calendarExp.shrink();
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        mMonth = (Calendar.getInstance().get(Calendar.MONTH) + 1);
        MonthWeekData monthWeekData = new MonthWeekData(calendarExp.getCurrentItem());
        ArrayList<DayData> weekContent = monthWeekData.getData();
        mFirstDay = Integer.parseInt(weekContent.get(0).getText());
        mLastDay = Integer.parseInt(weekContent.get(6).getText());
        // A first day larger than the last means the week crosses into the next month, so the end
        // label uses the month after mMonth; for example, month 3 with days 30 and 5 gives
        // 03/30-04/05.
        if (mFirstDay > mLastDay) {
            weekInfo.setText(getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, true));
        } else {
            weekInfo.setText(getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, false));
        }

        detailsAdapter = new ClassTableDetailsAdapter(getActivity());
        // The adapter reports each item tap with a flag for whether the detail panel should show,
        // the texts to put in it and a list of names.
        detailsAdapter.setOnItemClickListener(new ClassTableDetailsAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(boolean visiable, String time, String timeDetail, String schoolInfo, String info,
                    ArrayList<String> list, ClassTableDetailsBean.DataBean.TimeSheetListBean timeSheetListBean) {
                if (visiable) {
                    classInfoLayout.setVisibility(View.VISIBLE);
                    classTime.setText(time);
                    classInfo.setText(schoolInfo);
                    headLine.setVisibility(View.GONE);
                    // With more than one name, the names are listed, separated by spaces, in place
                    // of the bottom view; otherwise only the bottom view shows.
                    if (list != null && list.size() > 1) {
                        bottomView.setVisibility(View.GONE);
                        classStudentList.setVisibility(View.VISIBLE);
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < list.size(); i++) {
                            stringBuilder.append(list.get(i) + " ");
                        }
                        classStudentList.setText(stringBuilder);
                    } else {
                        bottomView.setVisibility(View.VISIBLE);
                        classStudentList.setVisibility(View.GONE);
                    }
                } else {
                    classInfoLayout.setVisibility(View.GONE);
                }
                // headLine stays hidden until classInfoLayout has been laid out with its new
                // content; this listener then sizes headLine to the panel's height and shows it.
                // It removes itself first, so it runs once per added instance, and one is added on
                // every tap, including taps that hide the panel.
                classInfoLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int
                            oldTop, int oldRight, int oldBottom) {
                        classInfoLayout.removeOnLayoutChangeListener(this);
                        ViewGroup.LayoutParams params = headLine.getLayoutParams();
                        params.height = classInfoLayout.getHeight();
                        headLine.setLayoutParams(params);
                        headLine.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        backToday.setOnClickListener(this);
    }

    private void getData() {
        // The dialog is dismissed in both callbacks below.
        showDialog();
        String startDate = getDateFormat(mYear, mMonth, mFirstDay, false);
        String endDate;
        // For a week that crosses a month boundary, the end date uses the next month, and in
        // December the year also advances; with mMonth 12, first day 29 and last day 4, the range
        // is Y-12-29 to (Y+1)-01-04.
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
        // The reply arrives asynchronously, and the fragment's view may have been destroyed by
        // then.
        APIWrapper.httpPost(getActivity(), ServerConfig.GET_TIME_TABLE, paramPairs, new RequestListener<ClassTableDetailsBean>() {
            @Override
            public void onException(RequestException error) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                // Passing this fragment as the listener makes a tap on the error view call
                // onEmptyClick, which retries getData.
                showNetErrorView(ClassTableListFragment.this, false);
            }

            @Override
            public void onComplete(ClassTableDetailsBean model) {
                dismissDialog();
                dismissEmptyView();
                // After onDestroyView, the unbinder has nulled every bound view, so a late reply
                // stops here and touches no views.
                if (classInfoLayout == null) {
                    return;
                }
                if (model != null && model.isRet()) {
                    classInfoLayout.setVisibility(View.GONE);
                    // The loaded label adds the term week name from the reply in front of the same
                    // MM/dd range initView showed.
                    if (mFirstDay > mLastDay) {
                        weekInfo.setText(model.getData().getTermWeekName() + " " + getWeekFormat(mMonth, mFirstDay,
                                false) + "-" + getWeekFormat(mMonth, mLastDay, true));
                    } else {
                        weekInfo.setText(model.getData().getTermWeekName() + " " + getWeekFormat(mMonth, mFirstDay,
                                false) + "-" + getWeekFormat(mMonth, mLastDay, false));
                    }
                    ViewGroup.LayoutParams params = classTableRecycler.getLayoutParams();
                    // Each row is 50 dp tall, and the row count is the size of the first time
                    // sheet list; for example, 6 rows at density 3 give 300 px.
                    float holeHei = density * 50;
                    params.height = (int) (model.getData().getTimeSheetList().get(0).size() * holeHei);
                    classTableRecycler.setLayoutParams(params);
                    // The adapter is set again on each load, so the RecyclerView rebinds to the
                    // new data.
                    detailsAdapter.setData(model);
                    classTableRecycler.setAdapter(detailsAdapter);
                } else {
                    showEmptyView(ClassTableListFragment.this, false);
                }
            }
        });
    }

    /**
     * Builds a yyyy-MM-dd string with zero-padded month and day; ifMonthChange moves to the
     * following month and wraps 12 to 1 without touching the year, which callers adjust
     * themselves, so (Y, 12, 4, true) gives Y-01-04.
     */
    public String getDateFormat(int year, int month, int day, boolean ifMonthChange) {
        if (ifMonthChange) {
            if (month == 12) {
                month = 1;
            } else {
                month++;
            }
        }
        String currentMonth = month < 10 ? "0" + month : "" + month;
        String currentDay = day < 10 ? "0" + day : "" + day;
        return String.format("%d-%s-%s", year, currentMonth, currentDay);
    }


    /**
     * Uses the same month shift and padding as getDateFormat but yields MM/dd for the week label;
     * for example, (3, 5, true) gives 04/05.
     */
    public String getWeekFormat(int month, int day, boolean ifMonthChange) {
        if (ifMonthChange) {
            if (month == 12) {
                month = 1;
            } else {
                month++;
            }
        }
        String currentMonth = month < 10 ? "0" + month : "" + month;
        String currentDay = day < 10 ? "0" + day : "" + day;
        return String.format("%s/%s", currentMonth, currentDay);
    }

    @Override
    public void onEmptyClick(int type) {
        getData();
    }

    @Override
    public void onClick(View v) {
        // backToday is the only view that registers this fragment as its click listener; its tap
        // moves the calendar to page 500.
        switch (v.getId()) {
            case R.id.back_today:
                calendarExp.setCurrentItem(500);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound view field, and a second unbind on the same binding would
        // throw.
        super.onDestroyView();
        unbinder.unbind();
    }
}
