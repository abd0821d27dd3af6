/*
 * Builds the Menu page and sends each button to the hosting BaseAdActivity. Most buttons go
 * through onClick. Share is handled by Utils, and the video button goes straight to the activity's
 * AdColony listener. The fragment registers itself for AdColony's init callback. If Variables
 * already says AdColony is enabled, it calls onInit itself, so the video button shows whether init
 * happens before or after the view exists.
 */
package calvora.livewallpaper.angrymonkey.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calvora.livewallpaper.angrymonkey.R;
import calvora.livewallpaper.angrymonkey.activity.BaseAdActivity;
import calvora.livewallpaper.angrymonkey.events.IOnAdColonyInit;
import calvora.livewallpaper.angrymonkey.global.Variables;
import calvora.livewallpaper.angrymonkey.utils.Utils;

/**
 * The Menu page: its buttons call the activity's ad-gated actions. The video button stays hidden
 * until AdColony has an ad.
 */
public class MenuFragment extends Fragment implements View.OnClickListener, IOnAdColonyInit {
    /**
     * Every id here is routed to onClick, whose default branch calls onClickVK; an id added here
     * without its own case would act as VK.
     */
    private static final int[] BUTTONS = {R.id.set_wallpaper, R.id.settings, R.id.share, R.id.twitter,
            R.id.facebook, R.id.gplus, R.id.youtube, R.id.vk};
    /**
     * Set in onCreateView; onInit uses it, which is why registration comes after this is assigned.
     */
    private View mVideoButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        for (int id : BUTTONS) {
            view.findViewById(id).setOnClickListener(this);
        }
        BaseAdActivity activity = (BaseAdActivity) getActivity();
        mVideoButton = view.findViewById(R.id.video);
        // The video button bypasses onClick and goes to the activity's AdColony listener.
        mVideoButton.setOnClickListener(activity.getAdColonyListener());
        // Registering before the flag check means an init arriving later still reaches this
        // fragment, and one that already happened is caught on the next line.
        activity.setIOnAdColonyInit(this);
        if (Variables.isEnableAdColony) {
            onInit();
        }
        return view;
    }

    @Override
    public void onInit() {
        mVideoButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        BaseAdActivity activity = (BaseAdActivity) getActivity();
        switch (v.getId()) {
            case R.id.set_wallpaper:
                activity.onClickSetWallpaper();
                break;
            case R.id.settings:
                activity.onClickSettings();
                break;
            case R.id.share:
                // Share needs only the activity as a context, not one of its actions.
                Utils.share(activity);
                break;
            case R.id.twitter:
                activity.onClickTwitter();
                break;
            case R.id.facebook:
                activity.onClickFacebook();
                break;
            case R.id.gplus:
                activity.onClickGplus();
                break;
            case R.id.youtube:
                activity.onClickYouTube();
                break;
            default:
                activity.onClickVK();
        }
    }
}
