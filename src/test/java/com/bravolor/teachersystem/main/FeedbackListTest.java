package com.bravolor.teachersystem.main;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.main.fragment.ClassManagerFragmentNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The 教学管理 tab lists the lessons needing feedback, with a filter, paging and countdowns. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackListTest {

    @Before
    public void setUp() {
        // Late evening of the server's today: today's lessons are over, 11 lessons are listed and
        // yesterday's are past their 24 hours for feedback.
        System.setProperty("stubserver.now", LocalDate.now(ZoneId.of("Asia/Shanghai")) + " 23:00:00");
        useServer();
    }

    @After
    public void tearDown() {
        // lets the screens finish their pending layout before the next test closes them
        passTime(100);
        System.clearProperty("stubserver.now");
    }

    @Test
    public void filterRefreshAndLoadMore() {
        MainActivity main = startLoggedIn();
        RecyclerView list = openFeedbackTab(main);
        List<String> rows = rows(list);
        assertEquals(10, lessons(rows).size());
        assertTrue(rows.get(1), rows.get(1).contains("李明") && rows.get(1).contains("反比例函数") && rows.get(1).contains("18:00 - 20:00"));
        assertFalse(String.join("\n", rows), String.join("\n", rows).contains("中考模拟"));

        // scrolling to the end loads the next page, which continues the list
        int before = list.getAdapter().getItemCount();
        list.scrollBy(0, 100000);
        waitUntil("the next page", () -> list.getAdapter().getItemCount() > before);
        rows = rows(list);
        assertEquals(11, lessons(rows).size());
        assertTrue(rows.get(rows.size() - 1).contains("刘洋") && rows.get(rows.size() - 1).contains("反馈时间: "));
        // that lesson is on a day of its own, so the new page opens with that day's header
        assertFalse(rows.get(rows.size() - 2), rows.get(rows.size() - 2).contains(" - "));

        rows = filter(main, list, R.id.select_no_feedback);
        assertEquals("未反馈", text(main, R.id.text_choice_box));
        assertEquals(4, lessons(rows).size());
        for (String row : lessons(rows)) {
            assertTrue(row, row.contains("去反馈") && row.contains("剩余时间："));
        }

        rows = filter(main, list, R.id.already_feedback);
        assertEquals(4, lessons(rows).size());
        for (String row : lessons(rows)) {
            assertTrue(row, row.contains("已反馈") && row.matches("(?s).*反馈时间: \\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}:\\d{2}.*"));
        }

        rows = filter(main, list, R.id.lose_efficacy);
        assertEquals(3, lessons(rows).size());
        for (String row : lessons(rows)) {
            assertTrue(row, row.contains("失效原因: 课程超过24小时没有反馈"));
        }

        rows = filter(main, list, R.id.select_all);
        assertEquals("筛选", text(main, R.id.text_choice_box));
        assertEquals(10, lessons(rows).size());
    }

    @Test
    public void pendingRowCountsDownThenExpires() {
        // The server's morning of the day after the lesson 一次函数应用, whose deadline (24 hours after
        // its end at 15:30 Beijing time) is the next one to come on the app's clock: at most a day away.
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Asia/Shanghai"));
        LocalDate today = now.toLocalTime().isBefore(LocalTime.of(15, 25)) ? now.toLocalDate() : now.toLocalDate().plusDays(1);
        System.setProperty("stubserver.now", today + " 09:00:00");
        useServer();
        MainActivity main = startLoggedIn();
        RecyclerView list = openFeedbackTab(main);
        long left = secondsLeft(row(list, "一次函数应用"));
        assertTrue(String.valueOf(left), left > 240 && left < 24 * 3600 + 300);

        passTime(60000);
        long later = secondsLeft(row(list, "一次函数应用"));
        assertTrue(left + " then " + later, left - later >= 59 && left - later <= 61);

        passTime((later + 2) * 1000);
        String row = row(list, "一次函数应用");
        assertTrue(row, row.contains("已失效") && row.contains("失效原因: 课程超过24小时没有反馈"));
        assertFalse(row, row.contains("去反馈") || row.contains("剩余时间"));
    }

    /** Opens the 教学管理 tab and waits for its first page. */
    public static RecyclerView openFeedbackTab(MainActivity main) {
        click(main, R.id.layout_manager);
        ClassManagerFragmentNew tab = null;
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassManagerFragmentNew) {
                tab = (ClassManagerFragmentNew) f;
            }
        }
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        waitUntil("the lessons", () -> list.getAdapter() != null);
        return list;
    }

    /** Chooses a filter in the panel and returns the reloaded rows. */
    static List<String> filter(MainActivity main, RecyclerView list, int option) {
        RecyclerView.Adapter<?> old = list.getAdapter();
        click(main, R.id.choice_box);
        click(main, option);
        waitUntil("the filtered lessons", () -> list.getAdapter() != old);
        return rows(list);
    }

    /** The texts each row shows (a date header or a lesson), as the user sees them scrolling through. */
    public static List<String> rows(RecyclerView list) {
        layOutAll(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)).trim());
        }
        list.requestLayout();
        passTime(10);
        return rows;
    }

    /** Lays the list out tall enough to hold every row; the next layout pass shrinks it back. */
    static void layOutAll(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), 100000);
    }

    static String row(RecyclerView list, String content) {
        for (String row : rows(list)) {
            if (row.contains(content)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + content);
    }

    /** The lesson rows (date headers have no time range). */
    static List<String> lessons(List<String> rows) {
        List<String> lessons = new ArrayList<>();
        for (String row : rows) {
            if (row.contains(" - ")) {
                lessons.add(row);
            }
        }
        return lessons;
    }

    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                s.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return s.toString();
    }

    static long secondsLeft(String row) {
        // Under an hour the countdown has no hour part.
        Matcher m = Pattern.compile("剩余时间：(?:(\\d+):)?(\\d{2}):(\\d{2})").matcher(row);
        assertTrue(row, m.find());
        long hours = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
        return hours * 3600 + Long.parseLong(m.group(2)) * 60 + Long.parseLong(m.group(3));
    }
}
