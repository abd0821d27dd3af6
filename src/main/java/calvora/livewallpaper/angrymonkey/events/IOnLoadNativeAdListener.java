/*
 * Called when native ads arrive, so pages fill their slots.
 */
package calvora.livewallpaper.angrymonkey.events;

public interface IOnLoadNativeAdListener {
  void onLoadNativeAd();
}
