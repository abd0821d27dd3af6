/*
 * Shows no preferences of its own: on creation it finishes itself and starts SettingsActivity
 * instead.
 */
package calvora.livewallpaper.angrymonkey.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public final class VideoWallpaperSettings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
		Intent intent = new Intent(this, SettingsActivity.class);
		startActivity(intent);
	}
}
