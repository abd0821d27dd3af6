// Stand-in for the AppBrain ad SDK's interstitial options (see AppBrain).
package com.appbrain;

public class AdOptions {
    InterstitialListener listener;

    public AdOptions setListener(InterstitialListener listener) {
        this.listener = listener;
        return this;
    }
}
