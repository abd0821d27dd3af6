/*
 * Keeps the device awake from the moment work is sent until a subclass's doWakefulWork finishes.
 * sendWakefulWork acquires the lock on the caller's thread before starting the service. The
 * IntentService worker thread then runs onHandleIntent and releases the lock in a finally block.
 * One static lock is shared by every subclass.
 */
package calvora.livewallpaper.angrymonkey.push_services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * An IntentService whose work runs under a partial wake lock: sendWakefulWork takes the lock
 * before it starts the service, and the lock is released once doWakefulWork returns.
 */
public abstract class WakefulIntentService extends IntentService {
    /**
     * One lock for all subclasses, created lazily by getLock.
     */
    private static PowerManager.WakeLock sLock;

    public WakefulIntentService(String name) {
        super(name);
    }

    protected abstract void doWakefulWork(Intent intent);

    public static void sendWakefulWork(Context context, Class<? extends WakefulIntentService> service) {
        // The lock is taken before startService, so the device cannot sleep between the caller
        // returning and the service starting.
        getLock(context).acquire();
        context.startService(new Intent(context, service));
    }

    /**
     * Synchronized so that concurrent first calls create only one lock; the application context
     * keeps it from holding onto a short-lived context.
     */
    private static synchronized PowerManager.WakeLock getLock(Context context) {
        if (sLock == null) {
            PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            sLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WakefulIntentService.class.getName());
        }
        return sLock;
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        try {
            // Runs on IntentService's worker thread, one intent at a time.
            doWakefulWork(intent);
        } finally {
            PowerManager.WakeLock lock = getLock(this);
            // Releasing a reference-counted lock that is not held throws, so the check covers work
            // started without sendWakefulWork.
            if (lock.isHeld()) {
                lock.release();
            }
        }
    }
}
