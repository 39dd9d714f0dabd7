/*
 * Drives pre-arrangement end to end against the stub server. Each test first calls
 * openAutumnSlots, which walks from the timetable tab through the student list and the course
 * screen to the slot grid and stores those screens, and the requests that started them, in fields
 * the helpers read. A test then ticks cells, submits, and answers the confirmation dialog by its
 * exact message. Because results are passed back with receiveResult rather than by a running
 * activity stack, returnToCourse must come after the grid finishes, and reopenAutumnSlots before
 * any further cell lookups.
 */
package com.bravolor.teachersystem.classtable;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pre-arrange a student's autumn slots (预排) from the timetable's header button, through
 * the student list, the term blocks and the slot grid. 李明 has one autumn slot in the seed
 * (周六 10:10-12:10).
 */
@RunWith(RobolectricTestRunner.class)
public class PreArrangeTest {

    /**
     * Set by openAutumnSlots and reopenAutumnSlots; every helper below reads them, so a test must
     * open the grid first.
     */
    private SelectStudentActivity students;
    /**
     * The request the student list started the course screen with, kept so the course screen's
     * result code can be handed back to the student list.
     */
    private IntentForResult courseRequest;
    private SelectCourseActivity course;
    /**
     * Replaced each time the grid reopens, so returnToCourse always answers the latest grid.
     */
    private IntentForResult timeRequest;
    private SelectTimeActivity time;

    @Before
    public void setUp() {
        useServer();
    }

    @Test
    public void pickedSlotIsPreArranged() {
        openAutumnSlots();
        // all six periods are laid out, the grid scrolling below the first three
        assertNotNull(cell(1, 5));
        // Column 1 is Monday and row 0 the first period, which matches the 周一 08:00-10:00 slot
        // named in the dialog.
        tick(1, 0);
        click(time, R.id.sure_transfer_class);
        confirm("将为学生李明预排:\n秋季周一: 08:00-10:00(海淀学习中心)的时段,是否确认?");
        // The time screen finishes only after the server has answered the commit.
        waitUntil("the commit answer", () -> time.isFinishing());
        assertEquals("提交成功!", toast());

        // Handing the grid's result code to the course screen makes it reload its terms, so the
        // autumn count rises from the seed's 1 to 2.
        returnToCourse();
        waitUntil("the reloaded terms", () -> autumnText(R.id.class_number).equals("已预排2个课程"));
        // After reloading, the course screen sets result 37 for the student list in turn.
        assertEquals(37, shadowOf(course).getResultCode());
        // The grid is rebuilt from the server, so the new slot shows as 预排 in the same cell.
        reopenAutumnSlots();
        assertEquals("预排", ((TextView) cell(1, 0).findViewById(R.id.text_number)).getText().toString());
    }

    @Test
    public void tickedOwnSlotIsCancelledAndTheStudentListReloads() {
        openAutumnSlots();
        // Column 6 is Saturday and row 1 the second period, which is 李明's seeded 10:10-12:10 slot;
        // ticking a slot he already holds cancels it.
        tick(6, 1);
        click(time, R.id.sure_transfer_class);
        confirm("将取消学生李明:\n秋季周六: 10:10-12:10(海淀学习中心)的预排时段,是否确认?");
        waitUntil("the commit answer", () -> time.isFinishing());

        returnToCourse();
        waitUntil("the reloaded terms", () -> autumnText(R.id.class_number).equals("已预排0个课程"));
        // With no autumn slot left, the student list should gray the autumn mark, but only after
        // it reloads; until then it keeps the earlier colour.
        int gray = students.getResources().getColor(R.color.text_gray);
        assertNotEquals(gray, autumnColour());
        // Delivers the course screen's result code to the student list, which reloads and then
        // grays the mark.
        shadowOf(students).receiveResult(courseRequest.intent, shadowOf(course).getResultCode(), null);
        waitUntil("the reloaded students", () -> autumnColour() == gray);
    }

    @Test
    public void submitWithoutChangesSendsNothing() {
        openAutumnSlots();
        // With nothing ticked, submitting shows the no-change dialog instead of a slot list.
        click(time, R.id.sure_transfer_class);
        confirm("本次提交没有做任何变更,是否确认?");
        assertTrue(time.isFinishing());
        // Confirming only closes the grid; without result 37 the course screen has no reason to
        // reload.
        assertNotEquals(37, shadowOf(time).getResultCode());
    }

    /** Timetable tab → 预排 → 李明 → his autumn block → the slot grid. */
    private void openAutumnSlots() {
        MainActivity main = startLoggedIn();
        click(main, R.id.layout_classtable);
        // The header buttons stay disabled until the timetable has loaded.
        waitUntil("the header buttons", () -> main.findViewById(R.id.title_in_advance_class).isEnabled());
        click(main, R.id.title_in_advance_class);
        students = (SelectStudentActivity) follow();
        RecyclerView list = students.findViewById(R.id.RecyclerView);
        // layOut always returns true, so it can sit inside the condition and force a layout pass
        // on every check until the list has rows.
        waitUntil("the students", () -> layOut(students) && list.getChildCount() > 0);
        // The first row is 李明, as the course screen's name check below confirms.
        list.getChildAt(0).performClick();
        // Taking the for-result request keeps the intent that receiveResult needs later.
        courseRequest = shadowOf(students).getNextStartedActivityForResult();
        course = (SelectCourseActivity) start(courseRequest.intent);
        assertEquals("李明", text(course, R.id.student_name));
        // The seed gives 李明 one autumn slot.
        assertEquals("已预排1个课程", autumnText(R.id.class_number));
        reopenAutumnSlots();
    }

    private void reopenAutumnSlots() {
        // four_season holds the autumn block; its count layout opens the slot grid for a result.
        course.findViewById(R.id.four_season).findViewById(R.id.course_count_layout).performClick();
        timeRequest = shadowOf(course).getNextStartedActivityForResult();
        time = (SelectTimeActivity) start(timeRequest.intent);
        // The grid fills in after it loads, and cell returns null until Monday's first row exists.
        waitUntil("the slot grid", () -> cell(1, 0) != null);
    }

    private void returnToCourse() {
        shadowOf(course).receiveResult(timeRequest.intent, shadowOf(time).getResultCode(), null);
    }

    private String autumnText(int id) {
        return ((TextView) course.findViewById(R.id.four_season).findViewById(id)).getText().toString();
    }

    /** The colour of the autumn tick on 李明's row of the student list. */
    private int autumnColour() {
        // Laying out first makes the recycled row reflect the reloaded data before its colour is
        // read.
        layOut(students);
        RecyclerView list = students.findViewById(R.id.RecyclerView);
        return ((TextView) list.getChildAt(0).findViewById(R.id.autumn)).getCurrentTextColor();
    }

    /**
     * Always returns true so it can be combined with && in a wait condition; passTime gives the
     * requested layout pass time to run.
     */
    private static boolean layOut(Activity activity) {
        activity.getWindow().getDecorView().requestLayout();
        passTime(20);
        return true;
    }

    /** The grid cell of a weekday column (column 0 holds the times) and a row, or null. */
    private View cell(int column, int row) {
        layOut(time);
        ViewGroup table = time.findViewById(R.id.class_table_recycler);
        // Returns null rather than throwing while columns or rows are not laid out yet, so callers
        // can wait on it; cell(1, 5) is non-null only once Monday has six rows.
        if (table.getChildCount() <= column) {
            return null;
        }
        ViewGroup rows = table.getChildAt(column).findViewById(R.id.class_table_time);
        return rows.getChildCount() <= row ? null : rows.getChildAt(row);
    }

    private void tick(int column, int row) {
        cell(column, row).performClick();
        // Gives the click's handling time to update the cell before the next step.
        passTime(20);
    }

    private static void confirm(String message) {
        // Reads the dialog shown most recently, checks its text exactly, then taps its confirm
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        passTime(20);
    }
}
