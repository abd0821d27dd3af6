// Stand-in for the StartApp interstitial, which can't be had here: it always has an ad, which
// the user closes at once.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    /**
     * Both callbacks fire at once here, whereas StartApp waits for the user.
     */
    public boolean showAd(AdDisplayListener listener) {
        listener.adDisplayed(this);
        listener.adHidden(this);
        return true;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
