/*
 * Runs the navigation drawer: it builds the menu list, forwards item selection to the hosting
 * activity, remembers the checked position across recreation, and shows a rotating native ad in
 * the drawer header. Ads are fetched through a MopubNativAdWrapper into mLoadedMopubNativAds.
 * getNativAd hands them out in turn, and updateNativAd renders the current one or falls back to an
 * invite-friends header when none is available. After onCreateView the activity must call setup so
 * the DrawerLayout and the toggle exist. Closing the drawer then schedules the next ad, and
 * opening it logs a shown event; the first resume opens the drawer once if the build flavor allows
 * it.
 */
package com.ixrito.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.ixrito.app.Application;
import com.ixrito.app.R;
import com.ixrito.app.activities.MainActivity;
import com.ixrito.app.drawer.DrawerAdapter;
import com.ixrito.app.drawer.NavigationDrawerCallbacks;
import com.ixrito.app.drawer.NavigationItem;
import com.ixrito.app.flavor.BuildFlavor;
import com.ixrito.app.net.AdItem;
import com.ixrito.app.util.MopubNativAdWrapper;
import com.ixrito.app.util.settings.Settings;
import com.mopub.nativeads.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment implements NavigationDrawerCallbacks {

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    public static final boolean USE_UPLOAD = true;

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerCallbacks mCallbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;

    /**
     * Index of the checked menu row; restored in onCreate, saved in onSaveInstanceState, and used
     * by selectItem to re-check the old row when a selection is refused.
     */
    private int mCurrentSelectedPosition;
    private boolean mFromSavedInstanceState;
    private static final String PREFERENCES_FILE = "drawer_settings";
    private ListView mDrawerList;
    private AdItem mNativAd;
    private Application mApplication;
    private LinearLayout mNativAdViewLayout;
    /**
     * Native ads collected from every load callback; stays null until the first callback creates
     * it.
     */
    private ArrayList<AdItem> mLoadedMopubNativAds;

    /**
     * Next index to hand out from mLoadedMopubNativAds, wrapping to 0 at the end.
     */
    private int mAdIdx;
    private View mNativeAdView;
    private View mDrawerHeader;
    private Handler mHandler;

    public NavigationDrawerFragment() {
    }

    /**
     * Uses a private preferences file separate from the default one; apply updates the in-memory
     * copy at once and writes to disk in the background.
     */
    public static void saveSharedSetting(Context ctx, String settingName, String settingValue) {
        SharedPreferences sharedPref = ctx.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(settingName, settingValue);
        editor.apply();
    }

    public static String readSharedSetting(Context ctx, String settingName, String defaultValue) {
        SharedPreferences sharedPref = ctx.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        return sharedPref.getString(settingName, defaultValue);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        mDrawerList = (ListView) view.findViewById(R.id.drawerList);
        mApplication = ((Application) getActivity().getApplication());
        List<NavigationItem> navigationItems = getMenu(this.getActivity());
        // The adapter gets the same item array whose order defines the positions passed to
        // onItemClick.
        final DrawerAdapter mDrawerAdapter = new DrawerAdapter(getActivity(), R.layout.drawer_row, navigationItems.toArray(new NavigationItem[navigationItems.size()]), mDrawerList);
        mDrawerList.setAdapter(mDrawerAdapter);

        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Goes through this fragment's own callback, which calls selectItem and from there
                // the activity.
                onNavigationDrawerItemSelected(position);
            }
        });

        // Native ad header view layout
        mNativAdViewLayout = (LinearLayout) view.findViewById(R.id.drawer_nativ_ad);
        // Hidden until updateNativAd has an ad to render.
        mNativAdViewLayout.setVisibility(View.GONE);

        // if no ad show invite friends
        mDrawerHeader = (View) view.findViewById(R.id.drawer_nativ_header);
        mDrawerHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mDrawerAdapter != null) {
                        // getMenu always puts invite friends second to last, followed by settings;
                        // with all optional entries enabled there are 7 items, so this selects
                        // index 5.
                        int posFriendsINvite =  mDrawerAdapter.getCount() - 2;
                        selectItem(posFriendsINvite);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // If no ad has loaded yet, this shows the invite header and requests another load; the
        // first load callback later calls updateAds to render an ad.
        updateNativAd(view);

        mHandler = new Handler();
        return view;
    }

    private void updateNativAd(View view) {
        try {
            if (mNativAd != null && mNativAdViewLayout != null) {
                // Detaches the previously shown ad from the layout before the next one is picked.
                mNativAd.clear(mNativAdViewLayout);
            }

            // Each call advances the rotation, so every close of the drawer can show a different
            // ad.
            mNativAd = getNativAd();

            if (mNativAd != null) {

                // remove the previous view
                if (mNativeAdView != null) {
                    mNativAdViewLayout.removeView(mNativeAdView);
                    mNativAdViewLayout = null;
                }

                mDrawerHeader.setVisibility(View.GONE);
                mNativAdViewLayout.setVisibility(View.VISIBLE);
                mNativAd.renderAdView(mNativAdViewLayout);
                mNativAd.prepare(mNativAdViewLayout);

                // daa preferences
                ImageView mDaaIcon = (ImageView) view.findViewById(R.id.card_sponsored_daa);
                // expand view
                ViewGroup mDaaIconGroup = (ViewGroup) view.findViewById(R.id.card_daa_link);

                mNativAd.prepairPrivacy(getActivity(), mDaaIcon, mDaaIconGroup);

                // Only clicks are reported here; the shown event is logged in onDrawerOpened.
                mNativAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {

                    @Override
                    public void onImpression(View view) {
                    }

                    @Override
                    public void onClick(View view) {
                        // to track the click
                        if (mApplication != null && mApplication.getTracker() != null)
                            mApplication.getTracker().send(new HitBuilders.EventBuilder()
                                    .setCategory("NATIV_AD")
                                    .setAction("DRAWER")
                                    .setLabel("CLICK")
                                    .build());
                        Answers.getInstance().logCustom(
                                new CustomEvent("NativeAds")
                                        .putCustomAttribute("Drawer", "click"));
                    }
                });
            } else {
                // With no ad, the invite-friends header takes the slot instead.
                mDrawerHeader.setVisibility(View.VISIBLE);
                mNativAdViewLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure while binding the ad is printed and ignored, leaving the views as they
            // were at that point.
            e.printStackTrace();
        }
    }

    public AdItem getNativAd() {
        AdItem result = null;
        try {
            // An empty list requests a new load, but its result arrives through onNativeLoad, so
            // unless that runs at once this call still returns null and the ad appears on a later
            // call or via updateAds.
            if (mLoadedMopubNativAds == null || mLoadedMopubNativAds.isEmpty()) {
                receiveAd();
            }

            if (mLoadedMopubNativAds != null && mLoadedMopubNativAds.size() > 0) {
                // Round robin: with 3 ads, successive calls return indices 0, 1, 2, then 0 again
                // as mAdIdx wraps.
                result = mLoadedMopubNativAds.get(mAdIdx++);
                if (mAdIdx >= mLoadedMopubNativAds.size()) {
                    mAdIdx = 0;
                }
            }
        } catch (Exception e) {
        }

        // Null means no ad is available, which includes the case where loading or indexing threw.
        return result;
    }

    private MopubNativAdWrapper nativAdLoader;

    private void receiveAd() {
        // The loader and its listener are created once and reused; each call only asks for one
        // more ad from the drawer ad unit.
        if (nativAdLoader == null) {
            nativAdLoader = new MopubNativAdWrapper(getActivity(), new MopubNativAdWrapper.MoPubNativeWrapperListener() {

                @Override
                public void onNativeLoad(ArrayList<NativeAd> _nativAds) {
                    boolean updateAds = false;
                    // Only the first callback creates the list and refreshes the header; later
                    // callbacks just append, and their ads show when the drawer next closes.
                    if (mLoadedMopubNativAds == null) {
                        mLoadedMopubNativAds = new ArrayList<AdItem>();
                        updateAds = true;
                    }

                    if (_nativAds != null && _nativAds.size() > 0) {
                        for (int i = 0; i < _nativAds.size(); i++) {
                            // Every load appends its wrapped ads, so the rotation grows over time.
                            mLoadedMopubNativAds.add(AdItem.createFromNativeAdOnlyOnce(_nativAds.get(i)));
                        }
                    } else {
                        try {
                            // When a load brings nothing, the application's first shared native ad
                            // is reused; if that list is missing or empty, the exception is
                            // ignored and nothing is added.
                            mLoadedMopubNativAds.add(((Application) getActivity()
                                    .getApplication()).getMopubNativAds().get(0));
                        } catch (Exception e) {
                        }
                    }

                    if (updateAds) {
                        updateAds();
                    }
                }
            }, new Handler());
        }

        nativAdLoader.load(1, getString(R.string.mopub_nativ_drawer));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }
        // Starts loading an ad early, so one may be ready by the time the drawer first closes.
        receiveAd();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The hosting activity must implement NavigationDrawerCallbacks; otherwise attaching
            // fails with a ClassCastException that carries a clearer message.
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setup(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // Must run after the activity's layout is set, because the container is looked up by id;
        // openDrawer and closeDrawer depend on these fields.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        // The toggle uses MainActivity's own toolbar, so the host has to be a MainActivity.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout,
                ((MainActivity)getActivity()).getmToolbar(),
                R.string.drawer_open, R.string.drawer_close
        ) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (mHandler != null)
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateNativAd(getView());
                        }
                    }, 400);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Counts a shown event only when an ad is currently bound, sending it to both the
                // analytics tracker and Answers.
                if (mNativAd != null) {
                    // to track the ad after opening the drawer
                    if (mApplication != null && mApplication.getTracker() != null)
                        mApplication.getTracker().send(new HitBuilders.EventBuilder()
                                .setCategory("NATIV_AD")
                                .setAction("DRAWER")
                                .setLabel("SHOWN")
                                .build());
                    Answers.getInstance().logCustom(
                            new CustomEvent("NativeAds")
                                    .putCustomAttribute("Drawer", "shown"));

                }
            }
        };

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        // syncState aligns the toolbar indicator with the drawer's current open state.
        mDrawerToggle.syncState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // if not showen once and not open currently
        if (!Settings.drawerfirststart.get() && !isDrawerOpen()) {
            Settings.drawerfirststart.set(true);
            if (BuildFlavor.getInstance().showDrawerAtFirstStart()) {
                openDrawer();
            }
        }
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(mFragmentContainerView);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(mFragmentContainerView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    /**
     * Each optional entry is skipped when its Settings switch disables it, which shifts later
     * positions; for example, with most-shared disabled, upload moves from index 4 to 3. Invite
     * friends and settings are always the last two entries.
     */
    public static List<NavigationItem> getMenu(Context _context) {
        List<NavigationItem> items = new ArrayList<NavigationItem>();
        items.add(new NavigationItem(_context.getString(R.string.drawer_pictures), R.drawable.ic_news_selectable));

        if (!Settings.disableMostViewed(_context)) {
            items.add(new NavigationItem(_context.getString(R.string.drawer_top_viewed), R.drawable.ic_viewed_selectable));
        }

        if (!Settings.disableMostShared(_context)) {
            items.add(new NavigationItem(_context.getString(R.string.drawer_top_shared), R.drawable.ic_shared_selectable));
        }

        if (!Settings.disableLikeButton(_context)) {
            items.add(new NavigationItem(_context.getString(R.string.drawer_my_loled), R.drawable.ic_loled_selectable));
        }

        if (!Settings.disableUpload(_context)) {
            items.add(new NavigationItem(_context.getString(R.string.drawer_upload), R.drawable.ic_upload_selectable));
        }

        items.add(new NavigationItem(_context.getString(R.string.drawer_invite_friends), R.drawable.ic_friends_selectable));
        items.add(new NavigationItem(_context.getString(R.string.drawer_settings), R.drawable.ic_settings_selectable));
        return items;
    }

    public void selectItem(int position) {

        // The drawer closes before the activity handles the selection.
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }

        boolean select = true;
        if (mCallbacks != null) {
            // The activity decides whether the position is accepted; with no callbacks attached,
            // the item counts as selected.
            select = mCallbacks.onNavigationDrawerItemSelected(position);
        }
        if (mDrawerList != null) {
            if (select) {
                mDrawerList.setItemChecked(position, select);
            } else {
                // A refused item is unchecked and the previous position re-checked, so the list
                // keeps showing the active screen.
                mDrawerList.setItemChecked(position, false);
                mDrawerList.setItemChecked(mCurrentSelectedPosition, true);
            }
        }

        if (select) {
            mCurrentSelectedPosition = position;
        }
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved position is read back in onCreate when the fragment is recreated.
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    public int getCurrentSelectedPosition() {
        return mCurrentSelectedPosition;
    }

    @Override
    public boolean onNavigationDrawerItemSelected(int position) {
        selectItem(position);
        return true;
    }

    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.mDrawerLayout = drawerLayout;
    }

    /**
     * Renders the next ad into the fragment's current root view as returned by getView.
     */
    private void updateAds() {
        updateNativAd(getView());
    }
}
