/*
 * Checks the weekly grid against a stub server whose clock is pinned to noon of the JVM's today,
 * so the seeded lessons fall in today's column. The constants derive this week's Monday and
 * today's column from the local date. setUp waits until the week header matches week(MONDAY) and
 * pauses so the grid lays out before any test reads cells. cell finds a view by adapter position,
 * first in the day list and then in that day's period list. One test opens a lesson's details and
 * pages to next week; the other times an open slot's campus popup.
 */
package com.bravolor.teachersystem.classtable.fragment;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;

/** The weekly timetable, a lesson's details and week paging. */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {
    /**
     * Taken once per class load from the default zone; setUp pins the server to the same date.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * ISO day values run from 1 for Monday to 7 for Sunday, so on a Thursday (4) this steps back 3
     * days.
     */
    private static final LocalDate MONDAY = TODAY.minusDays(TODAY.getDayOfWeek().getValue() - 1);
    // Today's column in the grid; column 0 holds the times.
    private static final int TODAY_COLUMN = TODAY.getDayOfWeek().getValue();

    /**
     * Set in setUp, already on the timetable tab.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The server's today is the app's today; the seed places the lessons relative to it.
        System.setProperty("stubserver.now", TODAY + " 12:00:00");
        useServer();
        main = startLoggedIn();
        click(main, R.id.layout_classtable);
        waitUntil("the timetable", () -> text(main, R.id.week_info).equals(week(MONDAY)));
        // The header can update before the cells, so the pause lets the grid finish laying out.
        passTime(100);
    }

    @After
    public void tearDown() {
        // Cleared so later tests see the server's own clock.
        System.clearProperty("stubserver.now");
    }

    // What week_info shows for the week of this Monday.
    private static String week(LocalDate monday) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("MM/dd");
        // Builds the year, 年第, the ISO week number and 周, then the Monday and the following Sunday
        // (six days later) as MM/dd.
        return monday.getYear() + "年第" + monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "周 "
                + monday.format(f) + "-" + monday.plusDays(6).format(f);
    }

    // The grid's cell of a column and a period (row 0 is the first period).
    private View cell(int column, int row) {
        RecyclerView days = (RecyclerView) main.findViewById(R.id.class_table_recycler);
        // Expects both positions to be laid out already; otherwise the view holder lookup finds no
        // holder.
        RecyclerView rows = (RecyclerView) days.findViewHolderForAdapterPosition(column).itemView.findViewById(R.id.class_table_time);
        return rows.findViewHolderForAdapterPosition(row).itemView;
    }

    private String cellText(int column, int row) {
        return ((TextView) cell(column, row).findViewById(R.id.text_content)).getText().toString();
    }

    @Test
    public void lessonShowsItsDetailsAndNextWeekLoads() {
        // The evening period is on the grid too.
        assertEquals("李明", cellText(TODAY_COLUMN, 4));
        // Today's second period: the seeded group lesson of 孙悦 and 周杰.
        assertEquals("八人班(2)", cellText(TODAY_COLUMN, 1));
        // Tapping a lesson cell opens its detail panel below the grid.
        cell(TODAY_COLUMN, 1).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.class_info_layout).getVisibility());
        assertEquals("初二数学小班课", text(main, R.id.item_title));
        // The weekday character is indexed by column minus one, so Monday (1) gives 一 and Sunday
        // (7) gives 日.
        assertEquals(TODAY.getMonthValue() + "月" + TODAY.getDayOfMonth() + "日 (周"
                + "一二三四五六日".charAt(TODAY_COLUMN - 1) + ") ", text(main, R.id.bottom_time));
        assertEquals("10:10-12:10", text(main, R.id.bottom_time_detail));
        assertEquals("海淀学习中心", text(main, R.id.bottom_location));
        assertEquals("孙悦 周杰 ", text(main, R.id.class_student_list));

        // Paging changes both the header and the cells; today's column is empty next week and the
        // detail panel closes.
        click(main, R.id.next_week);
        waitUntil("the next week", () -> text(main, R.id.week_info).equals(week(MONDAY.plusWeeks(1))));
        passTime(100);
        assertEquals("", cellText(TODAY_COLUMN, 1));
        assertEquals(View.GONE, main.findViewById(R.id.class_info_layout).getVisibility());
    }

    @Test
    public void openSlotNamesItsCampusesInAPopupForTwoSeconds() {
        // The fourth period is open for booking at every campus.
        cell(TODAY_COLUMN, 3).performClick();
        assertEquals("已开放", text(main, R.id.item_title));
        assertEquals("多校区", text(main, R.id.bottom_location));

        // Tapping the 多校区 label lists the slot's campuses in a popup.
        click(main, R.id.bottom_location);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("海淀学习中心,朝阳学习中心,西城学习中心",
                ((TextView) popup.getContentView().findViewById(R.id.more_class_text)).getText().toString());
        // The label turns orange while the popup shows.
        assertEquals(Color.parseColor("#FE5700"), ((TextView) main.findViewById(R.id.bottom_location)).getCurrentTextColor());
        // At 1900 ms the popup is still up; 100 ms later, at two seconds, it has closed and the
        // label is black again.
        passTime(1900);
        assertTrue(popup.isShowing());
        passTime(100);
        assertFalse(popup.isShowing());
        assertEquals(main.getResources().getColor(R.color.text_black),
                ((TextView) main.findViewById(R.id.bottom_location)).getCurrentTextColor());
    }
}
