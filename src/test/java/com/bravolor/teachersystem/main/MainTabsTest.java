package com.bravolor.teachersystem.main;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bravolor.teachersystem.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** Jobs 11 and 21: the tabs of the main screen show the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        // The server's today is the app's today, at noon.
        System.setProperty("stubserver.now", LocalDate.now() + " 12:00:00");
        useServer();
    }

    @After
    public void tearDown() {
        System.clearProperty("stubserver.now");
    }

    @Test
    public void homeShowsCountsAndBannerOpensItsPage() {
        MainActivity main = startLoggedIn();
        waitUntil("the dashboard", () -> !"0".equals(text(main, R.id.tv_feedback_num)));
        System.out.println("FB " + text(main, R.id.tv_feedback_num) + " ST " + text(main, R.id.tv_student_num));

        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_view_pager)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = (WebActivity) start(web);
        assertEquals(server.baseUrl() + "pages/notice", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
