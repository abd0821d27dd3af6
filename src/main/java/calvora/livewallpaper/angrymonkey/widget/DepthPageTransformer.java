/*
 * Works out a page's alpha, slide and scale from its position, where 0 is centred and 1 is one
 * page to the right. Only pages strictly between 0 and 1 are changed; every other page gets the
 * defaults back.
 */
package calvora.livewallpaper.angrymonkey.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Of the two pages in a swipe, the one on the left slides as usual, and the one on the right stays
 * behind it, fading and shrinking the further it is from the middle.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        // Only the page coming in from the right is in this range; the page on the left keeps the
        // pager's normal slide.
        if (position > 0 && position < 1) {
            // Counters the pager's own slide, so that the page stays in place while it fades.
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            // At position 0.5 this gives alpha 0.5 and scale 0.875; it reaches 1 at position 0 and
            // 0.75 at position 1.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            // Pages are reused as they move through positions, so values left over from the range
            // above must be undone here.
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        }
    }
}
