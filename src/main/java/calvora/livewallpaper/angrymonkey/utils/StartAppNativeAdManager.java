/*
 * Shares one StartApp native ad load among many listeners across the process. registerNativeAd
 * appends a listener and starts a new load sized to the slot count; unregisterNativeAd clears a
 * slot, trims trailing empty slots and loads again. On a successful load the callback stores the
 * returned ads and notifies each non-null listener, and each listener then fetches its own ad
 * through getNativeAdDetails with the slot number it was given. Only getInstance is synchronized;
 * the list and the counter are changed without locking.
 */
package calvora.livewallpaper.angrymonkey.utils;

import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import calvora.livewallpaper.angrymonkey.events.IOnLoadNativeAdListener;
import calvora.livewallpaper.angrymonkey.events.IOnStartAppNative;

import java.util.ArrayList;

/**
 * Lazy singleton. It gives listeners 1-based slots and reloads StartApp native ads, requesting one
 * ad per slot, whenever a slot is added or removed. A slot that is given back stays empty until the
 * slots after it are given back too, so the other listeners keep theirs.
 */
public final class StartAppNativeAdManager implements IOnStartAppNative{

  private static final String TAG = StartAppNativeAdManager.class.getSimpleName();

  private StartAppNativeAd mStartAppNativeAd;

  private NativeAdPreferences mNativePrefs;

  private ArrayList<NativeAdDetails> mAdsList;

  /**
   * The highest slot in use, which is also the ad count requested on each load.
   */
  private static volatile int mAdsNumber ;

  /**
   * Volatile, together with the second null check under the lock, makes sure that at most one
   * instance is created and that other threads see it fully built.
   */
  private static volatile StartAppNativeAdManager mInstance;

  private ArrayList<IOnLoadNativeAdListener> mOnLoadNativeAdList;
  private StartAppNativeAdManager() {
    mAdsNumber = 0;
    mOnLoadNativeAdList = new ArrayList<IOnLoadNativeAdListener>();
  }
  public static StartAppNativeAdManager getInstance(){
    StartAppNativeAdManager localInstance = mInstance;
    if(localInstance == null) {
      synchronized (StartAppNativeAdManager.class) {
        localInstance = mInstance;
        if(localInstance == null) {
          mInstance = localInstance =  new StartAppNativeAdManager();
        }
      }
    }
    return localInstance;
  }
  @Override
  public int registerNativeAd(Context _context,IOnLoadNativeAdListener _onLoadNativeAdListener) {
    // The counter rises with the list, so the returned slot equals the listener's 1-based index in
    // mOnLoadNativeAdList.
    mAdsNumber++;
    mOnLoadNativeAdList.add(_onLoadNativeAdListener);
    initNativeAd(_context);
    return mAdsNumber;
  }
  @Override
  public void unregisterNativeAd(Context _context,int _pos){
    // _pos must be at least 1; a slot past the end of the list is ignored, with no reload.
    if(_pos - 1 < mOnLoadNativeAdList.size()) {
      IOnLoadNativeAdListener listener = mOnLoadNativeAdList.get(_pos - 1);
      mOnLoadNativeAdList.set(_pos - 1, null);
      // Example: slots 1, 2 and 3 in use; giving back 2 leaves [A, null, C] with 3 still
      // requested; giving back 3 then trims both trailing entries to [A], so one ad is requested
      // and the next registration gets slot 2.
      while (!mOnLoadNativeAdList.isEmpty() && mOnLoadNativeAdList.get(mOnLoadNativeAdList.size() - 1) == null) {
        mOnLoadNativeAdList.remove(mOnLoadNativeAdList.size() - 1);
      }
      // This keeps the requested count equal to the list size, which the next registerNativeAd
      // increments.
      mAdsNumber = mOnLoadNativeAdList.size();
      initNativeAd(_context);
    }
  }
  // Positions are 1-based, as returned by registerNativeAd
  public  NativeAdDetails getNativeAdDetails(int _pos){
    // Returns null before any load has succeeded, for a slot of 0 or less, and for a slot beyond
    // the ads returned by the last load.
    return  (mAdsList == null ) ? null : (_pos > 0 && _pos - 1 < mAdsList.size()) ? mAdsList.get(_pos - 1) : null;
  }

  /**
   * Each call builds a new StartAppNativeAd and new preferences from the current mAdsNumber, so
   * the request always matches the slots in use at call time.
   */
  public void initNativeAd(Context _context){
    initNativePref(_context);
    mStartAppNativeAd = new StartAppNativeAd(_context);
    mStartAppNativeAd.loadAd(mNativePrefs, adListener);
  }

  private void initNativePref(Context _context){
    WindowManager wm = (WindowManager) _context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    NativeAdPreferences.NativeAdBitmapSize size;
    // Height is in pixels; a 1920-pixel-tall display gets 150x150 images, and a 1280-pixel one
    // gets 100x100.
    if (display.getHeight() > 1700) {
      size = NativeAdPreferences.NativeAdBitmapSize.SIZE150X150;
    } else {
      size = NativeAdPreferences.NativeAdBitmapSize.SIZE100X100;
    }
    mNativePrefs = new NativeAdPreferences()
            .setAdsNumber(mAdsNumber)
            .setAutoBitmapDownload(true)
            .setImageSize(size);
  }

  private AdEventListener adListener = new AdEventListener() {

    @Override
    public void onReceiveAd(Ad ad) {
      // The list is replaced wholesale; listeners receive no argument and pick their ad out of it
      // by slot.
      mAdsList = mStartAppNativeAd.getNativeAds();
      for (IOnLoadNativeAdListener element : mOnLoadNativeAdList) {
        if (element != null)
          element.onLoadNativeAd();
      }
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
      // On failure only a log line is written; mAdsList keeps the previous load's ads and no
      // listener is called.
      Log.e(TAG, "Error while loading Ad");
    }

  };

}
