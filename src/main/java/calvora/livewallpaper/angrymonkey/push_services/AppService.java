/*
 * Posts a daily reminder notification when the app has not been opened for a day. Each time the
 * service runs, it checks the launch time that Utils.runApp stores; if a full day or more has
 * passed, it builds a notification that opens MainActivity when tapped. Before Lollipop and from
 * Lollipop on, the small icon differs and only the newer path sets an accent colour.
 */
package calvora.livewallpaper.angrymonkey.push_services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import calvora.livewallpaper.angrymonkey.R;
import calvora.livewallpaper.angrymonkey.activity.MainActivity;
import calvora.livewallpaper.angrymonkey.utils.Utils;

public class AppService extends WakefulIntentService {
    /**
     * Instantiates a new app service.
     */
    public AppService() {
        super("AppService");
    }
    @Override
    protected void doWakefulWork(Intent intent) {
        // With no launch recorded, isAboveOneDay returns false, so no reminder appears until the
        // app has been opened at least once.
        if(Utils.isAboveOneDay(this)) {
            pushNotification();
        }
    }

    private void pushNotification() {
        String strText = getResources().getString(R.string.local_push_message);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

         NotificationCompat.Builder builder;
        // Lollipop and later get push_icon_lollipop and a tint from R.color.tab_background; older
        // versions use icon_push and no colour.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.icon_push)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentTitle(getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(strText))
                    .setContentText(strText);
        }else{
            builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.push_icon_lollipop)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentTitle(getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setColor(getResources().getColor(R.color.tab_background))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(strText))
                    .setContentText(strText);
        }

        final Intent intent = new Intent(this, MainActivity.class);
        // With request code 0 and no flags, a later call with an equal intent returns the existing
        // PendingIntent rather than a new one.
        final PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
        builder.setContentIntent(contentIntent);

        // The fixed id 1 makes each reminder replace the one before it instead of stacking, and
        // setAutoCancel removes it once tapped.
        notificationManager.notify(1, builder.build());
    }

    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.push_icon_lollipop : R.drawable.icon_push;
    }
}
