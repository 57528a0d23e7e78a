/*
 * Checks the reminder scheduling in Notice, and the job that fires it, against Robolectric's
 * JobScheduler and NotificationManager shadows. Notice keeps a single job with id 0 that targets
 * AlarmService; each setNotice replaces that job, and closing notices removes it.
 * AlarmService.onStartJob posts the reminder through NotificationBuilder and schedules the next
 * reminder half a day later.
 */
package com.lorrivel.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private List<JobInfo> pendingJobs() {
        return app.getSystemService(JobScheduler.class).getAllPendingJobs();
    }

    @Test
    public void noticeTurnsOnAndOffKeepingOnePending() {
        assertTrue(Notice.isOpen(app));
        // Two calls leave one job whose latency is the later 2000 ms, so setNotice replaces the
        // job rather than adding a second one.
        Notice.setNotice(app, 1000L);
        Notice.setNotice(app, 2000L);
        assertEquals(1, pendingJobs().size());
        assertEquals(0, pendingJobs().get(0).getId());
        assertEquals(AlarmService.class.getName(), pendingJobs().get(0).getService().getClassName());
        assertEquals(2000L, pendingJobs().get(0).getMinLatencyMillis());

        Notice.closeNotice(app);
        assertFalse(Notice.isOpen(app));
        assertTrue(pendingJobs().isEmpty());
        // While notices are closed, setNotice schedules nothing; only openNotice turns them back
        // on, and it schedules with its own delay.
        Notice.setNotice(app, 1000L);
        assertTrue(pendingJobs().isEmpty());

        Notice.openNotice(app, 3000L);
        assertTrue(Notice.isOpen(app));
        assertEquals(3000L, pendingJobs().get(0).getMinLatencyMillis());

        // All three calls ignore a null context: the open state and the 3000 ms job stay as they
        // were.
        Notice.setNotice(null, 1000L);
        Notice.closeNotice(null);
        Notice.openNotice(null, 1000L);
        assertTrue(Notice.isOpen(app));
        assertEquals(3000L, pendingJobs().get(0).getMinLatencyMillis());
    }

    @Test
    public void alarmJobShowsNotificationAndSchedulesNext() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // With a null first argument, showNotification must post nothing.
        new NotificationBuilder(app, 1).showNotification(null, 1);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        AlarmService service = Robolectric.buildService(AlarmService.class).create().get();
        // JobService.onStartJob returning true means the work goes on after the call returns; the
        // job reports finished, without asking for a reschedule, only once the main looper has
        // been idled.
        assertTrue(service.onStartJob(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());

        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(com.queensgame.solitaire.R.drawable.ic_stat_name, notification.getSmallIcon().getResId());
        // The title is the app_name string and the text is the NotificationKey1 string.
        assertEquals(app.getString(com.bytedance.R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(com.queensgame.solitaire.R.string.NotificationKey1),
                notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("1", notification.getChannelId());
        // Tapping the notification must reopen Solitaire with the int extra "tag" set to 1.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Solitaire.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, tap.getIntExtra("tag", 0));

        // Once the job fires, the next reminder is queued at 43200000 ms, twelve hours, so
        // reminders keep coming without the activity being opened.
        assertEquals(43200000L, pendingJobs().get(0).getMinLatencyMillis());
    }
}
