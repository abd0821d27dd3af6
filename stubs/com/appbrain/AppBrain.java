// Stand-in for the AppBrain ad SDK, which can't be had here: a network that always has an
// interstitial due, which the user dismisses at once without clicking it.
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppBrain {
    private static final Ads ADS = new Ads();

    /**
     * This does nothing here, whereas AppBrain's initApp sets up the SDK.
     */
    public static void initApp(Context context) {
    }

    public static Ads getAds() {
        return ADS;
    }

    public static final class Ads {
        public boolean shouldShowInterstitial(Context context) {
            return true;
        }

        public boolean showInterstitial(Context context, AdOptions options) {
            final InterstitialListener listener = options.listener;
            listener.onPresented();
            // The user closes the ad later, on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onDismissed(false);
                }
            });
            return true;
        }
    }
}
