/*
 * Hands each alarm broadcast to AppService through WakefulIntentService, so the device stays awake
 * until the work is done.
 */
package calvora.livewallpaper.angrymonkey.push_services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The daily alarm that OnBootReceiver sets: AppService does the work under a wake lock.
 */
public class OnAlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context _context, Intent _intent) {
		WakefulIntentService.sendWakefulWork(_context, AppService.class);
	}
}
