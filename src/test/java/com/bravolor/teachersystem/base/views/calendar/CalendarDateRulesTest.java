/*
 * Tests ExpCalendarView in week mode. setUp builds it in a bare activity and records each month
 * change and each clicked date. resetTime anchors week view on a chosen day. The tests then read
 * weeks by page number through MonthWeekData, where page 500 is the anchor week and each page step
 * is one week. They also check the recorded callbacks.
 */
package com.bravolor.teachersystem.base.views.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bravolor.teachersystem.base.views.calendar.data.DateData;
import com.bravolor.teachersystem.base.views.calendar.data.DayData;
import com.bravolor.teachersystem.base.views.calendar.data.MonthWeekData;
import com.bravolor.teachersystem.base.views.calendar.listener.OnExpDateClickListener;
import com.bravolor.teachersystem.base.views.calendar.listener.OnMonthScrollListener;
import com.bravolor.teachersystem.base.views.calendar.views.ExpCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The week strip's date rules, driven the way ClassTableDetailsFragment drives it. A plain
 * Application: the widget needs none of the app's start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarDateRulesTest {
    private ExpCalendarView calendar;
    /**
     * Holds one {year, month} pair per onMonthChange call, in call order; the tests index it to
     * find the nth page change.
     */
    private List<int[]> monthChanges = new ArrayList<>();
    private List<DateData> clickedDates = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendar = new ExpCalendarView(activity);
        activity.setContentView(calendar);
        // As onCreateView: cell size, listeners, then CellConfig.init before initView.
        CellConfig.cellWidth = 40;
        CellConfig.cellHeight = 20;
        calendar.setCanScroll(true);
        calendar.setEnabled(true);
        calendar.setClickable(true);
        calendar.setOnDateClickListener(new OnExpDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                clickedDates.add(date);
                super.onDateClick(view, date);
            }
        }).setOnMonthScrollListener(new OnMonthScrollListener() {
            @Override
            public void onMonthChange(int year, int month) {
                monthChanges.add(new int[]{year, month});
            }

            @Override
            public void onMonthScroll(float positionOffset) {
            }
        });
        CellConfig.init();
    }

    // As resetTime(true), with the given day as today.
    private void resetTime(DateData today) {
        calendar.markDate(today);
        // Month2WeekPos, ifMonth and the anchor date are all set before shrink. As the tests show,
        // shrink then lands on page 500, the week holding the anchor day, without any month-change
        // call.
        CellConfig.Month2WeekPos = CellConfig.middlePosition;
        CellConfig.ifMonth = false;
        CellConfig.weekAnchorPointDate = today;
        calendar.shrink();
    }

    private static void assertDay(DayData day, int year, int month, String text) {
        assertEquals(year, day.getDate().getYear());
        assertEquals(month, day.getDate().getMonth());
        assertEquals(text, day.getText());
    }

    @Test
    public void page500IsTheWeekOfToday() {
        Calendar now = Calendar.getInstance();
        DateData today = new DateData(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        resetTime(today);

        assertEquals(500, calendar.getCurrentItem());
        assertTrue("shrink is no page change", monthChanges.isEmpty());
        ArrayList<DayData> week = new MonthWeekData(calendar.getCurrentItem()).getData();
        assertEquals(7, week.size());
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (d+5)%7 maps Monday 2 to 0 and Sunday 1
        // to 6, the Monday-first index. todayIndex stays -1 if no day matches.
        int todayIndex = -1;
        for (int i = 0; i < 7; i++) {
            if (week.get(i).getDate().isSameDay(today)) {
                todayIndex = i;
            }
        }
        // Monday first.
        assertEquals((now.get(Calendar.DAY_OF_WEEK) + 5) % 7, todayIndex);

        // next week, then back_today.
        calendar.setCurrentItem(501);
        // Moving to 501 and back gives two page changes; the second must report the year and month
        // of the anchor week's Monday.
        calendar.setCurrentItem(500);
        DateData monday = week.get(0).getDate();
        assertEquals(2, monthChanges.size());
        assertEquals(monday.getYear(), monthChanges.get(1)[0]);
        assertEquals(monday.getMonth(), monthChanges.get(1)[1]);
    }

    @Test
    public void weekAcrossMonthEnd() {
        // 8 May 2024 is a Wednesday, so the anchor week runs from Monday 6 to Sunday 12 May.
        resetTime(new DateData(2024, 5, 8));
        ArrayList<DayData> week = new MonthWeekData(500).getData();
        assertDay(week.get(0), 2024, 5, "6");
        assertDay(week.get(6), 2024, 5, "12");

        // Three times next_week: Monday 27 May to Sunday 2 June.
        for (int i = 0; i < 3; i++) {
            // Each step moves one page, one week forward: 501 starts 13 May, 502 starts 20 May and
            // 503 starts 27 May.
            calendar.setCurrentItem(calendar.getCurrentItem() + 1);
        }
        assertEquals(503, calendar.getCurrentItem());
        week = new MonthWeekData(calendar.getCurrentItem()).getData();
        assertDay(week.get(0), 2024, 5, "27");
        assertDay(week.get(6), 2024, 6, "2");
        // The month reported is the one of the first day.
        assertEquals(2024, monthChanges.get(2)[0]);
        // Entry 2 comes from the third step, page 503. That week starts in May although it ends in
        // June, so month 5 is expected.
        assertEquals(5, monthChanges.get(2)[1]);

        // last_month steps four weeks back.
        calendar.setCurrentItem(calendar.getCurrentItem() - 4);
        // 503 minus 4 is 499, the week before the anchor: Monday 29 April to Sunday 5 May. Its
        // change is entry 3 and reports April.
        week = new MonthWeekData(calendar.getCurrentItem()).getData();
        assertDay(week.get(0), 2024, 4, "29");
        assertDay(week.get(6), 2024, 5, "5");
        assertEquals(4, monthChanges.get(3)[1]);
    }

    @Test
    public void clickedDateIsReported() {
        resetTime(new DateData(2024, 12, 31));
        // 31 December 2024 is a Tuesday, so its week runs to Sunday 5 January 2025 and holds the
        // day clicked below. Pending main-looper tasks run first.
        shadowOf(Looper.getMainLooper()).idle();

        View cell = findCell(calendar, new DateData(2025, 1, 1));
        assertNotNull(cell);
        cell.performClick();

        assertEquals(1, clickedDates.size());
        DateData clicked = clickedDates.get(0);
        assertEquals(2025, clicked.getYear());
        assertEquals(1, clicked.getMonth());
        assertEquals(1, clicked.getDay());
    }

    /**
     * Depth-first search for the first view whose tag is a DateData on the same day; returns null
     * when no view matches.
     */
    private static View findCell(View view, DateData date) {
        if (view.getTag() instanceof DateData && ((DateData) view.getTag()).isSameDay(date)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findCell(((ViewGroup) view).getChildAt(i), date);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
