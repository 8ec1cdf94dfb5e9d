// Stand-in for the Appnext SDK (not served by any registry): a native ad loader that fills
// nothing; each load reports an error to the listener on the main looper, one second later.
package com.appnext.appnextsdk.API;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class AppnextAPI {
    public interface AppnextAdListener {
        void onAdsLoaded(ArrayList<AppnextAd> ads);

        void onError(String error);
    }

    private final String placementId;
    private AppnextAdListener listener;
    private boolean trackImpression;

    public AppnextAPI(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AppnextAdListener listener) {
        this.listener = listener;
    }

    public void setTrackImpression(boolean trackImpression) {
        this.trackImpression = trackImpression;
    }

    public void loadAds(AppnextAdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AppnextAdListener l = listener;
            if (l != null) {
                l.onError("No Ads");
            }
        }, 1000L);
    }

    /** No ad loads, so there is no click to report. */
    public void adClicked(AppnextAd ad) {
    }
}
