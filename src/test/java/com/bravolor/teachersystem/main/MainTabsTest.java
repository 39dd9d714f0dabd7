/*
 * Checks, under Robolectric, the main screen of a logged-in teacher: the dashboard counts and
 * banner link, switching among the tab screens and dashboard shortcuts, the feedback settings
 * stored at start, and the two-press exit. The shown helper returns the single visible fragment,
 * and clickGrid taps a dashboard cell by position, so each step can assert which screen is
 * current. Each test starts from a fixed hour of the current date, set in setUp and cleared in
 * tearDown.
 */
package com.bravolor.teachersystem.main;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.classtable.fragment.ClassTableDetailsFragment;
import com.bravolor.teachersystem.main.fragment.ClassManagerFragmentNew;
import com.bravolor.teachersystem.main.fragment.HomeFragment;
import com.bravolor.teachersystem.main.fragment.UserFragment;
import com.bravolor.teachersystem.main.model.FeedbackConfModel;
import com.bravolor.teachersystem.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** The main screen's tabs and dashboard, the feedback settings loaded at start, leaving by back. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        // A fixed hour of the app's today: the counts depend on which lessons have ended.
        System.setProperty("stubserver.now", LocalDate.now() + " 12:00:00");
        useServer();
    }

    @After
    public void tearDown() {
        // System properties are shared by the whole JVM, so clearing this one keeps the fixed hour
        // out of tests that run later in the same process.
        System.clearProperty("stubserver.now");
    }

    // The one tab screen the user sees.
    private static Fragment shown(MainActivity main) {
        // Every fragment the manager holds is checked; the test fails if two are visible at once,
        // and null is returned when none is.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("two tab screens shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    private static void clickGrid(MainActivity main, int position) {
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        // The grid child at the same index is passed as the clicked view and the position doubles
        // as the id; getChildAt gives null for a cell that is not laid out.
        grid.performItemClick(grid.getChildAt(position), position, position);
        passTime(0);
    }

    @Test
    public void homeShowsCountsAndBannerOpensItsPage() {
        MainActivity main = startLoggedIn();
        // The first count starts at 0, so waiting until it differs makes the exact-value checks
        // below read loaded numbers, not the initial text.
        waitUntil("the dashboard", () -> !"0".equals(text(main, R.id.tv_feedback_num)));
        // Yesterday's two lessons wait for feedback; one student has a new enrolment.
        assertEquals("2", text(main, R.id.tv_feedback_num));
        assertEquals("1", text(main, R.id.tv_student_num));

        // The banner view's first child is taken as its pager, and the click goes to the pager's
        // first page.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_view_pager)).getChildAt(0);
        pager.getChildAt(0).performClick();
        // The banner's intent must target WebActivity; it is started by hand so the URL loaded
        // into its WebView can be read from the shadow.
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = (WebActivity) start(web);
        assertEquals(server.baseUrl() + "pages/notice", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void tabsAndDashboardShortcutsSwitchTheScreen() {
        MainActivity main = startLoggedIn();
        // Home is kept so the later assertSame shows that going back to the home tab reuses this
        // instance instead of creating a new one.
        Fragment home = shown(main);
        assertEquals(HomeFragment.class, home.getClass());
        click(main, R.id.layout_classtable);
        assertEquals(ClassTableDetailsFragment.class, shown(main).getClass());
        // The selected tab's label is expected to turn text_red.
        assertEquals(main.getResources().getColor(R.color.text_red), ((TextView) main.findViewById(R.id.tv_classtable)).getCurrentTextColor());
        click(main, R.id.layout_manager);
        assertEquals(ClassManagerFragmentNew.class, shown(main).getClass());
        click(main, R.id.layout_user);
        assertEquals(UserFragment.class, shown(main).getClass());
        click(main, R.id.layout_home);
        assertSame(home, shown(main));

        // 反馈 and 加调请 on the dashboard, and the pending-feedback count.
        clickGrid(main, 0);
        assertEquals(ClassManagerFragmentNew.class, shown(main).getClass());
        // Each shortcut sits on the dashboard, so the home tab is selected again before the next
        // one is tapped.
        click(main, R.id.layout_home);
        clickGrid(main, 3);
        assertEquals(ClassTableDetailsFragment.class, shown(main).getClass());
        click(main, R.id.layout_home);
        click(main, R.id.layout_feedback);
        assertEquals(ClassManagerFragmentNew.class, shown(main).getClass());
    }

    @Test
    public void feedbackSettingsAreKeptAtStart() {
        startLoggedIn();
        // The settings are not there right after start, so the test waits until AppUtils holds a
        // model before reading it.
        waitUntil("the feedback settings", () -> AppUtils.getFeedbackTag() != null);
        FeedbackConfModel conf = AppUtils.getFeedbackTag();
        assertEquals("掌握程度", conf.data.knowledges.get(0).key);
        assertEquals(2, conf.data.evaluations.size());
        assertEquals(2, conf.data.evaluations.get(0).selectNum);
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = startLoggedIn();
        // The first press only shows the hint and keeps the activity open; a second press right
        // after finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
