// Stand-in for the Adjust SDK (not served by any registry): nothing is sent anywhere. Tracked events
// and ad revenue are recorded in memory and written to Logcat; no attribution or device id
// ever arrives, so the attribution callback never fires and getAdid() stays null.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static final String TAG = "Adjust";
    private static final List<String> trackedEvents = new ArrayList<>();
    private static AdjustConfig config;
    private static boolean resumed;
    private static String pushToken;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    /** True once started with a config, as with the real SDK's default enabled state. */
    public static synchronized boolean isEnabled() {
        return config != null;
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null) {
            return;
        }
        trackedEvents.add(event.eventToken);
        Log.d(TAG, "event " + event.eventToken);
    }

    public static synchronized void trackAdRevenue(AdjustAdRevenue adRevenue) {
        if (config == null) {
            return;
        }
        trackedEvents.add("ad_revenue:" + adRevenue.source);
        Log.d(TAG, "ad revenue " + adRevenue.revenue + " " + adRevenue.currency + " from " + adRevenue.adRevenueNetwork);
    }

    public static synchronized void setPushToken(String token, Context context) {
        pushToken = token;
    }

    public static void appWillOpenUrl(Uri url, Context context) {
        Log.d(TAG, "deep link " + url);
    }

    /** No attribution server, so no device id is ever assigned. */
    public static String getAdid() {
        return null;
    }
}
