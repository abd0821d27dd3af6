/*
 * Checks that both the menu button and the wallpaper's settings entry open SettingsActivity. It
 * also checks that each control saves at once, and that reopening shows the saved values.
 */
package calvora.livewallpaper.angrymonkey.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import calvora.livewallpaper.angrymonkey.R;
import calvora.livewallpaper.angrymonkey.utils.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Reads the next activity started from the given one and checks that it is SettingsActivity.
     */
    private static void assertOpensSettings(Activity from) {
        assertEquals(SettingsActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuButtonAndWallpaperEntryOpenTheSettings() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.settings).performClick();
        assertOpensSettings(main);
        // The wallpaper's entry finishes at once, after handing over to SettingsActivity.
        VideoWallpaperSettings entry = Robolectric.setupActivity(VideoWallpaperSettings.class);
        assertTrue(entry.isFinishing());
        assertOpensSettings(entry);
    }

    @Test
    public void changesAreSavedAtOnceAndShownWhenReopened() {
        // The controller is kept so that this instance can be destroyed before reopening.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        Spinner fps = (Spinner) settings.findViewById(R.id.fps);
        CheckBox openDoubleTap = (CheckBox) settings.findViewById(R.id.open_double_tap);
        CheckBox spanVideo = (CheckBox) settings.findViewById(R.id.span_video);
        // Fresh preferences default to 30 fps, with double tap on and span off.
        assertEquals("30", fps.getSelectedItem());
        assertTrue(openDoubleTap.isChecked());
        assertFalse(spanVideo.isChecked());

        // Index 1 of the spinner is the 15 entry, as the reads below confirm.
        fps.setSelection(1);
        // The spinner reports the selection through a posted callback, so the looper has to run
        // for the save to happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        openDoubleTap.performClick();
        spanVideo.performClick();
        Context context = settings.getApplicationContext();
        // Read straight from preferences, so the saves happened at change time rather than on
        // leaving.
        assertEquals(15, PreferenceManager.readVideoFrameFPS(context));
        assertFalse(PreferenceManager.readOpenDoubleTab(context));
        assertTrue(PreferenceManager.readSpanVideo(context));
        // Closing the first instance fully means the next one can only show what was stored.
        controller.pause().stop().destroy();

        settings = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("15", ((Spinner) settings.findViewById(R.id.fps)).getSelectedItem());
        assertFalse(((CheckBox) settings.findViewById(R.id.open_double_tap)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.span_video)).isChecked());
    }
}
