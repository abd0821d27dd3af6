// Stand-in for the AdColony SDK, which can't be had here: a network whose zone always has a
// video ad, which it reports to each availability listener once, a second later, on the main
// thread, unless the listener has been removed by then.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class AdColony {
    private static String sZoneId;
    private static final List<AdColonyAdAvailabilityListener> sListeners = new ArrayList<>();

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        // This keeps only the first zone and sets nothing up, whereas AdColony's configure
        // initialises the SDK for the given zones.
        sZoneId = zoneIds[0];
    }

    public static void addAdAvailabilityListener(final AdColonyAdAvailabilityListener listener) {
        sListeners.add(listener);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sListeners.contains(listener)) {
                    listener.onAdColonyAdAvailabilityChange(true, sZoneId);
                }
            }
        }, 1000);
    }

    public static void removeAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        sListeners.remove(listener);
    }

    public static void pause() {
    }

    public static void resume(Activity activity) {
    }
}
