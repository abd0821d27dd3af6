/*
 * Hands out numbered native-ad slots tied to listeners, and takes them back.
 */
package calvora.livewallpaper.angrymonkey.events;

import android.content.Context;

public interface IOnStartAppNative {
  int registerNativeAd(Context _context, IOnLoadNativeAdListener _onLoadNativeAdListener);

  void unregisterNativeAd(Context _context, int _pos);
}
