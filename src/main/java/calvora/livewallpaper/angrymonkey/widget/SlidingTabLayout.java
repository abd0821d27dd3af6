/*
 * Builds one TextView per page title when setViewPager is called, and tapping one moves the pager
 * there. A listener on the pager saves the scroll position and offset, and onDraw uses them to
 * draw the indicator. The indicator glides between the current title and the next one.
 * setDistributeEvenly must be called before setViewPager, and nothing is drawn until a
 * TabColorizer is set.
 */
package calvora.livewallpaper.angrymonkey.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import calvora.livewallpaper.angrymonkey.utils.Utils;

/**
 * A strip with one title for each page of a ViewPager. A tap on a title selects its page, and an
 * indicator under the selected title follows the pages as they are swiped.
 */
public class SlidingTabLayout extends LinearLayout {

    /**
     * Chooses the indicator colour for the page whose title it sits under.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private final Paint mIndicatorPaint = new Paint();
    private TabColorizer mTabColorizer;
    /**
     * Read only while tabs are created, so it must be set before setViewPager.
     */
    private boolean mDistributeEvenly;
    /**
     * Index of the leftmost visible page, as the pager reports it.
     */
    private int mPosition;
    /**
     * How far, from 0 to 1, the pager has scrolled from mPosition towards the next page.
     */
    private float mPositionOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout otherwise skips onDraw, and the indicator would never appear.
        setWillNotDraw(false);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabColorizer = tabColorizer;
        invalidate();
    }

    /**
     * The pager must already have its adapter, since the titles and the count come from it.
     */
    public void setViewPager(final ViewPager viewPager) {
        // Clears the tabs of any earlier call, so titles are not duplicated.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = Utils.dpToPx(12, getResources());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setPadding(padding, padding, padding, padding);
            // Copied so each tab's listener keeps its own page index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // With even distribution, width 0 and weight 1 split the strip equally; otherwise each
            // tab wraps its text.
            addView(tab, new LayoutParams(mDistributeEvenly ? 0 : LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, mDistributeEvenly ? 1 : 0));
        }
        mPosition = viewPager.getCurrentItem();
        // Every scroll step saves the position and redraws the indicator.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mPositionOffset = positionOffset;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Null when there are no tabs yet.
        View tab = getChildAt(mPosition);
        if (tab == null || mTabColorizer == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // Null at the last tab, where the indicator sits under that title alone.
        View next = getChildAt(mPosition + 1);
        if (next != null) {
            // Part way through a swipe, the indicator sits between the two titles.
            left += mPositionOffset * (next.getLeft() - left);
            right += mPositionOffset * (next.getRight() - right);
        }
        mIndicatorPaint.setColor(mTabColorizer.getIndicatorColor(mPosition));
        // A strip 3dp tall along the bottom edge.
        canvas.drawRect(left, getHeight() - Utils.dpToPx(3, getResources()), right, getHeight(), mIndicatorPaint);
    }
}
