/*
 * Builds the main pager's pages on demand: the Menu at position 0, then one LinksFragment per
 * wallpaper list, each given its names array, whether it shows a "more" button, and its store
 * links. The page count comes from the titles array, so the titles and the switch below must
 * agree.
 */
package calvora.livewallpaper.angrymonkey.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import calvora.livewallpaper.angrymonkey.R;
import calvora.livewallpaper.angrymonkey.fragment.LinksFragment;
import calvora.livewallpaper.angrymonkey.fragment.MenuFragment;
import calvora.livewallpaper.angrymonkey.global.Constants;

/**
 * The main screen's pages, in the order of the tab titles: the menu, then the Top New, Popular
 * and Recommended wallpapers.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;

    public MainPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position from 3 upward falls to the default, so titles beyond four would all get
        // Recommended pages.
        switch (position) {
            case 0:
                return new MenuFragment();
            case 1:
                // Only the Popular page passes true, which shows its "more" button.
                return LinksFragment.newInstance(R.array.top_new_names, false,
                        Constants.TOP_NEW_DOG_SMILE, Constants.TOP_NEW_DOLPHIN, Constants.TOP_NEW_ISLAND);
            case 2:
                return LinksFragment.newInstance(R.array.popular_names, true,
                        Constants.POPULAR_ENGINE, Constants.POPULAR_DINOTREX, Constants.POPULAR_TRANSFORMER);
            default:
                return LinksFragment.newInstance(R.array.recommended_names, false,
                        Constants.RECOMMENDED_ROBOT_SKULL, Constants.RECOMMENDED_PARADISE_ISLAND, Constants.RECOMMENDED_FISH);
        }
    }

    @Override
    public int getCount() {
        // The page count is taken from the titles, not from the switch.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
