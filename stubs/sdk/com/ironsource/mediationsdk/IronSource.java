// Stand-in for the ironSource mediation SDK (not served by any registry): no ad network is
// reached: init completes, interstitial and banner loads report "no fill" on the main looper one
// second later, and no rewarded video is ever available.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps listeners and settings in static fields and answers init and loads on the main looper;
 * consent, user id, metadata, the adapter debug flag and the log, rewarded-video and impression
 * listeners are stored but never read, so unlike in the SDK they change nothing.
 */
public final class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        BANNER
    }

    public interface InitializationListener {
        void onInitializationComplete();
    }

    public interface LogListener {
        void onLog(IronSourceLogger.IronSourceTag tag, String message, int level);
    }

    private static final int NO_FILL = 509;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final List<ImpressionDataListener> impressionDataListeners = new CopyOnWriteArrayList<>();
    private static final Map<String, String> metaData = new HashMap<>();
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static LogListener logListener;
    private static String userId;
    private static boolean consent;
    private static boolean adaptersDebug;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        if (listener != null) {
            handler.post(listener::onInitializationComplete);
        }
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        init(activity, appKey, null, adUnits);
    }

    public static void setConsent(boolean value) {
        consent = value;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void setAdaptersDebug(boolean enabled) {
        adaptersDebug = enabled;
    }

    /**
     * Empty in this stub, whereas the SDK turns network-state tracking on or off.
     */
    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.remove(listener);
    }

    public static void loadInterstitial() {
        handler.postDelayed(() -> {
            InterstitialListener l = interstitialListener;
            if (l != null) {
                l.onInterstitialAdLoadFailed(new IronSourceError(NO_FILL, "No Fill"));
            }
        }, 1000L);
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    /**
     * Always null here, whereas the SDK looks the placement up.
     */
    public static Placement getInterstitialPlacementInfo(String placementName) {
        return null;
    }

    /** Never ready, so there is nothing to show. */
    public static void showInterstitial(String placementName) {
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    /** Never available, so there is nothing to show. */
    public static void showRewardedVideo(String placementName) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        handler.postDelayed(() -> banner.reportLoadFailed(new IronSourceError(NO_FILL, "No Fill")), 1000L);
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroyed = true;
    }
}
