// Stand-in for the AdColony SDK's video ad (see AdColony): shown, it starts and the user
// finishes it at once.
package com.jirbo.adcolony;

public final class AdColonyVideoAd extends AdColonyAd {
    private AdColonyAdListener mListener;

    public AdColonyVideoAd(String zoneId) {
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * This finishes at once, whereas AdColony plays the video first.
     */
    public void show() {
        mListener.onAdColonyAdStarted(this);
        mListener.onAdColonyAdAttemptFinished(this);
    }
}
