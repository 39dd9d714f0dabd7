/*
 * Robolectric tests that drive the logged-in app through the 我的 tab. One test checks that the
 * header's description and the profile screen's rows come from the server's teacher info; the
 * other checks that the message center shows its empty page. Each test begins with useServer in
 * setUp and then startLoggedIn. Screens are read by collecting the text of every TextView under a
 * view with the recursive texts helper. The profile screen is reached by clicking the header's
 * name and then starting the recorded intent with SettingTest.awaitScreen.
 */
package com.bravolor.teachersystem.user;

import static com.bravolor.teachersystem.AppDriver.*;
import static com.bravolor.teachersystem.user.SettingTest.awaitScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The 我的 tab's header and the profile screen, from GET_TEACHER_INFO; the message center. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        // Runs before each test; StudentsTest.useSeed calls the same method after pointing the
        // stubserver.seed property at an edited seed.
        useServer();
    }

    /**
     * Depth-first walk that appends each TextView's text in layout order, EditTexts and Buttons
     * included since they extend TextView. A TextView is not descended into, and views that are
     * neither a TextView nor a ViewGroup add nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void headerAndProfileShowTheServersTeacherInfo() {
        MainActivity main = startLoggedIn();
        // the stored account lacks the channel; the header shows it from the server's answer
        TeacherApp.getInstance().getAccount().feedbackChannelStr = null;
        // The 我的 tab's header view is returned so its fields can be read and clicked directly.
        View header = openUserTab(main);
        assertEquals("JS1001 海淀分校", ((TextView) header.findViewById(R.id.tv_desc)).getText().toString());

        header.findViewById(R.id.tv_name).performClick();
        Activity profile = awaitScreen(UserInfoActivity.class);
        ViewGroup rows = profile.findViewById(R.id.layout_main);
        // The rows are added only after the teacher info arrives, so the count is polled first;
        // reading at once would find an empty layout.
        waitUntil("the profile rows", () -> rows.getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        texts(rows, shown);
        // Ten rows are expected, but only eight values are checked and their order is not. The
        // failure message prints every collected text.
        assertEquals(10, rows.getChildCount());
        assertTrue(shown.toString(), shown.containsAll(List.of("王老师", "全职", "初中数学", "海淀学习中心", "13800000000",
                "wang@school.example", "十年初中数学教学经验。", "所带学生中考数学平均分提高15分。")));
    }

    @Test
    public void messageCenterShowsTheEmptyPage() {
        MainActivity main = startLoggedIn();
        openUserTab(main);
        // iv_message_center sits in the 我的 tab, so the tab is opened before the click.
        click(main, R.id.iv_message_center);
        Activity messages = awaitScreen(MessageCenterActivity.class);
        List<String> shown = new ArrayList<>();
        texts(messages.findViewById(R.id.rootView), shown);
        // contains rather than equality, since other texts may sit under rootView next to the
        // empty-page text.
        assertTrue(shown.toString(), shown.contains("暂无数据"));
    }
}
