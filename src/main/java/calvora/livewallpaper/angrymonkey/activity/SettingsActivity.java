/*
 * Shows the fps, double-tap and span-video settings with their stored values, and writes each
 * change to PreferenceManager the moment it is made. The wallpaper reads these values again each
 * time they take effect, so there is nothing more to save or apply.
 */
package calvora.livewallpaper.angrymonkey.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import java.util.Arrays;

import calvora.livewallpaper.angrymonkey.R;
import calvora.livewallpaper.angrymonkey.utils.PreferenceManager;

/**
 * Shows the wallpaper's three settings with their stored values and saves each change at once.
 */
public final class SettingsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);
		final String[] fpsValues = getResources().getStringArray(R.array.fps_values);
		Spinner fps = (Spinner) findViewById(R.id.fps);
		// The stored int is turned into text and looked up among the array's strings, so a stored
		// 15 selects the entry "15".
		fps.setSelection(Arrays.asList(fpsValues).indexOf(String.valueOf(PreferenceManager.readVideoFrameFPS(this))));
		fps.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes fpsValues, so that array must list the same entries in the
				// same order as the spinner shows.
				PreferenceManager.saveVideoFrameFPS(SettingsActivity.this, Integer.parseInt(fpsValues[position]));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		CheckBox openDoubleTap = (CheckBox) findViewById(R.id.open_double_tap);
		// The box is set before its listener is attached, so showing the stored value does not
		// write it back.
		openDoubleTap.setChecked(PreferenceManager.readOpenDoubleTab(this));
		openDoubleTap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				PreferenceManager.saveOpenDoubleTab(SettingsActivity.this, isChecked);
			}
		});
		CheckBox spanVideo = (CheckBox) findViewById(R.id.span_video);
		// The same order holds here: set the stored value first, then listen for changes.
		spanVideo.setChecked(PreferenceManager.readSpanVideo(this));
		spanVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				PreferenceManager.saveSpanVideo(SettingsActivity.this, isChecked);
			}
		});
	}
}
