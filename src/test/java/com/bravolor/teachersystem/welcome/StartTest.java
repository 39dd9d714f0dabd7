/*
 * Robolectric tests of the app start: each test launches WelcomeActivity through AppDriver,
 * answers its permission request, advances the clock 3000 ms and checks what comes next. A stored
 * account leads to MainActivity and no account to LoginActivity. A refusal finishes the welcome
 * screen without starting any activity.
 */
package com.bravolor.teachersystem.welcome;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bravolor.teachersystem.main.MainActivity;
import com.bravolor.teachersystem.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start goes through the permission screen and the splash to login or main. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        useServer();
    }

    @Test
    public void loggedOutStartReachesLogin() {
        Activity welcome = launch();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        answerPermissions(welcome, true);
        // The next activity is checked only after these 3000 ms, so the splash delay has to fit
        // within them.
        passTime(3000);
        assertEquals(LoginActivity.class, follow().getClass());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void storedAccountStartReachesMain() {
        // The account must be stored before launch so the welcome screen finds it on start.
        storeAccount();
        Activity welcome = launch();
        answerPermissions(welcome, true);
        passTime(3000);
        assertEquals(MainActivity.class, follow().getClass());
    }

    @Test
    public void refusedPermissionClosesTheApp() {
        Activity welcome = launch();
        answerPermissions(welcome, false);
        passTime(3000);
        assertTrue(welcome.isFinishing());
        // A null from nextStarted means the refusal started no activity at all.
        assertEquals(null, nextStarted());
    }
}
