/*
 * Shows a weekly class timetable under a calendar that pages by week, plus a details panel for a
 * tapped class and four action bars whose availability comes from the server. Loading is chained:
 * onResume, a retry or a LoginEvent calls requestIsSupportEnter, which sets up the action bars and
 * then calls getData, which posts the shown week's start and end dates and hands the reply to the
 * adapter. The shown week is kept in mYear, mMonth, mFirstDay and mLastDay; resetTime and the
 * calendar's onMonthChange write them, and getData and the week label read them. Page 500 of the
 * calendar is treated as today's week, and the static CellConfig positions are set to 500 to
 * match.
 */
package com.bravolor.teachersystem.classtable.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.bravolor.teachersystem.base.views.calendar.views.WeekColumnView;
import com.bravolor.teachersystem.classtable.SelectStudentActivity;
import com.bravolor.teachersystem.classtable.adapter.ClassTableDetailsAdapter;
import com.bravolor.teachersystem.classtable.model.ClassTableDetailsBean;
import com.bravolor.teachersystem.classtable.model.IsSupportEnterBean;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.user.TransferCourseActivity;
import com.bravolor.teachersystem.user.TuitionStudentListActivity;
import com.bravolor.teachersystem.user.event.LoginEvent;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.bravolor.teachersystem.view.ClassTableDragRecycleView;
import com.bravolor.teachersystem.view.CustomPopWindow;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Is its own click listener for the back-to-today icon, the four action bars and the location
 * label, and the retry target of the empty and network-error views.
 */
public class ClassTableDetailsFragment extends BaseFragment implements EmptyView.EmptyClickListener, View.OnClickListener {

    private ExpCalendarView expCalendarView;
    private TextView calendar_date;
    private ImageView last_month, last_week, next_week, next_month, backToday;
    private TextView week_info;
    private RelativeLayout class_info_layout;
    /**
     * System display density. It turns the screen width into dp for the calendar cell width and
     * turns the integer row-height resource into pixels.
     */
    private float density;


    private ClassTableDetailsAdapter detailsAdapter;
    private ClassTableDragRecycleView class_table_recycler;
    /**
     * mYear and mMonth are the year and 1-based month of the shown week's first column, and
     * mFirstDay and mLastDay are the day-of-month numbers of its first and seventh columns. If
     * mFirstDay is greater than mLastDay, the week runs into the next month.
     */
    private int mMonth;
    private int mYear;
    private int mFirstDay;
    private int mLastDay;
    @BindView(R.id.week_column_view)
    WeekColumnView weekColumnView;

    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.bottom_time)
    TextView bottomTime;
    @BindView(R.id.bottom_time_detail)
    TextView bottomTimeDetail;
    @BindView(R.id.bottom_location)
    TextView bottomLocation;
    private TextView classStudentList;

    @BindView(R.id.item_location_info_ll)
    LinearLayout itemLocationInfoLl;

    Unbinder unbinder;

    @BindView(R.id.title_add_class)
    LinearLayout titleAddClass;
    @BindView(R.id.title_transfer_class)
    LinearLayout titleTransferClass;
    @BindView(R.id.title_leave_class)
    LinearLayout titleLeaveClass;
    @BindView(R.id.title_in_advance_class)
    LinearLayout titleInAdvanceClass;

    @BindView(R.id.title_add_class_image)
    ImageView titleAddClassImage;
    @BindView(R.id.title_transfer_class_image)
    ImageView titleTransferClassImage;
    @BindView(R.id.title_leave_class_image)
    ImageView titleLeaveClassImage;
    @BindView(R.id.title_in_advance_class_image)
    ImageView titleInAdvanceClassImage;

    @BindView(R.id.title_add_class_text)
    TextView titleAddClassText;
    @BindView(R.id.title_transfer_class_text)
    TextView titleTransferClassText;
    @BindView(R.id.title_leave_class_text)
    TextView titleLeaveClassText;
    @BindView(R.id.title_in_advance_class_text)
    TextView titleInAdvanceClassText;
    /**
     * Full comma-separated campus text of the last tapped class. It is stored only when the text
     * lists more than one campus, so the popup can show it.
     */
    private String currentItemCampusText;
    private CustomPopWindow popWindow;
    /**
     * True when the tapped class lists several campuses; only then does tapping the location label
     * open the popup.
     */
    private boolean isMoreCampus;
    /**
     * True while the campus popup is on screen. The popup's dismiss listener clears it.
     */
    private boolean isShowDialog;
    /**
     * Seconds left before the campus popup closes by itself. The dismiss listener resets it to 2,
     * so each new popup lasts about two seconds.
     */
    private int currentNumber = 2;
    /**
     * Countdown for the campus popup. While the popup is shown, each message takes one from
     * currentNumber and either dismisses the popup at zero or posts itself again one second later.
     * Starting from 2, the first tick leaves 1 and posts again, and the second leaves 0 and
     * dismisses. Ticks that arrive after a dismiss do nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isShowDialog) {
                currentNumber--;
                if (currentNumber == 0) {
                    popWindow.dissmiss();
                } else {
                    // Clearing queued messages before posting again keeps only one tick pending.
                    handler.removeMessages(0);
                    sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };
    @BindView(R.id.title_select)
    LinearLayout titleSelect;


    /**
     * Finds the views, gives the timetable a horizontal layout, sizes the calendar cells, and
     * wires calendar paging to reload the timetable. It then binds the annotated fields, resets to
     * today's week and attaches listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_table_details, null);
        rootView = (ViewGroup) view.findViewById(R.id.rootView);
        expCalendarView = (ExpCalendarView) view.findViewById(R.id.calendar_exp);
        calendar_date = (TextView) view.findViewById(R.id.calendar_date);
        last_month = (ImageView) view.findViewById(R.id.last_month);
        last_week = (ImageView) view.findViewById(R.id.last_week);
        next_month = (ImageView) view.findViewById(R.id.next_month);
        next_week = (ImageView) view.findViewById(R.id.next_week);
        week_info = (TextView) view.findViewById(R.id.week_info);
        backToday = (ImageView) view.findViewById(R.id.back_today);
        class_info_layout = (RelativeLayout) view.findViewById(R.id.class_info_layout);
        classStudentList = (TextView) view.findViewById(R.id.class_student_list);
        class_table_recycler = (ClassTableDragRecycleView) view.findViewById(R.id.class_table_recycler);
        LinearLayoutManager linearLayout_list = new LinearLayoutManager(getActivity());
        linearLayout_list.setOrientation(LinearLayoutManager.HORIZONTAL);
        class_table_recycler.setLayoutManager(linearLayout_list);
        density = Resources.getSystem().getDisplayMetrics().density;
        // The cell width is the screen width in dp, minus 68 dp, shared among seven day columns.
        // At 1080 px and density 3 it is (360 − 68) / 7 ≈ 41.7.
        CellConfig.cellWidth = (float) (((Resources.getSystem().getDisplayMetrics().widthPixels / density) - 68) / 7);

        CellConfig.cellHeight = 20;

        // Calendar.MONTH is zero-based, hence the +1. onMonthChange rewrites this title whenever
        // the calendar page changes.
        calendar_date.setText(Calendar.getInstance().get(Calendar.YEAR) + "年" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月");
        expCalendarView.setCanScroll(true);
        expCalendarView.setEnabled(true);
        expCalendarView.setClickable(true);
        expCalendarView.setOnDateClickListener(new OnExpDateClickListener())
                .setOnMonthScrollListener(new OnMonthScrollListener() {
                    @Override
                    public void onMonthChange(int year, int month) {
                        calendar_date.setText(String.format("%d年%d月", year, month));
                        ClassTableDetailsFragment.this.mYear = year;
                        ClassTableDetailsFragment.this.mMonth = month;
                        MonthWeekData monthWeekData = new MonthWeekData(expCalendarView.getCurrentItem());
                        ArrayList<DayData> weekContent = monthWeekData.getData();
                        mFirstDay = Integer.parseInt(weekContent.get(0).getText());
                        mLastDay = Integer.parseInt(weekContent.get(6).getText());
                        getData();
                    }

                    @Override
                    public void onMonthScroll(float positionOffset) {

                    }
                });

        // The month arrows move the calendar four pages and the week arrows move it one page. Each
        // page change reaches onMonthChange, which reloads the timetable.
        last_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expCalendarView.setCurrentItem(expCalendarView.getCurrentItem() - 4);
            }
        });
        last_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expCalendarView.setCurrentItem(expCalendarView.getCurrentItem() - 1);
            }
        });

        next_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expCalendarView.setCurrentItem(expCalendarView.getCurrentItem() + 1);
            }
        });
        next_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expCalendarView.setCurrentItem(expCalendarView.getCurrentItem() + 4);
            }
        });
        // Binding must come before initView and initLinstener, because both use the @BindView
        // fields (action bars, location label and detail texts).
        unbinder = ButterKnife.bind(this, view);

        CellConfig.init();
        initView();
        initLinstener();

        // EventBus throws if an already registered subscriber registers again. This guard matters
        // when the view is rebuilt while the fragment is still registered from an earlier
        // onCreateView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;

    }

    /**
     * First step of every load, and it sends no parameters. On success it configures the action
     * bars and then always calls getData, even when the model is null or ret is false. On a
     * network exception it shows the error view and does not request the timetable.
     */
    private void requestIsSupportEnter() {
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        APIWrapper.post(getActivity(), ServerConfig.GET_IS_SUPPORT_ENTER, paramPairs, new RequestListener<IsSupportEnterBean>() {

            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(ClassTableDetailsFragment.this, false);
            }

            @Override
            public void onComplete(IsSupportEnterBean model) {
                dismissDialog();
                dismissEmptyView();
                if (model != null && model.ret) {
                    // titleSelect stays visible only when timeGroup equals 1.
                    if (model.data.timeGroup != 1) {
                        titleSelect.setVisibility(View.GONE);
                    }
                    // The last argument selects which label and icons apply: 0 add, 1 transfer, 2
                    // leave, 3 in advance.
                    isShowBtn(model.data.isAdd, titleAddClass, titleAddClassImage, 0);
                    isShowBtn(model.data.isTransfer, titleTransferClass, titleTransferClassImage, 1);
                    isShowBtn(model.data.isLeave, titleLeaveClass, titleLeaveClassImage, 2);
                    isShowBtn(model.data.isPrebook, titleInAdvanceClass, titleInAdvanceClassImage, 3);

                }
                getData();
            }
        });
    }


    /**
     * Flag 0 enables the bar, sets its normal icon and darkens its label. Any other value disables
     * the bar and swaps in the no_select icon without changing the label colour. A position
     * outside 0–3 only changes the enabled state.
     */
    private void isShowBtn(int isAdd, LinearLayout layout, ImageView image, int position) {

        //0是能点击 1不能点击
        if (isAdd == 0) {
            layout.setEnabled(true);
            switch (position) {
                case 0:
                    image.setImageResource(R.mipmap.icon_add_class);
                    titleAddClassText.setTextColor(Color.parseColor("#18191a"));
                    break;
                case 1:
                    image.setImageResource(R.mipmap.icon_transfer_class);
                    titleTransferClassText.setTextColor(Color.parseColor("#18191a"));

                    break;
                case 2:
                    image.setImageResource(R.mipmap.icon_leave_class);
                    titleLeaveClassText.setTextColor(Color.parseColor("#18191a"));

                    break;
                case 3:
                    image.setImageResource(R.mipmap.icon_in_advance_class);
                    titleInAdvanceClassText.setTextColor(Color.parseColor("#18191a"));

                    break;
            }


        } else {
            layout.setEnabled(false);
            switch (position) {
                case 0:
                    image.setImageResource(R.mipmap.icon_add_class_no_select);
                    break;
                case 1:
                    image.setImageResource(R.mipmap.icon_transfer_class_no_select);
                    break;
                case 2:
                    image.setImageResource(R.mipmap.icon_leave_class_no_select);
                    break;
                case 3:
                    image.setImageResource(R.mipmap.icon_in_advance_class_no_select);
                    break;
            }
        }

    }

    private void initLinstener() {
        titleAddClass.setOnClickListener(this);
        titleTransferClass.setOnClickListener(this);
        titleLeaveClass.setOnClickListener(this);
        titleInAdvanceClass.setOnClickListener(this);
        bottomLocation.setOnClickListener(this);

        // Dragging the table left shows the next calendar page and dragging right shows the
        // previous one, the same as the week arrows.
        class_table_recycler.setOnDragDirectionLinstener(new ClassTableDragRecycleView.OnDragDirectionLinstener() {
            @Override
            public void DragDirectionLeft() {

                expCalendarView.setCurrentItem(expCalendarView.getCurrentItem() + 1);
            }

            @Override
            public void DragDirectionRight() {
                expCalendarView.setCurrentItem(expCalendarView.getCurrentItem() - 1);
            }
        });
    }

    /**
     * Puts today back as the selected and anchor date, optionally shrinks the calendar, then reads
     * the week at the current page into mYear, mMonth, mFirstDay and mLastDay and writes the week
     * label.
     */
    public void resetTime(boolean isShrink) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, while this DateData is built with a 1-based month.
        selectedDate = new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        expCalendarView.markDate(selectedDate);
        // Sets CellConfig's week-mode values, with today as the week anchor, before the shown week
        // is read back from the current page.
        CellConfig.Month2WeekPos = CellConfig.middlePosition;
        CellConfig.ifMonth = false;
        CellConfig.weekAnchorPointDate = selectedDate;
        if (isShrink) {
            expCalendarView.shrink();
        }

        mYear = Calendar.getInstance().get(Calendar.YEAR);
        MonthWeekData monthWeekData = new MonthWeekData(expCalendarView.getCurrentItem());
        ArrayList<DayData> weekContent = monthWeekData.getData();
        mMonth = weekContent.get(0).getDate().getMonth();

        int tempMonth = weekContent.get(6).getDate().getMonth();
        // A week whose first column is in month 12 and last in month 1 began in the previous year,
        // unless today is itself in December. With today in month 1 and a week from 29/12 to 4/1,
        // mYear drops by one.
        if (mMonth == 12 && tempMonth == 1 && selectedDate.getMonth() != 12) {
            mYear -= 1;
        }
        mFirstDay = Integer.parseInt(weekContent.get(0).getText());
        mLastDay = Integer.parseInt(weekContent.get(6).getText());
        // In a week crossing months, the end label is written with the following month: first 29
        // and last 4 in month 12 give "12/29-01/04".
        if (mFirstDay > mLastDay) {
            week_info.setText(getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, true));
        } else {
            week_info.setText(getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, false));
        }
    }

    /**
     * Resets to today's week with the calendar shrunk and builds a fresh adapter with a tap
     * handler. The adapter is attached to the list only when getData succeeds. The LoginEvent
     * handler calls this again.
     */
    public void initView() {

        resetTime(true);

        detailsAdapter = new ClassTableDetailsAdapter(getActivity());
        detailsAdapter.setOnItemClickListener(new ClassTableDetailsAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(boolean visiable, String time, String timeDetail, String schoolInfo, String info, ArrayList<String> list, ClassTableDetailsBean.DataBean.TimeSheetListBean timeSheetListBean) {
                // A tap with visiable false hides the details panel.
                if (visiable) {
                    class_info_layout.setVisibility(View.VISIBLE);
                    itemTitle.setText(info);
                    // The pay-state badge shows only when the class's table pay status is 1.
                    if (timeSheetListBean.getTablePayStatus() == 1) {
                        payState.setVisibility(View.VISIBLE);
                    } else {
                        payState.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(time)) {
                        // Expects the month at characters 5–6 and the day at 8–9, followed by an
                        // optional suffix. Month "03" and day "05" give "3月5日", and a suffix that
                        // trims to "()" is dropped.
                        bottomTime.setText(Integer.parseInt(time.substring(5, 7)) + "月" + Integer.parseInt(time.substring(8, 10)) + "日" + ("()".equals(time.substring(10).trim()) ? "" : time.substring(10)));
                    }
                    bottomTimeDetail.setText(timeDetail);
                    // One campus is shown as is. Several are shown as "多校区", and the full text is
                    // kept for the popup that tapping the label opens.
                    if (!TextUtils.isEmpty(schoolInfo)) {
                        String[] split = schoolInfo.split(",");
                        if (split.length == 1) {
                            bottomLocation.setText(schoolInfo);
                            bottomLocation.setVisibility(View.VISIBLE);
                            isMoreCampus = false;
                        } else {
                            bottomLocation.setText("多校区");
                            bottomLocation.setVisibility(View.VISIBLE);
                            currentItemCampusText = schoolInfo;
                            isMoreCampus = true;
                        }
                    } else {
                        bottomLocation.setVisibility(View.INVISIBLE);
                    }
                    // Names are joined with a space after each; an empty or null list hides the
                    // line.
                    if (list != null && list.size() >= 1) {
                        classStudentList.setVisibility(View.VISIBLE);
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < list.size(); i++) {
                            stringBuilder.append(list.get(i) + " ");
                        }
                        classStudentList.setText(stringBuilder);
                    } else {
                        classStudentList.setVisibility(View.GONE);
                    }
                } else {
                    class_info_layout.setVisibility(View.GONE);
                }
            }
        });


        backToday.setOnClickListener(this);
    }


    /**
     * Builds the shown week's start and end dates as yyyy-MM-dd and posts them. On success it
     * marks today's column, relabels the week, sizes the table to its row count and attaches the
     * adapter. A failed reply shows the empty view, and a network error shows the error view.
     */
    public void getData() {
        showDialog();
        String startDate = getDateFormat(mYear, mMonth, mFirstDay, false);
        String endDate;
        // In a week crossing months, the end date uses the following month, and also the following
        // year when the week starts in December. With mYear Y, mMonth 12, first 29 and last 4, the
        // range is Y-12-29 to (Y+1)-01-04.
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

        APIWrapper.httpPost(getActivity(), ServerConfig.GET_TIME_TABLE, paramPairs, new RequestListener<ClassTableDetailsBean>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(ClassTableDetailsFragment.this, false);
            }

            @Override
            public void onComplete(ClassTableDetailsBean model) {
                dismissDialog();
                dismissEmptyView();
                if (model != null && model.isRet()) {
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH) + 1;
                    int day = c.get(Calendar.DAY_OF_MONTH);

                    // The offset passed is today's column counted from the first day of the shown
                    // week, and -1 is passed when today is not matched to the shown week. In a
                    // week that crosses months, days of the first month before mFirstDay fall
                    // outside it, and days of the next month up to mLastDay fall inside it.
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

                    // The details panel is hidden because the tapped item belongs to the data
                    // being replaced.
                    class_info_layout.setVisibility(View.GONE);

                    // The week label is prefixed with the server's term week name.
                    if (mFirstDay > mLastDay) {
                        week_info.setText(model.getData().getTermWeekName() + " " + getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, true));
                    } else {
                        week_info.setText(model.getData().getTermWeekName() + " " + getWeekFormat(mMonth, mFirstDay, false) + "-" + getWeekFormat(mMonth, mLastDay, false));
                    }

                    // The table height is the number of rows in the first column times the
                    // class_table_hight resource in dp. For example, 10 rows at 50 dp and density
                    // 3 give 1500 px. The reply must hold at least one column, or get(0) throws.
                    ViewGroup.LayoutParams params = class_table_recycler.getLayoutParams();
                    float classTableHeight = ClassTableDetailsFragment.this.getResources().getInteger(R.integer.class_table_hight);
                    float rowHeight = density * classTableHeight;
                    params.height = (int) ((model.getData().getTimeSheetList().get(0).size()) * rowHeight);
                    class_table_recycler.setLayoutParams(params);
                    // Data is set before the adapter is attached, so the first layout already uses
                    // the new model.
                    detailsAdapter.setData(model);
                    class_table_recycler.setAdapter(detailsAdapter);
                }else {
                    showEmptyView(ClassTableDetailsFragment.this, false);
                }
            }
        });
    }

    /**
     * Zero-pads month and day. When isMonths is true it moves to the following month, wrapping 12
     * to 1 without changing the year; getData adjusts the year itself. (Y, 12, 4, true) gives
     * "Y-01-04".
     */
    public String getDateFormat(int year, int month, int day, boolean isMonths) {
        String currentMonth, currentDay;
        if (isMonths) {
            if (month == 12) {
                month = 1;
            } else {
                ++month;
            }
        }
        if (month < 10) {
            currentMonth = "0" + month;
        } else {
            currentMonth = "" + month;
        }
        if (day < 10) {
            currentDay = "0" + day;
        } else {
            currentDay = "" + day;
        }
        return String.format("%d-%s-%s", year, currentMonth, currentDay);
    }

    /**
     * Same month handling and padding as getDateFormat but without a year: (12, 29, false) gives
     * "12/29" and (12, 4, true) gives "01/04".
     */
    public String getWeekFormat(int month, int day, boolean isMonths) {
        String currentMonth, currentDay;
        if (isMonths) {
            if (month == 12) {
                month = 1;
            } else {
                ++month;
            }
        }
        if (month < 10) {
            currentMonth = "0" + month;
        } else {
            currentMonth = "" + month;
        }
        if (day < 10) {
            currentDay = "0" + day;
        } else {
            currentDay = "" + day;
        }
        return String.format("%s/%s", currentMonth, currentDay);
    }


    @Override
    public void onEmptyClick(int type) {
        requestIsSupportEnter();
    }


    /**
     * Today's date as last set by resetTime. It is marked in the calendar and used as the week
     * anchor.
     */
    private DateData selectedDate;


    /**
     * Each resume returns the calendar to page 500 and sets every shared CellConfig position to
     * 500. It then re-reads the week without shrinking the calendar and reloads from the
     * permission request.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (expCalendarView != null) {
            expCalendarView.setCurrentItem(500);
            CellConfig.middlePosition = 500;
            CellConfig.Month2WeekPos = 500;
            CellConfig.Week2MonthPos = 500;
            CellConfig.WeekSelectPos = 500;
            resetTime(false);
        }
        requestIsSupportEnter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_today:
                // Page 500 is the page that onResume and the LoginEvent handler line up with
                // today's week.
                expCalendarView.setCurrentItem(500);
                break;
            case R.id.title_add_class:
                Intent intent = new Intent(getActivity(), TuitionStudentListActivity.class);
                intent.putExtra("ClassTableType", TeacherConstant.ADD_CLASS);
                // Adding uses request code 30; transfer and leave both use 31, and the in-advance
                // action starts its screen without asking for a result.
                startActivityForResult(intent, 30);
                break;
            case R.id.title_transfer_class:
                Intent intent2 = new Intent(getActivity(), TuitionStudentListActivity.class);
                intent2.putExtra("ClassTableType", TeacherConstant.TRANFER_CLASS);
                startActivityForResult(intent2, 31);
                break;
            case R.id.title_leave_class:
                Intent intent3 = new Intent(getActivity(), TransferCourseActivity.class);
                intent3.putExtra("ClassTableType", TeacherConstant.LEAVE_CLASS);
                startActivityForResult(intent3, 31);
                break;
            case R.id.title_in_advance_class:
                Intent intent4 = new Intent(getActivity(), SelectStudentActivity.class);
                startActivity(intent4);
                break;
            case R.id.bottom_location:
                // Acts only for classes with several campuses. A tap while the popup is showing
                // dismisses it, and the dismiss listener resets the colour, countdown and flag.
                // Otherwise it builds a popup with the full campus text.
                if (isMoreCampus) {
                    if (isShowDialog) {
                        if (popWindow != null) {
                            popWindow.dissmiss();
                        }
                    } else {
                        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                                .setView(R.layout.dialog_more_class_text)
                                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        bottomLocation.setTextColor(getResources().getColor(R.color.text_black));
                                        currentNumber = 2;
                                        isShowDialog = false;
                                    }
                                })
                                .create();
                        TextView more_class_text = (TextView) popWindow.getView(R.id.more_class_text);
                        more_class_text.setText(currentItemCampusText);
                        // The popup is shifted left by 35 dp and raised by the label's height plus
                        // its own height plus 6 dp, so it appears above the label rather than
                        // below it.
                        int x = dpToPx(35);
                        int y = dpToPx(6);

                        popWindow.showAsDropDown(bottomLocation, -x, -(bottomLocation.getHeight() + popWindow.getHeight()) - (y));
                        // Starts the two-tick auto-dismiss countdown and highlights the label
                        // while the popup is shown.
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 1000);
                        bottomLocation.setTextColor(Color.parseColor("#FE5700"));
                        isShowDialog = true;
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Scales by the horizontal physical dpi over the 160 dpi baseline, not by density. At an xdpi
     * of 480, 35 dp gives 105 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }


    /**
     * Releases the ButterKnife bindings made in onCreateView; the bound fields must not be used
     * after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * On login, on the main thread, resets CellConfig and returns the calendar to page 500. It
     * then rebuilds the week state and adapter through initView and reloads through the permission
     * request. The two prints log the shared CellConfig positions before and after the reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        System.out.println("测试+测试onEvent:middlePosition:" + CellConfig.middlePosition + ",Month2WeekPos:" + CellConfig.Month2WeekPos + ",Week2MonthPos:" + CellConfig.Week2MonthPos + ",WeekSelectPos:" + CellConfig.WeekSelectPos);
        CellConfig.init();
        if (expCalendarView != null) {
            expCalendarView.setCurrentItem(500);
        }
        CellConfig.middlePosition = 500;
        initView();
        requestIsSupportEnter();
        System.out.println("测试+测试onEvent:middlePosition:" + CellConfig.middlePosition + ",Month2WeekPos:" + CellConfig.Month2WeekPos + ",Week2MonthPos:" + CellConfig.Week2MonthPos + ",WeekSelectPos:" + CellConfig.WeekSelectPos);
    }
}
