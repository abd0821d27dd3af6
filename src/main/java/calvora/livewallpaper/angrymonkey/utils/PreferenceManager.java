/*
 * Reads and writes user settings in the SharedPreferences file named after the package, the same
 * file Utils uses for the last launch time. Each save uses apply, so a read that follows at once
 * sees the new value in memory even while the disk write is still pending. When a key is absent,
 * reads fall back to 30 fps, double tab on, span off and shortcut install still pending.
 */
package calvora.livewallpaper.angrymonkey.utils;

import android.content.Context;
import android.content.SharedPreferences;

import calvora.livewallpaper.angrymonkey.global.Constants;

public abstract class PreferenceManager {

  public static void saveVideoFrameFPS(Context _context, int _fps) {
    SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
    prefs.edit().putInt(Constants.SETTINGS_KEY_VIDEO_FPS, _fps).apply();
  }

  public static int readVideoFrameFPS(Context _context) {
    SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
    // 30 is returned until saveVideoFrameFPS has stored a value.
    return prefs.getInt(Constants.SETTINGS_KEY_VIDEO_FPS, 30);
  }

  public static void saveOpenDoubleTab(Context _context, boolean _open2Tab) {
    SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
    prefs.edit().putBoolean(Constants.SETTINGS_KEY_OPEN_2_TAB, _open2Tab).apply();
  }

  public static boolean readOpenDoubleTab(Context _context) {
    SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
    return prefs.getBoolean(Constants.SETTINGS_KEY_OPEN_2_TAB, true);
  }

  public static void saveSpanVideo(Context _context, boolean _spanVideo) {
    SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
    prefs.edit().putBoolean(Constants.SETTINGS_KEY_SPAN_VIDEO, _spanVideo).apply();
  }

  public static boolean readSpanVideo(Context _context) {
    SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
    return prefs.getBoolean(Constants.SETTINGS_KEY_SPAN_VIDEO, false);
  }

  public static void saveInstallShortCut(Context _context){
    SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
    // This always writes false, and isInstallShortCut defaults to true, so after one call
    // isInstallShortCut returns false from then on.
    prefs.edit().putBoolean(Constants.INSTALL_SHORT_CUT,false).apply();
  }

  public static boolean isInstallShortCut(Context _context){
    SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
    return prefs.getBoolean(Constants.INSTALL_SHORT_CUT,true);
  }
}
