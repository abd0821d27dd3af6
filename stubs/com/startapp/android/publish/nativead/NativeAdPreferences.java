// Stand-in for the StartApp ad SDK's native ad request (see StartAppNativeAd).
package com.startapp.android.publish.nativead;

public final class NativeAdPreferences {
    int adsNumber;
    NativeAdBitmapSize imageSize = NativeAdBitmapSize.SIZE100X100;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    /**
     * This is ignored here, and images always come with the ads, whereas StartApp downloads them
     * only if it is set.
     */
    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setImageSize(NativeAdBitmapSize imageSize) {
        this.imageSize = imageSize;
        return this;
    }

    public enum NativeAdBitmapSize {
        SIZE100X100(100), SIZE150X150(150);

        final int pixels;

        NativeAdBitmapSize(int pixels) {
            this.pixels = pixels;
        }
    }
}
