/*
 * Initializes the AppBrain SDK once per process, when the application object is created.
 */
package calvora.livewallpaper.angrymonkey;

import android.app.Application;

import com.appbrain.AppBrain;

public class LiveWallpaperApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppBrain.initApp(this);
    }
}
