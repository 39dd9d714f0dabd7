package com.bravolor.teachersystem;

import static com.bravolor.teachersystem.AppDriver.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bravolor.teachersystem.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: runs the app under Robolectric against the backend stand-in, from the
 * launcher through the permission screen and the splash, then logs in with the seeded teacher.
 * Run it with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        useServer();
        System.out.println("Backend stand-in at " + server.baseUrl());
        Activity screen = launch();
        print(screen);
        System.out.println("Permission screen: granting READ_PHONE_STATE");
        answerPermissions(screen, true);
        passTime(3000);
        screen = follow();
        print(screen);
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.et_password)).setText("123456");
        System.out.println("Logging in as 13800000000");
        click(screen, R.id.tv_login);
        screen = awaitNext();
        final MainActivity main = (MainActivity) screen;
        waitUntil("the home page's counts", () -> !"0".equals(text(main, R.id.tv_feedback_num)));
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.println(texts(activity.getWindow().getDecorView()));
    }

    /** The texts that the screen shows, in layout order. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
