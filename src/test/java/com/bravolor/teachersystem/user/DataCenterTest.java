/*
 * Checks, under Robolectric, the data-center screens: one month's hour totals and lesson list with
 * the all and not-given-feedback filters, the month picker, the half-year table whose month
 * columns toggle a totals panel, and a failed load that leaves the picker shut until a retry
 * succeeds. The server's clock is fixed to 2024-05-15 noon before each test and cleared after it.
 * pageText reads a view from the pager page headed by a given month, and texts gathers every
 * TextView's text depth-first so a whole row can be compared as one list.
 */
package com.bravolor.teachersystem.user;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.main.MainActivity;
import com.bravolor.teachersystem.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The teaching hours of a month and the table of all months. The stand-in's day is
 * fixed to 2024-05-15 noon, so the seeded lessons fall in March (2h, given feedback), April (4h)
 * and May (24h: 2h given feedback, 4h waiting for it on the 14th, the rest expired, in class or
 * still to come); the screen opens on May.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCenterTest {

    @Before
    public void setUp() {
        System.setProperty("stubserver.now", "2024-05-15 12:00:00");
        useServer();
    }

    @After
    public void tearDown() {
        System.clearProperty("stubserver.now");
    }

    @Test
    public void currentMonthShowsItsHoursAndTheFilterItsOpenLessonsThenAPickedMonthItsOwn() {
        GridView grid = startLoggedIn().findViewById(R.id.grid_view);
        // Cell 4 of the home grid opens the data center.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        Activity data = follow();
        RecyclerView list = data.findViewById(R.id.recycle_view);
        waitUntil("this month's lessons", () -> list.getAdapter() != null);
        // May's header: 24h of lessons, 4h waiting for feedback and 2h given feedback.
        assertEquals("我的课时  24h", pageText(data, "2024-05", R.id.tv_my_class_time));
        assertEquals("4 h", pageText(data, "2024-05", R.id.tv_need_feedback));
        assertEquals("2 h", pageText(data, "2024-05", R.id.tv_already_feedback));
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(List.of("12号", "一对一", "已失效", "李明", "10:10-12:10"), texts(list.getChildAt(0)).subList(0, 5));

        // The not-given-feedback filter leaves one entry, the 14th, whose row lists both of that
        // day's lessons.
        click(data, R.id.no_feedback);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(List.of("14号", "一对一", "未反馈", "李明", "13:30-15:30", "一对一", "未反馈", "张小红", "15:40-17:40"),
                texts(list.getChildAt(0)));
        click(data, R.id.all_data);
        assertEquals(8, list.getAdapter().getItemCount());

        click(data, R.id.tv_select_date);
        // The picker lists the three months with lessons; position 2 is March, as the March totals
        // below confirm, and the clicked view is passed as null.
        ListView months = ShadowDialog.getLatestDialog().findViewById(R.id.lv_back);
        assertEquals(3, months.getAdapter().getCount());
        months.performItemClick(null, 2, 0);
        // March's only lesson has feedback, so the pending label ending in "0h" marks the switch
        // as done.
        waitUntil("March's lessons", () -> text(data, R.id.no_feedback).endsWith("0h"));
        assertEquals("我的课时  2h", pageText(data, "2024-03", R.id.tv_my_class_time));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void tableTapOnAMonthShowsItsTotalsAndASecondTapHidesThem() {
        MainActivity main = startLoggedIn();
        openUserTab(main);
        click(main, R.id.layout_data_center);
        Activity data = follow();
        passTime(20);
        View right = data.findViewById(R.id.tv_right);
        // 课时统计 sits at the title bar's right edge, clear of the back arrow
        assertEquals(((View) right.getParent()).getWidth(), right.getRight());
        click(data, R.id.tv_right);
        Activity table = follow();
        RecyclerView rows = table.findViewById(R.id.recycler_view);
        waitUntil("the table", () -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals("2024年上半年", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals(List.of("1月", "2月", "3月", "4月", "5月", "6月"), texts(row.findViewById(R.id.item_months_view)));

        ViewGroup columns = (ViewGroup) ((ViewGroup) row.findViewById(R.id.item_data_center_table_view)).getChildAt(0);
        // The table view's first child holds one column per month, so index 4 is May.
        columns.getChildAt(4).performClick();
        // The panel is read once it becomes visible; its average 13 is (24 + 2) / 2.
        View totals = row.findViewById(R.id.ll_my_class);
        waitUntil("May's totals", () -> totals.getVisibility() == View.VISIBLE);
        // highest and average over both teachers: 24h and 2h
        assertEquals(List.of("24", "我的课时", "13", "平均课时", "24", "最高课时"), texts(totals));

        // A second tap on the same column hides the panel again.
        columns.getChildAt(4).performClick();
        passTime(0);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.ll_my_class).getVisibility());
    }

    @Test
    public void failedRangeIgnoresThePickerUntilARetryLoadsIt() {
        GridView grid = startLoggedIn().findViewById(R.id.grid_view);
        // With base_url pointing at the pages/ path, the screen's first load fails and it ends on
        // its error view rl__empty.
        PreferenceUtils.setStringValue("base_url", server.baseUrl() + "pages/");
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        Activity data = follow();
        waitUntil("the error view", () -> data.findViewById(R.id.rl__empty) != null);

        // The latest dialog is kept so the check below can show that tapping the date opened no
        // picker; the pager also has no adapter yet.
        Dialog loading = ShadowDialog.getLatestDialog();
        click(data, R.id.tv_select_date);
        assertTrue(ShadowDialog.getLatestDialog() == loading);
        assertNull(((ViewPager) data.findViewById(R.id.title_viewpager)).getAdapter());

        // Restoring base_url and tapping the error view retries the load; on success the error
        // view is gone from the hierarchy and the picker lists three months.
        PreferenceUtils.setStringValue("base_url", server.baseUrl());
        click(data, R.id.rl__empty);
        waitUntil("the months", () -> ((RecyclerView) data.findViewById(R.id.recycle_view)).getAdapter() != null);
        assertNull(data.findViewById(R.id.rl__empty));
        click(data, R.id.tv_select_date);
        assertEquals(3, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_back)).getAdapter().getCount());
    }

    /** A text on the month page headed by `month`. */
    private static String pageText(Activity data, String month, int id) {
        // Only the pager's attached pages are searched, so a month far from the current page is
        // not found and an AssertionError names it.
        ViewPager pager = data.findViewById(R.id.title_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (month.equals(((TextView) page.findViewById(R.id.tv_page_time)).getText().toString())) {
                return ((TextView) page.findViewById(id)).getText().toString();
            }
        }
        throw new AssertionError("no page " + month);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A TextView adds its text and ends that branch; other leaf views add nothing.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
