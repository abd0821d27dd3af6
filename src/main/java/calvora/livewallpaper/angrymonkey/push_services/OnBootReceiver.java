package calvora.livewallpaper.angrymonkey.push_services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

@SuppressWarnings("deprecation")
public class OnBootReceiver extends BroadcastReceiver {

	/**
	 * Alarms are cleared on reboot, so this schedules them again. The same PendingIntent replaces
	 * any earlier alarm instead of adding a second one.
	 */
	@Override
	public void onReceive(Context _context, Intent _intent) {
		AlarmManager mgr = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(_context, OnAlarmReceiver.class);
		PendingIntent pi = PendingIntent.getBroadcast(_context, 0, i, 0);
		// Repeat the alarm daily, starting at 21:28 today
		Calendar calendar = Calendar.getInstance();

		calendar.set(Calendar.HOUR_OF_DAY, 21);
		calendar.set(Calendar.MINUTE, 28);
		calendar.set(Calendar.SECOND, 0);

		// If 21:28 has already passed today, the start time is in the past and the first alarm
		// fires at once.
		mgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
	}

}
