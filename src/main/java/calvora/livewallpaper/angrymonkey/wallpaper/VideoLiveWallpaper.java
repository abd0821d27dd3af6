/*
 * Runs the wallpaper engine. While the wallpaper is visible, run() draws the current frame,
 * advances to the next, and posts itself again after 1000 / fps milliseconds. Visibility changes
 * start or stop that loop, and surface or engine teardown counts as hidden. Frames are decoded on
 * first use and cached. The span setting stretches the picture across all home-screen pages, using
 * the launcher's offsets. A double tap opens MainActivity when that setting is on.
 */
package calvora.livewallpaper.angrymonkey.wallpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import calvora.livewallpaper.angrymonkey.R;
import calvora.livewallpaper.angrymonkey.activity.MainActivity;
import calvora.livewallpaper.angrymonkey.utils.PreferenceManager;

/**
 * The live wallpaper: while it is visible, it draws the video's frames one after another, at the
 * frames per second of the settings. The settings are read where they take effect, so a change
 * applies at once.
 */
public class VideoLiveWallpaper extends WallpaperService {
    /**
     * Playback order; mFrame indexes this array and the mFrames cache in step.
     */
    private static final int[] FRAMES = {R.drawable.frame_1, R.drawable.frame_2};

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine implements Runnable {
        /**
         * Bound to the thread that creates the engine, so run() is always posted back to that
         * thread.
         */
        private final Handler mHandler = new Handler();
        /**
         * Each entry is decoded once, on its first draw, and kept for the engine's life.
         */
        private final Bitmap[] mFrames = new Bitmap[FRAMES.length];
        private final GestureDetector mGestureDetector;
        /**
         * Checked at the end of each run(), so clearing it ends the loop after the current frame.
         */
        private boolean mVisible;
        private int mFrame;
        /**
         * The launcher's horizontal scroll position, from 0 on the first page to 1 on the last.
         */
        private float mXOffset;
        /**
         * The offset change between neighbouring pages; 0 when the launcher does not report pages.
         */
        private float mXOffsetStep;

        VideoEngine() {
            mGestureDetector = new GestureDetector(VideoLiveWallpaper.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // The setting is read at tap time, so turning it off takes effect without
                    // restarting the engine.
                    if (PreferenceManager.readOpenDoubleTab(VideoLiveWallpaper.this)) {
                        Intent intent = new Intent(VideoLiveWallpaper.this, MainActivity.class);
                        // Starting an activity from a service context needs a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    return true;
                }
            });
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this, onTouchEvent is never called and double taps go unseen.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            mVisible = visible;
            if (visible) {
                // Draws right away instead of waiting a frame's time, and starts the loop.
                run();
            } else {
                // Drops any queued frame, so nothing draws while hidden.
                mHandler.removeCallbacks(this);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // A destroyed surface cannot be drawn on, so the loop is stopped as if hidden.
            onVisibilityChanged(false);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stops the loop so no callback outlives the engine.
            onVisibilityChanged(false);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
                                     int xPixelOffset, int yPixelOffset) {
            mXOffset = xOffset;
            mXOffsetStep = xOffsetStep;
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            mGestureDetector.onTouchEvent(event);
        }

        /**
         * Draws the current frame, moves on to the next one and, while visible, comes back after
         * one frame's time.
         */
        @Override
        public void run() {
            // Clears any pending callback first, so calling run() while one is queued does not
            // start a second loop.
            mHandler.removeCallbacks(this);
            SurfaceHolder holder = getSurfaceHolder();
            // Null when the surface is not ready; the frame still advances and the loop goes on.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    draw(canvas);
                } finally {
                    // In finally, so the canvas is always posted and unlocked, even if drawing
                    // throws.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // With two frames the sequence is 0, 1, 0, 1 and so on.
            mFrame = (mFrame + 1) % FRAMES.length;
            if (mVisible) {
                // Integer division: 30 fps gives 33 ms and 15 fps gives 66 ms; the rate is reread
                // on every frame.
                mHandler.postDelayed(this, 1000 / PreferenceManager.readVideoFrameFPS(VideoLiveWallpaper.this));
            }
        }

        void draw(Canvas canvas) {
            if (mFrames[mFrame] == null) {
                // Decoded on demand, so a frame that is never shown is never loaded.
                mFrames[mFrame] = BitmapFactory.decodeResource(getResources(), FRAMES[mFrame]);
            }
            int width = canvas.getWidth();
            // By default the bitmap is stretched to fill the screen exactly.
            Rect dst = new Rect(0, 0, width, canvas.getHeight());
            // The span needs a step above 0, since the page count below divides by it.
            if (PreferenceManager.readSpanVideo(VideoLiveWallpaper.this) && mXOffsetStep > 0) {
                // As wide as all home-screen pages, with the current page's part on the screen.
                int pages = Math.round(1 / mXOffsetStep) + 1;
                dst.left = Math.round(-mXOffset * (pages - 1) * width);
                dst.right = dst.left + pages * width;
            }
            // Clears the previous frame before the new one is drawn.
            canvas.drawColor(Color.BLACK);
            // A null source rectangle draws the whole bitmap, scaled into dst.
            canvas.drawBitmap(mFrames[mFrame], null, dst, null);
        }
    }
}
