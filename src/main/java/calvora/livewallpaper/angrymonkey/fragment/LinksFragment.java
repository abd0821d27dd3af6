/*
 * Builds one page of store links: newInstance packs a names array id, a "more" flag and the links
 * into the arguments, and onCreateView turns each link into a button labelled with the name at the
 * same index. The fragment takes a native-ad slot from StartAppNativeAdManager in onCreate and
 * gives it back in onDestroy. The manager calls onLoadNativeAd when ads arrive. onCreateView also
 * calls it once, so an ad that loaded before the view existed is still shown.
 */
package calvora.livewallpaper.angrymonkey.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.nativead.NativeAdDetails;

import calvora.livewallpaper.angrymonkey.R;
import calvora.livewallpaper.angrymonkey.activity.BaseAdActivity;
import calvora.livewallpaper.angrymonkey.events.IOnLoadNativeAdListener;
import calvora.livewallpaper.angrymonkey.utils.StartAppNativeAdManager;

/**
 * A page of store links to other wallpapers, a button each, with the native ad of its own slot.
 */
public class LinksFragment extends Fragment implements IOnLoadNativeAdListener {
    private static final String ARG_NAMES = "names";
    private static final String ARG_MORE = "more";
    private static final String ARG_LINKS = "links";
    /**
     * The slot number from registerNativeAd; it is held from onCreate until onDestroy returns it.
     */
    private int mAdSlot;
    /**
     * Null until onCreateView runs, which is how onLoadNativeAd tells that there is no view to
     * fill yet.
     */
    private View mView;

    /**
     * The values travel in the arguments Bundle, so a fragment the system re-creates gets them
     * back without calling newInstance again.
     */
    public static LinksFragment newInstance(int namesId, boolean more, String... links) {
        Bundle args = new Bundle();
        args.putInt(ARG_NAMES, namesId);
        args.putBoolean(ARG_MORE, more);
        args.putStringArray(ARG_LINKS, links);
        LinksFragment fragment = new LinksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The slot is taken in onCreate, not onCreateView, so it lasts while the fragment lives,
        // even when its view is rebuilt.
        mAdSlot = StartAppNativeAdManager.getInstance().registerNativeAd(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_links, container, false);
        ViewGroup list = (ViewGroup) mView.findViewById(R.id.links);
        String[] names = getResources().getStringArray(getArguments().getInt(ARG_NAMES));
        String[] links = getArguments().getStringArray(ARG_LINKS);
        // Link i is labelled names[i], so the names array needs at least as many entries as there
        // are links.
        for (int i = 0; i < links.length; i++) {
            final String link = links[i];
            Button button = new Button(getActivity());
            button.setText(names[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the link with ACTION_VIEW, leaving it to whatever app handles the
                    // address.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
            });
            list.addView(button);
        }
        // The "more" view stays hidden unless the flag is set, which only the Popular page does.
        if (getArguments().getBoolean(ARG_MORE)) {
            View more = mView.findViewById(R.id.more);
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseAdActivity) getActivity()).onMorePopular();
                }
            });
        }
        // Catches ads that loaded before this view existed; later loads arrive through the
        // manager's callback.
        onLoadNativeAd();
        return mView;
    }

    @Override
    public void onLoadNativeAd() {
        // The slot number picks this page's ad out of the loaded set.
        NativeAdDetails ad = StartAppNativeAdManager.getInstance().getNativeAdDetails(mAdSlot);
        // Until the ads have loaded, or when fewer came than were asked for, the slot has none.
        if (mView == null || ad == null) {
            return;
        }
        ((TextView) mView.findViewById(R.id.ad_title)).setText(ad.getTitle());
        ((ImageView) mView.findViewById(R.id.ad_image)).setImageBitmap(ad.getImageBitmap());
        mView.findViewById(R.id.native_ad).setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Returns the slot so that a later registration can reuse it.
        StartAppNativeAdManager.getInstance().unregisterNativeAd(getActivity(), mAdSlot);
    }
}
