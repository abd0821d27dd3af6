// Stand-in for the StartApp ad SDK's set-up, which can't be had here.
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {
    /**
     * This does nothing here, whereas StartApp's init sets up the SDK.
     */
    public static void init(Context context, String developerId, String appId, boolean returnAds) {
    }
}
