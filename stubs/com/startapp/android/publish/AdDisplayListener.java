// Stand-in for the StartApp ad SDK's display callbacks (see StartAppAd).
package com.startapp.android.publish;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adClicked(Ad ad);

    void adNotDisplayed(Ad ad);
}
