/*
 * Robolectric tests of the student lists screen (grid item 1) and its three tab fragments for new,
 * reading and past students. They also cover the profile opened from a row, the first parent
 * communication screen and its ModifyDialog for correcting school and sex. Helpers find a tab's
 * ListView through the fragment manager, wait for the row naming a student, join a row's visible
 * texts into one line, and read a profile into a label-to-value map. ReportHistoryTest reuses
 * rowView, row and profile, and TransferCourseTest reuses useSeed. Tests that edit the seed call
 * useSeed before opening any screen, because useSeed calls useServer with the edited copy.
 */
package com.bravolor.teachersystem.user;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.ItemUserInfo;
import com.bravolor.teachersystem.user.fragment.StudentHistoryFragment;
import com.bravolor.teachersystem.user.fragment.StudentNewFragment;
import com.bravolor.teachersystem.user.fragment.StudentReadingFragment;
import com.bravolor.teachersystem.view.ModifyDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The student lists, a student's profile, the first parent communication and the school/sex correction. */
@RunWith(RobolectricTestRunner.class)
public class StudentsTest {

    @Before
    public void setUp() {
        useServer();
    }

    @Test
    public void listsShowNewReadingAndPastStudents() {
        Activity students = openStudents();
        // A row reads name, grade and school, then the communication status and action where
        // shown; past students show only the first three.
        assertEquals("王浩 初一 实验中学 未完成 填写", row(students, StudentNewFragment.class, "王浩"));
        assertEquals("赵雪 初二 第一中学 已完成 查看", row(students, StudentNewFragment.class, "赵雪"));
        assertEquals("李明 初二 第一中学 已完成 查看", row(students, StudentReadingFragment.class, "李明"));
        assertEquals("陈晨 高一 第四中学", row(students, StudentHistoryFragment.class, "陈晨"));
        assertEquals("刘洋 初三 第五中学", row(students, StudentHistoryFragment.class, "刘洋"));
    }

    @Test
    public void eachListOpensItsProfile() {
        Activity students = openStudents();
        // ll_click_into_next_page opens the profile, while tv_student_status opens the
        // communication screen.
        rowView(students, StudentNewFragment.class, "王浩").findViewById(R.id.ll_click_into_next_page).performClick();
        Map<String, String> info = profile(awaitNext());
        assertEquals("实验中学", info.get("就读学校"));
        assertEquals("刘顾问 13700000002", info.get("课程顾问"));
        rowView(students, StudentReadingFragment.class, "李明").findViewById(R.id.ll_click_into_next_page).performClick();
        info = profile(awaitNext());
        assertEquals("男", info.get("性别"));
        assertEquals("初二数学精品课", info.get("报读课程"));
        rowView(students, StudentHistoryFragment.class, "刘洋").findViewById(R.id.ll_click_into_next_page).performClick();
        info = profile(awaitNext());
        assertEquals("第五中学", info.get("就读学校"));
        assertEquals("吴班主任", info.get("班主任"));
    }

    @Test
    public void firstCommunicationIsRecordedAndListed() {
        Activity students = openStudents();
        Activity talk = openTalk(students, "王浩");
        click(talk, R.id.tv_submit);
        // Submitting with no way chosen is refused with a toast, and the screen stays open.
        assertEquals("请选择首次沟通方式", toast());
        click(talk, R.id.tv_radio_uncheck);
        click(talk, R.id.tv_submit);
        waitUntil("the submit", talk::isFinishing);
        assertEquals("提交成功", toast());
        waitUntil("the reload", () -> row(students, StudentNewFragment.class, "王浩").endsWith("已完成 查看"));
        talk = openTalk(students, "王浩");
        // Once a way is recorded, the screen shows it as text only and hides submit, so it cannot
        // be sent again.
        assertEquals(View.VISIBLE, talk.findViewById(R.id.tv_radio_uncheck_text).getVisibility());
        assertEquals(View.GONE, talk.findViewById(R.id.tv_radio_check_text).getVisibility());
        assertEquals(View.GONE, talk.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void aSecondStudentIsAskedForTheWayAgain() throws IOException {
        // The chosen way was kept in a static field, so the next student's screen submitted it unasked.
        useSeed(seed -> seed.getAsJsonArray("students").get(3).getAsJsonObject().addProperty("firstCommunicate", 0));
        // Student index 3 is 赵雪, who is listed as done in the plain seed; firstCommunicate 0 makes
        // her screen ask for a way.
        Activity students = openStudents();
        Activity talk = openTalk(students, "王浩");
        click(talk, R.id.tv_radio_check);
        click(talk, R.id.tv_submit);
        waitUntil("the submit", talk::isFinishing);
        talk = openTalk(students, "赵雪");
        click(talk, R.id.tv_submit);
        // 赵雪's submit must be refused, because no way was chosen on her screen.
        assertEquals("请选择首次沟通方式", toast());
        assertFalse(talk.isFinishing());
    }

    @Test
    public void aSecondSubmitIsRefusedByTheBackend() {
        Activity students = openStudents();
        // Two screens for the same student are opened before either submits, so the second still
        // offers the choice.
        Activity first = openTalk(students, "王浩");
        Activity second = openTalk(students, "王浩");
        click(first, R.id.tv_radio_check);
        click(first, R.id.tv_submit);
        waitUntil("the submit", first::isFinishing);
        click(second, R.id.tv_radio_uncheck);
        click(second, R.id.tv_submit);
        // The backend refuses a second record with 已完成首次沟通, and the screen stays open.
        waitUntil("the refusal", () -> "已完成首次沟通".equals(toast()));
        assertFalse(second.isFinishing());
        // A fresh screen shows the way from the first submit (check), not the second (uncheck).
        assertEquals(View.VISIBLE, openTalk(students, "王浩").findViewById(R.id.tv_radio_check_text).getVisibility());
    }

    @Test
    public void schoolAndSexCorrectionShowsInProfile() {
        Activity students = openStudents();
        Activity talk = openTalk(students, "赵雪");
        ModifyDialog dialog = openModify(talk);
        // Saving with nothing changed is refused with 内容无修改!.
        dialog.tv_one_talk_save.performClick();
        assertEquals("内容无修改!", toast());
        dialog.tv_one_talk_check_school.setText("育才中学");
        // Clicking the icon changes the sex, which the profile afterwards reports as 男.
        dialog.iv_one_talk_icon.performClick();
        dialog.tv_one_talk_save.performClick();
        waitUntil("the update", () -> "修改成功".equals(toast()));
        assertFalse(dialog.isShowing());
        // The communication screen updates its school line at once; the list row changes only
        // after its reload.
        assertEquals("育才中学", text(talk, R.id.tv_student_grade_address));
        waitUntil("the reload", () -> row(students, StudentNewFragment.class, "赵雪").contains("育才中学"));
        rowView(students, StudentNewFragment.class, "赵雪").findViewById(R.id.ll_click_into_next_page).performClick();
        Map<String, String> info = profile(awaitNext());
        assertEquals("男", info.get("性别"));
        assertEquals("育才中学", info.get("就读学校"));
    }

    @Test
    public void anEmptySchoolIsRefusedOnlyWhenThereWasNone() throws IOException {
        useSeed(seed -> seed.getAsJsonArray("students").get(3).getAsJsonObject().addProperty("schoolName", ""));
        Activity talk = openTalk(openStudents(), "赵雪");
        // With an empty schoolName, this prompt takes the school's place.
        assertEquals("修改编辑学校名称", text(talk, R.id.tv_student_grade_address));
        ModifyDialog dialog = openModify(talk);
        dialog.tv_one_talk_save.performClick();
        // With no school before and none typed, saving is refused and the dialog stays open.
        assertEquals("校区不能为空!", toast());
        assertTrue(dialog.isShowing());
    }

    /** Starts the stand-in on a copy of the seed that `edit` changed. */
    static void useSeed(Consumer<JsonObject> edit) throws IOException {
        // Reads stubs/server/seed.json afresh on each call and edits only the parsed copy, so the
        // file itself is never changed.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8")).getAsJsonObject();
        edit.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes("UTF-8"));
        // The property points useServer at the edited copy. It is cleared and the temp file
        // deleted in finally, whether or not useServer throws.
        System.setProperty("stubserver.seed", file.toString());
        try {
            useServer();
        } finally {
            System.clearProperty("stubserver.seed");
            Files.delete(file);
        }
    }

    private static Activity openStudents() {
        GridView grid = startLoggedIn().findViewById(R.id.grid_view);
        // Position 1 of the main grid opens the student lists.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        return follow();
    }

    private static Activity openTalk(Activity students, String name) {
        // Always looks in the new-students tab, so only students listed there can be opened this
        // way.
        rowView(students, StudentNewFragment.class, name).findViewById(R.id.tv_student_status).performClick();
        Activity talk = follow();
        waitUntil("the communication", () -> name.equals(text(talk, R.id.tv_student_name)));
        return talk;
    }

    private static ModifyDialog openModify(Activity talk) {
        click(talk, R.id.tv_student_status);
        // Clicking tv_student_status on the communication screen shows a ModifyDialog, which
        // ShadowDialog returns as the latest dialog.
        return (ModifyDialog) ShadowDialog.getLatestDialog();
    }

    /** The list of one of the student tabs. */
    private static ListView list(Activity students, Class<?> tab) {
        // Tabs are matched by fragment class; if none matches, an AssertionError names the missing
        // tab.
        for (Fragment f : ((FragmentActivity) students).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.list_view);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The visible row of the list that names the student, once loaded. */
    static View rowView(ListView rows, String name) {
        View[] found = new View[1];
        // Only the rows currently laid out are searched, so a name scrolled out of view is never
        // found and the wait keeps polling.
        waitUntil(name + " in the list", () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView tv = rows.getChildAt(i).findViewById(R.id.tv_student_name);
                if (tv != null && name.contentEquals(tv.getText())) {
                    found[0] = rows.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static View rowView(Activity students, Class<?> tab, String name) {
        return rowView(list(students, tab), name);
    }

    /** A row's name, grade, school and, where shown, communication status and action. */
    private static String row(Activity students, Class<?> tab, String name) {
        return row(list(students, tab), name);
    }

    static String row(ListView rows, String name) {
        View row = rowView(rows, name);
        StringBuilder b = new StringBuilder();
        for (int id : new int[]{R.id.tv_student_name, R.id.tv_student_grade, R.id.tv_student_grade_address,
                R.id.tv_one_talk_status, R.id.tv_student_status}) {
            TextView tv = row.findViewById(id);
            // Missing or hidden fields are skipped, so a past student's row reads just "陈晨 高一
            // 第四中学".
            if (tv != null && tv.getVisibility() == View.VISIBLE) {
                b.append(b.length() > 0 ? " " : "").append(tv.getText());
            }
        }
        return b.toString();
    }

    /** The profile screen's rows, label to value, once loaded. */
    static Map<String, String> profile(Activity details) {
        ViewGroup main = details.findViewById(R.id.layout_main);
        waitUntil("the profile", () -> main.getChildCount() > 0);
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < main.getChildCount(); i++) {
            // Each child of layout_main is cast to ItemUserInfo, so any other view there would
            // throw ClassCastException.
            ItemUserInfo item = (ItemUserInfo) main.getChildAt(i);
            // Labels lose the full-width colon and surrounding spaces, so "性别：" becomes the key
            // "性别".
            rows.put(((TextView) item.findViewById(R.id.tv_left)).getText().toString().replace("：", "").trim(),
                    ((TextView) item.findViewById(R.id.tv_right)).getText().toString());
        }
        return rows;
    }
}
