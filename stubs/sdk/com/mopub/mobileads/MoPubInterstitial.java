// Stand-in for the MoPub SDK (not served by any registry): an interstitial that
// never loads; each load reports NO_FILL to the listener on the main looper, one second later.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final String adUnitId;
    private InterstitialAdListener listener;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            InterstitialAdListener l = listener;
            if (l != null) {
                l.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
            }
        }, 1000L);
    }

    public boolean isReady() {
        return false;
    }

    /** Never ready, so nothing is shown. */
    public boolean show() {
        return false;
    }
}
