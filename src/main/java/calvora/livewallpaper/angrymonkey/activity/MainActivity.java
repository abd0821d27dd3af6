/*
 * Main screen with four swipeable tab pages, a sliding tab strip, a banner ad, and an AppBrain
 * interstitial on back press. It reloads the AdMob interstitial on each resume so the inherited
 * social handlers have one available. It also acts as AppBrain's interstitial listener, so a back
 * press that shows the ad only closes the activity once that ad is dismissed.
 */
package calvora.livewallpaper.angrymonkey.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.appbrain.AdOptions;
import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import calvora.livewallpaper.angrymonkey.R;
import calvora.livewallpaper.angrymonkey.adapter.MainPagerAdapter;
import calvora.livewallpaper.angrymonkey.push_services.OnBootReceiver;
import calvora.livewallpaper.angrymonkey.utils.PreferenceManager;
import calvora.livewallpaper.angrymonkey.utils.Utils;
import calvora.livewallpaper.angrymonkey.widget.DepthPageTransformer;
import calvora.livewallpaper.angrymonkey.widget.SlidingTabLayout;

public final class MainActivity extends BaseAdActivity {
	private static final String TAG = MainActivity.class.getSimpleName();
	private ViewPager mPager;
	private String[] tabs = { "Menu", "Top New", "Popular", "Recommended" };

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		// An explicit broadcast to OnBootReceiver, sent on every launch and not only at boot.
		sendBroadcast(new Intent(this, OnBootReceiver.class));
		mPager = (ViewPager) findViewById(R.id.pager);
		// A limit equal to the tab count (4) keeps all four pages alive, since no page is more
		// than three away from the current one.
		mPager.setOffscreenPageLimit(tabs.length);
		MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), tabs);
		mPager.setAdapter(adapter);
		mPager.setPageTransformer(true, new DepthPageTransformer());
		initToolBar();
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		mAdOptions = new AdOptions();
		mAdOptions.setListener(this);
		installShortcut();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after the base onResume; each resume builds and loads a fresh interstitial for
		// onClickTwitter and onClickFacebook.
		initAdMob();
	}

	private void initToolBar() {
		final SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
		slidingTabLayout.setDistributeEvenly(true);
		slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

			@Override
			public int getIndicatorColor(int position) {
				// Returns the same yellow for every tab, so position is ignored.
				return MainActivity.this.getResources().getColor(R.color.main_yellow);
			}
		});
		slidingTabLayout.setViewPager(mPager);
	}

	@Override
	public final void onBackPressed() {
		// When AppBrain shows the ad, the back action is deferred to onDismissed instead of
		// running here.
		if (AppBrain.getAds().shouldShowInterstitial(this)) {
			AppBrain.getAds().showInterstitial(this, mAdOptions);
		} else {
			super.onBackPressed();
		}
	}

	private void installShortcut() {
		if (PreferenceManager.isInstallShortCut(this)) {
			Utils.addShortcut(this);
			PreferenceManager.saveInstallShortCut(this);
		}
	}

	@Override
	public void onPresented() {

	}

	@Override
	public void onClick() {

	}

	@Override
	public void onDismissed(boolean clicked) {
		// Completes the deferred back press whether or not the ad was clicked.
		super.onBackPressed();
	}
}
