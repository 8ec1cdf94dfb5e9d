/*
 * Sends interstitial ad events to a tracker and to a caller callback. Every event reaches the
 * tracker. Only a successful load is also passed to the callback, which is set after construction
 * and may be null.
 */
package app.ads3;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import aderrors.InterstitialErrorTracker;

import adapi.AdCallback;

public class InterstitialListener2 {

    public InterstitialAd interstitialAd;
    public InterstitialErrorTracker tracker;
    public AdCallback callback;

    /**
     * One listener object exists per instance, and the loader installs it before each load. It
     * reads callback when an event arrives, so a later setCallback changes who hears later loads.
     */
    public AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            tracker.onAdLoaded();
            if(callback != null) {
                callback.onAdLoaded();
            }
        }

        @Override
        public void onAdClicked() {
            tracker.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            tracker.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            tracker.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }

        @Override
        public void onAdOpened() {
            tracker.onAdOpened();
        }
    };

    public InterstitialListener2(InterstitialAd interstitialAd, InterstitialErrorTracker tracker) {
        this.interstitialAd = interstitialAd;
        this.tracker = tracker;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }
}
