/*
 * The menu's social-network actions, one for each network button.
 */
package calvora.livewallpaper.angrymonkey.events;

public interface OnSocialListener {
  void onClickTwitter();

  void onClickGplus();

  void onClickFacebook();

  void onClickYouTube();

  void onClickVK();
}
