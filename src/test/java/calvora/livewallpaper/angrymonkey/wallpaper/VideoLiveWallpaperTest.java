/*
 * Drives the video wallpaper's engine under Robolectric with native graphics, so drawing into a
 * real 100×100 bitmap and reading its centre pixel shows which frame or position is on screen.
 * Time passes by advancing the main looper's clock, and settings are changed through
 * PreferenceManager while an engine is live.
 */
package calvora.livewallpaper.angrymonkey.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import calvora.livewallpaper.angrymonkey.activity.MainActivity;
import calvora.livewallpaper.angrymonkey.utils.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoLiveWallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

    private VideoLiveWallpaper.VideoEngine engine() {
        VideoLiveWallpaper service = Robolectric.buildService(VideoLiveWallpaper.class).create().get();
        return (VideoLiveWallpaper.VideoEngine) service.onCreateEngine();
    }

    private int centre(VideoLiveWallpaper.VideoEngine engine) {
        engine.draw(new Canvas(screen));
        return screen.getPixel(50, 50);
    }

    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void drawsTheNextFrameAfterEachFrameTimeWhileVisible() {
        PreferenceManager.saveVideoFrameFPS(app, 10);
        VideoLiveWallpaper.VideoEngine engine = engine();
        engine.onVisibilityChanged(true);
        int frame = centre(engine);
        // At 10 fps a frame lasts 100 ms, so after 99 ms the same frame must still be showing.
        later(99);
        assertEquals(frame, centre(engine));
        // The rate changes mid-wait: the frame due at 100 ms still arrives then, but the wait
        // after it must be 50 ms, the 20 fps frame time, so the rate is read as each frame is
        // scheduled.
        PreferenceManager.saveVideoFrameFPS(app, 20);
        later(1);
        int next = centre(engine);
        assertNotEquals(frame, next);
        // 49 ms into the 50 ms frame nothing changes; one more millisecond brings a frame whose
        // centre matches the first.
        later(49);
        assertEquals(next, centre(engine));
        later(1);
        assertEquals(frame, centre(engine));
        // Once hidden, the picture must stay put, even though a second at 20 fps spans twenty
        // frames.
        engine.onVisibilityChanged(false);
        later(1000);
        assertEquals(frame, centre(engine));
    }

    @Test
    public void spanMovesThePictureWithThePage() {
        VideoLiveWallpaper.VideoEngine engine = engine();
        PreferenceManager.saveSpanVideo(app, true);
        // An x step of 0.125 means nine pages. At offset 0 the spanned picture leaves the centre
        // black, and at 0.5, the middle page, it covers it.
        engine.onOffsetsChanged(0, 0, 0.125f, 0, 0, 0);
        assertEquals(Color.BLACK, centre(engine));
        engine.onOffsetsChanged(0.5f, 0, 0.125f, 0, 0, 0);
        int middle = centre(engine);
        assertNotEquals(Color.BLACK, middle);
        // With span off, the offset no longer moves the picture, so offset 0 shows what the middle
        // page showed; the setting takes effect on an engine that already exists.
        PreferenceManager.saveSpanVideo(app, false);
        engine.onOffsetsChanged(0, 0, 0.125f, 0, 0, 0);
        assertEquals(middle, centre(engine));
    }

    private static void doubleTap(VideoLiveWallpaper.VideoEngine engine) {
        long t = SystemClock.uptimeMillis();
        // All four events are at the centre (50, 50) and 60 ms apart, so the two downs are 120 ms
        // apart.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            engine.onTouchEvent(MotionEvent.obtain(t + i * 60, t + i * 60 + 10, actions[i], 50, 50, 0));
        }
    }

    @Test
    public void doubleTapOpensTheAppOnlyWhenSetTo() {
        VideoLiveWallpaper.VideoEngine engine = engine();
        PreferenceManager.saveOpenDoubleTab(app, false);
        doubleTap(engine);
        assertNull(shadowOf(app).getNextStartedActivity());
        PreferenceManager.saveOpenDoubleTab(app, true);
        doubleTap(engine);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is started from the wallpaper service rather than an activity, which
        // Android requires FLAG_ACTIVITY_NEW_TASK for.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
