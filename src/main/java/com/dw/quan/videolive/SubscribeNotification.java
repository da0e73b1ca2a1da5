/*
 * Schedules a one-shot alarm for a live start time and, when it fires, posts a notification whose
 * tap and dismiss come back as broadcasts. scheduleLiveNotification turns a GMT+8 date and time
 * into an elapsed-realtime trigger for SubscribeReceiver, carrying the user name as the "title"
 * extra. SubscribeReceiver posts the notification under id 123456789. NotificationLiveReceiver
 * logs both actions, and on a tap it calls NotificationHelper.cancel with that id.
 */
package com.dw.quan.videolive;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.dw.quan.R;
import com.dw.quan.notification.NotificationHelper;
import com.dw.quan.util.Logger;

import java.util.Calendar;
import java.util.TimeZone;

public class SubscribeNotification {
    public static void scheduleLiveNotification(Context context,String username,int year,int month,int day,int hour,int minute){
        long elapsedRealTime = SystemClock.elapsedRealtime();
        long cuurentTime = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The fields set below are read in GMT+8 whatever the device zone is. The 1-based month
        // argument is shifted to Calendar's 0-based value.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long liveTime = calendar.getTimeInMillis();

        // Start times at or before now schedule nothing. The wall-clock delay is added to
        // elapsedRealtime, so a start 10 minutes away with 5,000 ms of uptime triggers at 605,000
        // ms, whatever later happens to the wall clock.
        if(cuurentTime < liveTime) {
            Intent intent = new Intent(context, SubscribeReceiver.class);
            intent.putExtra("title", username);
            // Each call uses request code 0 and the same receiver, so it resolves to one
            // PendingIntent and a new alarm replaces any earlier one.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                    .set(AlarmManager.ELAPSED_REALTIME_WAKEUP, liveTime - cuurentTime + elapsedRealTime, pi);
        }
    }
    public static class SubscribeReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Intent intentDel = new Intent();
            intentDel.setClass(context, NotificationLiveReceiver.class);
            intentDel.setAction("com.dw.quan.action.NOTIFICATION_DEL");


            // Both intents differ only by action, so the two broadcasts with request code 0 stay
            // separate PendingIntents.
            Intent intentPress = new Intent(context, NotificationLiveReceiver.class);
            intentPress.setAction("com.dw.quan.action.NOTIFICATION_PRESS");

            NotificationCompat.Builder build = NotificationHelper.buildNotification(context,"您的直播已经开始啦，请做好准备",intent.getStringExtra("title"),
                    "您的直播已经开始啦，请做好准备", NotificationHelper.loadIcon(context), R.drawable.ic_launcher,true);
            build.setContentIntent(PendingIntent.getBroadcast(context, 0, intentPress, PendingIntent.FLAG_UPDATE_CURRENT));
            build.setDeleteIntent(PendingIntent.getBroadcast(context, 0, intentDel, 0));

            NotificationHelper.notify(context, build.build(), 123456789, false);
        }
    }
    public static class NotificationLiveReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A switch on a null String throws, and both intents built in SubscribeReceiver set an
            // action.
            switch (intent.getAction()){
                case "com.dw.quan.action.NOTIFICATION_DEL":
                    Logger.logDebugTagged("notification","received del intent");
                    break;
                case "com.dw.quan.action.NOTIFICATION_PRESS":
                    Logger.logDebugTagged("notification","received press intent");
                    NotificationHelper.cancel(123456789);
                    break;
                default:
                    break;
            }
        }
    }

}
