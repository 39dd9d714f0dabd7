/*
 * Shows a teacher's class-hour statistics month by month, with a swipeable header of month pages
 * above a course list. Loading runs as a chain, and each step starts only when the one before it
 * succeeds. requestClassRange fetches the available months, requestDataInfo fetches the month's
 * totals into its header page, and requestCourseInfo fetches the course lists into the
 * RecyclerView. The chosen month lives in currentSelectPosition, currentSelectYear and
 * currentSelectMonth, which are set by paging or by the month dialog, and both paths restart the
 * chain at requestDataInfo. The two filter buttons switch the list between all courses and courses
 * without feedback, without a new request.
 */
package com.bravolor.teachersystem.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.bravolor.teachersystem.user.adapter.BackLvAdapter;
import com.bravolor.teachersystem.user.adapter.DataCenterDataAdapter;
import com.bravolor.teachersystem.user.adapter.DataCenterTitleViewPagerAdapter;
import com.bravolor.teachersystem.user.model.DataCenterCourseInfoBean;
import com.bravolor.teachersystem.user.model.DataCenterDataInfo;
import com.bravolor.teachersystem.user.model.DataCenterRangeBean;
import com.bravolor.teachersystem.utils.AppUtils;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.bravolor.teachersystem.view.MaxHeightListView;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the click listener for the date label, both filter buttons and the title bar's back
 * action, and as the retry handler for the empty and network-error views.
 */
public class DataCenterActivity extends BaseActivity3 implements View.OnClickListener, EmptyView.EmptyClickListener {
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.title_viewpager)
    ViewPager titleViewpager;
    @BindView(R.id.all_data)
    TextView allData;
    @BindView(R.id.no_feedback)
    TextView noFeedback;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    /**
     * Holds one inflated header page per range entry, built once in setDataInfo; index i is the
     * page for range entry i and is also its ViewPager position.
     */
    private ArrayList<View> views = new ArrayList<>();
    /**
     * Months offered by the server; it has at least one entry once requestClassRange succeeds, and
     * the page list and every later request index into data.range.
     */
    private DataCenterRangeBean mDataCenterRangeBean;
    /**
     * Totals for the selected month, replaced on each successful requestDataInfo and copied into
     * the matching header page by setDataInfo.
     */
    private DataCenterDataInfo mDataCenterDataInfo;
    /**
     * Course lists for the selected month; the filter buttons read allCourse or noFeedBackCourse
     * from it.
     */
    private DataCenterCourseInfoBean mDataCenterCourseInfoBean;
    private ArrayList<ArrayList<String>> strings;
    /**
     * Index into range and views of the month being shown; setDataInfo rewrites the header page at
     * this index, so it must be set before requestDataInfo runs.
     */
    private int currentSelectPosition;
    /**
     * True while the all-courses button is highlighted; the button handlers act only when a tap
     * changes this state, so repeated taps on the active button do nothing.
     */
    private boolean CurrentIsAllData = true;
    /**
     * Month and year are kept as strings ready to send. They stay null until a page is selected or
     * a month is picked, and until then requests use range entry 0.
     */
    private String currentSelectMonth;
    private String currentSelectYear;
    private DataCenterDataAdapter dataCenterDataAdapter;
    private DataCenterTitleViewPagerAdapter mDataCenterTitleViewPagerAdapter;
    /**
     * Set once the month range has loaded and never cleared, so onEmptyClick retries from the
     * totals step instead of reloading the range.
     */
    private boolean isRequestClassRange;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_center;
    }

    /**
     * Starts this screen from any Context; no extras are passed, so the months to show come
     * entirely from the server range.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, DataCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        HeadTitleBar headTitleBar = (HeadTitleBar) findViewById(R.id.head_title_bar);
        headTitleBar.setOnBackClick(this);
        headTitleBar.setRightText(R.string.data_center_right_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's right-hand text opens DataCenterClassTableActivity.
                startActivity(new Intent(DataCenterActivity.this, DataCenterClassTableActivity.class));
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        tvSelectDate.setOnClickListener(this);
        allData.setOnClickListener(this);
        noFeedback.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Loading starts from the month range because both later requests fall back to range entry
        // 0 when no month has been selected.
        requestClassRange();
    }

    private void requestClassRange() {
        // Each callback below dismisses this loading dialog, whether the request fails or
        // completes.
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        APIWrapper.post(this, ServerConfig.DATA_CENTER_RANGE, paramPairs, new RequestListener<DataCenterRangeBean>() {

            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(DataCenterActivity.this, true);
            }

            @Override
            public void onComplete(DataCenterRangeBean model) {
                dismissDialog();
                // Any earlier empty or error view is removed before the result is checked, so a
                // successful retry clears the placeholder.
                dismissEmptyView();
                if (model != null) {
                    if (model.ret) {
                        mDataCenterRangeBean = model;
                        if (model.data.range.size() == 0) {
                            // no range from the server: fall back to the current month
                            DataCenterRangeBean.DataBean.RangeBean rangeBean = new DataCenterRangeBean.DataBean.RangeBean();
                            int year = Calendar.getInstance().get(Calendar.YEAR);
                            // Calendar.MONTH counts from 0, so 1 is added; July gives 6 + 1 = 7.
                            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                            // Single-digit months get a leading zero, so month 7 gives the label
                            // year + "-07", while month 11 stays "11".
                            String dateTime = month < 10 ? "0" + month : month + "";
                            rangeBean.text = year + "-" + dateTime;
                            rangeBean.year = year;
                            rangeBean.month = month;
                            model.data.range.add(rangeBean);
                        }
                        isRequestClassRange = true;
                        // The range must be stored first, because requestDataInfo builds its year
                        // and month from range entry 0 while nothing is selected.
                        requestDataInfo();
                    } else {
                        // When ret is false, the server message is shown and the screen stays as
                        // it was, with no error view and no retry.
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    // A null model shows the empty view, whose click reaches onEmptyClick.
                    showEmptyView(DataCenterActivity.this, true);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_date:
                showSelectDateDialog();
                break;
            case R.id.all_data:
                // Highlights the all-courses button, greys the other, and shows allCourse in the
                // existing adapter. The adapter null check also covers mDataCenterCourseInfoBean,
                // because requestCourseInfo sets both together.
                if (!CurrentIsAllData) {
                    allData.setBackgroundResource(R.drawable.shape_bg_btn_black_arc);
                    allData.setTextColor(getResources().getColor(R.color.common_white));
                    noFeedback.setTextColor(getResources().getColor(R.color.text_gray));
                    noFeedback.setBackgroundResource(R.drawable.shape_bg_gray_arc_line);
                    if (dataCenterDataAdapter != null) {
                        dataCenterDataAdapter.refreshData(mDataCenterCourseInfoBean.data.allCourse);
                    }
                    CurrentIsAllData = true;
                }
                break;
            case R.id.no_feedback:
                // Mirrors the branch above for the no-feedback filter, showing noFeedBackCourse.
                if (CurrentIsAllData) {
                    allData.setBackgroundResource(R.drawable.shape_bg_gray_arc_line);
                    noFeedback.setBackgroundResource(R.drawable.shape_bg_btn_black_arc);
                    allData.setTextColor(getResources().getColor(R.color.text_gray));
                    noFeedback.setTextColor(getResources().getColor(R.color.common_white));
                    if (dataCenterDataAdapter != null) {
                        dataCenterDataAdapter.refreshData(mDataCenterCourseInfoBean.data.noFeedBackCourse);
                    }
                    CurrentIsAllData = false;
                }
                break;
            // A click on iv_back closes the screen; initView registers this listener with the
            // title bar through setOnBackClick.
            case R.id.iv_back:
                DataCenterActivity.this.finish();
                break;
        }

    }

    /**
     * Opens a bottom dialog listing the months from the range; it does nothing until the range has
     * loaded with at least one entry.
     */
    private void showSelectDateDialog() {
        if (mDataCenterRangeBean == null || mDataCenterRangeBean.data == null || mDataCenterRangeBean.data.range == null || mDataCenterRangeBean.data.range.size() == 0)
            return;


        final List<DataCenterRangeBean.DataBean.RangeBean> range = mDataCenterRangeBean.data.range;
        final Dialog dialog = new Dialog(this, R.style.PopLeaveAndBackReason);
        View inflate = View.inflate(this, R.layout.leave_and_back_reason_lv, null);
        MaxHeightListView backLv = (MaxHeightListView) inflate.findViewById(R.id.lv_back);
        // The list is capped at 200 dp, converted to pixels, so a long range scrolls inside the
        // dialog.
        backLv.setListViewHeight(AppUtils.dp2px(200));
        if (range != null && range.size() > 0) {
            BackLvAdapter backLvAdapter = new BackLvAdapter(DataCenterActivity.this, range);
            backLv.setAdapter(backLvAdapter);


            dialog.setContentView(inflate);
            // The dialog spans the full width, fits its height to the list, and is pinned to the
            // bottom with the DialogAnimal animation.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimal);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            backLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.dismiss();
                    // Picking the month already shown only closes the dialog. currentSelectYear is
                    // null before any selection, so the first pick always continues, even for
                    // entry 0.
                    if (currentSelectYear != null && (mDataCenterRangeBean.data.range.get(position).year + "").equals(currentSelectYear) && (mDataCenterRangeBean.data.range.get(position).month + "").equals(currentSelectMonth))
                        return;
                    // The selection is stored before the request or page change because
                    // requestDataInfo and setDataInfo read it.
                    currentSelectPosition = position;
                    currentSelectYear = mDataCenterRangeBean.data.range.get(position).year + "";
                    currentSelectMonth = mDataCenterRangeBean.data.range.get(position).month + "";
                    // When the page changes, onPageSelected resets the filter buttons to all data
                    // and requests the month; otherwise it is requested here.
                    if (titleViewpager.getCurrentItem() == position) {
                        requestDataInfo();
                    }
                    titleViewpager.setCurrentItem(position);
                }
            });
        }
    }


    /**
     * Requests the month totals with feedBack set to 1 and the selected year and month. On success
     * it fills the header through setDataInfo and then calls requestCourseInfo, so the list is
     * loaded only after the header.
     */
    private void requestDataInfo() {
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("feedBack", "1"));
        // Without a selection, range entry 0 supplies month and year; that entry exists because
        // requestClassRange adds a current-month entry when the range is empty.
        paramPairs.add(new BasicNameValuePair("month", currentSelectMonth == null ? "" + mDataCenterRangeBean.data.range.get(0).month : currentSelectMonth));
        paramPairs.add(new BasicNameValuePair("year", currentSelectYear == null ? "" + mDataCenterRangeBean.data.range.get(0).year : currentSelectYear));
        APIWrapper.post(this, ServerConfig.DATA_INFO, paramPairs, new RequestListener<DataCenterDataInfo>() {

            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(DataCenterActivity.this, true);
            }

            @Override
            public void onComplete(DataCenterDataInfo model) {
                dismissDialog();
                dismissEmptyView();
                if (model != null) {
                    if (model.ret) {
                        mDataCenterDataInfo = model;
                        setDataInfo();
                        // The course request is chained here, so a failed totals request also
                        // leaves the course list unchanged.
                        requestCourseInfo();
                    } else {
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    showEmptyView(DataCenterActivity.this, true);
                }
            }
        });

    }

    /**
     * Loads the course lists for the same month as requestDataInfo, with the same fallback to
     * range entry 0.
     */
    private void requestCourseInfo() {
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("month", currentSelectMonth == null ? "" + mDataCenterRangeBean.data.range.get(0).month : currentSelectMonth));
        paramPairs.add(new BasicNameValuePair("year", currentSelectYear == null ? "" + mDataCenterRangeBean.data.range.get(0).year : currentSelectYear));
        APIWrapper.post(this, ServerConfig.COURSE_INFO, paramPairs, new RequestListener<DataCenterCourseInfoBean>() {

            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(DataCenterActivity.this, true);
            }

            @Override
            public void onComplete(DataCenterCourseInfoBean model) {
                dismissDialog();
                dismissEmptyView();
                if (model != null) {
                    if (model.ret) {
                        mDataCenterCourseInfoBean = model;
                        // The no-feedback button's label is rebuilt with the month's
                        // noFeedBackHours followed by h.
                        noFeedback.setText("未反馈   " + model.data.noFeedBackHours + "h");
                        // Each month loaded replaces the old adapter with a new one that starts
                        // from allCourse.
                        dataCenterDataAdapter = new DataCenterDataAdapter(R.layout.item_data_center_recycle, mDataCenterCourseInfoBean.data.allCourse);
                        recycleView.setAdapter(dataCenterDataAdapter);
                    } else {
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    showEmptyView(DataCenterActivity.this, true);
                }
            }
        });

    }

    /**
     * The first call, while the ViewPager has no adapter, builds every page; later calls only
     * rewrite the stats on the page at currentSelectPosition.
     */
    private void setDataInfo() {
        if (titleViewpager.getAdapter() == null) {
            for (int i = 0; i < mDataCenterRangeBean.data.range.size(); i++) {
                View view = View.inflate(this, R.layout.item_viewpager_data_center, null);
                TextView tv_page_time = (TextView) view.findViewById(R.id.tv_page_time);
                tv_page_time.setText(mDataCenterRangeBean.data.range.get(i).text);
                // On the first build, stats go only into page 0, which matches the range entry 0
                // that requestDataInfo falls back to; other pages show just their month label
                // until they are selected and loaded.
                if (i == 0) {
                    TextView tv_my_class_time = (TextView) view.findViewById(R.id.tv_my_class_time);
                    TextView tv_need_feedback = (TextView) view.findViewById(R.id.tv_need_feedback);
                    TextView tv_already_feedback = (TextView) view.findViewById(R.id.tv_already_feedback);
                    TextView tv_max_class_time = (TextView) view.findViewById(R.id.tv_max_class_time);
                    TextView tv_average_class_time = (TextView) view.findViewById(R.id.tv_average_class_time);
                    tv_my_class_time.setText("我的课时  " + mDataCenterDataInfo.data.totalHours + "h");
                    tv_need_feedback.setText(mDataCenterDataInfo.data.needFeedBack + " h");
                    tv_already_feedback.setText(mDataCenterDataInfo.data.feedBacked + " h");
                    tv_max_class_time.setText(mDataCenterDataInfo.data.maxHours + " h");
                    tv_average_class_time.setText(mDataCenterDataInfo.data.avgHours + " h");
                }
                views.add(view);

            }


            mDataCenterTitleViewPagerAdapter = new DataCenterTitleViewPagerAdapter(this, views);
            // The offscreen limit equals the page count, so every page stays attached and the
            // views list keeps pointing at the pages on screen.
            titleViewpager.setOffscreenPageLimit(views.size());
            titleViewpager.setPageMargin(AppUtils.dp2px(8));
            titleViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Selecting a page makes it the current month, resets the filter to all
                    // courses, and reloads the totals and courses for that month.
                    currentSelectPosition = position;
                    currentSelectYear = mDataCenterRangeBean.data.range.get(position).year + "";
                    currentSelectMonth = mDataCenterRangeBean.data.range.get(position).month + "";
                    allData.setBackgroundResource(R.drawable.shape_bg_btn_black_arc);
                    allData.setTextColor(getResources().getColor(R.color.common_white));
                    noFeedback.setTextColor(getResources().getColor(R.color.text_gray));
                    noFeedback.setBackgroundResource(R.drawable.shape_bg_gray_arc_line);
                    CurrentIsAllData = true;
                    requestDataInfo();

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            titleViewpager.setPageTransformer(true, new GalleryTransformer());

            titleViewpager.setAdapter(mDataCenterTitleViewPagerAdapter);
        } else {
            // currentSelectPosition is only ever set from positions in the same range list, so it
            // stays a valid index into views.
            View view = views.get(currentSelectPosition);
            TextView tv_my_class_time = (TextView) view.findViewById(R.id.tv_my_class_time);
            TextView tv_need_feedback = (TextView) view.findViewById(R.id.tv_need_feedback);
            TextView tv_already_feedback = (TextView) view.findViewById(R.id.tv_already_feedback);
            TextView tv_max_class_time = (TextView) view.findViewById(R.id.tv_max_class_time);
            TextView tv_average_class_time = (TextView) view.findViewById(R.id.tv_average_class_time);
            tv_my_class_time.setText("我的课时  " + mDataCenterDataInfo.data.totalHours + "h");
            tv_need_feedback.setText(mDataCenterDataInfo.data.needFeedBack + " h");
            tv_already_feedback.setText(mDataCenterDataInfo.data.feedBacked + " h");
            tv_max_class_time.setText(mDataCenterDataInfo.data.maxHours + " h");
            tv_average_class_time.setText(mDataCenterDataInfo.data.avgHours + " h");

            // The pager adapter is notified after the TextViews on the page are changed.
            mDataCenterTitleViewPagerAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onEmptyClick(int type) {
        // Retry repeats the step that failed: once the range is loaded only the totals and course
        // chain runs again; otherwise loading restarts from the range.
        if (isRequestClassRange) {
            requestDataInfo();
        } else {
            requestClassRange();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through DataCenterActivity_ViewBinding; they stay null until
        // this runs after super.onCreate.
        ButterKnife.bind(this);
    }
}
