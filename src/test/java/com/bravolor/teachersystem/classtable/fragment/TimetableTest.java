package com.bravolor.teachersystem.classtable.fragment;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;

/** Job 12: the weekly timetable, its lesson details and week paging. */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {
    private static final LocalDate TODAY = LocalDate.now();

    @Before
    public void setUp() {
        // The server's today is the app's today; the seed places lessons relative to it.
        System.setProperty("stubserver.now", TODAY + " 12:00:00");
        useServer();
    }

    @After
    public void tearDown() {
        System.clearProperty("stubserver.now");
    }

    // The grid's cell of a day (column 1 is Monday) and a period (row 0 is the first).
    private static View cell(MainActivity main, int column, int row) {
        RecyclerView days = (RecyclerView) main.findViewById(R.id.class_table_recycler);
        RecyclerView rows = (RecyclerView) days.findViewHolderForAdapterPosition(column).itemView.findViewById(R.id.class_table_time);
        return rows.findViewHolderForAdapterPosition(row).itemView;
    }

    private static String week(LocalDate monday) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("MM/dd");
        return monday.getYear() + "年第" + monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "周 "
                + monday.format(f) + "-" + monday.plusDays(6).format(f);
    }

    @Test
    public void lessonCellShowsItsDetailsAndNextWeekReloads() {
        MainActivity main = startLoggedIn();
        click(main, R.id.layout_classtable);
        LocalDate monday = TODAY.minusDays(TODAY.getDayOfWeek().getValue() - 1);
        waitUntil("the timetable", () -> text(main, R.id.week_info).equals(week(monday)));

        // Today's fifth period: the seeded lesson of 李明.
        int today = (int) ChronoUnit.DAYS.between(monday, TODAY) + 1;
        View lesson = cell(main, today, 4);
        assertEquals("李明", ((android.widget.TextView) lesson.findViewById(R.id.text_content)).getText().toString());
        lesson.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.class_info_layout).getVisibility());
        assertEquals("初二数学精品课", text(main, R.id.item_title));
        System.out.println("TIME [" + text(main, R.id.bottom_time) + "]");
        assertEquals("18:00-20:00", text(main, R.id.bottom_time_detail));
        assertEquals("海淀学习中心", text(main, R.id.bottom_location));
        assertEquals("李明 ", text(main, R.id.class_student_list));

        click(main, R.id.next_week);
        waitUntil("the next week", () -> text(main, R.id.week_info).equals(week(monday.plusWeeks(1))));
        assertEquals("", ((android.widget.TextView) cell(main, today, 4).findViewById(R.id.text_content)).getText().toString());
    }
}
