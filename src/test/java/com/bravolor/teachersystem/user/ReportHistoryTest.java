/*
 * Robolectric tests of the enrolment history screen, opened from the main grid's third item or
 * from layout_new_student. They reuse StudentsTest's row, rowView and profile helpers to read list
 * rows and the details screen. One test checks a row's text, its campus-and-time line and the
 * details it opens. One submits a first communication from a row and waits for that row to show it
 * as done. One seeds 17 extra enrolments and scrolls to load the second page.
 */
package com.bravolor.teachersystem.user;

import static com.bravolor.teachersystem.AppDriver.*;
import static com.bravolor.teachersystem.user.StudentsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The enrolment history, its details and the first communication opened from it. */
@RunWith(RobolectricTestRunner.class)
public class ReportHistoryTest {

    @Before
    public void setUp() {
        useServer();
    }

    @Test
    public void historyListsEnrolmentsAndOpensDetails() {
        GridView grid = startLoggedIn().findViewById(R.id.grid_view);
        // Position 2 of grid_view opens the history; StudentsTest.openStudents uses position 1 for
        // the student lists.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        ListView rows = follow().findViewById(R.id.list_view);
        assertEquals("王浩 初一 实验中学 未完成 填写", row(rows, "王浩"));
        // campus, first lesson's date and weekday, then the lesson time
        String when = ((TextView) rowView(rows, "王浩").findViewById(R.id.tv_phone)).getText().toString();
        // The date and weekday depend on the day the test runs, so they are matched by pattern: a
        // two-digit month and day, then 周 and one character.
        assertTrue(when, when.matches("朝阳学习中心 \\d{2}月\\d{2}日 周. 15:40-17:40"));
        rowView(rows, "王浩").findViewById(R.id.ll_click_into_next_page).performClick();
        Map<String, String> info = profile(awaitNext());
        assertEquals("男", info.get("性别"));
        assertEquals("初一数学同步课", info.get("报读课程"));
        assertEquals("王先生 13900000003", info.get("家长电话"));
        assertEquals("朝阳学习中心", info.get("所属校区"));
    }

    @Test
    public void communicationFromTheHistoryReloadsIt() {
        click(startLoggedIn(), R.id.layout_new_student);
        ListView rows = follow().findViewById(R.id.list_view);
        // tv_student_status is the row's 填写 action, which opens the communication screen; the wait
        // below makes sure the screen shows 王浩 before it is used.
        rowView(rows, "王浩").findViewById(R.id.tv_student_status).performClick();
        Activity talk = follow();
        waitUntil("the communication", () -> "王浩".equals(text(talk, R.id.tv_student_name)));
        // A way must be chosen before submitting; with none chosen, the submit is refused with a
        // toast, as StudentsTest shows.
        click(talk, R.id.tv_radio_check);
        click(talk, R.id.tv_submit);
        waitUntil("the submit", talk::isFinishing);
        // The list reloads after the communication screen finishes, so the same row turns from 未完成
        // 填写 to 已完成 查看.
        waitUntil("the reload", () -> row(rows, "王浩").endsWith("已完成 查看"));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws IOException {
        // Each copy of the first enrolment gets its own enrollId, EX0 to EX16, and createdDaysAgo
        // from 200 to 216, bringing the total to 25.
        useSeed(seed -> {
            JsonArray enrollments = seed.getAsJsonArray("enrollments");
            for (int i = 0; i < 17; i++) {
                JsonObject copy = enrollments.get(0).getAsJsonObject().deepCopy();
                copy.addProperty("enrollId", "EX" + i);
                copy.addProperty("createdDaysAgo", 200 + i);
                enrollments.add(copy);
            }
        });
        GridView grid = startLoggedIn().findViewById(R.id.grid_view);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        ListView rows = follow().findViewById(R.id.list_view);
        // 25 enrolments: a page of 20 rows (and the list's footer), then the 5 left.
        waitUntil("the first page", () -> rows.getAdapter().getCount() == 20 + 1);
        // Selecting position 19, the last row of the first page, scrolls the list to its end,
        // which loads the next page. The count then becomes 25 rows plus the footer.
        rows.setSelection(19);
        waitUntil("the last page", () -> rows.getAdapter().getCount() == 25 + 1);
    }
}
