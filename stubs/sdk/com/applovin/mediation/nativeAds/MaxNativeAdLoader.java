// Stand-in for the AppLovin MAX SDK (not served by any registry): a native loader that
// fills nothing; each load reports "no fill" to the listener on the main looper, one second later.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** No ad is ever shown, so no revenue is reported. */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void loadAd(MaxNativeAdView view) {
        handler.postDelayed(() -> {
            MaxNativeAdListener l = listener;
            if (l != null) {
                l.onNativeAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
            }
        }, 1000L);
    }

    /** Ends the loader: a pending load reports nothing. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    /** No ad is ever loaded, so there is none to release. */
    public void destroy(MaxAd nativeAd) {
    }
}
