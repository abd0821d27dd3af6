/*
 * Drives the daily reminder end to end under Robolectric: a boot broadcast must schedule a
 * repeating wake-up alarm, and sending that alarm must start AppService under a held wake lock.
 * The service is then run by hand against several stored last-run times and must post one reminder
 * that opens MainActivity.
 */
package calvora.livewallpaper.angrymonkey.push_services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

import calvora.livewallpaper.angrymonkey.R;
import calvora.livewallpaper.angrymonkey.activity.MainActivity;
import calvora.livewallpaper.angrymonkey.global.Constants;

@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {
    /**
     * One hour in milliseconds, so 24 * HOUR is 86,400,000, the interval the alarm must repeat at.
     */
    private static final long HOUR = 60 * 60 * 1000;

    @Test
    public void bootSetsTheDailyAlarmWhoseServiceRemindsOnlyAfterADay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are queued on the main looper, so it is idled here to let the boot receiver
        // run before the alarm is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(24 * HOUR, alarm.getIntervalMs());
        // The trigger time is read through the default time zone, so 21:28 is checked as a local
        // wall-clock time.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(28, at.get(Calendar.MINUTE));

        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The alarm's pending intent must have started AppService, and the latest wake lock must
        // still be held until the service runs.
        Intent work = shadowOf(app).getNextStartedService();
        assertEquals(AppService.class.getName(), work.getComponent().getClassName());
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The three values are never run, 23 hours ago and 25 hours ago; the last two fall either
        // side of the 24-hour interval, and the same started intent is reused for all three runs.
        long[] lastRuns = {-1, System.currentTimeMillis() - 23 * HOUR, System.currentTimeMillis() - 25 * HOUR};
        for (long lastRun : lastRuns) {
            app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                    .putLong(Constants.RUN_APP_KEY, lastRun).commit();
            Robolectric.buildIntentService(AppService.class, work).create().handleIntent();
        }
        // Between them, the runs must release the wake lock and leave exactly one notification.
        assertFalse(lock.isHeld());
        assertEquals(1, shadowOf(notifications).size());
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.local_push_message), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
