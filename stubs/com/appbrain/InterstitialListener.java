// Stand-in for the AppBrain ad SDK's interstitial callbacks (see AppBrain).
package com.appbrain;

public interface InterstitialListener {
    void onPresented();

    void onClick();

    void onDismissed(boolean clicked);
}
