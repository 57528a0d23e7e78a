/*
 * Schedules a single delayed reminder and keeps an on/off flag for it. On Android O and later it
 * uses JobScheduler job 0, which runs AlarmService; on older versions it sets an AlarmManager
 * broadcast to NoticeReceiver with request code 0. The "open" flag in the "notice" preferences
 * defaults to true. setNotice always clears what is pending and reschedules only while the flag is
 * on; closeNotice turns the flag off and cancels.
 */
package com.lorrivel.solitaire;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

public class Notice {
    /**
     * 消除通知
     */
    public static void clear(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (jobScheduler == null) {
                return;
            }
            // Cancels job id 0, the same id that openNotice schedules.
            jobScheduler.cancel(0);
        } else {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager == null) {
                return;
            }
            Intent intent = new Intent(context, NoticeReceiver.class);

            // FLAG_NO_CREATE returns the existing PendingIntent or null, so cancelling never
            // creates one; it matches only the same receiver with request code 0.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE);

            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    /**
     * 开启通知
     */
    public static void openNotice(Context context, long delay) {
        if (context == null) {
            return;
        }
        // Opening always turns the flag on, so later setNotice calls keep rescheduling.
        SharedPreferences.Editor edit = context.getSharedPreferences("notice", Context.MODE_PRIVATE).edit();
        edit.putBoolean("open", true);
        edit.apply();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (jobScheduler == null) {
                return;
            }
            jobScheduler.cancel(0);
            JobInfo.Builder builder = new JobInfo.Builder(0,
                    new ComponentName(context.getPackageName(), AlarmService.class.getName()));
            // Equal minimum latency and deadline make the job run as close to delay milliseconds
            // from now as the system allows.
            builder.setMinimumLatency(delay);
            builder.setOverrideDeadline(delay);

            JobInfo jobInfo = builder.build();
            jobScheduler.schedule(jobInfo);
        } else {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager == null) {
                return;
            }
            Intent intent = new Intent(context, NoticeReceiver.class);
            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for this receiver and code, so
            // an older alarm cannot fire it again.
            PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            // Delay is in milliseconds added to wall-clock time, and RTC_WAKEUP wakes the device;
            // for example, a delay of 43200000 fires 12 hours later.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, sender);
        }
    }


    public static boolean isOpen(Context context) {
        boolean open;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("notice", Context.MODE_PRIVATE);
            // Defaults to true, so reminders stay on until closeNotice runs; a failed read counts
            // as off.
            open = sharedPreferences.getBoolean("open", true);
        } catch (Exception e) {
            open = false;
        }
        return open;
    }

    public static void closeNotice(Context context) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences.Editor edit = context.getSharedPreferences("notice", Context.MODE_PRIVATE).edit();
            edit.putBoolean("open", false);
            edit.apply();
            clear(context);
        } catch (Exception e) {

        }
    }

    public static void setNotice(Context context, long delay) {
        if (context == null) {
            return;
        }
        // Clearing comes first, so a call made while the flag is off still cancels anything
        // pending.
        clear(context);
        if (isOpen(context)) {
            openNotice(context, delay);
        }
    }
}
