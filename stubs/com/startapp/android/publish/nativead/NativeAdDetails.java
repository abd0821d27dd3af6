// Stand-in for the StartApp ad SDK's native ad (see StartAppNativeAd).
package com.startapp.android.publish.nativead;

import android.graphics.Bitmap;

public final class NativeAdDetails {
    private final String mTitle;
    private final Bitmap mImage;

    NativeAdDetails(String title, Bitmap image) {
        mTitle = title;
        mImage = image;
    }

    public String getTitle() {
        return mTitle;
    }

    public Bitmap getImageBitmap() {
        return mImage;
    }
}
