/*
 * Shows the application's shared item list in a swipeable pager, with a bottom toolbar that
 * shares, downloads, saves ("LOLs") or opens ads for the item on the current page. Each page
 * change updates mCurrentImageItem, which every toolbar action then reads, and it asks the content
 * handler for another page of items when the user nears the end of the list. Sharing turns the
 * item into a local file first: photos are watermarked into a JPEG, GIFs are re-encoded to MP4 on
 * a worker thread, and videos are downloaded. The file then goes to a target app or the system
 * chooser. Interstitials are shown after a set number of swipes, and on phones an orientation
 * listener opens a rotated zoom dialog or a full-screen video player.
 */
package com.ixrito.app.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.ShareCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.facebook.messenger.MessengerUtils;
import com.facebook.messenger.ShareToMessengerParams;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;
import com.ixrito.app.Application;
import com.ixrito.app.R;
import com.ixrito.app.controller.ScreenSlidePagerAdapter;
import com.ixrito.app.flavor.BuildFlavor;
import com.ixrito.app.fragments.AScreenSlidePageFragment;
import com.ixrito.app.fragments.ScreenSlidePageFragment;
import com.ixrito.app.model.dao.DatabaseHelper;
import com.ixrito.app.model.dao.LOLDao;
import com.ixrito.app.net.ContentHandler;
import com.ixrito.app.net.ContentResult;
import com.ixrito.app.net.SettingsResult;
import com.ixrito.app.net.UpdateRequest;
import com.ixrito.app.net.gif.GifDataDownloader;
import com.ixrito.app.net.model.ImageItem;
import com.ixrito.app.util.BitmapUtil;
import com.ixrito.app.util.ColorSpanManager;
import com.ixrito.app.util.GifDecoder;
import com.ixrito.app.util.LUtils;
import com.ixrito.app.util.MegaRateDialog;
import com.ixrito.app.util.MopubNativAdWrapper;
import com.ixrito.app.util.SimpleCustomChromeTabsHelper;
import com.ixrito.app.util.StaticUtil;
import com.ixrito.app.util.mp4.MP4Encoder;
import com.ixrito.app.util.settings.Settings;
import com.ixrito.app.view.RotateImageView;
import com.ixrito.app.viewmodel.AScreenSlideViewModel;
import com.ixrito.app.viewmodel.CardViewModel;
import com.ixrito.app.viewmodel.ScreenSlideViewModel;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.MoPubNativeAdLoadedListener;
import com.plattysoft.leonids.ParticleSystem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.ClosedByInterruptException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jcodec.common.model.Picture;

/**
 * Receives content callbacks from ContentHandler, interstitial callbacks from MoPub, native-ad
 * list changes and Google API connection events. It reacts to each by updating the pager, the
 * loading flags or the analytics.
 */
public class DetailActivity extends BaseActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ContentHandler.ContentListener, MoPubInterstitial.InterstitialAdListener, MoPubNativeAdLoadedListener {

    /**
     * Because this flag is true, defineTransition passes false to all three window overlap
     * setters.
     */
    private static final boolean TRANSITION_DISABLED = true;
    private static final String STATIC_DIALOG_LOAD_TAG = "STATIC_DIALOG_LOAD_TAG";
    /**
     * Request code for VideoPlaybackActivity. Its result resumes playback on the current page at
     * the position the player returns, and re-enables the orientation listener.
     */
    private static final int REQUEST_SHOW_VIDEO = 650;
    /**
     * Request code for MessengerUtils.shareToMessenger. Its result is only logged and tracked as a
     * success or a failure.
     */
    private static final int REQUEST_CODE_SHARE_TO_MESSENGER = 660;
    /**
     * Package id checked by both isFacebookMessangerAvailable and hasMessengerInstalled, and used
     * to build the store links in openMessengerInPlayStore.
     */
    public static final String FB_PACKAGE_NAME = "com.facebook.orca";
    private MenuItem mMenuActionLoLit;
    private MenuItem mMenuPicking;
    private int mCurrentPosition;
    private MoPubInterstitial mInterstitial;
    /**
     * Counts page selections since initView, ad pages included. onPageSelected shows an
     * interstitial when this count is a multiple of the configured slide interval.
     */
    private int mAdCounter;
    private View mSwipeHint;
    private TextView mSwipeHintText;

    public enum Position {
        LEFT, MIDDLE, RIGHT, TOP, Edge, BOTTOM
    }

    /**
     * True while a content request is outstanding. Every content callback (received, error,
     * network error) clears it, so checkForReload and requestMoreItems never start a second fetch
     * while one is pending.
     */
    private boolean mLoadingForMoreItemsIsActive;
    /**
     * Set when a content error returns code 201. After that, requestMoreItems with a non-null last
     * element only stops loading and fetches nothing.
     */
    private boolean mWeAreAtTheEndOfTheStream;
    /**
     * How close to the end of the list the current page may get before checkForReload asks for
     * more. With 60 items, selecting index 50 triggers a fetch because 60 - 50 = 10.
     */
    protected int visibleThreshold = 10;
    /**
     * Page size passed to ContentHandler.getItems on each fetch.
     */
    protected int mLoadElements = 50;

    private ImageItem mCurrentImageItem;
    private ContentHandler mContentHandler;
    private int mStartPosition;
    private int mSort;
    private int mType;
    /**
     * Tracks whether the toolbar share buttons are currently in their shown state.
     * showMenuButtons(Menu) recomputes visibility only when it moves from hidden to shown, and
     * hideMenuButtons(Menu) acts only when it moves from shown to hidden.
     */
    private boolean mShowMenu;
    /**
     * Read from the PICKING extra. In picking mode the toolbar shows only the picking action, and
     * the Messenger share hands its parameters back through the activity result instead of opening
     * Messenger.
     */
    private boolean mPicking = false;

    private Toolbar mToolbar;
    private ViewPager mPager;
    private ScreenSlidePagerAdapter mPagerAdapter;
    private DatabaseHelper mDBHelper;

    private View mMenuBtnLOLitView;
    private ImageButton mMenuBtnLOLit;
    private ImageButton mAdImageButton;
    private Button mAdTextButton;
    private View mMenuBtnAd;
    private boolean mHidePinIt;
    private int mCountedSwipes = 0;
    /**
     * Set by share() so that onResume, after the user comes back from the target app, shows the
     * popup activity once and clears the flag.
     */
    private boolean mShowPopupActivityAfterResume;
    /**
     * Starts true, so calls made before the first onResume count as paused: startDownload defers
     * itself and showDownloadDialog does nothing.
     */
    private boolean mPaused = true;
    private MenuItem mMenuWallpaper;
    private MenuItem mMenuWhatsapp;
    private MenuItem mMenuShare;
    private MenuItem mMenuDownload;
    private MenuItem mMenuFacebook;
    private MenuItem mMenuFacebookM;
    private MenuItem mMenuInstagram;
    private MenuItem mMenuActionAd;
    private Picasso mPicasso;
    private View.OnClickListener mAdTextButtonListener;

    /**
     * Static, so the laugh-sound rotation carries on across activity instances. fireConfetti takes
     * it modulo the sound count, which keeps the index in range as it grows.
     */
    private static int SOUND_COUNTER = 0;
    /**
     * Sound resources supplied by the build flavor. When this is null, fireConfetti plays no
     * sound.
     */
    private int[] mLaughSounds = BuildFlavor.getInstance().getLaughSounds();
    private OrientationEventListener mOrientationListener;
    private Dialog imageDialog;
    /**
     * Set when startDownload runs while the activity is paused. onResume then calls startDownload
     * again, which clears the flag only when it actually starts a download.
     */
    private boolean mStartDownloadAfterResume;
    private boolean mPosponedTransitionStarted;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set when the login activity returns with request code 5560. onConnected then sends the
     * pending comment of the current page and clears the flag.
     */
    private boolean mSendCommentOnLogin;
    /**
     * Progress dialog shared by the save and share flows. Each flow replaces it with a new dialog,
     * and worker threads dismiss it through runOnUiThread.
     */
    private ProgressDialog mProgressbar;

    public ContentHandler getContentHandler() {
        return mContentHandler;
    }

    /**
     * Window content transitions must be requested before super.onCreate adds any content, so
     * defineTransition comes first. initData runs before initView because initView reads
     * mStartPosition. If initData has finished the activity because the application list is null,
     * initView still runs and builds the pager over an empty list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        defineTransition();
        super.onCreate(savedInstanceState);

        initScreenProtection();

        if (StaticUtil.hasLollipop()) {
            LUtils.getInstance(this).setExplodeTransitionForActivity();
        }

        initGooglePlus();

        setContentView(R.layout.activity_detail);

        initData();

        initView();

        // ViewPager fires onPageSelected only when the current item actually changes, so an
        // initial page of 0 is never reported to the listener and is counted as viewed here
        // instead.
        if (mStartPosition == 0) {
            trackViewed(getAdjustedPosition(mStartPosition));
        }

        initActionBar();

        // Preloads both the popup native ad and the swipe interstitial, so they may be ready by
        // the time onPageSelected or showDownloadDialog wants to show them.
        loadInterstitial();

        initOrientationListener();

    }

    /**
     * Disables all window overlaps and postpones the enter transition. After 3000 ms, unless the
     * activity is finishing, the transition is started and mStopReturningTransition is set to
     * true.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void defineTransition() {
        if(StaticUtil.hasLollipop()) {
            try {
                getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
                getWindow().setAllowEnterTransitionOverlap(!TRANSITION_DISABLED);
                getWindow().setAllowReturnTransitionOverlap(!TRANSITION_DISABLED);
                getWindow().setSharedElementsUseOverlay(!TRANSITION_DISABLED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs on every API level, so even before Lollipop the enter transition stays postponed
        // until the delayed runnable below releases it.
        supportPostponeEnterTransition();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    mStopReturningTransition = true;
                    ActivityCompat.startPostponedEnterTransition(DetailActivity.this);
                }
            }
        }, 3000);
    }

    /**
     * Installed only on non-tablet devices and only when the zoom dialog is not disabled in
     * Settings. Turning a phone sideways then opens the zoom view, and turning it back closes it.
     */
    private void initOrientationListener() {
        if(!getResources().getBoolean(R.bool.isTablet) && !Settings.disableZoomDialog(this)) {
            mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {
                    try {
                        // OrientationEventListener reports -1 (ORIENTATION_UNKNOWN) when the
                        // device lies flat. Such readings are ignored, so the zoom state stays as
                        // it is.
                        if (-1 != orientation) {
                            // Readings are in degrees. For example, 270 falls in 250..300 and
                            // opens the zoom with rotation 90, 90 falls in 60..120 and opens it
                            // with -90, and any other reading such as 0 or 200 closes it.
                            // hideZoomImageView also re-enables the listener and resets
                            // mZoomedInVideo.
                            if (orientation <= 300 && orientation >= 250) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showZoomImageView(true, 90);
                                    }
                                });
                            } else if (orientation <= 120 && orientation >= 60) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showZoomImageView(true, -90);
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideZoomImageView();
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            mOrientationListener.enable();
        }
    }

    /**
     * Loads one popup native ad on MainActivity's current instance when there is one, and on this
     * activity otherwise. The interstitial uses the tablet or phone ad unit, chosen by the
     * isTablet resource flag.
     */
    private void loadInterstitial() {
        Activity a = MainActivity.getInstance();
        if (a == null) {
            a = this;
        }
        MopubNativAdWrapper.loadNativAdsForPopup(a, 1);

        mInterstitial = new MoPubInterstitial(this, getResources().getBoolean(R.bool.isTablet) ? getString(R.string.mopub_interstitial_details_tablet) : getString(R.string.mopub_interstitial_details));
        mInterstitial.setInterstitialAdListener(this);
        mInterstitial.load();
    }

    /**
     * Installs the bottom toolbar as the support action bar. Any failure of setSupportActionBar is
     * swallowed, and the title is hidden so that only the up button and the menu actions show.
     */
    private void initActionBar() {
        mToolbar = (Toolbar) findViewById(R.id.bottom_actionbar);
        try {
            setSupportActionBar(mToolbar);
        } catch (Throwable e) {
        }

        try {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Copies the application's item list into a new list that is handed to the adapter. Later
     * appends in onContentReceived copy again, so the adapter's list is not the application's own
     * list object. The start page is set without a smooth scroll so that no intermediate pages are
     * selected.
     */
    private void initView() {
        initSwipeHing();

        mAdCounter = 0;
        mPager = (ViewPager) findViewById(R.id.viewpager);

        List<ImageItem> allItems = new ArrayList<>();
        if (mApplication.getAllItems() != null) {
            allItems.addAll(mApplication.getAllItems());
        }

        mPagerAdapter = new ScreenSlidePagerAdapter(this, getSupportFragmentManager(), allItems, mStartPosition);
        mPager.setAdapter(mPagerAdapter);
        mPager.setPageMargin((int) getResources().getDimension(R.dimen.keyline_1));
        mPager.setPageTransformer(true, new DefaultTransformer());
        mPager.addOnPageChangeListener(mOnPageChangeListener);
        mPager.setOffscreenPageLimit(0);
        mPager.setCurrentItem(getAdjustedPosition(mStartPosition), false);
        mPager.setOffscreenPageLimit(1);
    }

    /**
     * Shows the animated swipe hint only while the swipehingshown setting is false. Tapping the
     * hint hides it and moves the pager one page forward.
     */
    private void initSwipeHing() {
        mSwipeHint = findViewById(R.id.swipehint);
        mSwipeHintText = (TextView) findViewById(R.id.swipehinttext);
        if(Settings.swipehingshown.get()) {
            mSwipeHint.setVisibility(View.GONE);
        } else {
        // The flag is set as soon as the hint is scheduled, so the next launch skips the hint even
        // if this screen closes before the 1000 ms delay ends.
        Settings.swipehingshown.set(true);
        mSwipeHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSwipeHint();
                try {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(DetailActivity.this, R.anim.activity_slide_in_left);
                mSwipeHint.setVisibility(View.VISIBLE);
                mSwipeHint.startAnimation(animation);
                new ColorSpanManager(mSwipeHintText, Color.WHITE, getResources().getColor(R.color.primary_dark)).startAnimation(1000, 600, 5, 1);
            }
        }, 1000);
        }
    }

    /**
     * Finishes the activity directly, so no return transition is played.
     */
    @Override
    public void supportFinishAfterTransition() {
        // the return transition is never played, the activity is always finished directly
        if (!mStopReturningTransition) {
        }
        finish();
    }

    /**
     * Drives most per-page state. It updates the transition flag, the interstitial counter, the
     * current item, view tracking, toolbar button visibility and the check for loading more items.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // True once the user has left the start page.
            mStopReturningTransition = position != mStartPosition;

            mAdCounter++;

            if (mSwipeHint.getVisibility() == View.VISIBLE) {
                hideSwipeHint();
            }

            mCurrentPosition = position;

            boolean isAd = isPositionAd(position);

            // Interval taken from settings, with 10 as the default when the setting has no value.
            Integer everXad = Settings.fullscreenAdsEveryXSlides.get();
            if(everXad == null) {
                everXad = 10;
            }

            // With the interval at 10, the 10th, 20th, 30th and later page selections try to show
            // the interstitial, unless the selected page is itself an ad. A missing, not-ready or
            // failing interstitial is only tracked.
            if (mAdCounter != 0 && mAdCounter % everXad == 0 && !isAd) {
                if (mInterstitial != null && mInterstitial.isReady()) {
                    if (!mInterstitial.show()) {
                        trackAd("FAILED");
                    }
                } else {
                    trackAd("NOT_READY");
                }
            }
            showRatingDialog();
            mCountedSwipes++;

            // Keeps mCurrentImageItem in step with the page. Out-of-range positions leave the
            // previous item in place.
            if (position >= 0 && position < mPagerAdapter.getAllItems().size()) {
                mCurrentImageItem = mPagerAdapter.getAllItems().get(getOriginalPosition(position));
            }

            // Ad pages hide the share buttons, and content pages show them and count a view.
            if (!isAd) {
                trackViewed(position);
                showMenuButtons();
            } else {
                hideMenuButtons();
            }

            checkForReload(getOriginalPosition(position));
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Positions at or past the end of the list, or a null list, count as non-ad pages.
     */
    private boolean isPositionAd(int position) {
        boolean isAd = false;
        if (mPagerAdapter.getAllItems() != null && position < mPagerAdapter.getAllItems().size()) {
            isAd = mPagerAdapter.getAllItems().get(position).isAdvertisement();
        }
        return isAd;
    }

    /**
     * The view is set to GONE only when the slide-out animation ends, so the animation stays
     * visible until it finishes.
     */
    private void hideSwipeHint() {
        Animation animation = AnimationUtils.loadAnimation(DetailActivity.this, R.anim.activity_slide_out_right);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSwipeHint.setVisibility(View.GONE);
            }
        });
        mSwipeHint.startAnimation(animation);
    }

    /**
     * Returns the position unchanged, as does getOriginalPosition. Pager positions and list
     * indexes are therefore the same, which is why ads have to be inserted into the list itself,
     * as onContentReceived does.
     */
    private int getAdjustedPosition(int position) {
        return position;
    }

    private int getOriginalPosition(int position) {
        return position;
    }

    /**
     * A type of -100 never loads more items. For example, with 60 original items, selecting index
     * 52 leaves 8 items, which is within the threshold of 10. If no load is active, the next page
     * is then requested starting after 60, or after the last positive id.
     */
    private void checkForReload(int position) {
        if (mType == -100) {
            return;
        }
        int totalItemCount = mPagerAdapter.getCountOriginal();
        if (!mLoadingForMoreItemsIsActive) {
            if (totalItemCount - position <= visibleThreshold) {

                // In this mode the next page is keyed by item id instead of count. The scan runs
                // from the end back to index 1, so items with a null or non-positive id, such as
                // ads, are passed over. Index 0 is never used.
                if (Settings.isUporn(this)) {
                    // continue after the last item with a real (positive) id
                    for (int i = mPagerAdapter.getAllItems().size() - 1; i > 0; i--) {
                        if (mPagerAdapter.getAllItems().get(i).getId() != null && Integer.parseInt(mPagerAdapter.getAllItems().get(i).getId()) > 0) {
                            requestMoreItems(mPagerAdapter.getAllItems().get(i).getId());
                            break;
                        }
                    }
                } else {
                    requestMoreItems(String.valueOf(totalItemCount));
                }
            }
        }
    }

    public boolean isLoading() {
        return mLoadingForMoreItemsIsActive;
    }

    /**
     * Does nothing when details paging is disabled in settings or a request is already active.
     * Otherwise it marks loading and asks the content handler for mLoadElements items after
     * _lastElement, with the current type and sort. The result arrives in onContentReceived or in
     * one of the error callbacks.
     */
    protected void requestMoreItems(String _lastElement) {

        if (Settings.disableDetailsLoadMoreItems(this)) {
            return;
        }

        if (isLoading()) {
            return;
        }

        // Once the end of the stream is known, only a null last element can still start a fetch.
        if (mWeAreAtTheEndOfTheStream && _lastElement != null) {
            stopLoading();
        } else {
            startLoading();
            mContentHandler.getItems(_lastElement, mLoadElements, mType, mSort);
        }
    }

    protected void startLoading() {
        mLoadingForMoreItemsIsActive = true;
    }

    protected void stopLoading() {
        mLoadingForMoreItemsIsActive = false;
    }


    /**
     * Called on every page selection. MegaRateDialog decides whether anything is actually shown.
     */
    private void showRatingDialog() {
        MegaRateDialog.show(this, getString(R.string.app_name), MegaRateDialog.APP_STORE.PLAY, false);
    }

    /**
     * Adds the item's id to the batched update request. The batch is sent once, from onDestroy
     * through sendUpates. Nothing is recorded once the content handler is gone or the request has
     * already been sent.
     */
    private void trackViewed(int position) {
        try {
            if (mPagerAdapter != null && mPagerAdapter.getAllItems() != null && position >= 0 && position < mPagerAdapter.getAllItems().size()) {
                if (mContentHandler != null) {
                    mCurrentImageItem = mPagerAdapter.getAllItems().get(getOriginalPosition(position));
                    if (mCurrentImageItem != null && mUpdateRequest != null) {
                        mUpdateRequest.updateView(mCurrentImageItem.getId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts a share in Settings and adds a LOL update to the batch. The id recorded is read from
     * mCurrentImageItem, and _item only decides whether anything happens.
     */
    private void trackShared(ImageItem _item) {
        if (_item != null) {
            Settings.incShares();
            if (mUpdateRequest != null) {
                mUpdateRequest.updateLOL(mCurrentImageItem.getId());
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Collects view and LOL updates while the screen is open. It is null after sendUpates, so
     * tracking calls made later are skipped.
     */
    private UpdateRequest mUpdateRequest;

    /**
     * Reads the launch extras and sets up the helpers. When the application holds no item list the
     * activity finishes. A DAO failure leaves mLolDao null, and onLolit and isItemLoled then catch
     * the resulting errors.
     */
    private void initData() {

        mUpdateRequest = new UpdateRequest();
        // Stores the device language in lower case, for example "en", on the update request.
        mUpdateRequest.setHl(Locale.getDefault().getLanguage().toLowerCase());

        mContentHandler = ContentHandler.createContentHandler(this, this);

        mPicking = getIntent().getBooleanExtra("PICKING", false);

        mSort = getIntent().getIntExtra("CONTENT_SORT", -1);

        mType = getIntent().getIntExtra("CONTENT_TYPE", -1);

        mStartPosition = getIntent().getIntExtra("POSITION", 0);

        mHidePinIt = getIntent().getBooleanExtra("HIDE_PIN_IT", false);

        mApplication = (Application) getApplication();

        // nothing to show without the item list
        if (mApplication.getAllItems() == null) {
            finish();
        } else {

            mPicasso = Picasso.with(this);

            try {
                mLolDao = mApplication.getDatabaseHelper().getLOLDao();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public Picasso getPicasso() {
        return mPicasso;
    }

    /**
     * Both native-ad callbacks only redraw the pager and notify the adapter, so pages pick up ads
     * that were loaded or removed.
     */
    @Override
    public void onAdLoaded(int i) {
        if (mPager != null) {
            mPager.invalidate();
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAdRemoved(int i) {
        if (mPager != null) {
            mPager.invalidate();
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * mPaused is cleared before the deferred work runs, so startDownload no longer defers itself.
     * A download or popup that was requested while paused runs here.
     */
    @Override
    protected void onResume() {
        mPaused = false;
        super.onResume();

        if (mStartDownloadAfterResume) {
            startDownload();
        }

        if (mShowPopupActivityAfterResume) {
            mShowPopupActivityAfterResume = false;
            showPopupActivity();
        }
    }

    @Override
    protected void onPause() {
        mPaused = true;
        super.onPause();
    }

    /**
     * Sends the batched updates, detaches every listener and callback, and releases the pager, the
     * ad, the receiver, the content handler and the Google client. It also clears the
     * application's shared item list.
     */
    @Override
    protected void onDestroy() {

        // Must run before the content handler is released below, because sendUpates sends the
        // batch through it.
        sendUpates();

        if (mInterstitial != null) {
            mInterstitial.setInterstitialAdListener(null);
            mInterstitial.destroy();
            mInterstitial = null;
        }

        if (mMenuBtnLOLit != null) {
            mMenuBtnLOLit.setOnClickListener(null);
            mMenuBtnLOLit.setOnTouchListener(null);
            mMenuBtnLOLit = null;
        }

        if (mMenuBtnLOLitView != null) {
            mMenuBtnLOLitView.setOnClickListener(null);
            mMenuBtnLOLitView.setOnTouchListener(null);
            mMenuBtnLOLitView = null;
        }

        if (mAdImageButton != null) {
            mAdImageButton.setOnClickListener(null);
            mAdImageButton.setOnTouchListener(null);
            mAdImageButton = null;
        }

        if (mAdTextButton != null) {
            mAdTextButton.setOnClickListener(null);
            mAdTextButton.setOnTouchListener(null);
            mAdTextButton = null;
        }

        if (mMenuBtnAd != null) {
            mMenuBtnAd.setOnClickListener(null);
            mMenuBtnAd.setOnTouchListener(null);
            mMenuBtnAd = null;
        }

        mAdTextButtonListener = null;

        // The page listener is removed and the adapter detached before the fields are cleared, so
        // no further page events reach this destroyed activity.
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mOnPageChangeListener);
            mPager.setAdapter(null);
            mPager = null;
            mOnPageChangeListener = null;
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.onDestroy();
            mPagerAdapter = null;
        }
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        mOrientationListener = null;
        // A share download may still be waiting for its completion broadcast, so its receiver is
        // unregistered here.
        if (mDownloadReceiver != null) {
            unregisterReceiver(mDownloadReceiver);
            mDownloadReceiver = null;
        }
        if (mContentHandler != null) {
            mContentHandler.onPreDestroy();
            mContentHandler = null;
        }

        if (mToolbar != null) {
            mToolbar.setOnMenuItemClickListener(null);
            mToolbar.setOnClickListener(null);
            mToolbar.setOnTouchListener(null);
        }

        super.onDestroy();

        if (mPicasso != null) {
            mPicasso = null;
        }

        mCurrentImageItem = null;

        try {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            decorView.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mGoogleApiClient != null) {
            try {
                mGoogleApiClient.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mGoogleApiClient = null;
        }

        // Clears the list shared through the application, so the next DetailActivity finishes in
        // initData unless something sets the list again.
        mApplication.setAllItems(null);
        mLOLActionView = null;
        mLolDao = null;
        mMenuActionAd = null;
        mMenuActionLoLit = null;

    }

    /**
     * Sends the collected updates once and drops the request, so a second call does nothing.
     */
    private void sendUpates() {
        if (mUpdateRequest != null) {
            mContentHandler.update(mUpdateRequest);
            mUpdateRequest = null;
        }
    }

    /**
     * Keeps references to each menu item so the visibility helpers can toggle them later. Wires
     * the custom action views (LOL button, ad buttons, wallpaper button) to their handlers, then
     * applies the initial visibility.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);

        mMenuWallpaper = menu.findItem(R.id.action_wappaper);
        mMenuWhatsapp = menu.findItem(R.id.action_whatsapp);
        mMenuShare = menu.findItem(R.id.action_share);
        mMenuDownload = menu.findItem(R.id.action_download);
        mMenuFacebook = menu.findItem(R.id.action_facebook);
        mMenuFacebookM = menu.findItem(R.id.action_facebookm);
        mMenuInstagram = menu.findItem(R.id.action_instagram);
        mMenuPicking = menu.findItem(R.id.action_picking);

        // When HIDE_PIN_IT is set the LOL item is hidden and its action view is never wired, so
        // mLOLActionView stays null.
        MenuItem item = menu.findItem(R.id.action_lolit);
        if (item != null) {
            if (mHidePinIt) {
                item.setVisible(false);
            } else {
                mLOLActionView = MenuItemCompat.getActionView(item);
                if (mLOLActionView != null) {
                    mMenuBtnLOLitView = mLOLActionView.findViewById(R.id.btnLolIt);
                    if (mMenuBtnLOLitView != null) {
                        mMenuBtnLOLitView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onLolit();
                            }
                        });
                    }
                }
            }
        }

        mMenuActionAd = menu.findItem(R.id.action_ad);
        mMenuActionLoLit = menu.findItem(R.id.action_lolit);

        // The ad item's action view holds both an image button and a text button, and
        // initAdImageListener gives them one shared click listener.
        if (mMenuActionAd != null) {
            View mAdView = MenuItemCompat.getActionView(mMenuActionAd);
            mAdImageButton = (ImageButton) mAdView.findViewById(R.id.btnAd);
            mAdTextButton = (Button) mAdView.findViewById(R.id.btnImageAd);

            initAdImageListener();
        }

        if (mMenuActionLoLit != null) {
            View mAdView = MenuItemCompat.getActionView(mMenuActionLoLit);
            mMenuBtnLOLit = (ImageButton) mAdView.findViewById(R.id.btnLolIt);
        }

        // The wallpaper item reuses the btnAd id inside its own action view. Clicking it opens
        // WallpaperActivity for the current item.
        MenuItem wallpaper = menu.findItem(R.id.action_wappaper);
        if (wallpaper != null) {
            View mAdView = MenuItemCompat.getActionView(wallpaper);
            mMenuBtnAd = mAdView.findViewById(R.id.btnAd);

            if (mMenuBtnAd != null) {
                mMenuBtnAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setImageAlsWallpaper(mCurrentImageItem);
                    }
                });
            }
        }

        // mShowMenu starts false, so this first call fills in the share button visibility from the
        // installed apps and settings.
        showMenuButtons(menu);

        return true;
    }

    /**
     * Creates the shared click listener once and attaches it to both ad buttons on every call. The
     * listener first lets MopubNativAdWrapper handle the click. If the wrapper does not handle it,
     * a plain item (type 0) that has a URL is opened in a custom tab.
     */
    private void initAdImageListener() {
        if (mAdTextButton != null && mAdTextButtonListener == null) {
            mAdTextButtonListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.e("DEBUG", "CLICK AD: Textbutton: " + mCurrentImageItem.getId() + " ad:" + mCurrentImageItem.isAdvertisement());

                    try {
                        if (MopubNativAdWrapper.click(DetailActivity.this, mCurrentImageItem, v, true)) {
                            // For an item with id -668, a handled click is also passed to the
                            // current page's view model.
                            if (mCurrentImageItem.getId() != null && Integer.parseInt(mCurrentImageItem.getId()) == -668) {
                                ((ScreenSlideViewModel) ((ScreenSlidePageFragment) mPagerAdapter.getCurrentPrimaryItem()).getViewModel()).onClick(v);
                            }
                        } else if (mCurrentImageItem.getType() == 0 && mCurrentImageItem.getUrl() != null) {
                            try {
                                SimpleCustomChromeTabsHelper mCustomTabsHelperFragment = new SimpleCustomChromeTabsHelper(DetailActivity.this);
                                mCustomTabsHelperFragment.openUrl(mCurrentImageItem.getUrl());
                                Answers.getInstance().logCustom(new CustomEvent("TAB_AD")
                                        .putCustomAttribute("NO_AD_BTN_OPENED", mCurrentImageItem.getUrl()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
        }

        mAdImageButton.setOnClickListener(mAdTextButtonListener);
        mAdImageButton.setOnTouchListener(null);

        mAdTextButton.setOnClickListener(mAdTextButtonListener);
        mAdTextButton.setOnTouchListener(null);

    }

    /**
     * Counts the action as a share, then hands the item to WallpaperActivity as the ImageItem
     * extra.
     */
    public void setImageAlsWallpaper(ImageItem _image) {
        trackShared(_image);
        Intent i = new Intent(this, WallpaperActivity.class);
        i.putExtra("ImageItem", _image);
        startActivity(i);
    }

    /**
     * Picking mode shows only the picking action. Otherwise each share target shows if its app is
     * installed, and then these rules trim the list. Example: in the US with Instagram, Facebook
     * and Messenger installed, WhatsApp is hidden first. Instagram is then visible with both
     * Facebook items, so plain Facebook is hidden, leaving Instagram and Messenger. Exceptions are
     * caught and only logged.
     */
    private void showMenuButtons(Menu menu) {
        try {
            if (menu != null && !mShowMenu) {

                mShowMenu = true;

                if (mPicking) {

                    mMenuActionLoLit.setVisible(false);
                    mMenuWallpaper.setVisible(false);
                    mMenuWhatsapp.setVisible(false);
                    mMenuShare.setVisible(false);
                    mMenuDownload.setVisible(false);
                    mMenuFacebook.setVisible(false);
                    mMenuFacebookM.setVisible(false);
                    mMenuInstagram.setVisible(false);

                    mMenuPicking.setVisible(true);

                } else {

                    mMenuActionLoLit.setVisible(true);

                    mMenuShare.setVisible(true);
                    mMenuDownload.setVisible(true);

                    mMenuPicking.setVisible(false);

                    mMenuWhatsapp.setVisible(isWhatsAppAvailable());
                    mMenuFacebook.setVisible(isFacebookAvailable());
                    mMenuFacebookM.setVisible(isFacebookMessangerAvailable());
                    mMenuInstagram.setVisible(isInstagramAvailable());

                    // In the US locale, WhatsApp gives way when Instagram and at least one
                    // Facebook target are both visible.
                    if (Locale.getDefault().getCountry().equals(Locale.US.getCountry())
                            && mMenuInstagram.isVisible()
                            && (mMenuFacebook.isVisible() || mMenuFacebookM.isVisible())) {
                        mMenuWhatsapp.setVisible(false);
                    }

                    // When WhatsApp is visible, Instagram beats both Facebook items. Otherwise, if
                    // both Facebook items are visible next to WhatsApp or Instagram, only
                    // Messenger is kept.
                    if (mMenuWhatsapp.isVisible()) {
                        if (mMenuInstagram.isVisible()) {
                            mMenuFacebookM.setVisible(false);
                            mMenuFacebook.setVisible(false);
                        } else if (mMenuFacebook.isVisible() && mMenuFacebookM.isVisible()) {
                            mMenuFacebook.setVisible(false);
                        }
                    } else if (mMenuInstagram.isVisible()) {
                        if (mMenuFacebook.isVisible() && mMenuFacebookM.isVisible()) {
                            mMenuFacebook.setVisible(false);
                        }
                    }

                    if (Settings.disableDownloadFunction(this)) {
                        mMenuDownload.setVisible(false);
                    }

                    if (Settings.disableLikeButton(this)) {
                        mMenuActionLoLit.setVisible(false);
                    }

                }
            }

            // Runs on every call, not only on the hidden-to-shown change, so the ad and LOL
            // buttons follow each new current item.
            if (!mPicking)
                handleCallToAction(menu);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every share action, but only when the buttons are currently in the shown state.
     */
    private void hideMenuButtons(Menu menu) {
        try {
            if (menu != null && mShowMenu) {

                mShowMenu = false;

                mMenuActionLoLit.setVisible(false);

                mMenuWallpaper.setVisible(false);
                mMenuWhatsapp.setVisible(false);
                mMenuShare.setVisible(false);
                mMenuDownload.setVisible(false);
                mMenuFacebook.setVisible(false);
                mMenuFacebookM.setVisible(false);
                mMenuInstagram.setVisible(false);

                mMenuPicking.setVisible(false);
            }

            if (!mPicking)
                handleCallToAction(menu);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An item with call-to-action text, or an ad, replaces the LOL button with the ad action. It
     * shows the text button when there is a call-to-action and the image button when there is
     * none. Any other item shows the LOL button, unless liking is disabled or the app is a
     * wallpaper build.
     */
    private void handleCallToAction(Menu menu) {

        if (mCurrentImageItem != null && (mCurrentImageItem.getCallToAction() != null || mCurrentImageItem.isAdvertisement())) {
            mMenuActionAd.setVisible(true);
            mMenuActionLoLit.setVisible(false);
            if (mCurrentImageItem.getCallToAction() != null) {
                mAdImageButton.setVisibility(View.GONE);
                mAdTextButton.setVisibility(View.VISIBLE);
            } else {
                mAdImageButton.setVisibility(View.VISIBLE);
                mAdTextButton.setVisibility(View.GONE);
            }
            // A null call-to-action leaves the text empty, but then the text button is hidden
            // anyway.
            mAdTextButton.setText(mCurrentImageItem.getCallToAction());
            mMenuActionAd.setEnabled(true);
            mAdTextButton.setEnabled(true);
            mAdImageButton.setEnabled(true);

            initAdImageListener();

        } else {
            mMenuActionAd.setVisible(false);
            mMenuActionLoLit.setVisible(true);
            mAdTextButton.setVisibility(View.GONE);
            mAdImageButton.setVisibility(View.GONE);

            if (!Settings.disableLikeButton(this) && !Settings.isWallpaper(this)) {
                updateMenuBtnLoled();
            } else {
                mMenuActionLoLit.setVisible(false);
            }

        }
    }

    /**
     * Disables the LOL button once the current item is saved in the DAO. Ads and a missing item
     * leave the button enabled.
     */
    private void updateMenuBtnLoled() {
        if (mMenuBtnLOLit != null) {
            if (mCurrentImageItem != null && !mCurrentImageItem.isAdvertisement()) {
                mMenuBtnLOLit.setEnabled(!isItemLoled(mCurrentImageItem));
            } else {
                mMenuBtnLOLit.setEnabled(true);
            }
        }
    }

    private void showMenuButtons() {
        if(mToolbar != null) {
            showMenuButtons(mToolbar.getMenu());
        }
    }

    private void hideMenuButtons() {
        if(mToolbar != null) {
            hideMenuButtons(mToolbar.getMenu());
        }
    }

    /**
     * Maps each action to a share type for share(): 0 is the system chooser, 1 WhatsApp, 2
     * Facebook, 3 Messenger (also used by the picking action) and 4 Instagram.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        int id = item.getItemId();
        switch (id) {
            // Home and up return straight after onBackPressed, without calling super. Every other
            // action falls through to super, and its result is returned.
            case R.id.homeAsUp:
            case android.R.id.home:
            case R.id.home:
                try {
                    if (!isFinishing()) {
                        onBackPressed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            case R.id.action_whatsapp:
                trackAnalytics("Whatsapp");
                share(1);
                break;
            case R.id.action_instagram:
                trackAnalytics("Instagram");
                share(4);
                break;
            case R.id.action_facebook:
                trackAnalytics("Facebook");
                share(2);
                break;
            case R.id.action_facebookm:
                trackAnalytics("FBMessenger");
                share(3);
                break;
            case R.id.action_share:
                trackAnalytics("StandardShare");
                share(0);
                break;

            case R.id.action_download:
                trackAnalytics("Download");
                download();
                break;
            case R.id.action_lolit:
                onLolit();
                break;
            case R.id.action_picking:
                trackAnalytics("FBMessengerPicking");
                share(3);
                break;
        }

        result = super.onOptionsItemSelected(item);

        return result;
    }

    /**
     * Sends the same event to the Google Analytics tracker, under the SHARE category, and to
     * Answers as a share event. The label is the current item's id, or "" when there is no current
     * item.
     */
    private void trackAnalytics(String facebook) {
        String id = "";
        if (mCurrentImageItem != null) {
            id = mCurrentImageItem.getId();
        }

        if (mApplication != null && mApplication.getTracker() != null) {
            mApplication.getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("SHARE")
                    .setAction(facebook)
                    .setLabel(id)
                    .build());
        }

        Answers.getInstance().logShare(new ShareEvent()
                .putMethod(facebook)
                .putContentId(id));
    }

    /**
     * Like trackAnalytics, but it records which kind of file was shared (image, GIF or video),
     * under the SHARE_TYPE category.
     */
    private void trackAnalyticsType(String facebook) {
        String id = "";
        if (mCurrentImageItem != null) {
            id = mCurrentImageItem.getId();
        }

        if (mApplication != null && mApplication.getTracker() != null) {
            mApplication.getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("SHARE_TYPE")
                    .setAction(facebook)
                    .setLabel(id)
                    .build());
        }

        Answers.getInstance().logShare(new ShareEvent()
                .putCustomAttribute("SHARE_TYPE", facebook)
                .putContentId(id));
    }



    private void trackVideoAd(String _label) {
        if (mApplication != null && mApplication.getTracker() != null) {
            mApplication.getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("AD")
                    .setAction("SHARE_VIDEO_AD")
                    .setLabel(_label)
                    .build());
        }
    }

    private void trackAd(String _label) {
        if (mApplication != null && mApplication.getTracker() != null) {
            mApplication.getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("AD")
                    .setAction("INTERSTITIAL_DETAILS")
                    .setLabel(_label)
                    .build());
        }
    }

    /**
     * Null when the DAO could not be opened or after onDestroy.
     */
    private LOLDao mLolDao;
    private View mLOLActionView;

    /**
     * Saves the current item once: already-saved items and a missing item are ignored. Fires
     * confetti, shows a one-time hint toast, counts a share and disables the LOL button. A failed
     * DAO insert is only logged, and tracking still happens.
     */
    private void onLolit() {
        if (mCurrentImageItem != null && !isItemLoled(mCurrentImageItem)) {
            fireConfetti();
            try {
                int insert = mLolDao.add(mCurrentImageItem);
                Log.e("DB", "Added: " + insert);
                if (!Settings.lolhint.get()) {
                    Settings.lolhint.set(true);
                    Toast.makeText(DetailActivity.this, getString(R.string.toast_loled), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            trackAnalytics("LOLIT");

            trackShared(mCurrentImageItem);

            updateMenuBtnLoled();
        }
    }

    /**
     * Emits a one-shot burst of up to 500 confetti particles from the LOL action view, and plays a
     * laugh sound when sounds are enabled.
     */
    private void fireConfetti() {
        View imageView = mLOLActionView;

        new ParticleSystem(this, 500, R.drawable.animated_confetti, 1500)
                .setSpeedRange(0.1f, 0.25f)
                .setRotationSpeedRange(90, 180)
                .setInitialRotationRange(0, 180)
                .setFadeOut(1000)
                .setScaleRange(1, 2)
                .oneShot(imageView, 100);

        if (mLaughSounds != null && Settings.sounds.get()) {
            // Cycles through the sounds. With three sounds, successive calls play indexes 0, 1, 2,
            // then 0 again.
            MediaPlayer mp = MediaPlayer.create(this, mLaughSounds[SOUND_COUNTER++ % mLaughSounds.length]);

            // Each player releases itself when playback completes, so no reference has to be kept.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

            mp.start();
        }
    }

    /**
     * Returns true when the DAO finds a row for the item's id. Any exception, including a null
     * DAO, counts as not saved.
     */
    private boolean isItemLoled(ImageItem mCurrentImageItem) {
        ImageItem result = null;
        try {
            result = mLolDao.queryForId(mCurrentImageItem.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result != null;
    }

    /**
     * Does nothing when no item is selected.
     */
    private void download() {
        if (mCurrentImageItem != null) {
            showDownloadDialog();
        }
    }

    /**
     * Queues the URL with the system DownloadManager into a public folder, and the system shows a
     * completion notification. Types 1 and 2 go to Movies and everything else to Pictures.
     */
    private void startDownloadService(String imageUrl, Integer type) {
        Uri uri = Uri.parse(imageUrl);
        DownloadManager.Request download = new DownloadManager.Request(uri);

        download.setDescription(getString(R.string.app_name));

        String directory = Environment.DIRECTORY_PICTURES;
        if (type == 2 || type == 1) {
            directory = Environment.DIRECTORY_MOVIES;
        }

        String dir = getDirectoryName();
        String filename = getImageFileName();

        try {
            // The file name is the app folder plus the last path segment of the URL. For example,
            // app name "My App" and a URL ending in /abc.mp4 give "MyApp/abc.mp4". A URL without a
            // slash makes substring throw, and the name stays getImageFileName().
            String substring = imageUrl.substring(imageUrl.lastIndexOf("/"), imageUrl.length());
            if (substring.length() > 0) {
                filename = dir + substring;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            download.setDestinationInExternalPublicDir(directory, filename);
        } catch (Exception e) {
            e.printStackTrace();
        }

        download.allowScanningByMediaScanner();
        download.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(download);
    }


    private BroadcastReceiver mDownloadReceiver;

    /**
     * Fallback share used when saving the watermarked image fails. The original URL is downloaded
     * with DownloadManager, and the file is shared once the completion broadcast for this download
     * id reports success.
     */
    private void startDownloadServiceShare(String imageUrl, Integer type, final int _type) {
        Uri uri = Uri.parse(imageUrl);
        DownloadManager.Request download = new DownloadManager.Request(uri);
        final DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        final long enqueue = dm.enqueue(download);

        // Only one pending share download is tracked. Starting a new one unregisters the receiver
        // of the previous one.
        if (mDownloadReceiver != null) {
            unregisterReceiver(mDownloadReceiver);
        }

        mDownloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctxt, Intent intent) {

                // The receiver unregisters itself on the first completion broadcast it gets, then
                // checks whether that broadcast was for its own download id.
                if (mDownloadReceiver != null) {
                    unregisterReceiver(mDownloadReceiver);
                }

                mDownloadReceiver = null;

                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(enqueue);
                    if (query != null) {
                        Cursor c = dm.query(query);
                        try {
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                String string = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                                Log.e("IMAGEX", "download finished... URI:" + string);

                                Uri fileUri = Uri.parse(string);

                                Log.e("IMAGEX", "download finished... URI:" + string + " file: " + new File(fileUri.getPath()));

                                // Messenger (type 3) goes through shareFileIntent. The other types
                                // build the same targeted intent here.
                                if (_type == 3) {
                                    shareFileIntent(new File(fileUri.getPath()), _type, "image/*");
                                    return;
                                }

                                ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(DetailActivity.this);
                                builder.setSubject(getResources().getString(R.string.app_name));

                                String text = (String) getResources().getText(R.string.share_message);
                                if (mApplication != null) {
                                    SettingsResult serverSettings = mApplication.getServerSettings();
                                    if (serverSettings != null) {
                                        String shareMessage = serverSettings.getShareMessage();
                                        if (shareMessage != null && shareMessage.length() > 0) {
                                            text = shareMessage;
                                        }
                                    }
                                }

                                builder.setText(text);
                                builder.setStream(fileUri);
                                builder.setType("image/*");
                                Intent sendIntent = builder.getIntent();
                                // When the chosen app is installed the intent goes straight to its
                                // package. When it is missing or the launch throws, control falls
                                // through to the system chooser below.
                                if (_type != 0) {
                                    if (_type == 1) {
                                        try {
                                            if (isWhatsAppAvailable()) {
                                                sendIntent.setPackage("com.whatsapp");
                                                startActivityForResult(sendIntent, 1001);
                                                return;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (_type == 2) {
                                        try {
                                            if (isFacebookAvailable()) {
                                                sendIntent.setPackage("com.facebook.katana");
                                                startActivityForResult(sendIntent, 1001);
                                                return;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else if (_type == 4) {
                                        try {
                                            if (isInstagramAvailable()) {
                                                sendIntent.setPackage("com.instagram.android");
                                                startActivityForResult(sendIntent, 1001);
                                                return;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                try {
                                    startActivityForResult(builder.createChooserIntent(), 1001);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(DetailActivity.this, getString(R.string.share_failed), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        } finally {
                            // The cursor is closed even when a share path returns early inside the
                            // try block.
                            c.close();
                        }
                    }
                }
            }
        };

        registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * App name with spaces and ampersands removed; for example "Fun & Games" becomes "FunGames".
     */
    private String getDirectoryName() {
        return getString(R.string.app_name).replace(" ", "").replace("&", "");
    }

    /**
     * Sets the flag for a popup after resume, then builds a local file by item type: 0 becomes a
     * watermarked JPEG, 1 a GIF converted to MP4, and any other type a downloaded MP4. Each path
     * ends in shareFileIntent.
     */
    private void share(int _type) {
        if (mCurrentImageItem != null) {

            trackShared(mCurrentImageItem);

            mShowPopupActivityAfterResume = true;

            if (mCurrentImageItem.getType() == 0) {
                copyBitmapToFile(mCurrentImageItem.getImageUrl(), _type);
            } else if (mCurrentImageItem.getType() == 1) {
                gifToFile(mCurrentImageItem.getImageUrl(), _type, "gif");
            } else {
                videoToFile(mCurrentImageItem.getImageUrl(), _type, "mp4");
            }
        }
    }

    /**
     * Shares a local file with the server-provided share message, or the built-in one when the
     * server gives none, and picks the target app by the share type as in onOptionsItemSelected.
     * Callers include worker threads, for example the GIF encoder and the video saver.
     */
    private void shareFileIntent(File f, int _type, String _mimeType) {
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
        builder.setSubject(getResources().getString(R.string.app_name));

        String text = (String) getResources().getText(R.string.share_message);
        if (mApplication != null) {
            SettingsResult serverSettings = mApplication.getServerSettings();
            if (serverSettings != null) {
                String shareMessage = serverSettings.getShareMessage();
                if (shareMessage != null && shareMessage.length() > 0) {
                    text = shareMessage;
                }
            }
        }

        builder.setText(text);
        builder.setStream(Uri.fromFile(f));
        builder.setType(_mimeType);
        Intent sendIntent = builder.getIntent();
        if (_type != 0) {
            if (_type == 1) {
                try {
                    if (isWhatsAppAvailable()) {
                        sendIntent.setPackage("com.whatsapp");
                        startActivityForResult(sendIntent, 1001);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (_type == 2) {
                try {
                    if (isFacebookAvailable()) {
                        sendIntent.setPackage("com.facebook.katana");
                        startActivityForResult(sendIntent, 1001);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (_type == 3) {
                shareWithFBMessenger(f, _type, _mimeType, mPicking);
                return;
            } else if (_type == 4) {
                try {
                    if (isInstagramAvailable()) {
                        sendIntent.setPackage("com.instagram.android");
                        startActivityForResult(sendIntent, 1001);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            startActivityForResult(builder.createChooserIntent(), 1001);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.share_failed), Toast.LENGTH_LONG).show();
        }
    }

    private boolean isInstagramAvailable() {
        return isAppAvailable("com.instagram.android");
    }


    private boolean isWhatsAppAvailable() {
        return isAppAvailable("com.whatsapp");
    }

    private boolean isFacebookAvailable() {
        return isAppAvailable("com.facebook.katana");
    }

    private boolean isFacebookMessangerAvailable() {
        return isAppAvailable(FB_PACKAGE_NAME);
    }

    /**
     * Returns true only when the package manager knows the package. Any lookup exception counts as
     * not installed.
     */
    private boolean isAppAvailable(String _packagename) {
        PackageManager packageManager = getPackageManager();
        boolean app_installed = false;
        try {
            packageManager.getPackageInfo(_packagename, PackageManager.GET_META_DATA);
            app_installed = true;
        } catch (Exception e) {
            // not installed
        }
        return app_installed;
    }

    private void shareWithFBMessenger(File f, int type, String _mimeType, boolean _picking) {
        if (!hasMessengerInstalled(this)) {
            openMessengerInPlayStore(this);
        } else {

            String metadata = "{ \"type\" : \"" + _mimeType + "\", \"picking\" : \"" + _picking + "\" }";

            Uri contentUri = Uri.fromFile(f);
            ShareToMessengerParams shareToMessengerParams =
                    ShareToMessengerParams.newBuilder(contentUri, _mimeType).setMetaData(metadata).build();

            mApplication.setShareMessengerParams(shareToMessengerParams);

            if (_picking) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                MessengerUtils.shareToMessenger(this, REQUEST_CODE_SHARE_TO_MESSENGER, shareToMessengerParams);
            }
        }
    }

    /**
     * Request 1001 covers every direct share, and only the result is logged. The video request
     * re-enables the orientation listener and resumes inline playback. Request 5560 comes from
     * requestUserLogin and connects the Google client so that onConnected can send the pending
     * comment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                Log.e("DEBUG", "SHARE SUCCESS");
            } else {
                Log.e("DEBUG", "SHARE FAILED: " + resultCode);
            }
        } else if (requestCode == REQUEST_CODE_SHARE_TO_MESSENGER) {
            if (resultCode == Activity.RESULT_OK) {
                Log.e("DEBUG", "FBMessenger_SUCCESS SUCCESS");
                trackAnalytics("FBMessenger_SUCCESS");
            } else {
                Log.e("DEBUG", "SHARE FBMessenger_FAILED: " + resultCode);
                trackAnalytics("FBMessenger_FAILED");
            }
        } else if (requestCode == REQUEST_SHOW_VIDEO) {

            if (mOrientationListener != null) {
                mOrientationListener.enable();
            }

            // A result code of 1001 skips resuming playback. Any other code resumes at the
            // returned POSITION, or at 0 when there is no data.
            if (resultCode != 1001) {
                int i = data != null ? data.getIntExtra("POSITION", 0) : 0;
                try {
                    AScreenSlidePageFragment currentPrimaryItem = (AScreenSlidePageFragment) mPagerAdapter.getCurrentPrimaryItem();
                    AScreenSlideViewModel viewModel = currentPrimaryItem.getViewModel();
                    viewModel.startVideoPlayback(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 5560) {
            try {
                mSendCommentOnLogin = true;
                if (mGoogleApiClient != null) {
                    mGoogleApiClient.connect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Lower-cased app name without ampersands or spaces, then an underscore, then the item id. For
     * example, "My App" with item 42 gives "myapp_42", and "myapp_shared" when no item is
     * selected.
     */
    public String getImageFileName() {
        return mCurrentImageItem != null ? getString(R.string.app_name).toLowerCase().replace("&", "").replace(" ", "") + "_" + mCurrentImageItem.getId() : getString(R.string.app_name).toLowerCase().replace("&", "").replace(" ", "") + "_shared";
    }

    /**
     * Set in onPageSelected and by the delayed transition start.
     */
    private boolean mStopReturningTransition;

    /**
     * Shows a cancellable progress dialog and prepares the GIF and MP4 files in the external
     * cache. It reuses the GIF bytes the current page already loaded when there are any, and
     * otherwise downloads them. Cancelling during the download cancels the download task.
     */
    public void gifToFile(String imageUrl, final int _type, final String _filetype) {
        if (!isFinishing()) {
            mProgressbar = new ProgressDialog(this);
            mProgressbar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressbar.setIndeterminate(true);
            mProgressbar.setMessage(getString(R.string.dialog_save_file));
            mProgressbar.setTitle(getString(R.string.dialog_save_please_wait));
            mProgressbar.setCancelable(true);
            mProgressbar.show();

            final File fileGif = new File(getExternalCacheDir() + "/" + getImageFileName() + "." + _filetype);
            final File fileVideo = new File(getExternalCacheDir() + "/" + getImageFileName() + ".mp4");
            try {
                fileGif.createNewFile();
                fileGif.setReadable(true);
                fileGif.setWritable(true);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                AScreenSlidePageFragment currentPrimaryItem = (AScreenSlidePageFragment) mPagerAdapter.getCurrentPrimaryItem();
                AScreenSlideViewModel viewModel = currentPrimaryItem.getViewModel();
                // Using the page's bytes avoids a second download. If they are missing or reading
                // them throws, the downloader below is used instead.
                byte[] loadedGif = viewModel.getLoadedGif();
                if (loadedGif != null) {
                    convertGifToVideo(fileGif, fileVideo, _type, loadedGif);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            final GifDataDownloader gdd = new GifDataDownloader() {
                @Override
                protected void onPostExecute(final byte[] bytes) {
                    convertGifToVideo(fileGif, fileVideo, _type, bytes);
                }
            };

            mProgressbar.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    try {
                        gdd.cancel(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            gdd.execute(imageUrl);
        }
    }

    /**
     * Decodes the GIF and encodes every frame, plus a branded end card, into an MP4 on a worker
     * thread, updating the progress dialog through runOnUiThread. Any failure other than an
     * interrupt falls back to sharing the raw GIF.
     */
    private void convertGifToVideo(final File f, final File f2, final int _type, final byte[] bytes) {
        final Thread x = new Thread() {
            @Override
            public void run() {

                setName("GIFEncodingThread");

                boolean gifDone = false;

                try {

                    GifDecoder gifDecoder = new GifDecoder();

                    // OutOfMemoryError is an Error, which catch (Exception) below would not catch.
                    // It is rethrown as an Exception so the raw-GIF fallback still runs.
                    try {
                        gifDecoder.read(bytes);
                    } catch (OutOfMemoryError e) {
                        // fall back to sharing the raw gif
                        throw new Exception();
                    }

                    int width = gifDecoder.getWidth();
                    int height = gifDecoder.getHeight();
                    final int frameCount = gifDecoder.getFrameCount();

                    boolean needToResize = false;
                    // Both sides are cut down to a multiple of 4, and frames are then scaled to
                    // that size. For example, 203x150 becomes 200x148.
                    int xm = width % 4;
                    int hm = height % 4;
                    if (xm != 0) {
                        needToResize = true;
                        width -= xm;
                    }

                    if (hm != 0) {
                        needToResize = true;
                        height -= hm;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressbar.setIndeterminate(false);
                            mProgressbar.setMax(frameCount);
                            mProgressbar.setMessage(getString(R.string.dialog_convert_file));

                        }
                    });

                    MP4Encoder encoder = new MP4Encoder(f2, width, height);

                    // Frames are read in order by advancing the decoder before each getNextFrame,
                    // and a null frame is skipped without encoding.
                    for (int i = 0; i < frameCount; i++) {
                        gifDecoder.advance();

                        Bitmap nextFrame = gifDecoder.getNextFrame();
                        if (nextFrame != null) {
                            Picture dst;
                            if (needToResize) {
                                dst = BitmapUtil.fromBitmap(Bitmap.createScaledBitmap(nextFrame, width, height, true));
                            } else {
                                dst = BitmapUtil.fromBitmap(nextFrame);
                            }
                            int nextDelayInMs = gifDecoder.getNextDelay();
                            // A GIF delay is turned into a count of 40 ms units, rounded up. For
                            // example, 100 ms gives ceil(2.5) = 3.
                            int frames = (int) Math.ceil(nextDelayInMs / 40.0f);

                            encoder.encodeNativeFrame(dst, frames);
                            final int current = i;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mProgressbar.setProgress(current);
                                }
                            });
                        }
                    }

                    // The end card is the gifshareframe drawable stretched over a blank frame of
                    // the video's size, encoded with a count of 75 and then once more before the
                    // file is finished.
                    Bitmap srcBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

                    Bitmap watermark = BitmapFactory.decodeResource(getResources(), R.drawable.gifshareframe, null);

                    Canvas canvas = new Canvas(srcBmp);
                    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(watermark, new Rect(0, 0, watermark.getWidth(), watermark.getHeight()),
                            new Rect(0, 0, width, height), paint);

                    Picture dst = BitmapUtil.fromBitmap(srcBmp);
                    encoder.encodeNativeFrame(dst, 75);
                    encoder.encodeNativeFrame(dst);

                    encoder.finish();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressbar.dismiss();
                        }
                    });

                    // The dialog dismissal is posted to the UI thread, but the share intent is
                    // started from this worker thread.
                    shareFileIntent(f2, _type, "video/*");

                    trackAnalyticsType("SHARE_GIF");

                    gifDone = true;

                } catch (ClosedByInterruptException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!gifDone) {
                    saveGifAndShareAsImage(f, _type, bytes);
                }
            }
        };

        // Replaces the download-cancel listener set in gifToFile, so cancelling now interrupts the
        // encoder thread.
        mProgressbar.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    x.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        x.start();
    }

    /**
     * Writes the raw GIF bytes to the cache file and shares them as image/gif. On a write failure
     * it only dismisses the dialog, and nothing is shared.
     */
    private void saveGifAndShareAsImage(File f, int _type, byte[] bytes) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            out.write(bytes);

            if(out != null) {
                out.close();
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mProgressbar.dismiss();
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            shareFileIntent(f, _type, "image/gif");

        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mProgressbar.dismiss();
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void videoToFile(String imageUrl, final int _type, final String _filetype) {
        mProgressbar = ProgressDialog.show(this, getString(R.string.dialog_save_please_wait),
                getString(R.string.dialog_save_file), true);
        mProgressbar.setCancelable(true);
        final File f = new File(getExternalCacheDir() + "/" + getImageFileName() + "." + _filetype);
        try {
            f.createNewFile();
            f.setReadable(true);
            f.setWritable(true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        final GifDataDownloader downloader = new GifDataDownloader() {
            @Override
            protected void onPostExecute(final byte[] bytes) {
                final Thread x = new Thread() {
                    @Override
                    public void run() {
                        setName("SaveVideoThread");
                        FileOutputStream out = null;
                        try {
                            out = new FileOutputStream(f);
                            out.write(bytes);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (!isFinishing()) {
                                            mProgressbar.dismiss();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            shareFileIntent(f, _type, "video/*");

                            trackAnalyticsType("SHARE_VIDEO");

                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (!isFinishing()) {
                                            mProgressbar.dismiss();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } finally {
                            if (out != null) {
                                try {
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                };

                mProgressbar.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        try {
                            x.interrupt();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                x.start();

            }
        };


        mProgressbar.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    downloader.cancel(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        downloader.execute(imageUrl);

    }

    /**
     * Saves a watermarked JPEG into the public Pictures folder without opening a share.
     * createTempFile adds generated characters between the name and ".jpg", so earlier saves are
     * never overwritten. The file is returned before the asynchronous save has written it.
     */
    public File copyBitmapToExternalPictures(String imageUrl, int _type) {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        try {
            path.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }

        File f = null;
        try {
            f = File.createTempFile(getImageFileName(), ".jpg", path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        copyFileWithWatermark(imageUrl, _type, f, false);

        return f;
    }

    /**
     * Writes to a fixed cache name per item id, so sharing the same item twice overwrites the same
     * file.
     */
    public void copyBitmapToFile(String imageUrl, int _type) {

        File f = new File(getExternalCacheDir() + "/" + getImageFileName() + ".jpg");

        copyFileWithWatermark(imageUrl, _type, f, true);
    }

    /**
     * Loads the image through Picasso and, once the bitmap arrives, saves and shares it on a new
     * thread. If loading fails, the progress dialog is only dismissed.
     */
    public void copyFileWithWatermark(String imageUrl, final int _type, final File f, final boolean _openshare) {
        mProgressbar = ProgressDialog.show(this, getString(R.string.dialog_save_please_wait),
                getString(R.string.dialog_save_file), true);
        Picasso.with(this).load(imageUrl).into(new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                new Thread() {
                    @Override
                    public void run() {
                        setName("imagesharesave");
                        shareImage(bitmap, _type, f, _openshare);
                    }
                }.start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                if (mProgressbar != null) {
                    mProgressbar.dismiss();
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });
    }


    /**
     * Draws the item's watermark style onto the bitmap, writes it as a JPEG, and then either
     * shares it or announces it as a download. If writing fails, it falls back to
     * startDownloadServiceShare for the original URL.
     */
    private void shareImage(Bitmap _bitmap, final int _type, final File _storeFile, final boolean _openShare) {
        FileOutputStream out = null;
        boolean recyclebitmap = false;
        try {
            int placeBelowImage = 0;

            try {
                if (mCurrentImageItem != null && mCurrentImageItem.getWatermark() != null) {
                    placeBelowImage = mCurrentImageItem.getWatermark();
                }

                if (placeBelowImage > 0) {
                    Bitmap watermark = mApplication.getWatermark();

                    if (watermark != null) {

                        // Styles 1 to 4 put the watermark in the top-left, top-right, bottom-left
                        // or bottom-right corner of a mutable RGB_565 copy. Style 5 adds a black
                        // band below the image and centres the watermark in it. Any other value
                        // leaves the image unchanged.
                        switch (placeBelowImage) {
                            case 1: {
                                _bitmap = _bitmap.copy(Bitmap.Config.RGB_565, true);
                                recyclebitmap = true;
                                Canvas canvas = new Canvas(_bitmap);
                                drawWatermark(canvas, watermark, Position.TOP, Position.LEFT);
                                break;
                            }
                            case 2: {
                                _bitmap = _bitmap.copy(Bitmap.Config.RGB_565, true);
                                recyclebitmap = true;
                                Canvas canvas = new Canvas(_bitmap);
                                drawWatermark(canvas, watermark, Position.TOP, Position.RIGHT);
                                break;
                            }
                            case 3: {
                                _bitmap = _bitmap.copy(Bitmap.Config.RGB_565, true);
                                recyclebitmap = true;
                                Canvas canvas = new Canvas(_bitmap);
                                drawWatermark(canvas, watermark, Position.BOTTOM, Position.LEFT);
                                break;
                            }
                            case 4: {
                                _bitmap = _bitmap.copy(Bitmap.Config.RGB_565, true);
                                recyclebitmap = true;
                                Canvas canvas = new Canvas(_bitmap);
                                drawWatermark(canvas, watermark, Position.BOTTOM, Position.RIGHT);
                                break;
                            }
                            // For an 800x600 image with watermarkSize 20, the shorter side is 600,
                            // so the band is 120 px and the new bitmap is 800x720. The original is
                            // drawn at the top and the watermark fills the band.
                            case 5: {

                                float watermarksize = Settings.watermarkSize.get() / 100f;
                                int max = Math.min(_bitmap.getWidth(), _bitmap.getHeight());
                                int percentHeight = (int) (max * watermarksize);
                                int enlargment = Math.min(max, percentHeight);
                                Bitmap bitmap = Bitmap.createBitmap(_bitmap.getWidth(), _bitmap.getHeight() + enlargment,
                                        Bitmap.Config.RGB_565);

                                Canvas canvas = new Canvas(bitmap);
                                canvas.drawColor(Color.BLACK);
                                Paint p = new Paint();
                                p.setFilterBitmap(true);
                                canvas.drawBitmap(_bitmap, 0.0f, 0.0f, p);

                                _bitmap = bitmap;

                                drawWatermark(canvas, watermark, Position.BOTTOM, Position.MIDDLE, enlargment);

                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                trackAnalytics("IMAGE_WATERMARK_FAILED");
            }

            out = new FileOutputStream(_storeFile);
            _bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

            if(out != null) {
                out.close();
            }

            // The dialog and the share or notification run on the UI thread, and this worker
            // thread goes on to track and recycle.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mProgressbar != null) {
                            mProgressbar.dismiss();
                        }
                        if (_openShare) {
                            shareFileIntent(_storeFile, _type, "image/*");
                        } else {
                            showDownloadNotification(_storeFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (_openShare) {
                trackAnalyticsType("SHARE_IMAGE");
            }

            // Only the copies made for styles 1 to 4 are recycled. The style 5 bitmap and the
            // Picasso bitmap are left alone.
            if (recyclebitmap) {
                _bitmap.recycle();
            }

            return;

        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mProgressbar != null) {
                            mProgressbar.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            startDownloadServiceShare(mCurrentImageItem.getImageUrl(), mCurrentImageItem.getType(), _type);

        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a notification that opens the file in an image viewer, then asks the media scanner to
     * index the file. The fixed id 0 means each new download replaces the previous notification.
     */
    private void showDownloadNotification(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);

        NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle(getString(R.string.download_started))
                .setContentText(file.toString())
                .setContentIntent(pIntent)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.launcher))
                .setSmallIcon(R.drawable.ic_news_pressed);

        mNotifyManager.notify(0, mBuilder.build());

        // tell the media scanner about the new file so that it is
        // immediately available to the user.
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Corner placement with no band, which delegates with an enlargement of 0.
     */
    private void drawWatermark(Canvas canvas, Bitmap watermark, Position bottom, Position middle) {
        drawWatermark(canvas, watermark, bottom, middle, 0);
    }

    /**
     * With a band, the watermark is scaled to the band height and centred in it. For example, a
     * 200x50 watermark in a 120 px band on an 800x720 canvas scales by 2.4 to 480x120 and lands at
     * (160,600)-(640,720). Without a band, a non-TOP tilt counts as the bottom edge and a non-LEFT
     * pan as the right edge.
     */
    private void drawWatermark(Canvas canvas, Bitmap watermark, Position _tilt, Position _pan, int _enlargment) {
        Paint p = new Paint();
        p.setDither(true);
        p.setFilterBitmap(true);

        Rect dst;

        if (_enlargment != 0) {

            float scale = _enlargment / (float) watermark.getHeight();
            int ww = (int) (watermark.getWidth() * scale);
            int wh = (int) (watermark.getHeight() * scale);

            int left = (canvas.getWidth() / 2 - ww / 2);
            int right = (canvas.getWidth() / 2 + ww / 2);
            int top = (canvas.getHeight() - _enlargment / 2 - wh / 2);
            int bottom = (canvas.getHeight() - _enlargment / 2 + wh / 2);

            dst = new Rect(left, top, right, bottom);

        } else {

            // The watermark height is watermarkSize percent of the canvas's shorter side, with a
            // 12 px inset. For example, an 800x600 canvas at 20 gives a height of 120, so a 200x50
            // watermark becomes 480x120, and top-left is placed at (12,12)-(492,132).
            int padding = 12;

            float watermarksize = Settings.watermarkSize.get() / 100f;
            int min = (int) (Math.min(canvas.getWidth(), canvas.getHeight()) * watermarksize);
            float scale = min / (float) watermark.getHeight();
            int width = (int) (watermark.getWidth() * scale);
            int height = (int) (watermark.getHeight() * scale);

            if (_tilt == Position.TOP) {
                if (_pan == Position.LEFT) {
                    dst = new Rect(padding, padding, width + padding, height + padding);
                } else {
                    dst = new Rect(canvas.getWidth() - width - padding, padding, canvas.getWidth() - padding, height + padding);
                }
            } else {
                if (_pan == Position.LEFT) {
                    dst = new Rect(padding, canvas.getHeight() - padding - height, width + padding, canvas.getHeight() - padding);
                } else {
                    dst = new Rect(canvas.getWidth() - width - padding, canvas.getHeight() - padding - height, canvas.getWidth() - padding, canvas.getHeight() - padding);
                }
            }
        }

        canvas.drawBitmap(watermark, null, dst, p);
    }


    /**
     * Called by the content handler, possibly off the UI thread, so any list change is posted to
     * the UI thread. A null or empty result only ends loading.
     */
    @Override
    public void onContentReceived(final ContentResult _result) {
        if (_result != null) {
            final List<ImageItem> items = _result.getItems();

            if (items != null && items.size() > 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (mPagerAdapter != null && mPager != null && mApplication != null && items != null) {
                            synchronized (mPagerAdapter) {
                                // Swallows touches while the adapter is swapped, so a swipe cannot
                                // land on the old adapter halfway through the switch.
                                mPager.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        return true;
                                    }
                                });
                                // Merges the new items into a copy of the current list and inserts
                                // ads into it. A fresh adapter is then built and set, and the
                                // current page index is restored without scrolling.
                                List<ImageItem> allItems = new ArrayList<>(mPagerAdapter.getAllItems());

                                CardViewModel.addNewItemsToList(allItems, items);

                                MopubNativAdWrapper.addAdsToThisList(allItems, mApplication);

                                int currentItem = mPager.getCurrentItem();

                                mPagerAdapter = new ScreenSlidePagerAdapter(DetailActivity.this, getSupportFragmentManager(), allItems, mStartPosition);
                                mPager.setAdapter(mPagerAdapter);
                                mPager.setCurrentItem(currentItem, false);

                                mPager.setOnTouchListener(null);
                            }
                        }


                        stopLoading();
                    }
                });
            } else {
                stopLoading();
            }
        } else {
            stopLoading();
        }
    }

    /**
     * Every error ends loading. Return code 201 also marks the end of the stream, which stops
     * later paging.
     */
    @Override
    public void onContentError(ContentResult _result) {
        stopLoading();
        if (_result.getReturnCode() == 201) {
            mWeAreAtTheEndOfTheStream = true;
        }
    }

    @Override
    public void onNetworkError() {
        stopLoading();
    }

    @Override
    public void onUploaded() {
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
        trackAd("onInterstitialShown");
    }

    /**
     * After a click or a dismissal the same interstitial is loaded again, so it can be ready for
     * the next swipe interval.
     */
    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
        if (moPubInterstitial != null) {
            moPubInterstitial.load();
        }
        trackAd("onInterstitialClicked");
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
        if (moPubInterstitial != null) {
            moPubInterstitial.load();
        }
        trackAd("onInterstitialDismissed");
    }

    /**
     * Safe to call with no dialog open. It also re-enables the orientation listener and allows the
     * automatic video zoom again.
     */
    private void hideZoomImageView() {
        if (imageDialog != null) {
            imageDialog.dismiss();
            imageDialog = null;
        }
        if (mOrientationListener != null) {
            mOrientationListener.enable();
        }
        mZoomedInVideo = false;
    }

    private boolean mZoomedInVideo;

    /**
     * Ignored on ad pages, when no item is selected, or while the zoom dialog is already showing.
     * Type 2 items, when zoomed automatically, open VideoPlaybackActivity once at the current
     * playback position. Other non-zero types do nothing here. Type 0 items open a full-screen
     * dialog with the image rotated by _rotation.
     */
    public void showZoomImageView(boolean _zoomedAutomatically, int _rotation) {
        if (mCurrentImageItem == null || isPositionAd(mCurrentPosition)) {
            return;
        }

        if (imageDialog != null && imageDialog.isShowing()) {
            return;
        }

        final boolean showVideo = mCurrentImageItem.getType() != 0;

        if (showVideo) {

            // mZoomedInVideo and the disabled listener stop repeated sideways readings from
            // starting the player again until hideZoomImageView runs.
            if (mCurrentImageItem.getType() == 2 && _zoomedAutomatically && !mZoomedInVideo) {

                mZoomedInVideo = true;

                if (mOrientationListener != null) {
                    mOrientationListener.disable();
                }

                int position = 0;
                try {
                    AScreenSlidePageFragment currentPrimaryItem = (AScreenSlidePageFragment) mPagerAdapter.getCurrentPrimaryItem();
                    AScreenSlideViewModel viewModel = currentPrimaryItem.getViewModel();
                    position = viewModel.stopVideoPlayback();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent i = new Intent(this, VideoPlaybackActivity.class);
                i.putExtra("VIDEO_URL", mCurrentImageItem.getImageUrl());
                i.putExtra("POSITION", position);
                startActivityForResult(i, REQUEST_SHOW_VIDEO);
            }
        } else {

            imageDialog = new Dialog(this, R.style.BigImageDialog);

            imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            imageDialog.setCancelable(true);
            View layout = LayoutInflater.from(this).inflate(R.layout.dialog_imagezoom, null);

            imageDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            final RotateImageView image = (RotateImageView) layout.findViewById(R.id.fullimage);

            image.setOrientation(_rotation);
            image.setAnimation(true);

            mPicasso.load(mCurrentImageItem.getImageUrl()).tag(STATIC_DIALOG_LOAD_TAG).placeholder(R.drawable.loading).into(image);

            final View decorView = image;

            // A manual zoom disables the orientation listener so turning the device does not close
            // it, and a tap closes it instead. An automatic zoom is closed by the listener once
            // the device turns back.
            if (!_zoomedAutomatically) {

                if (mOrientationListener != null) {
                    mOrientationListener.disable();
                }

                decorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            hideZoomImageView();
                            if (mOrientationListener != null) {
                                mOrientationListener.enable();
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                // Tints the image grey while it is pressed and clears the tint on release or
                // cancel. Returning false lets the click listener still get the tap.
                decorView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if (v instanceof ImageView) {
                                    ImageView view = (ImageView) v;
                                    view.setColorFilter(getResources().getColor(R.color.grey), PorterDuff.Mode.MULTIPLY);
                                    view.invalidate();
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                if (v instanceof ImageView) {
                                    ImageView view = (ImageView) v;
                                    view.clearColorFilter();
                                    view.invalidate();
                                }
                                break;
                        }

                        return false;
                    }
                });
            }

            try {
                // On dismiss the dialog and its image drop their listeners.
                imageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        try {
                            imageDialog.setOnDismissListener(null);
                            decorView.setOnTouchListener(null);
                            decorView.setOnClickListener(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                imageDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * While the activity is paused, the download is only flagged and onResume retries it.
     * Otherwise, images (type 0) in flavors without the download service are saved through Picasso
     * with the watermark, and everything else goes to DownloadManager. Any failure is tracked and
     * reported in a snackbar.
     */
    private void startDownload() {
        if (mPaused) {
            mStartDownloadAfterResume = true;
        } else {
            try {
                if (mCurrentImageItem != null) {
                    trackShared(mCurrentImageItem);
                    mStartDownloadAfterResume = false;
                    Settings.isDownloadVideoShown.set(true);
                    if (mCurrentImageItem.getType() == 0 && !BuildFlavor.getInstance().useDownloadService()) {
                        startDownloadServiceImage(mCurrentImageItem.getImageUrl(), mCurrentImageItem.getType());
                    } else {
                        startDownloadService(mCurrentImageItem.getImageUrl(), mCurrentImageItem.getType());
                    }
                    Snackbar.make(mToolbar, getString(R.string.download_started), Snackbar.LENGTH_LONG).show();

                    Settings.incItemsDownloaded();
                }
            } catch (Exception e) {
                e.printStackTrace();

                trackAnalytics("START_DOWNLOAD_ERROR");

                Snackbar.make(mPager, "Error: " + e.getMessage(), Snackbar.LENGTH_LONG).show();

            }
        }
    }

    private void startDownloadServiceImage(String imageUrl, Integer type) {
        copyBitmapToExternalPictures(imageUrl, type);
    }

    /**
     * Starts the download, then shows the popup activity. When showPopupActivity returns false, it
     * shows the interstitial if one is ready and only tracks the outcome otherwise.
     */
    private void showDownloadDialog() {
        if (mPaused) {
            return;
        }

        startDownload();

        if (!showPopupActivity()) {
            if (mInterstitial != null) {

                trackVideoAd("MOPHUB_NATIV_ADS_NOT_READY_SHOW_INTERSTITIAL");

                if (mInterstitial.isReady()) {
                    mInterstitial.show();
                } else {
                    Log.e("ADDS", "Interstitial not ready");
                    trackVideoAd("MOPHUB_NATIV_ADS_NOT_READY_SHOW_INTERSTITIAL_NOT_READY");
                }
            } else {
                Log.e("ADDS", "Interstitial is null");
                trackVideoAd("MOPHUB_INTERSTITIAL_FOR_MISSING_VIDEO_NOT_READY_START_DOWNLOAD");
            }
        }
    }


    public boolean hasMessengerInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(FB_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException nameNotFound) {
            return false;
        }
    }

    /**
     * Tries the store app's market URI first, and falls back to the web store page when no
     * activity can handle it.
     */
    public void openMessengerInPlayStore(Context context) {
        try {
            startViewUri(context, "market://details?id=" + FB_PACKAGE_NAME);
        } catch (ActivityNotFoundException anfe) {
            startViewUri(context, "http://play.google.com/store/apps/details?id=" + FB_PACKAGE_NAME);
        }
    }

    private void startViewUri(Context context, String uri) {
        context.startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(uri)));
    }

    public void posponedTransitionStarted(boolean b) {
        mPosponedTransitionStarted = b;
    }


    /**
     * Sends the comment only when a login result set mSendCommentOnLogin. The flag is cleared only
     * after the comment was handed to the view model without error.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (mSendCommentOnLogin) {
            try {
                ScreenSlidePageFragment currentPrimaryItem = (ScreenSlidePageFragment) mPagerAdapter.getCurrentPrimaryItem();
                AScreenSlideViewModel viewModel = currentPrimaryItem.getViewModel();
                viewModel.sendComment();
                mSendCommentOnLogin = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("DEBUG", "connectionResult.toString():" + connectionResult.toString());
    }

    /**
     * Loads profile image URLs for the given user ids. await() blocks, so this must be called off
     * the main thread. It returns null when the client is not connected, no ids are given or the
     * buffer is null. Otherwise it returns one URL per returned person and releases the buffer.
     */
    public String[] getGooglePlusUserIcons(final String... userIds) {
        String[] urls = null;

        if (mGoogleApiClient != null &&
                mGoogleApiClient.isConnected() && userIds != null && userIds.length > 0) {
            Log.e("FBUID", "LOAD uids:" + userIds.length);
            PendingResult<People.LoadPeopleResult> load = Plus.PeopleApi.load(mGoogleApiClient, userIds);
            People.LoadPeopleResult await = load.await();
            PersonBuffer personBuffer = await.getPersonBuffer();

            Log.e("FBUID", await.getStatus() + " LOAD personBuffer:" + personBuffer);

            if (personBuffer == null) {
                Log.v("FBUID", "GOOGLE CLIENT SUCKS: personBuffer is null");
            } else {
                final int count = personBuffer.getCount();
                urls = new String[count];

                for (int i = 0; i < count; i++) {
                    Person person = personBuffer.get(i);
                    urls[i] = person.getImage().getUrl();
                }
                personBuffer.release();
            }
        } else {
            Log.v("FBUID", "GOOGLE CLIENT SUCKS: " + (mGoogleApiClient != null && mGoogleApiClient.isConnected()));
        }

        return urls;

    }

    /**
     * Starts the login activity with request code 5560, which onActivityResult answers by
     * connecting the Google client. It always returns true.
     */
    public boolean requestUserLogin() {
        Intent i = new Intent(this, GooglePlusLogin.class);
        i.putExtra("EXTRA_SIGN_IN_AUTOMATIC", 5560);
        startActivityForResult(i, 5560);
        return true;
    }

    /**
     * Returns the adapter's current list, including any inserted ads, or null once onDestroy has
     * released the adapter.
     */
    public List<ImageItem> getAllItems() {
        return mPagerAdapter == null ? null : mPagerAdapter.getAllItems();
    }
}
