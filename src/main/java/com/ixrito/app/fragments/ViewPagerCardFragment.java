/*
 * Hosts a pager of card pages whose tabs come from subclasses through getTabs. It keeps the pager
 * and the activity's shared TabLayout in step both ways: selecting a tab moves the pager and logs
 * an analytics event, and scrolling the pager moves the tab indicator. onCreateView relies on the
 * activity captured in onCreate. View-model queries are forwarded to the item fragment the adapter
 * reports as current.
 */
package com.ixrito.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.SmoothViewPager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.ixrito.app.Application;
import com.ixrito.app.R;
import com.ixrito.app.activities.MainActivity;
import com.ixrito.app.controller.CardPagerAdapter;
import com.ixrito.app.util.settings.Settings;
import com.ixrito.app.viewmodel.ViewPagerCardItemViewModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public abstract class ViewPagerCardFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener
{
    private CardPagerAdapter mPagerAdapter;
    private MainActivity mMainActivity;
    private TabLayout mSlidingTabLayout;
    private SmoothViewPager mViewPager;

    private Application mApplication;
    private Picasso mPicasso;

    /**
     * Last state passed to onPageScrollStateChanged, one of the ViewPager SCROLL_STATE constants;
     * it starts at 0, which equals SCROLL_STATE_IDLE.
     */
    private int mLastViewPagerPageScrollState;

    public ViewPagerCardFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPicasso = Picasso.with(getActivity());
        mMainActivity = (MainActivity) getActivity();
        if(getActivity() != null){
            mApplication = (Application) getActivity().getApplication();
        }
    }

    @Override
    public void onDestroy()
    {
        if(mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);

            if(!getActivity().isFinishing()) {
                mViewPager.setAdapter(null);
            }
        }
        super.onDestroy();
        // The tab layout belongs to the activity and outlives this fragment, so the listener is
        // cleared to stop it calling back into a destroyed fragment.
        if(mSlidingTabLayout != null) {
            mSlidingTabLayout.setOnTabSelectedListener(null);
        }
        mMainActivity = null;
        mApplication = null;
        mPagerAdapter = null;
        mSlidingTabLayout = null;
    }

    /**
     * Returns true only when a current page exists and its own view model has been created; a
     * failing cast or lookup is printed and treated as false.
     */
    @Override
    public boolean isViewModelAvailable(){
        try {
            if(mPagerAdapter != null && mPagerAdapter.getCurrentPrimaryItem() != null) {
                ViewPagerCardItemFragment fragment = (ViewPagerCardItemFragment) mPagerAdapter.getCurrentPrimaryItem();
                return fragment.isViewModelAvailable();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        showActionBarTabBar(true);
    }

    /**
     * The flag is passed unchanged to MainActivity.showTabbar; nothing happens when the fragment
     * is detached or hosted by another activity.
     */
    protected void showActionBarTabBar(boolean _hide) {
        FragmentActivity fa = getActivity();
        if (fa != null && fa instanceof MainActivity) {
            MainActivity ca = (MainActivity) fa;
            ca.showTabbar(_hide);
        }
    }

    @Override
    public ViewPagerCardItemViewModel getViewModel(){
        try {
            if(mPagerAdapter != null && mPagerAdapter.getCurrentPrimaryItem() != null) {
                ViewPagerCardItemFragment fragment = (ViewPagerCardItemFragment) mPagerAdapter.getCurrentPrimaryItem();
                return fragment.getViewModel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks a page up by index through the adapter's getItem rather than taking the current page.
     * It returns null when the adapter is not built yet or when the lookup or cast fails.
     */
    public ViewPagerCardItemViewModel getViewModel(int _pageId){
        try {
            if(mPagerAdapter != null) {
                ViewPagerCardItemFragment fragment = (ViewPagerCardItemFragment) mPagerAdapter.getItem(_pageId);
                return fragment.getViewModel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter uses the activity's fragment manager rather than the child fragment manager,
        // and the tab strip is the activity's, not part of this fragment's view.
        List<CardPagerAdapter.TabInfo> tabs = getTabs();
        mPagerAdapter = new CardPagerAdapter(mMainActivity.getSupportFragmentManager(), tabs);
        mViewPager = (SmoothViewPager) v.findViewById(R.id.viewpager);
        mViewPager.setAdapter(mPagerAdapter);
        mSlidingTabLayout = mMainActivity.getSlidingTabLayout();

        // The tabs are built from the adapter before this fragment registers as the tab listener.
        updateTabs();
        mSlidingTabLayout.setOnTabSelectedListener(this);
        mViewPager.addOnPageChangeListener(this);
        return v;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if(mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
    }

    /**
     * Recreates the tabs from the adapter and picks the tab mode. The horoscope setting always
     * forces fixed mode; otherwise more than three pages make the strip scroll, so 4 tabs give
     * MODE_SCROLLABLE and 3 give MODE_FIXED. Does nothing before onCreateView has set the tab
     * layout.
     */
    private void updateTabs(){
        if(mSlidingTabLayout != null) {
            mSlidingTabLayout.setTabsFromPagerAdapter(mPagerAdapter);
            if(Settings.isHoroscope(getActivity())){
                mSlidingTabLayout.setTabMode(TabLayout.MODE_FIXED);
            }else {
                if(mPagerAdapter.getCount() > 3) {
                    mSlidingTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }else {
                    mSlidingTabLayout.setTabMode(TabLayout.MODE_FIXED);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Re-reads the tabs from the subclass and rebuilds the tab strip; it is ignored until the
     * adapter exists.
     */
    public void refreshTabs(){
        if(mPagerAdapter!= null) {
            mPagerAdapter.setItems(getTabs());
            updateTabs();
        }
    }

    protected abstract List<CardPagerAdapter.TabInfo> getTabs();

    @Override
    protected int getFragmentLayout()
    {
        return R.layout.fragment_tabs_main;
    }

    @Override
    public int getIcon()
    {
        return R.drawable.ic_share_pressed;
    }

    @Override
    public int getTitle()
    {
        return R.string.drawer_top_shared;
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onTabSelected(TabLayout.Tab tab) {

        if(mViewPager != null) {
            // Smooth-scrolls the pager to the page with the same index as the chosen tab, so tab
            // order must match adapter order.
            mViewPager.setCurrentItem(tab.getPosition(), true);
        }
        try {
            // The analytics hit is labelled with the tab text; tracker failures are printed and do
            // not affect navigation.
            if (mPagerAdapter != null && mApplication != null && mApplication.getTracker() != null) {
                mApplication.getTracker().send(new HitBuilders.EventBuilder()
                        .setCategory("CATEGORIES")
                        .setAction("SELECTED")
                        .setLabel("" + tab.getText()).build());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override public void onTabReselected(TabLayout.Tab tab) {
        if(mViewPager != null) {
            mViewPager.setCurrentItem(tab.getPosition(), true);
        }
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(mSlidingTabLayout != null) {
            // Follows the drag continuously by moving the indicator with the page offset, without
            // changing the selected tab text.
            mSlidingTabLayout.setScrollPosition(position, positionOffset, false);
        }
    }

    @Override public void onPageSelected(int position) {
        if(mSlidingTabLayout != null) {
            mSlidingTabLayout.setScrollPosition(position, 0, true);
        }
    }

    @Override public void onPageScrollStateChanged(int state) {
        mLastViewPagerPageScrollState = state;

        // Card image loads tagged STATIC_CARD_LOAD_TAG run only while the pager is idle; dragging
        // or settling pauses them.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            mPicasso.resumeTag("STATIC_CARD_LOAD_TAG");
        } else {
            mPicasso.pauseTag("STATIC_CARD_LOAD_TAG");
        }
    }

    public int getLastViewPagerPageScrollState() {
        return mLastViewPagerPageScrollState;
    }
}
