/*
 * Groups unrelated static helpers for screens and the reminder service. runApp stamps the current
 * time in the package-named preferences file, and isAboveOneDay compares against that stamp when
 * AppService wakes. The view helpers add up offsets up the parent chain to the
 * android.R.id.content root, and the intent helpers pass work to other apps through a chooser or a
 * broadcast.
 */
package calvora.livewallpaper.angrymonkey.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import calvora.livewallpaper.angrymonkey.R;
import calvora.livewallpaper.angrymonkey.activity.MainActivity;
import calvora.livewallpaper.angrymonkey.global.Constants;

public abstract class Utils {




  public static int dpToPx(float dp , Resources resources) {
    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    // The cast truncates; at density 1.5, 3.5 dp gives 5.25 and returns 5.
    return (int) px;
  }



  public static int getRelativeTop(View myView) {
    // The view has to lie under android.R.id.content; otherwise the climb goes past the root,
    // where the parent is null or not a View, and the cast or call fails. Example: a view 10 px
    // down inside a parent 40 px down inside content at 0 gives 50.
    if (myView.getId() == android.R.id.content)
      return myView.getTop();
    else
      return myView.getTop() + getRelativeTop((View) myView.getParent());
  }
  public static int getRelativeLeft(View myView) {
    // Same climb as getRelativeTop, adding left offsets instead.
    if (myView.getId() == android.R.id.content)
      return myView.getLeft();
    else
      return myView.getLeft() + getRelativeLeft((View) myView.getParent());
  }

  /**
   * Stores the current time, and isAboveOneDay measures from it, so every call restarts the
   * reminder clock.
   */
  public static void runApp(Context _context) {
    SharedPreferences prefs  = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
    // Stored in milliseconds since the epoch, the unit isAboveOneDay subtracts in.
    prefs.edit().putLong(Constants.RUN_APP_KEY, System.currentTimeMillis()).apply();
	}
	
	// True once at least one full day has passed since the last recorded run
	public static boolean isAboveOneDay(Context _context){
		SharedPreferences prefs  = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
		long  now       = System.currentTimeMillis();
		long  lastRun   = prefs.getLong(Constants.RUN_APP_KEY, -1);
		if (lastRun != -1) {
			// The division chain equals diff / 86400000 truncated; 23 h 59 min gives 0 and false,
			// exactly 24 h gives 1 and true, and a clock set back gives a negative diff and false.
			long diff = now - lastRun;
			long diffSec  = diff / 1000;
			long diffMin  = diffSec / 60;
			long diffHour  = diffMin / 60;
			long diffDays  = diffHour / 24;
			if (diffDays >= 1) {
				return true;
			}
		}
		return false;
	}
	
	@SuppressLint("InlinedApi")
	public static void share(Activity activity){
		// Any exception from building or starting the chooser is caught and dropped, so a failure
		// shows nothing to the user.
		try{
	    	final Intent i = new Intent(Intent.ACTION_SEND);
		    i.setType("text/plain");
		    i.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
		    String sAux = "\nLook, the best of the best live wallpaper in Google play:\n\n";
		    // The shared text carries its own copy of the store link rather than reading one from
		    // Constants.
		    sAux+= "https://play.google.com/store/apps/details?id=calvora.livewallpaper.angrymonkey \n\n";
		    i.putExtra(Intent.EXTRA_TEXT, sAux);
		         
		    // The chooser title is a literal string, not a resource, so it is not translated.
		    activity.startActivity(Intent.createChooser(i, "choose one"));
	      }
	        catch(Exception e)
	        {             
	        }

	}

	public static void addShortcut(Activity _activity) {
		Intent shortcutIntent = new Intent(_activity, MainActivity.class);
		// ACTION_MAIN makes the shortcut start MainActivity as an entry point, the way a launcher
		// icon does.
		shortcutIntent.setAction(Intent.ACTION_MAIN);
		Intent addIntent = new Intent();
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, _activity.getString(R.string.app_name));
		addIntent
				.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(_activity, R.drawable.ic_launcher));

		addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		// The broadcast returns no result, so the caller cannot tell whether any launcher actually
		// added the shortcut.
		_activity.sendBroadcast(addIntent);
	}

}
