/*
 * Loads and shows a single interstitial ad. The constructor creates the ad with the configured
 * unit id and its listener. doLoad, reached through BaseAdLoader.load, wires the listener and
 * callback and then starts loading. show displays the ad only once loading has finished.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ad.AdSource;

import aderrors.AdErrors;
import aderrors.ErrorHandler;
import aderrors.InterstitialErrorTracker;

import adapi.AdCallback;
import adapi.AdConfig;

public class InterstitialLoader extends BaseAdLoader {

    public InterstitialAd interstitialAd;
    public InterstitialListener2 listener;

    public InterstitialLoader(Context context,
                              AdSource adSource,
                              AdConfig adConfig,
                              ErrorHandler errorHandler,
                              InterstitialErrorTracker tracker) {
        super(context, adConfig, adSource, errorHandler);

        // this.context and this.adConfig are used here because super has just assigned them from
        // the constructor arguments.
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(this.adConfig.getAdUnitId());
        listener = new InterstitialListener2(interstitialAd, tracker);
    }

    @Override
    public void doLoad(AdCallback callback, AdRequest adRequest) {
        interstitialAd.setAdListener(listener.getAdListener());
        // The callback is set before loadAd, so a load that completes quickly still reaches it.
        listener.setCallback(callback);

        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void show(Activity activity) {
        // Showing before the ad has loaded is reported through the error handler rather than
        // attempted.
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            errorHandler.handleError(AdErrors.notLoaded(adConfig));
        }
    }
}
