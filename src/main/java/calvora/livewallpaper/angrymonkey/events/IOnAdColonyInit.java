/*
 * Called when AdColony has an ad; MenuFragment then shows video.
 */
package calvora.livewallpaper.angrymonkey.events;

public interface IOnAdColonyInit {
  void onInit();
}
