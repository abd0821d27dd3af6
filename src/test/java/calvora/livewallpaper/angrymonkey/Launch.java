/*
 * Renders the main screen once and writes it out as an image. It builds MainActivity through the
 * resumed state, runs whatever the main looper has queued, draws the decor view into a bitmap and
 * saves it as a PNG.
 */
package calvora.livewallpaper.angrymonkey;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import calvora.livewallpaper.angrymonkey.activity.MainActivity;

/**
 * The launcher's part: Robolectric starts the application, then MainActivity to resumed; what the
 * main thread has pending runs, and the screen is written to target/screen.png.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs queued work, such as posted ad callbacks, so the capture shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view, which setupActivity has already measured.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must exist; try-with-resources closes the stream even if
        // compressing fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
