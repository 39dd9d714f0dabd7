/*
 * Schedules, cancels and reschedules one repeating wall-clock alarm that wakes the device each day
 * at REMIND_HOUR:00 and broadcasts to AlarmReceiver. startAlarm and cancelAlarm both build their
 * PendingIntent through getPendingIntent, so the cancel matches the scheduled alarm. restartAlarm
 * calls them in that order.
 */
package com.bravolor.teachersystem.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * The daily class reminder: AlarmReceiver shows a notification every day at REMIND_HOUR.
 */
public final class AlarmUtil {

    private static final int REMIND_HOUR = 8;
    /**
     * It must stay the same for startAlarm and cancelAlarm. A PendingIntent with another request
     * code would not match, and the old alarm would keep running.
     */
    private static final int REQUEST_CODE = 1001;

    private AlarmUtil() {
    }

    public static void startAlarm(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, REMIND_HOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Today's time has passed: the first reminder is tomorrow.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            // At 09:30 the computed 08:00 today has passed, so the first alarm is 08:00 tomorrow.
            // At 07:00 it stays today. At exactly 08:00:00.000 the <= check also moves it to
            // tomorrow.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP follows the wall clock and wakes the device. From API 19 the system treats
        // repeating alarms as inexact, so the reminder may come somewhat after 08:00.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                getPendingIntent(context));
    }

    public static void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getPendingIntent(context));
    }

    /**
     * Schedules the reminder again from now, replacing any earlier one.
     */
    public static void restartAlarm(Context context) {
        cancelAlarm(context);
        startAlarm(context);
    }

    private static PendingIntent getPendingIntent(Context context) {
        // The application context keeps the intent the same whatever context the caller passes, so
        // cancel matches start.
        Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
        return PendingIntent.getBroadcast(context.getApplicationContext(), REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
