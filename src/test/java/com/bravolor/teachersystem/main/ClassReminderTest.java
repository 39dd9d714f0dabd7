/*
 * Checks the daily class reminder through Robolectric's shadow alarm and notification managers.
 * Starting the main screen logged in schedules an alarm, and sending that alarm's PendingIntent
 * posts the notification. One test checks the trigger time, the notification title and the screen
 * it opens; the other switches the reminder off in preferences first and expects no alarm.
 */
package com.bravolor.teachersystem.main;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.bravolor.teachersystem.utils.PreferenceUtils;
import com.bravolor.teachersystem.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/** The class reminder, set again when the main screen starts, shows its notification. */
@RunWith(RobolectricTestRunner.class)
public class ClassReminderTest {

    @Before
    public void setUp() {
        useServer();
    }

    /**
     * Shadow of the application's AlarmManager, used to read the alarms the app has scheduled.
     */
    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void reminderAtEightShowsANotificationThatOpensTheApp() throws PendingIntent.CanceledException {
        startLoggedIn();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The trigger is the next 08:00: in the future and at most one day away.
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        long fromNow = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(fromNow > 0 && fromNow <= AlarmManager.INTERVAL_DAY);

        // The alarm goes off.
        alarm.operation.send();
        // Runs the tasks the alarm's broadcast posted so the notification exists before it is
        // read.
        passTime(0);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("上课提醒", shadowOf(notification).getContentTitle().toString());
        // Tapping the notification starts WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void switchedOffReminderIsNotSet() {
        // Must be set before startLoggedIn, because the alarm is scheduled when the main screen
        // starts.
        PreferenceUtils.setBooleanValue("switch_button", false);
        startLoggedIn();
        assertNull(alarms().getNextScheduledAlarm());
    }
}
