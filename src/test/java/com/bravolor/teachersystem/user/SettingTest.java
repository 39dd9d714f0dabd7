/*
 * Robolectric tests of the settings screen and of logout: logging out by hand, being logged out
 * when the server rejects a stored token, switching the daily reminder off and on, clearing the
 * cache, and the about screen's version. awaitScreen, which ProfileTest also uses, polls the
 * intents the app has started and starts the first one that targets the wanted class. Logout is
 * checked two ways: the account is no longer logged in, and the stored user_account_info
 * preference reads as an empty string rather than the default "x".
 */
package com.bravolor.teachersystem.user;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.main.MainActivity;
import com.bravolor.teachersystem.user.model.Account;
import com.bravolor.teachersystem.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** Log out (by hand and forced by the server), the reminder switch, clear cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() {
        useServer();
    }

    /** Waits until the app has started the screen cls and starts it (other started intents are passed over). */
    static Activity awaitScreen(Class<? extends Activity> cls) {
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the found intent back out.
        Intent[] found = new Intent[1];
        waitUntil(cls.getSimpleName(), () -> {
            // Each poll drains the started intents, and intents for other screens are consumed
            // here. A later awaitScreen for one of those screens will therefore not see it again.
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Robolectric only records the intents the app starts, so the found intent is started here
        // to obtain the running screen.
        return start(found[0]);
    }

    /** The settings screen, reached from the main screen through the 我的 tab. */
    private static Activity openSettings(MainActivity main) {
        openUserTab(main);
        click(main, R.id.iv_setting);
        return awaitScreen(SettingActivity.class);
    }

    private static ShadowAlarmManager alarms(Activity activity) {
        // Robolectric's shadow of the system AlarmManager lists the alarms the app scheduled,
        // without setting real ones.
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void logoutClearsTheAccountAndOpensLogin() {
        Activity settings = openSettings(startLoggedIn());
        click(settings, R.id.tv_login_out);
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class, awaitScreen(LoginActivity.class).getClass());
        assertFalse(TeacherApp.getInstance().getAccount().isLogin());
        // "x" is only the default, so reading "" shows that the key was written with an empty
        // string.
        assertEquals("", PreferenceUtils.getStringValue("user_account_info", "x"));
    }

    @Test
    public void unknownTokenForcesLogout() {
        storeAccount();
        Account account = TeacherApp.getInstance().getAccount();
        // The account is saved with this token, so the launch below starts logged in but the
        // server refuses its requests.
        account.token = "expired";
        account.saveUserAccount();
        Activity welcome = launch();
        answerPermissions(welcome, true);
        // Advances the clock 3000 ms so the welcome screen moves on to MainActivity.
        passTime(3000);
        MainActivity main = (MainActivity) awaitScreen(MainActivity.class);
        // the main screen's first request answers errcode -60000
        assertEquals(LoginActivity.class, awaitScreen(LoginActivity.class).getClass());
        assertTrue(main.isFinishing());
        assertFalse(account.isLogin());
        assertEquals("", PreferenceUtils.getStringValue("user_account_info", "x"));
    }

    @Test
    public void reminderSwitchStoresAndSchedules() {
        MainActivity main = startLoggedIn();
        // on by default: the main screen has scheduled the reminder
        assertEquals(1, alarms(main).getScheduledAlarms().size());
        Activity settings = openSettings(main);
        click(settings, R.id.switch_button);
        // Each read uses the default opposite to the expected value, so the check fails if the
        // preference was never written.
        assertFalse(PreferenceUtils.getBooleanValue("switch_button", true));
        assertEquals(0, alarms(settings).getScheduledAlarms().size());
        click(settings, R.id.switch_button);
        assertTrue(PreferenceUtils.getBooleanValue("switch_button", false));
        assertEquals(1, alarms(settings).getScheduledAlarms().size());
        // The reminder repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms(settings).getNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void clearCacheReportsWhenDone() {
        Activity settings = openSettings(startLoggedIn());
        click(settings, R.id.layout_clear_data);
        // Glide's disk cache is cleared off the main thread, its memory cache on it, then the dialog closes
        waitUntil("the cache cleared", () -> settings.getString(R.string.clear_data_success).equals(toast()));
        assertFalse(LoginTest.isLoading());
    }

    @Test
    public void aboutShowsTheAppVersion() {
        Activity settings = openSettings(startLoggedIn());
        click(settings, R.id.layout_about_we);
        Activity about = awaitScreen(AboutActivity.class);
        // The version line as the about screen formats it.
        assertEquals("教师系统 V2.7.0", text(about, R.id.tv_version));
    }
}
