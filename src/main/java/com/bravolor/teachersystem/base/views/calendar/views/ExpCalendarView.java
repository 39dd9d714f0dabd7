/*
 * Shows weeks as pages of a ViewPager: WeekAdapter builds each page as a row of TextView cells
 * taken from week(position), and a tap on a cell goes through cellClickListener to the
 * OnExpDateClickListener. markDate and selectDate change what cells look like, then call
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, every live page is rebuilt
 * with the new colours. Page moves reach the OnMonthScrollListener unless shrink has set silent.
 * Positions, sizes and the week mode come from protected hooks, so a subclass can read other
 * config without touching the paging code.
 */
package com.bravolor.teachersystem.base.views.calendar.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravolor.teachersystem.base.views.calendar.CellConfig;
import com.bravolor.teachersystem.base.views.calendar.data.DateData;
import com.bravolor.teachersystem.base.views.calendar.data.DayData;
import com.bravolor.teachersystem.base.views.calendar.data.MonthWeekData;
import com.bravolor.teachersystem.base.views.calendar.listener.OnExpDateClickListener;
import com.bravolor.teachersystem.base.views.calendar.listener.OnMonthScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Week strip of the timetable: one page per week, Monday to Sunday, page 500 being the week of
 * today. Each page change reports the year and month of the week's first day. The state it reads
 * is the static CellConfig; add_calendar's subclass points the hooks at its own CellConfig.
 */
public class ExpCalendarView extends ViewPager {
    /**
     * Pages run from 0 to 999. How many weeks can be reached before and after the start page
     * depends on middlePosition().
     */
    private static final int PAGE_COUNT = 1000;
    private static final int MARK_COLOR = Color.parseColor("#FE5700");
    private static final int TEXT_COLOR = Color.parseColor("#18191a");

    /**
     * When false, both touch handlers return false without calling super, so swipes do nothing.
     * Taps still reach the cells because nothing is intercepted.
     */
    private boolean canScroll = true;
    // Set while shrink moves the pages, which is no page change for the listener.
    private boolean silent;
    private OnExpDateClickListener onDateClickListener;
    private OnMonthScrollListener onMonthScrollListener;
    /**
     * isMarked compares entries with isSameDay in a linear scan, and markDate checks it first, so
     * this list never holds two entries for the same day.
     */
    private List<DateData> markedDates = new ArrayList<>();
    /**
     * Null until selectDate runs. After that, the cell for this day gets orange text unless the
     * day is marked.
     */
    private DateData selectedDate;

    public ExpCalendarView(Context context) {
        this(context, null);
    }

    public ExpCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new WeekAdapter());
        // This runs before the page listener is added, so showing the start page fires no
        // onMonthChange.
        setCurrentItem(middlePosition(), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!silent && onMonthScrollListener != null) {
                    onMonthScrollListener.onMonthScroll(positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (!silent && onMonthScrollListener != null) {
                    // Builds the week again only to read its Monday. A week spanning two months
                    // reports the Monday's month, so 12-30..01-05 reports year 2024, month 12.
                    DateData first = week(position).get(0).getDate();
                    onMonthScrollListener.onMonthChange(first.getYear(), first.getMonth());
                }
            }
        });
    }

    // The hooks below read this package's CellConfig.
    protected int middlePosition() {
        // Read once, in the constructor, to choose the start page.
        return CellConfig.middlePosition;
    }

    protected int anchorPosition() {
        // shrink jumps to this page. MonthWeekData places the anchor week on
        // CellConfig.Month2WeekPos, so the two must agree for the anchor week to land on the shown
        // page.
        return CellConfig.Month2WeekPos;
    }

    protected void weekMode() {
        CellConfig.ifMonth = false;
    }

    protected float cellWidth() {
        return CellConfig.cellWidth;
    }

    protected float cellHeight() {
        return CellConfig.cellHeight;
    }

    /**
     * Returns a fresh list on each call. Both instantiateItem and onPageSelected depend on the
     * same position giving the same week.
     */
    protected List<? extends DayData> week(int position) {
        return new MonthWeekData(position).getData();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public ExpCalendarView setOnDateClickListener(OnExpDateClickListener listener) {
        onDateClickListener = listener;
        return this;
    }

    public void setOnMonthScrollListener(OnMonthScrollListener listener) {
        onMonthScrollListener = listener;
    }

    public void markDate(DateData date) {
        if (!isMarked(date)) {
            markedDates.add(date);
        }
        // The refresh runs even when the date was already marked.
        getAdapter().notifyDataSetChanged();
    }

    public void selectDate(DateData date) {
        selectedDate = date;
        getAdapter().notifyDataSetChanged();
    }

    /**
     * One week per page: the pages are rebuilt around the anchor week, which is shown on the
     * anchor page, without a page change callback.
     */
    public void shrink() {
        // Week mode is set before the jump and the rebuild, so the rebuilt pages read the new
        // mode.
        weekMode();
        // The jump with smoothScroll false dispatches its page callbacks during setCurrentItem, so
        // the flag only has to cover this one call.
        silent = true;
        setCurrentItem(anchorPosition(), false);
        silent = false;
        // The pages are rebuilt last, after the current item has moved to the anchor page.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height the strip is one cell high.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, cellHeight 40 dp at density 2 gives 80 px, plus the top and bottom
            // padding.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(cellHeight()) + getPaddingTop() + getPaddingBottom(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float value) {
        // The float result is truncated, so 40.5 px becomes 40.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private boolean isMarked(DateData date) {
        for (DateData marked : markedDates) {
            if (marked.isSameDay(date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the DateData that instantiateItem stored as the cell's tag. Taps are dropped while the
     * view is disabled.
     */
    private OnClickListener cellClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isEnabled() && onDateClickListener != null) {
                onDateClickListener.onDateClick(ExpCalendarView.this, (DateData) view.getTag());
            }
        }
    };

    private class WeekAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the LinearLayout itself.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks and the anchor can change, so pages are always built again.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(getContext());
            page.setGravity(Gravity.CENTER);
            for (DayData day : week(position)) {
                DateData date = day.getDate();
                TextView cell = new TextView(getContext());
                // Each cell is cellWidth dp wide and fills the page's height. The seven cells are
                // centred by the page's gravity.
                cell.setLayoutParams(new LinearLayout.LayoutParams(dp(cellWidth()), LinearLayout.LayoutParams.MATCH_PARENT));
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                cell.setText(day.getText());
                cell.setTag(date);
                // The marked style wins over the selected one, so a day that is both shows white
                // on orange.
                if (isMarked(date)) {
                    // A marked day (today) is white on an orange circle.
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(MARK_COLOR);
                    cell.setBackground(circle);
                    cell.setTextColor(Color.WHITE);
                } else {
                    cell.setTextColor(date.isSameDay(selectedDate) ? MARK_COLOR : TEXT_COLOR);
                }
                cell.setOnClickListener(cellClickListener);
                page.addView(cell);
            }
            // The page must be added to the container before it is returned. destroyItem removes
            // the same object.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
