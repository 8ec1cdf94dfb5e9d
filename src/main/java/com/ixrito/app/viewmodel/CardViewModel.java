/*
 * Drives a paged, staggered-grid card list: it fetches image items through a ContentHandler,
 * appends them to or replaces them in the adapter, mixes in native ads, and opens a details screen
 * on click. Scrolling calls checkForReload, which asks requestMoreItems for the next page once the
 * viewport nears the end. A null last-element argument means a full refresh and a non-null one
 * means an append. Results come back through onContentReceived, onContentError or onNetworkError,
 * which reset the loading flags that requestMoreItems checks. onViewCreated must run before the
 * scroll, reload and adapter methods, since it creates the recycler view, layout manager and
 * adapter they use, and it issues the first full load itself.
 */
package com.ixrito.app.viewmodel;

import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.ixrito.app.R;
import com.ixrito.app.activities.MainActivity;
import com.ixrito.app.controller.ACardViewDataAdapter;
import com.ixrito.app.controller.CardViewDataAdapter;
import com.ixrito.app.flavor.BuildFlavor;
import com.ixrito.app.fragments.BaseFragment;
import com.ixrito.app.model.dao.LOLDao;
import com.ixrito.app.net.AdItem;
import com.ixrito.app.net.ContentHandler;
import com.ixrito.app.net.ContentResult;
import com.ixrito.app.net.GsonRequest;
import com.ixrito.app.net.model.ImageItem;
import com.ixrito.app.util.LUtils;
import com.ixrito.app.util.MopubNativAdWrapper;
import com.ixrito.app.util.settings.Settings;
import com.ixrito.app.view.CardRecyclerView;
import com.mopub.nativeads.NativeAd;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh, click, content and native-ad listener, so the view, the ContentHandler
 * and the ad wrapper all call back into this one object.
 */
public class CardViewModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener,
        ACardViewDataAdapter.OnClickListener<RecyclerView.ViewHolder>, ContentHandler.ContentListener,
        MopubNativAdWrapper.MoPubNativeWrapperListener
{
    public final String TAG = getClass().getSimpleName();

    /**
     * Intent extra keys written in onItemClicked when the details screen is started.
     */
    public static final String ITEM_ID = "ITEM_ID";
    public static final String ITEM_POSITION = "POSITION";
    public static final String CONTENT_TYPE = "CONTENT_TYPE";
    public static final String CONTENT_SORT = "CONTENT_SORT";

    /**
     * Shared-element transition names, paired with the card image and the card view when the
     * details screen is started with a transition.
     */
    public static final String TRANSITION_IMAGE = "TRANSITION_IMAGE";
    public static final String TRANSITION_CARD_VIEW = "TRANSITION_CARD_VIEW";

    /**
     * Time the last page request was sent; it is set in requestMoreItems and read again when the
     * result is applied.
     */
    private long mLastRequestTime;

    /**
     * These are defaults only: the constructor replaces both values with integer resources.
     */
    public static final int VISIBLE_TRSHHOLD_UNTIL_RELOAD = 10; // amount of
                                                                // items left
                                                                // until
                                                                // reload
    public static final int LOAD_ELEMENTS_FROM_SERVER = 50;

    protected CardRecyclerView mRecyclerView;
    protected StaggeredGridLayoutManager mLayoutManager;
    protected final int mSpanCount;
    /**
     * First visible position per span, refreshed on every scroll; index 0 (the first span) drives
     * both the page reload check and the native-ad reload check.
     */
    protected int[] firstVisibleItem;
    /**
     * previousTotal holds the item count after the last load was seen to finish, so a larger count
     * later marks the running load as done.
     */
    protected int visibleItemCount, totalItemCount, previousTotal = 0;

    protected int mVisibleThreshold = VISIBLE_TRSHHOLD_UNTIL_RELOAD;
    protected int mLoadElements = LOAD_ELEMENTS_FROM_SERVER;
    /**
     * Loading flag set by startLoading and cleared by stopLoading, or by checkForReload once the
     * item count grows; requestMoreItems refuses to start while it is set.
     */
    protected boolean mLoadingForMoreItemsIsActive = false;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView mNoDataText;

    protected LOLDao mLOLDAO = getLOLDAO();

    private final WeakReference<BaseFragment> mFragment;

    /**
     * True while the pending request is a full refresh (null last element); the background step
     * reads it to choose between replacing and appending, and stopLoading clears it.
     */
    private boolean mRefreshALL;
    /**
     * Set when the server answers with return code 201; it blocks append requests but not full
     * refreshes, which reset it.
     */
    protected boolean mWeAreAtTheEndOfTheStream;
    /**
     * Whether this page is the selected one; it gates the automatic details launch and is handed
     * to the adapter.
     */
    private boolean mIsSelected;

    protected ContentHandler mContentHanlder;

    /**
     * mAdapter holds the item data, while mCurrentRecyclerAdapter is whatever setAdapter attached
     * to the view and receives the change notifications; onViewCreated sets both to the same
     * object.
     */
    protected ACardViewDataAdapter mAdapter;
    private ACardViewDataAdapter mCurrentRecyclerAdapter;

    private RecyclerView.ItemDecoration mItemDecoration;
    private RecyclerView.OnScrollListener mRecycleViewScrollListener;
    private MopubNativAdWrapper mNativeAdWrapper;

    /**
     * mMoreNativeAdsNeeded keeps the wrapper's verdict from the last ad insertion;
     * mRefreshAdsWhenReceivedCounter caps refreshAds at two runs.
     */
    private boolean mMoreNativeAdsNeeded;
    private int mRefreshAdsWhenReceivedCounter;

    public static final String STATIC_CARD_LOAD_TAG = "STATIC_CARD_LOAD_TAG";

    private final Handler mHandler;

    /**
     * Prevents overlapping native-ad loads. The position field holds the first visible position at
     * the last ad insertion, or -1 once a follow-up ad load has been requested; it starts at 0.
     */
    private boolean mLoadingMoreNativAds;
    private int mWeHaveToLessNativAds_FirstVisiblePosition;

    /**
     * Boolean extra keys: whether the launch was automatic and whether the activity is in picking
     * mode.
     */
    public static final String AUTOMATIC = "AUTOMATIC";
    public static final String PICKING = "PICKING";

    /**
     * Kept so deleteContent can cancel the in-flight page request.
     */
    private GsonRequest<ContentResult> mLastMoreItemsRequest;

    /**
     * Set when a request is sent and cleared by each content and network callback; unlike
     * mLoadingForMoreItemsIsActive, scrolling never touches it.
     */
    private boolean mLoading;

    /**
     * The span count comes from a resource, plus one column on tablets; for example, 2 configured
     * columns give a 3-span grid on a tablet. The reload threshold and the page size are also read
     * from resources, overriding the field defaults.
     */
    public CardViewModel(MainActivity _context, Bundle _bundle, BaseFragment _fragment) {
        super(_context);
        mMoreNativeAdsNeeded = true;
        mFragment = new WeakReference<BaseFragment>(_fragment);
        mRefreshAdsWhenReceivedCounter = 2;
        mHandler = new Handler();

        int columns = _context.getResources().getInteger(R.integer.app_card_items);

        if (_context.getResources().getBoolean(R.bool.isTablet))
            columns += 1;

        mSpanCount = columns;

        mVisibleThreshold = _context.getResources().getInteger(R.integer.app_card_visible_threshold);
        mLoadElements = _context.getResources().getInteger(R.integer.app_card_load_amount);
        // The handler reports back to this object through the ContentListener callbacks.
        mContentHanlder = ContentHandler.createContentHandler(_context, this);
    }

    /**
     * The type and sort values are sent with every page request and put into the details intent.
     */
    public int getType() {
        return 100;
    }

    public int getSort() {
        return -1;
    }

    @Override
    protected void initView(View _view) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-enables item clicks, which onItemClicked disables before it launches the details
        // screen.
        if (mAdapter != null)
            mAdapter.enable(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onViewCreated(View _view) {
        super.onViewCreated(_view);

        mNoDataText = (TextView)_view.findViewById(R.id.no_data_text);
        mRecyclerView = (CardRecyclerView)_view.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);

        // use a staggered grid layout manager
        mLayoutManager = new StaggeredGridLayoutManager(mSpanCount, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(mLayoutManager);

        final int padding = mActivity.getResources().getDimensionPixelSize(R.dimen.card_recycler_padding);
        final int paddingTop = mActivity.getResources().getDimensionPixelSize(R.dimen.card_recycler_padding);

        // Gives every card the same padding on all sides; both values read the same dimension.
        mItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(padding, paddingTop, padding, paddingTop);
            }
        };

        mRecyclerView.addItemDecoration(mItemDecoration);

        // The adapter class comes from the build flavor and is created reflectively; if that
        // fails, the exception is only printed and mAdapter stays null.
        try {
            mAdapter = BuildFlavor.getInstance().getCardAdapter().newInstance();
            mAdapter.init(mActivity, this);
            mAdapter.setPageSelected(mIsSelected);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        setAdapter(mAdapter);

        // Each scroll step re-evaluates paging. While the list moves, Picasso loads tagged with
        // STATIC_CARD_LOAD_TAG are paused; they resume when it settles, and swipe-to-refresh is
        // then enabled only if the toolbar is expanded.
        mRecycleViewScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkForReload();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mAdapter != null) {
                    Picasso picasso = mAdapter.getPicasso();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        picasso.resumeTag(STATIC_CARD_LOAD_TAG);
                        if (mActivity != null) {
                            enableSwipeToRefresh(((MainActivity)mActivity).isToolbarExpaned());
                        }
                    }
                    else {
                        picasso.pauseTag(STATIC_CARD_LOAD_TAG);
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(mRecycleViewScrollListener);

        mSwipeRefreshLayout = (SwipeRefreshLayout)_view.findViewById(R.id.swipeRefreshLayout);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setProgressViewOffset(true, mActivity.getResources().getDimensionPixelOffset(
                    R.dimen.listview_reload_padding), mActivity.getResources().getDimensionPixelOffset(
                            R.dimen.keyline_1_x2));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        // Initial full load, since a null last element means refresh.
        requestMoreItems(null);
    }

    /**
     * Stores the selection for a later automatic details launch, and updates swipe-to-refresh only
     * when the page becomes selected.
     */
    public void onPageSelected(boolean _selected) {
        if (mAdapter != null)
            mAdapter.setPageSelected(_selected);

        mIsSelected = _selected;
        if (_selected && mActivity != null) {
            enableSwipeToRefresh(((MainActivity)mActivity).isToolbarExpaned());
        }
    }

    /**
     * Empties the adapter and, if a page request is running, asks the handler to stop it and
     * forgets it.
     */
    @Override
    public void deleteContent() {
        super.deleteContent();
        mAdapter.removeAll(null);
        mAdapter.internalNotifyDataSetChanged();

        if (isLoading() && mLastMoreItemsRequest != null && mContentHanlder != null) {
            mContentHanlder.stopRequest(mLastMoreItemsRequest);
            mLastMoreItemsRequest = null;
        }
    }

    public boolean isLoading() {
        return mLoadingForMoreItemsIsActive;
    }

    public void enableSwipeToRefresh(boolean _enable) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(_enable);
        }
    }

    /**
     * _start true means a full refresh, and the spinner sits near the top; false places it near
     * the bottom of the layout for an append. Either way the loading flag is set first, even when
     * there is no SwipeRefreshLayout.
     */
    protected void startLoading(boolean _start) {
        mLoadingForMoreItemsIsActive = true;
        if (mSwipeRefreshLayout != null) {
            // The trigger is based on if we should show automatic or draggable
            // trigger
            if (_start) {
                // used as an automatic trigger
                mSwipeRefreshLayout.setProgressViewEndTarget(true, mActivity.getResources().getDimensionPixelOffset(
                        R.dimen.keyline_1_x2));
            }
            else {
                // used as a reverse draggable/swipe list refresh
                mSwipeRefreshLayout.setProgressViewEndTarget(true, mSwipeRefreshLayout.getHeight()
                        - mActivity.getResources()
                        .getDimensionPixelOffset(R.dimen.listview_reload_padding_large));
            }
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Resets the refresh state and the loading flag, and returns the spinner end target to the top
     * default so the next pull-to-refresh uses it.
     */
    protected void stopLoading() {
        mRefreshALL = false;
        mLoadingForMoreItemsIsActive = false;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setProgressViewEndTarget(true, mActivity.getResources()
                    .getDimensionPixelOffset(R.dimen.keyline_1_x2));
        }
    }

    public void showNoDataText(boolean _show) {
        if (mNoDataText != null) {
            mNoDataText.setVisibility(_show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initContent(View _view) {
    }

    /**
     * Called on every scroll. Example with threshold 10: with 50 items loaded and 8 children on
     * screen, the check 50 - 8 <= first + 10 passes once the first span's first visible position
     * reaches 32.
     */
    protected void checkForReload() {
        visibleItemCount = mRecyclerView.getChildCount();
        totalItemCount = mLayoutManager.getItemCount();

        int[] lastItems = new int[mLayoutManager.getSpanCount()];

        firstVisibleItem = mLayoutManager.findFirstVisibleItemPositions(lastItems);

        checkforNativAdReload();

        // A growing item count while loading means the previous page arrived, so the flag is
        // cleared here even if stopLoading has not run yet.
        if (mLoadingForMoreItemsIsActive && (totalItemCount > previousTotal)) {
            // data loaded
            mLoadingForMoreItemsIsActive = false;
            previousTotal = totalItemCount;
        }

        if (!mLoadingForMoreItemsIsActive
                && (totalItemCount - visibleItemCount <= (firstVisibleItem[0] + mVisibleThreshold))) {
            // loading more items
            // last item is visible, if first visible item is greater +
            // visible_thrshold

            ImageItem currentItem = mAdapter.getItem(mAdapter.getItemCount() - 1);

            if (currentItem != null) {
                // When Settings.isUporn is true, the next page is keyed by the id of the last item
                // with a positive numeric id, scanning backward; null or non-positive ids are
                // skipped, and index 0 is never examined. Otherwise the current item count is sent
                // as an offset, for example "120" after 120 items.
                if (Settings.isUporn(mActivity)) {
                    for (int i = mAdapter.getAllItems().size() - 1; i > 0; i--) {
                        ImageItem lastItem = (ImageItem)mAdapter.getAllItems().get(i);
                        if (lastItem.getId() != null && Integer.parseInt(lastItem.getId()) > 0) {
                            requestMoreItems(lastItem.getId());
                            break;
                        }
                    }
                }
                else {
                    requestMoreItems(String.valueOf(mAdapter.getItemCount()));
                }
            }
            else {
                requestMoreItems(null);
            }
        }
    }

    /**
     * Fetches more native ads once the user has scrolled away from where ads were last inserted.
     * The distance needed is more than 5 positions when fewer than 11 ads are cached, and more
     * than 25 otherwise. For example, a recorded position of 10 with first visible 16 gives 6,
     * which is enough only with a small cache. Resetting to -1 stops further checks until
     * addAdsToThisList records a new position.
     */
    private void checkforNativAdReload() {
        if (mWeHaveToLessNativAds_FirstVisiblePosition >= 0) {
            if (Math.abs(mWeHaveToLessNativAds_FirstVisiblePosition - firstVisibleItem[0]) > 5) {
                if (mApplication == null || mApplication.getMopubNativAds().size() < 11) {
                    requestMoreNativAds();
                    mWeHaveToLessNativAds_FirstVisiblePosition = -1;
                }
                else if (Math.abs(mWeHaveToLessNativAds_FirstVisiblePosition - firstVisibleItem[0]) > 25) {
                    requestMoreNativAds();
                    mWeHaveToLessNativAds_FirstVisiblePosition = -1;
                }
            }
        }
    }

    @Override
    protected void beforeInvalidate() {
    }

    @Override
    protected void onInvalidate() {
    }

    @Override
    protected void afterInvalidate() {
    }

    @Override
    public void onDestroy() {
        // Detaches the listeners and the adapter and drops references; clearing the fragment
        // reference makes requestMoreItems and onContentReceived do nothing afterwards.
        super.onDestroy();

        if (mAdapter != null) {
            mAdapter.onDestroy();
            mAdapter = null;
        }
        mCurrentRecyclerAdapter = null;
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(mItemDecoration);
            mRecyclerView.removeOnScrollListener(mRecycleViewScrollListener);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
            mItemDecoration = null;
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(null);
        }
        if (mContentHanlder != null) {
            mContentHanlder.onDestroy();
        }
        mContentHanlder = null;
        mLOLDAO = null;

        if (mFragment != null)
            mFragment.clear();

        if (mNativeAdWrapper != null) {
            mNativeAdWrapper.onDestroy();
            mNativeAdWrapper = null;
        }
    }

    @Override
    public void onBack() {
        super.onBack();
    }

    /**
     * Pull-to-refresh always asks for a full reload.
     */
    @Override
    public void onRefresh() {
        requestMoreItems(null);
    }

    /**
     * A null _lastElement requests a full refresh; otherwise the page after that element is
     * requested. Nothing happens while either loading flag is set or once the fragment is gone. At
     * the end of the stream an append request only stops the spinner, while a refresh clears the
     * end flag and proceeds.
     */
    protected void requestMoreItems(String _lastElement) {
        if (!mLoading) {
            if (!isLoading() && mFragment.get() != null) {

                if (mWeAreAtTheEndOfTheStream && _lastElement != null) {
                    mLoading = false;
                    stopLoading();
                    return;
                }

                mLoading = true;
                mRefreshALL = (_lastElement == null);
                if (mRefreshALL)
                    mWeAreAtTheEndOfTheStream = false;

                startLoading(mRefreshALL);

                // The returned request is kept so deleteContent can cancel it.
                mLastMoreItemsRequest = mContentHanlder.getItems(_lastElement, mLoadElements, getType(), getSort());

                mLastRequestTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Merges a batch of loaded native ads into the application-wide cache. removeDoubleEntries is
     * applied against the cache, then the batch is converted and appended. It is also added to the
     * ad server settings' list when that exists, and the ad listeners are notified. The loading
     * flag is cleared first, so a later scroll can request again even after an empty batch.
     */
    @Override
    public void onNativeLoad(ArrayList<NativeAd> _nativAds) {
        mLoadingMoreNativAds = false;

        ArrayList<AdItem> mLoadedMopubNativAds = mApplication.getMopubNativAds();
        if (_nativAds != null && mLoadedMopubNativAds != null && _nativAds.size() > 0) {
            MopubNativAdWrapper.removeDoubleEntries(mLoadedMopubNativAds, _nativAds);

            final ArrayList<AdItem> newNativeAds = MopubNativAdWrapper.convertMopubNativAds(_nativAds);

            mLoadedMopubNativAds.addAll(newNativeAds);
            if (mApplication != null && mApplication.getAdServerSettings() != null
                    && mApplication.getAdServerSettings().getAds() != null)
                MopubNativAdWrapper.addMopubNativToOurAds(newNativeAds, mApplication.getAdServerSettings().getAds());

            mApplication.updateAdListeners();
        }
    }

    /**
     * Loads only when the flavor wants ads, the fragment is alive, at most 15 ads are cached and
     * no load is running; the current cache size is passed along with the amount. A failure to
     * create or start the wrapper resets the loading flag and is reported as an analytics event.
     */
    private void requestMoreNativAds() {
        final int amountFinal = BuildFlavor.getInstance().getMainNativeAdAmount();

        if (mApplication != null && mFragment.get() != null && amountFinal > 0) {
            ArrayList<AdItem> mLoadedMopubNativAds = mApplication.getMopubNativAds();
            if ((mLoadedMopubNativAds == null || mLoadedMopubNativAds.size() <= 15) && !mLoadingMoreNativAds) {
                mLoadingMoreNativAds = true;

                try {
                    // The wrapper is created once and reused for later loads.
                    if (mNativeAdWrapper == null)
                        mNativeAdWrapper = new MopubNativAdWrapper(getActivity(), this, mHandler);

                    mNativeAdWrapper.load(amountFinal, getString(R.string.mopub_nativ_main),
                            mLoadedMopubNativAds != null ? mLoadedMopubNativAds.size() : 0);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    mLoadingMoreNativAds = false;
                    if (mApplication != null && mApplication.getTracker() != null) {
                        mApplication.getTracker().send(
                                new HitBuilders.EventBuilder().setCategory("NATIVE_AD").setAction("ERROR")
                                        .setLabel("MOPUB_CARD_VIEW_LOAD_FAILED").build());
                    }
                }
            }
        }
    }

    /**
     * Applies a page result. Duplicate removal and ad insertion run in an AsyncTask background
     * step, and the adapter is updated in onPostExecute on the main thread. A null result or a
     * null item list only stops loading.
     */
    @Override
    public void onContentReceived(final ContentResult _result) {
        mLoading = false;
        if (mFragment.get() != null && mAdapter != null) {
            if (_result != null) {
                final List<ImageItem> newItems = _result.getItems();
                if (newItems != null) {
                    new AsyncTask<Void, List<ImageItem>, List<ImageItem>>() {
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                        }

                        @Override
                        protected void onPostExecute(List<ImageItem> _extendedList) {
                            super.onPostExecute(_extendedList);
                            if (mAdapter != null) {
                                long timeBetweenRequest = System.currentTimeMillis() - mLastRequestTime;

                                // doInBackground returns null for a refresh, or when the adapter
                                // had no list, and returns the combined old-plus-new list
                                // otherwise.
                                if (_extendedList == null) {
                                    // full refresh: replace the old elements
                                    // with the new ones
                                    if (mIsSelected) {
                                        mAdapter.removeAll(newItems);
                                    }
                                    else {
                                        mAdapter.removeAll(newItems);
                                    }
                                }
                                else {
                                    // appending: old and new elements are
                                    // connected
                                    if (Settings.isUporn(mActivity)) {
                                        mAdapter.getAllItems().addAll(newItems);
                                    }
                                    else {
                                        mAdapter.removeAll(_extendedList);
                                    }
                                }
                                // The notification goes to the adapter attached to the view, which
                                // onViewCreated made the same object as mAdapter.
                                mCurrentRecyclerAdapter.internalNotifyDataSetChanged();

                                if (newItems.size() > 0)
                                    showNoDataText(false);

                                // stopLoading runs only after the list is updated, because the
                                // background step reads mRefreshALL and stopLoading clears it.
                                stopLoading();

                                startDetailsActivityIfNecessary(newItems);
                            }
                        }

                        // Return code 201 marks the end of the stream even though items arrived.
                        // For a refresh, ads are inserted straight into newItems. For an append, a
                        // copy of the current list is taken, new items already present are
                        // removed, ads are inserted, and the copy is extended. For example, 40
                        // current items and 50 new ones with 5 duplicates give 85 items plus any
                        // inserted ads.
                        @Override
                        protected List<ImageItem> doInBackground(Void... params) {
                            List<ImageItem> extendedList = null;
                            // The local copy keeps working with the adapter seen at the start,
                            // even if onDestroy nulls the field.
                            ACardViewDataAdapter mAdapter = CardViewModel.this.mAdapter;
                            if (mAdapter != null) {
                                if (_result.getReturnCode() == 201)
                                    mWeAreAtTheEndOfTheStream = true;

                                List<ImageItem> allItems = mAdapter.getAllItems();

                                if (mRefreshALL || allItems == null) {
                                    try {
                                        addAdsToThisList(newItems, false);
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else {
                                    extendedList = new ArrayList<ImageItem>(allItems);

                                    removeDuplicatedNewItems(allItems, newItems);

                                    try {
                                        addAdsToThisList(newItems, false);
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    extendedList.addAll(newItems);
                                }
                            }
                            return extendedList;
                        }
                    }.execute();
                    // Returning here leaves stopLoading to onPostExecute.
                    return;
                }
            }
            // no items
            stopLoading();
        }
    }

    /**
     * Retries the automatic details launch against the items already in the adapter.
     */
    @Override
    public void startDetailsScreen(String fromId) {
        if (mAdapter != null && mAdapter.getAllItems() != null) {
            startDetailsActivityIfNecessary(mAdapter.getAllItems());
        }
    }

    /**
     * Applies only when Settings.isHoroscope is true. If the activity holds a start id and this
     * page is selected, the id is cleared so the launch happens once. The id is then treated as a
     * 1-based position: "3" opens index 2 as an automatic click. A non-numeric id or an
     * out-of-range position raises an exception that is printed and ignored.
     */
    private void startDetailsActivityIfNecessary(List<ImageItem> _items) {
        if (Settings.isHoroscope(getActivity())) {
            try {
                // automatically start details screen
                String startDetailsID = ((MainActivity)getActivity()).getStartDetailsID();

                if (startDetailsID != null && mIsSelected) {
                    if (mAdapter != null) {
                        mAdapter.disableAnimation();
                    }
                    ((MainActivity)getActivity()).setStartDetailsID(null);

                    int position = Integer.parseInt(startDetailsID) - 1;
                    onItemClicked(_items.get(position), position, null, null, null, null, true);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-inserts ads into a copy of the current items and swaps the copy in; passing true keeps
     * this from requesting more ads. The post-decrement counter starts at 2, so this runs at most
     * twice per view model, and later calls do nothing.
     */
    public void refreshAds() {
        if (mAdapter != null) {
            if (mRefreshAdsWhenReceivedCounter-- > 0) {
                ArrayList<ImageItem> items = new ArrayList<ImageItem>(mAdapter.getAllItems());
                try {
                    addAdsToThisList(items, true);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                mAdapter.removeAll(items);
                mCurrentRecyclerAdapter.internalNotifyDataSetChanged();
            }
        }
    }

    /**
     * Skipped entirely when the setting disables ads in the overview. Otherwise it records the
     * first visible position as the reference for checkforNativAdReload, then lets the wrapper
     * insert cached ads into _items; the wrapper's return value says whether more ads are needed.
     * Only a non-refresh call then requests more, and a refresh call clears the need flag instead.
     */
    private void addAdsToThisList(List<ImageItem> _items, boolean _fromRefresh) {
        if (!Settings.disableNativAdsInOverview(getActivity())) {
            if (mLayoutManager != null && mLayoutManager.findFirstVisibleItemPositions(null) != null) {
                mWeHaveToLessNativAds_FirstVisiblePosition = mLayoutManager.findFirstVisibleItemPositions(null)[0];
            }
            mMoreNativeAdsNeeded = MopubNativAdWrapper.addAdsToThisList(_items, mApplication);

            if (mMoreNativeAdsNeeded) {
                if (!_fromRefresh) {
                    requestMoreNativAds();
                    mMoreNativeAdsNeeded = true;
                }
                else
                    mMoreNativeAdsNeeded = false;
            }
        }
    }

    /**
     * Appends the new items not already in allItems (by equals) and returns how many were added;
     * ads are appended even if an equal entry exists. For example, allItems [a,b] and new [b,c,ad]
     * add c and ad and return 2.
     */
    public static int addNewItemsToList(List<ImageItem> allItems, final List<ImageItem> _newItems) {
        int addedItems = 0;

        for (ImageItem item : _newItems) {
            if ((item.isAdvertisement() || !allItems.contains(item))) {
                allItems.add(item);
                addedItems++;
            }
        }
        return addedItems;
    }

    /**
     * Removes from _newItems, in place, every entry that allItems contains by equals, and leaves
     * allItems unchanged. The index steps back after each removal, so the element shifted into
     * that slot is checked too. With new [a,b,c] and a and b present, a is removed at 0, then b at
     * 0, leaving [c].
     */
    public static void removeDuplicatedNewItems(List<ImageItem> allItems, final List<ImageItem> _newItems) {

        for (int i = 0; i < _newItems.size(); i++) {
            if ((allItems.contains(_newItems.get(i)))) {
                _newItems.remove(i--);
            }
        }
    }

    /**
     * Return code 201 only marks the end of the stream; any other error, including a null result,
     * is sent as an analytics event.
     */
    @Override
    public void onContentError(ContentResult _result) {
        mLoading = false;

        stopLoading();

        if (_result != null && _result.getReturnCode() == 201) {
            mWeAreAtTheEndOfTheStream = true;
        }
        else {
            if (mApplication != null && mApplication.getTracker() != null) {
                mApplication.getTracker().send(
                        new HitBuilders.EventBuilder().setCategory("SERVER").setAction("ERROR")
                                .setLabel("CONTENT_FAILED").build());
            }
        }
    }

    /**
     * Stops loading, records an analytics event and shows a snackbar; runOnUiThread puts the
     * snackbar on the main thread whatever thread this callback comes from.
     */
    @Override
    public void onNetworkError() {
        mLoading = false;

        stopLoading();

        if (mApplication != null && mApplication.getTracker() != null) {
            mApplication.getTracker().send(
                    new HitBuilders.EventBuilder().setCategory("SERVER").setAction("ERROR").setLabel("NO_NETWORK")
                            .build());
        }

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Snackbar.make(mActivity.getWindow().getDecorView(), R.string.no_internet_connection,
                            Snackbar.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onItemLongClicked(ImageItem _item, int _position, ImageView _imageView) {
    }

    @Override
    public void onUploaded() {
    }

    /**
     * Clicks from the adapter are never automatic.
     */
    @Override
    public void onItemClicked(final ImageItem _item, final int _position, final ImageView _imageView,
            final View _cardView, final RecyclerView.ViewHolder _viewholder, final View clickedView) {
        onItemClicked(_item, _position, _imageView, _cardView, _viewholder, clickedView, false);
    }

    /**
     * If the ad wrapper's click returns true, the item is handled as an ad and no details screen
     * opens. Items with id -668 also get their ad item bound to the view holder, and a simulated
     * click is sent to the clicked view. Otherwise clicks are disabled until onResume, and the
     * details intent is started with request code 1002.
     */
    public void onItemClicked(final ImageItem _item, final int _position, final ImageView _imageView,
            final View _cardView, final RecyclerView.ViewHolder _viewholder, final View clickedView,
            boolean _automatic) {
        // start details screen
        if (_item != null) {
            Log.d("Adds", "onItemClicked...");

            if (MopubNativAdWrapper.click(getActivity(), _item, _cardView, true)) {
                try {
                    if (_item.getId() != null && Integer.parseInt(_item.getId()) == -668) {
                        AdItem viewHolderAdItem = _item.getAdItem();
                        viewHolderAdItem.prepare(((CardViewDataAdapter.ViewHolder)_viewholder).view);
                        viewHolderAdItem.setViewHolder(((CardViewDataAdapter.ViewHolder)_viewholder));
                        MopubNativAdWrapper.fakeClick(clickedView);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                if (mAdapter != null)
                    mAdapter.enable(false);

                final Intent i = getDetailsIntent();
                i.putExtra(CONTENT_TYPE, getType());
                i.putExtra(CONTENT_SORT, getSort());
                i.putExtra(ITEM_ID, _item.getId());
                i.putExtra(AUTOMATIC, _automatic);
                i.putExtra(PICKING, ((MainActivity)getActivity()).isPicking());

                Pair<View, String> pImageView = null;
                Pair<View, String> pCardView = null;

                if (Settings.isHoroscope(getActivity())) {
                    // When Settings.isHoroscope is true, the details list comes from the flavor
                    // for the clicked position, the position extra is derived from getSort, and
                    // only the image is shared in the transition.
                    mApplication.setAllItems(BuildFlavor.getInstance().getDetailsArray(_position, mContentHanlder));

                    i.putExtra(ITEM_POSITION, getSort() - 1);

                    if (_imageView != null)
                        pImageView = new Pair<View, String>(_imageView, TRANSITION_IMAGE);
                }
                else {
                    // Shared-element transitions are used only when the image itself was tapped;
                    // taps elsewhere on the card start the screen without them.
                    if (mView != null && clickedView == _imageView) {
                        if (_imageView != null)
                            pImageView = new Pair<View, String>(_imageView, TRANSITION_IMAGE);

                        if (_cardView != null)
                            pCardView = new Pair<View, String>(_cardView, TRANSITION_CARD_VIEW);
                    }

                    i.putExtra(ITEM_POSITION, _position);
                    mApplication.setAllItems(mAdapter.getAllItems());
                }

                if (pImageView != null) {
                    if (pCardView != null)
                        LUtils.getInstance(getActivity()).startActivityWithTransition(i, 1002,
                                pImageView, pCardView);
                    else
                        LUtils.getInstance(getActivity()).startActivityWithTransition(i, 1002,
                                pImageView);
                }
                else
                    LUtils.getInstance(getActivity()).startActivityWithTransition(i, 1002);
            }

        }
        else {
            Log.e("DEBUG", "ITEM THAT IS CLICKED IS NULL");
        }
    }

    /**
     * The details intent comes from the build flavor; the method is protected, so it can be
     * overridden.
     */
    protected Intent getDetailsIntent() {
        return BuildFlavor.getInstance().getDetailsIntent(mActivity);
    }

    /**
     * Attaches the adapter to the view and remembers it as the target of later change
     * notifications; the recycler view must already exist.
     */
    public void setAdapter(ACardViewDataAdapter _adapter) {
        mCurrentRecyclerAdapter = _adapter;
        mRecyclerView.setAdapter(mCurrentRecyclerAdapter);
    }
}
