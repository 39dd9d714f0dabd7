/*
 * Shows the daily class reminder when the repeating alarm fires. Tapping the reminder opens
 * WelcomeActivity. The notification channel is created first on Android 8.0 and later, because a
 * notification posted to a channel that does not exist is not shown there.
 */
package com.bravolor.teachersystem.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.welcome.WelcomeActivity;

/**
 * Receives the alarm of AlarmUtil and shows the class reminder; tapping it opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "class_reminder";
    /**
     * The id is fixed, so each day's reminder replaces the one still shown rather than adding
     * another.
     */
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel whose id already exists does not add a second channel, so running
            // this on every alarm is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "上课提醒",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, WelcomeActivity.class);
        // NEW_TASK is required because the activity is started from a receiver's context, not from
        // an activity.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT reuses the pending intent with request code 0 and refreshes its
        // extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("上课提醒")
                .setContentText("请查看今天的课表，按时上课")
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
