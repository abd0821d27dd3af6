// Stand-in for the AdColony SDK, which can't be had here: a network whose zone always has a
// video ad, which it reports to each availability listener once, a second later, on the main
// thread.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdColony {
    private static String sZoneId;

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        sZoneId = zoneIds[0];
    }

    public static void addAdAvailabilityListener(final AdColonyAdAvailabilityListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdColonyAdAvailabilityChange(true, sZoneId);
            }
        }, 1000);
    }

    public static void pause() {
    }

    public static void resume(Activity activity) {
    }
}
