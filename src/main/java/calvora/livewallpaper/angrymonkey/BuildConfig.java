package calvora.livewallpaper.angrymonkey;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
