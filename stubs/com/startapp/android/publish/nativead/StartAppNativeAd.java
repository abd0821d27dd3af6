// Stand-in for the StartApp native ads, which can't be had here: a load answers later, on the
// main thread, with as many ads as were asked for, each a title and a plain image.
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

import java.util.ArrayList;

public final class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> mAds = new ArrayList<NativeAdDetails>();

    public StartAppNativeAd(Context context) {
    }

    public boolean loadAd(final NativeAdPreferences preferences, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int pixels = preferences.imageSize.pixels;
                for (int i = 1; i <= preferences.adsNumber; i++) {
                    // The image is made locally in one solid colour, whereas StartApp downloads
                    // each ad's image from its servers.
                    Bitmap image = Bitmap.createBitmap(pixels, pixels, Bitmap.Config.ARGB_8888);
                    image.eraseColor(Color.rgb(40, 120, 200));
                    mAds.add(new NativeAdDetails("Ad " + i, image));
                }
                listener.onReceiveAd(StartAppNativeAd.this);
            }
        });
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return mAds;
    }
}
