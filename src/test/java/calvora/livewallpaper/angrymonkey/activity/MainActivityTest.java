/*
 * Drives MainActivity in Robolectric, clicking buttons and tabs and checking what the activity
 * starts afterwards. It checks the tabs, the banner, the interstitial, the alarm and the once-only
 * shortcut request, along with the back handling and the menu's links. It also checks the native
 * ads on each links page, how slots are reused and how the AdColony video button appears. Helpers
 * start the activity and idle the main looper, fetch a page's view and read the next started link.
 */
package calvora.livewallpaper.angrymonkey.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import calvora.livewallpaper.angrymonkey.R;
import calvora.livewallpaper.angrymonkey.events.IOnLoadNativeAdListener;
import calvora.livewallpaper.angrymonkey.global.Constants;
import calvora.livewallpaper.angrymonkey.global.Variables;
import calvora.livewallpaper.angrymonkey.utils.StartAppNativeAdManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Must match the pager's titles and their order.
     */
    private static final String[] TITLES = {"Menu", "Top New", "Popular", "Recommended"};

    /**
     * Runs everything queued on the main looper, including ad callbacks posted by the activity.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    /**
     * Assumes the fragment manager lists the pages in pager order.
     */
    private static View page(MainActivity activity, int position) {
        return activity.getSupportFragmentManager().getFragments().get(position).getView();
    }

    /**
     * Pops the next started intent, so each call sees a new one.
     */
    private static String nextStartedLink(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Counts the launcher shortcut broadcasts sent so far in this application.
     */
    private static int shortcutRequests() {
        int count = 0;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void startShowsTabsAndAdsAndAsksForTheShortcutOnce() {
        MainActivity activity = start();
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.sliding_tabs);
        assertEquals(TITLES.length, tabs.getChildCount());
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(TITLES[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // Tapping the third title must move the pager to index 2.
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        // Under the test runtime the banner view shows plain text, which makes its load visible.
        assertEquals("Ad banner", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        assertTrue(activity.mInterstitialAd.isLoaded());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(1, shortcutRequests());
        // A second launch must not ask for the shortcut again, which shows the first request was
        // remembered.
        start();
        assertEquals(1, shortcutRequests());
    }

    @Test
    public void backLeavesOnlyAfterTheInterstitialIsDismissed() {
        MainActivity activity = start();
        // The first back shows the interstitial instead of leaving.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Leaving happens only when the dismissal queued by the interstitial runs.
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuButtonsOpenThePickerTheLinksAndTheShareChooser() {
        MainActivity activity = start();
        activity.findViewById(R.id.set_wallpaper).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        ComponentName wallpaper = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals("calvora.livewallpaper.angrymonkey.wallpaper.VideoLiveWallpaper", wallpaper.getClassName());

        int[] buttons = {R.id.twitter, R.id.facebook, R.id.gplus, R.id.youtube, R.id.vk};
        // In the same order as the buttons above.
        String[] links = {"https://twitter.com/example_dev", "https://plus.google.com/u/1/communities/000000000000000000000",
                "https://plus.google.com/u/1/+ExampleDev/posts", "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID",
                "https://vk.com/example_page"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Lets any posted start run before the link is read.
            idle();
            assertEquals(links[i], nextStartedLink(activity));
        }

        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must carry the app's store address.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=calvora.livewallpaper.angrymonkey"));

        // With no wallpaper picker on the device, the button does nothing instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.set_wallpaper).performClick();
    }

    @Test
    public void wallpaperPagesOpenTheirLinksAndShowTheirNativeAds() {
        MainActivity activity = start();
        // The first link of Top New, Popular and Recommended, in page order.
        String[] firstLinks = {Constants.TOP_NEW_DOG_SMILE, Constants.POPULAR_ENGINE, Constants.RECOMMENDED_ROBOT_SKULL};
        for (int i = 1; i <= 3; i++) {
            View page = page(activity, i);
            ((ViewGroup) page.findViewById(R.id.links)).getChildAt(0).performClick();
            assertEquals(firstLinks[i - 1], nextStartedLink(activity));
            assertEquals(View.VISIBLE, page.findViewById(R.id.native_ad).getVisibility());
            // The test's ads are titled beginning with "Ad ", which shows the slot was filled.
            assertTrue(((TextView) page.findViewById(R.id.ad_title)).getText().toString().startsWith("Ad "));
        }
        page(activity, 2).findViewById(R.id.more).performClick();
        // On Popular, "more" is handled by the activity without starting anything here.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Pages give their slots back in any order: a newcomer then gets the first slot after the rest.
        StartAppNativeAdManager manager = StartAppNativeAdManager.getInstance();
        IOnLoadNativeAdListener newcomer = new IOnLoadNativeAdListener() {
            @Override
            public void onLoadNativeAd() {
            }
        };
        // Takes the next slot and frees it at once, to learn its number.
        int slot = manager.registerNativeAd(activity, newcomer);
        manager.unregisterNativeAd(activity, slot);
        Fragment popular = activity.getSupportFragmentManager().getFragments().get(2);
        Fragment recommended = activity.getSupportFragmentManager().getFragments().get(3);
        // commitNow removes each page synchronously, so its onDestroy has already given its slot
        // back.
        activity.getSupportFragmentManager().beginTransaction().remove(popular).commitNow();
        activity.getSupportFragmentManager().beginTransaction().remove(recommended).commitNow();
        // With the Popular and Recommended slots free, the next registration gets the number two
        // below the newcomer's.
        assertEquals(slot - 2, manager.registerNativeAd(activity, newcomer));
        // Returned so that later tests start from the same slots.
        manager.unregisterNativeAd(activity, slot - 2);
    }

    @Test
    public void videoButtonShowsOnceAdColonyHasAnAd() {
        // The flag is static, so it is reset to start with no AdColony ad whatever ran before.
        Variables.isEnableAdColony = false;
        MainActivity activity = start();
        View video = activity.findViewById(R.id.video);
        assertEquals(View.GONE, video.getVisibility());
        // A second of looper time lets the delayed AdColony init run; onInit then shows the
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Variables.isEnableAdColony);
        assertEquals(View.VISIBLE, video.getVisibility());
        // The click only has to go through without throwing.
        video.performClick();
    }
}
