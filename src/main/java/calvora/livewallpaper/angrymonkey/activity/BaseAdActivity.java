/*
 * Base activity that ties four ad SDKs (AdColony, StartApp, AdMob, AppBrain) to the activity
 * lifecycle and puts an interstitial in front of each social-link or settings action. onCreate
 * configures StartApp and AdColony and builds the handler that reacts to AdColony video
 * availability. Subclasses must call one of the initAdMob overloads before the Twitter or Facebook
 * handlers run, because those handlers read mInterstitialAd. Each click handler keeps its
 * follow-up action in mAdTask or in an anonymous listener. That action runs when the ad closes,
 * when it is not displayed, or at once when no ad is loaded.
 */
package calvora.livewallpaper.angrymonkey.activity;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.appbrain.AdOptions;
import com.appbrain.AppBrain;
import com.appbrain.InterstitialListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import calvora.livewallpaper.angrymonkey.R;
import calvora.livewallpaper.angrymonkey.events.IOnAdColonyInit;
import calvora.livewallpaper.angrymonkey.events.OnSocialListener;
import calvora.livewallpaper.angrymonkey.global.Variables;
import calvora.livewallpaper.angrymonkey.utils.Utils;

public abstract class BaseAdActivity extends FragmentActivity implements OnSocialListener, AdColonyAdListener, AdColonyAdAvailabilityListener,
        InterstitialListener {
    public static final String TAG = BaseAdActivity.class.getSimpleName();
    protected AdOptions mAdOptions;
    protected Handler button_text_handler;
    protected Runnable button_text_runnable;
    protected InterstitialAd mInterstitialAd;
    /**
     * Created during construction with this activity as its context, before onCreate runs.
     */
    protected StartAppAd mStartAppAd = new StartAppAd(this);
    /**
     * Set by onClickTwitter and onClickFacebook just before the ad is shown or the task is run,
     * and read later by mAdListener when the ad closes.
     */
    protected AdTask mAdTask;
    /**
     * Only the no-argument initAdMob attaches this listener; after the overload that takes a
     * custom listener, closing the ad no longer runs mAdTask.
     */
    private AdListener mAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            mAdTask.run();
        }
    };
    protected IOnAdColonyInit mIOnAdColonyInit;
    /**
     * Any view given this listener starts an AdColony video on click, and this activity receives
     * that video's callbacks.
     */
    private View.OnClickListener mAdColonyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AdColonyVideoAd ad = new AdColonyVideoAd("YOUR_ADCOLONY_ZONE_ID").withListener(BaseAdActivity.this);
            ad.show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAdColonyHandler must have run before an availability callback arrives, because
        // onAdColonyAdAvailabilityChange posts through button_text_handler.
        initStartApp();
        initAdColony();
        initAdColonyHandler();

    }

    /**
     * Final, so subclasses cannot skip the SDK pause calls; each pause call is matched by a resume
     * call in onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AdColony.pause();
        Utils.runApp(this);
        mStartAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdColony.resume(this);
        mStartAppAd.onResume();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, so AdColony stops calling into an
        // activity that is being destroyed.
        AdColony.removeAdAvailabilityListener(this);
        super.onDestroy();
    }

    /**
     * With no app able to handle the URL, startActivity throws ActivityNotFoundException, and this
     * method does not catch it.
     */
    protected final void openSocialLink(String _url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_url));
        startActivity(browserIntent);
    }

    private void initStartApp() {
        StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);
    }

    protected void initAdColonyHandler() {
        // The Handler binds to the thread running onCreate, the main thread, so the posted
        // runnable and the onInit callback run there.
        button_text_handler = new Handler();
        button_text_runnable = new Runnable() {
            @Override
            public void run() {
                // This class only ever sets the flag to true; an availability change with status
                // false does not clear it.
                Variables.isEnableAdColony = true;
                if (mIOnAdColonyInit != null) {
                    mIOnAdColonyInit.onInit();
                }
            }
        };
    }

    /**
     * Each call replaces mInterstitialAd with a new ad and starts loading it. isLoaded stays false
     * until loading finishes, so a click before then skips the ad and runs the task directly.
     */
    protected void initAdMob() {
        // Create the interstitial.
        mInterstitialAd = new InterstitialAd(this);

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        mInterstitialAd.setAdUnitId(getString(R.string.full_settings_ad));
        mInterstitialAd.setAdListener(mAdListener);
        mInterstitialAd.loadAd(adRequest);
    }

    private void initAdColony() {
        AdColony.configure(this, "version:1.0,store:google", "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");
        AdColony.addAdAvailabilityListener(this);
    }

    /**
     * Same as initAdMob() but with the caller's listener, which then decides what happens when the
     * ad closes.
     */
    protected void initAdMob(AdListener _listener) {
        // Create the interstitial.
        mInterstitialAd = new InterstitialAd(this);

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        mInterstitialAd.setAdUnitId(getString(R.string.full_settings_ad));
        mInterstitialAd.setAdListener(_listener);
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onClickTwitter() {
        // The task is stored before the branch, so the close callback and the direct path run the
        // same action; mInterstitialAd must already exist from initAdMob, or isLoaded throws
        // NullPointerException.
        mAdTask = new OpenTwitter();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mAdTask.run();
        }
    }

    @Override
    public void onClickGplus() {
        // The link opens after the ad is hidden or when StartApp reports it was not displayed, so
        // the user reaches the page either way; clicking the ad itself opens nothing.
        mStartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                openSocialLink("https://plus.google.com/u/1/+ExampleDev/posts");
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                openSocialLink("https://plus.google.com/u/1/+ExampleDev/posts");
            }
        });

    }

    @Override
    public void onClickFacebook() {
        mAdTask = new OpenFacebook();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mAdTask.run();
        }
    }

    @Override
    public void onClickYouTube() {
        mStartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                openSocialLink("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                openSocialLink("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
            }
        });
    }

    @Override
    public void onClickVK() {
        // A new AdOptions is built for each tap. The link opens only when the interstitial is
        // dismissed without a click, so tapping the ad replaces the navigation.
        AdOptions adOptions = new AdOptions();
        adOptions.setListener(new InterstitialListener() {
            @Override
            public void onDismissed(boolean clicked) {
                if (!clicked)
                    openSocialLink("https://vk.com/example_page");
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onPresented() {
            }
        });
        AppBrain.getAds().showInterstitial(this, adOptions);
    }

    public void onClickSettings() {
        // Both the hidden path and the not-displayed path start SettingsActivity, so settings open
        // whether or not an ad appears.
        mStartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                Intent nextActivity = new Intent(BaseAdActivity.this, SettingsActivity.class);
                startActivity(nextActivity);
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                Intent nextActivity = new Intent(BaseAdActivity.this, SettingsActivity.class);
                startActivity(nextActivity);
            }
        });
    }

    public void onMorePopular() {
        // Shows a StartApp ad with no follow-up action; every callback is empty.
        mStartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
            }
        });
    }

    public void onClickSetWallpaper() {
        try {
            // For a package name p, the component is p.wallpaper.VideoLiveWallpaper, which the
            // system picker is asked to preselect.
            ComponentName component = new ComponentName(getPackageName(),
                    getPackageName() + ".wallpaper.VideoLiveWallpaper");
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            // Fallback chain: this app's wallpaper preselected, then the generic chooser, then a
            // vendor action, then the chooser again without a result request; with none of them on
            // the device, the tap does nothing.
            try {
                Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException ec) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                    startActivity(intent);
                } catch (ActivityNotFoundException et) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                        startActivity(intent);
                    } catch (ActivityNotFoundException en) {
                        Log.e(TAG, "No live wallpaper picker found", en);
                    }
                }
            }
        }
    }

    public final void setIOnAdColonyInit(IOnAdColonyInit _iOnAdColonyInit) {
        mIOnAdColonyInit = _iOnAdColonyInit;
    }

    public View.OnClickListener getAdColonyListener() {
        return mAdColonyListener;
    }

    @Override
    public void onAdColonyAdAvailabilityChange(boolean status, String zone_id) {
        // Every zone is treated alike because zone_id is not checked; a change to false only logs.
        if (status == true) {
            button_text_handler.post(button_text_runnable);
        }
        Log.d(TAG, "onAdColonyAdAvailabilityChange status = " + status);
    }

    @Override
    public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
        Log.d(TAG, "onAdColonyAdAttemptFinished");
    }

    @Override
    public void onAdColonyAdStarted(AdColonyAd adColonyAd) {
        Log.d(TAG, "onAdColonyAdStarted");
    }

    /**
     * A deferred navigation step, run after the AdMob interstitial closes or at once when none is
     * loaded.
     */
    public interface AdTask {
        void run();
    }

    /**
     * An inner class rather than a static one, because run calls openSocialLink on the enclosing
     * activity.
     */
    public class OpenTwitter implements AdTask {
        @Override
        public void run() {
            openSocialLink("https://twitter.com/example_dev");
        }
    }

    public class OpenFacebook implements AdTask {
        @Override
        public void run() {
            openSocialLink("https://plus.google.com/u/1/communities/000000000000000000000");
        }
    }
}
