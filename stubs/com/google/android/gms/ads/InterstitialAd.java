// Stand-in for the AdMob interstitial, which can't be had here: it is loaded as soon as it is
// asked for, and the user closes it at once when it is shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener mListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest request) {
        // Here this is done at once; in AdMob, the load is a network request that completes later.
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        mLoaded = false;
        mListener.onAdClosed();
    }
}
