/*
 * Loads rewarded and interstitial ads on a background task and records each loader that succeeds
 * under its placement id. Both methods build a loader from the context, a signal that the shared
 * generator produces for the config's placement, the config, the inherited error handler and the
 * caller's tracker. The load itself runs inside TaskRunner.run, and only the onAdLoaded callback
 * writes the loader into the inherited loadedAds map.
 */
package ads.loader;

import android.content.Context;

import adcore.AdCallback;
import adcore.AdConfig;

import ads.AdLoaderBase;
import ads.ErrorHandler;
import ads.InterstitialErrorTracker;
import ads.RewardErrorTracker;
import ads.TaskRunner;

import loaders.InterstitialAdLoader;
import loaders.RewardedAdLoader;

import signals.SignalGenerator;
import signals.SignalProvider;

public class MediationAdLoader extends AdLoaderBase {
    /**
     * One generator serves both the SignalProvider built in the constructor and the signals
     * requested by each load method.
     */
    public SignalGenerator signalGenerator = new SignalGenerator();

    public MediationAdLoader(ErrorHandler errorHandler) {
        super(errorHandler);
        signalProvider = new SignalProvider(signalGenerator);
    }

    @Override
    public void loadRewardedAd(final Context context, final AdConfig config, RewardErrorTracker errorTracker) {
        // The signal is computed on the calling thread, before the load task is handed to
        // TaskRunner.
        final RewardedAdLoader loader = new RewardedAdLoader(context, this.signalGenerator.signalFor(config.getPlacementId()), config, errorHandler, errorTracker);
        TaskRunner.run(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdCallback() {
                    @Override
                    public void onAdLoaded() {
                        // Nothing reaches the map unless the loader calls back onAdLoaded.
                        loadedAds.put(config.getPlacementId(), loader);
                    }
                });
            }
        });
    }

    @Override
    public void loadInterstitialAd(final Context context, final AdConfig config, InterstitialErrorTracker errorTracker) {
        final InterstitialAdLoader loader = new InterstitialAdLoader(context, this.signalGenerator.signalFor(config.getPlacementId()), config, errorHandler, errorTracker);
        TaskRunner.run(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdCallback() {
                    @Override
                    public void onAdLoaded() {
                        // Same store step as the rewarded path, keyed by the same placement id.
                        loadedAds.put(config.getPlacementId(), loader);
                    }
                });
            }
        });
    }
}
