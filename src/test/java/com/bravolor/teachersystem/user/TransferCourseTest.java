/*
 * Robolectric tests of the timetable's header buttons for adding lessons, rescheduling a lesson
 * and asking for leave. Add and leave open TransferCourseActivity directly; reschedule first opens
 * a course-plan list. Helpers open the timetable, pick a student, turn the table by a week or a
 * month, find a cell by day column and period row, tick it and answer the confirmation dialog.
 * After each action the test turns the main timetable to next week and checks the cell. Tests that
 * set stubserver.now rely on tearDown to clear it for later tests.
 */
package com.bravolor.teachersystem.user;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.main.FeedbackListTest;
import com.bravolor.teachersystem.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/**
 * Add lessons, reschedule a lesson and ask for leave from the timetable's header
 * buttons, all through TransferCourseActivity. Cells are picked in next week, whose slots are all
 * in the future whatever the time of day.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferCourseTest {

    // next week's Saturday column and the periods used (rows are 0-based)
    private static final int SATURDAY = 6;

    @Before
    public void setUp() {
        useServer();
    }

    @After
    public void tearDown() {
        // Clearing the property in @After undoes it even when a test fails partway.
        System.clearProperty("stubserver.now");
    }

    @Test
    public void addedLessonShowsInTheTimetable() {
        MainActivity main = openTimetable();
        Activity transfer = pickStudent(main, R.id.title_add_class);
        assertEquals("李明", text(transfer, R.id.add_class_detail_teacher_name));
        showNextWeek(transfer);
        assertEquals("海淀学习中心", text(transfer, R.id.school));
        click(transfer, R.id.campus_selection_ll);
        ViewGroup campuses = ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
        // the sheet holds the campuses with a divider between two
        campuses.getChildAt(2).performClick();
        // The other campus's sheet counts as loaded once Saturday's first period shows its name.
        waitUntil("the other campus's sheet", () -> "朝阳学习中心".equals(cellText(transfer, SATURDAY, 1)));
        // The confirm button stays disabled until a cell is ticked.
        assertFalse(transfer.findViewById(R.id.sure_transfer_class).isEnabled());
        tick(transfer, SATURDAY, 1);
        assertTrue(transfer.findViewById(R.id.sure_transfer_class).isEnabled());

        click(transfer, R.id.sure_transfer_class);
        confirm("将为学生李明加课");
        waitUntil("the add answer", () -> transfer.isFinishing());
        // The toast gives the number of lessons added, here 1.
        assertEquals("加课成功，共1次课", toast());

        showNextWeek(main);
        assertEquals("李明", cellText(main, SATURDAY, 1));
        tick(main, SATURDAY, 1);
        assertEquals("朝阳学习中心", text(main, R.id.bottom_location));

        // once it has taken place, 教学管理 lists it first, titled after the course
        System.setProperty("stubserver.now", LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(14) + " 09:00:00");
        List<String> rows = FeedbackListTest.rows(FeedbackListTest.openFeedbackTab(main));
        // rows.get(1) is taken as the first listed lesson.
        assertTrue(rows.get(1), rows.get(1).contains("李明") && rows.get(1).contains("初二数学精品课"));
    }

    @Test
    public void addBeyondTheBalanceLeavesTheLessonUnpaid() {
        MainActivity main = openTimetable();
        // Row 2 of the student list is 王浩, whose card balance is 0 lessons.
        Activity transfer = pickStudent(main, R.id.title_add_class, 2);
        assertEquals("王浩", text(transfer, R.id.add_class_detail_teacher_name));
        assertEquals("余额可报0次课", text(transfer, R.id.add_class_number));
        showNextWeek(transfer);
        tick(transfer, SATURDAY, 1);
        click(transfer, R.id.sure_transfer_class);
        confirm("当前学员卡余额不足");
        waitUntil("the add answer", () -> transfer.isFinishing());
        // The add still succeeds; the lesson beyond the balance is left for the parent to pay,
        // which the cell marks with pay_state.
        assertEquals("加课成功，共1次课，其中1次待家长支付", toast());

        showNextWeek(main);
        tick(main, SATURDAY, 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.pay_state).getVisibility());
    }

    @Test
    public void rescheduledLessonMovesInTheTimetable() throws IOException {
        // a centre with seven periods a day
        StudentsTest.useSeed(seed -> seed.getAsJsonArray("periods").add("22:20-23:30"));
        MainActivity main = openTimetable();
        Activity plans = pickStudent(main, R.id.title_transfer_class);
        ListView list = plans.findViewById(R.id.list_view);
        // The plan list is ready once its adapter is set.
        waitUntil("the course plans", () -> list.getAdapter() != null);
        // the last plan of 李明 lies two days ahead
        list.performItemClick(null, list.getAdapter().getCount() - 1, 0);
        click(plans, R.id.next);
        Activity transfer = follow();
        // The time sheet loads after the screen starts, so column 1's first cell is polled before
        // the week is turned.
        waitUntil("the time sheet", () -> cell(transfer, 1, 0) != null);
        showNextWeek(transfer);
        tick(transfer, SATURDAY, 2);

        click(transfer, R.id.sure_transfer_class);
        // With no reason chosen, confirming shows a dialog asking for one instead of sending the
        // change.
        assertEquals("请选择调课原因!", dialogText(R.id.tv_message));

        ((Spinner) transfer.findViewById(R.id.change_class_cause_select)).setSelection(0);
        // After the first spinner entry is selected, confirming reaches the confirmation dialog.
        click(transfer, R.id.sure_transfer_class);
        confirm("目标时段");
        waitUntil("the change answer", () -> transfer.isFinishing());
        assertEquals("已成功完成学生李明调课操作!", toast());

        showNextWeek(main);
        assertEquals("李明", cellText(main, SATURDAY, 2));
    }

    @Test
    public void leaveMarksTheSlotAndNeedsAReason() {
        MainActivity main = openTimetable();
        click(main, R.id.title_leave_class);
        Activity leave = follow();
        waitUntil("the leave sheet", () -> cell(leave, 1, 0) != null);
        // Three leave days are left at the start.
        assertEquals("剩余请假次数: 3", text(leave, R.id.leave_class_number));
        showNextWeek(leave);
        tick(leave, SATURDAY, 2);

        EditText reason = leave.findViewById(R.id.teacher_leave_cause);
        reason.setText("病");
        click(leave, R.id.sure_transfer_class);
        // 病 is one character, short of the two the toast asks for.
        assertEquals("请输入请假原因(至少2个字)", toast());

        // rule_two fills the reason with the preset 事假.
        leave.findViewById(R.id.rule_two).performClick();
        assertEquals("事假", reason.getText().toString());
        click(leave, R.id.sure_transfer_class);
        // The dialog states that the leave uses one of the leave days.
        confirm("本次请假将消耗1次请假次数");
        waitUntil("the leave answer", () -> leave.isFinishing());
        assertEquals("已请假成功!", toast());

        showNextWeek(main);
        assertEquals("已请假", cellText(main, SATURDAY, 2));
    }

    @Test
    public void leaveOfAGroupLessonNamesEveryStudent() {
        // the seed's group lesson (孙悦 and 周杰, second period) lies on the server's day, a week ahead
        LocalDate day = LocalDate.now().plusDays(7);
        System.setProperty("stubserver.now", day + " 06:00:00");
        // useServer is called again so the server starts with the property just set.
        useServer();
        MainActivity main = openTimetable();
        click(main, R.id.title_leave_class);
        Activity leave = follow();
        waitUntil("the leave sheet", () -> cell(leave, 1, 0) != null);
        showNextWeek(leave);
        // getDayOfWeek().getValue() runs from Monday 1 to Sunday 7, matching the table's columns
        // after the time column; a Wednesday, for example, is column 3, as Saturday is 6.
        tick(leave, day.getDayOfWeek().getValue(), 1);
        leave.findViewById(R.id.rule_two).performClick();
        click(leave, R.id.sure_transfer_class);
        String message = dialogText(R.id.tv_message);
        // For a group lesson, the dialog lists each student inside the brackets.
        assertTrue(message, message.contains("( 孙悦,周杰 )"));
    }

    @Test
    public void leaveKeepsToTheWindowAndTheQuota() {
        MainActivity main = openTimetable();
        click(main, R.id.title_leave_class);
        Activity leave = follow();
        waitUntil("the leave sheet", () -> cell(leave, 1, 0) != null);
        showNextWeek(leave);
        // three leave days are left: a fourth day is refused
        for (int day = 3; day <= 5; day++) {
            // Ticks period 1 on next week's Wednesday, Thursday and Friday, using all three leave
            // days.
            tick(leave, day, 1);
        }
        tick(leave, SATURDAY, 1);
        // Saturday would be a fourth day, so it is refused with a toast and left unpicked.
        assertEquals("当前可用请假次数仅可操作3天内的请假", toast());
        assertFalse(picked(leave, SATURDAY, 1));
        // more slots on a day already picked cost nothing
        tick(leave, 3, 2);
        // A second period on Wednesday, a day already picked, is still accepted.
        assertTrue(picked(leave, 3, 2));

        // five weeks ahead lies past the 28 days in which leave may be asked
        turn(leave, R.id.next_month);
        showNextWeek(leave);
        tick(leave, 1, 1);
        // A slot that far ahead is refused with 超出请假范围.
        assertEquals("超出请假范围", toast());
    }

    private static MainActivity openTimetable() {
        MainActivity main = startLoggedIn();
        click(main, R.id.layout_classtable);
        // The timetable is ready once column 1 has a cell for its first period.
        waitUntil("the timetable", () -> cell(main, 1, 0) != null);
        return main;
    }

    /** Clicks a header button that opens the student list, then the first student (李明). */
    private static Activity pickStudent(MainActivity main, int button) {
        // Row 0 of the student list is 李明.
        return pickStudent(main, button, 0);
    }

    private static Activity pickStudent(MainActivity main, int button, int row) {
        click(main, button);
        Activity students = follow();
        ListView list = students.findViewById(R.id.list_view);
        waitUntil("the students", () -> list.getAdapter() != null);
        list.performItemClick(null, row, 0);
        Activity next = follow();
        // The reschedule button leads to the plan list, which has no time sheet, so only
        // TransferCourseActivity is waited on.
        if (next instanceof TransferCourseActivity) {
            waitUntil("the time sheet", () -> cell(next, 1, 0) != null);
        }
        return next;
    }

    private static void showNextWeek(Activity activity) {
        turn(activity, R.id.next_week);
    }

    /** Moves a timetable screen by a week or a month button and waits for the new week's table. */
    private static void turn(Activity activity, int button) {
        TextView week = activity.findViewById(R.id.week_info);
        String before = week.getText().toString();
        click(activity, button);
        // Waits both for the week label to change and for the table to have cells, since the label
        // may change before the new week's cells are laid out.
        waitUntil("next week's table", () -> !week.getText().toString().equals(before) && cell(activity, 1, 0) != null);
    }

    /** The cell of a table (column 0 holds the times), as laid out on screen, or null. */
    private static View cell(Activity activity, int column, int row) {
        // Asks for a layout and passes 20 ms so the table's children reflect the latest data
        // before they are read.
        activity.getWindow().getDecorView().requestLayout();
        passTime(20);
        ViewGroup table = activity.findViewById(R.id.class_table_recycler);
        // Returns null rather than throwing while the table or its column is missing, so callers
        // can poll with cell(...) != null.
        if (table == null || table.getChildCount() <= column) {
            return null;
        }
        ViewGroup rows = table.getChildAt(column).findViewById(R.id.class_table_time);
        // Each column child holds its periods in class_table_time, with row 0 being the first
        // period; a row past the end gives null.
        return rows.getChildCount() <= row ? null : rows.getChildAt(row);
    }

    private static String cellText(Activity activity, int column, int row) {
        View cell = cell(activity, column, row);
        return cell == null ? null : ((TextView) cell.findViewById(R.id.text_content)).getText().toString();
    }

    private static void tick(Activity activity, int column, int row) {
        cell(activity, column, row).performClick();
        // Passes 20 ms so the click's effects, such as the colour or a toast, are in place before
        // the caller checks them.
        passTime(20);
    }

    /** Whether a cell shows the picked colour. */
    private static boolean picked(Activity activity, int column, int row) {
        ColorDrawable background = (ColorDrawable) cell(activity, column, row).findViewById(R.id.table_content_layout).getBackground();
        // The background must be a ColorDrawable, and it counts as picked only when its ARGB int
        // equals this exact value.
        return background.getColor() == 0xff62a8fc;
    }

    /** Checks the confirmation dialog's message and presses its confirm button. */
    private static void confirm(String messagePart) {
        String message = dialogText(R.id.tv_message);
        assertTrue(message, message.contains(messagePart));
        // The message is checked before tv_sure is pressed, so a wrong dialog fails the test
        // instead of being confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog has already closed, so text is never read from a dismissed
        // dialog.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
