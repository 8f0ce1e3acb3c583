/*
 * Checks the daily reminder. Building MainActivity schedules job 1995 with a one-day minimum
 * latency. An "ACTION_PUSH" broadcast posts notification 2062 and arms a repeating alarm, and a
 * run of MyJobService posts it and schedules the job again. A "push_time" of 0 turns scheduling
 * off, BootReceiver schedules the job after boot, and PushScheduler.cancelJob and
 * MyBroadcastReceiver.turnOffAlarm remove what was armed. Services come from Robolectric's
 * application and are inspected through their shadows.
 */
package com.lt.englishgrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lt.englishgrammar.function.firebase.BootReceiver;
import com.lt.englishgrammar.function.firebase.MyBroadcastReceiver;
import com.lt.englishgrammar.function.firebase.MyJobService;
import com.lt.englishgrammar.function.firebase.PushScheduler;
import com.lt.englishgrammar.function.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    private void assertReminderPosted() {
        // Checks the title, a non-empty body, and that tapping the notification opens MainActivity
        // through the saved content intent.
        Notification reminder = shadowOf(notifications).getNotification(2062);
        assertEquals("15 minutes a day", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(reminder.extras.getString(Notification.EXTRA_TEXT).length() > 0);
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void startArmsTheJobAndBroadcastAndJobPostTheReminder() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(DAY, jobs.getPendingJob(1995).getMinLatencyMillis());

        long before = System.currentTimeMillis();
        app.sendBroadcast(new Intent("ACTION_PUSH"));
        // Idling delivers the broadcast to its receiver on the main looper before the checks run.
        shadowOf(Looper.getMainLooper()).idle();
        assertReminderPosted();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(DAY, alarm.getIntervalMs());
        // The alarm must fire about one day after the broadcast; the 60-second tolerance covers
        // the time between reading before and the receiver arming it.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - before - DAY) < 60_000);
        // Arming the alarm must also enable BootReceiver, which the last test shows scheduling the
        // job again on boot.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, BootReceiver.class)));

        // Clearing first means the checks below can pass only from what the job service itself
        // does.
        notifications.cancelAll();
        jobs.cancelAll();
        // onStartJob is called with null params; it must post the reminder and schedule job 1995
        // again.
        Robolectric.setupService(MyJobService.class).onStartJob(null);
        assertReminderPosted();
        assertEquals(DAY, jobs.getPendingJob(1995).getMinLatencyMillis());
    }

    @Test
    public void zeroPushTimeSchedulesNothingAndOtherActionsAreIgnored() {
        // commit writes the 0 before scheduleJob and setupAlarm read it.
        app.getSharedPreferences("english_grammar", Context.MODE_PRIVATE).edit().putInt("push_time", 0).commit();
        PushScheduler.INSTANCE.scheduleJob(app);
        new MyBroadcastReceiver().setupAlarm(app);
        assertTrue(jobs.getAllPendingJobs().isEmpty());
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());

        // Only "ACTION_PUSH" posts; another action and an intent with no action both leave no
        // notification.
        new MyBroadcastReceiver().onReceive(app, new Intent("OTHER_ACTION"));
        new MyBroadcastReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(notifications).getNotification(2062));
    }

    @Test
    public void bootArmsTheJobAgainAndCancelRemovesItAndTheAlarm() {
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        JobInfo job = jobs.getPendingJob(1995);
        // The job booted back in must run MyJobService.
        assertEquals(new ComponentName(app, MyJobService.class), job.getService());

        PushScheduler.INSTANCE.cancelJob(app);
        assertNull(jobs.getPendingJob(1995));

        // turnOffAlarm, cancelJob's path below Lollipop, cancels the alarm that setupAlarm armed.
        new MyBroadcastReceiver().setupAlarm(app);
        new MyBroadcastReceiver().turnOffAlarm(app);
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
