/*
 * Loads banner and interstitial ads for a given config. Each load builds a request URL from the
 * config id, runs the loader through TaskExecutor, and stores the loader in the inherited ads
 * store only from its onAdLoaded callback. One UrlBuilder, created in the constructor, serves both
 * load paths and the request builder.
 */
package ads.mediation;

import android.content.Context;

import adapi.AdCallback;
import adapi.AdConfig;
import adapter.AdapterBase;
import adapter.ErrorHandler;
import adapter.InterstitialErrorTracker;
import adapter.RewardErrorTracker;
import adapter.TaskExecutor;
import adrequest.AdRequestBuilder;
import adrequest.UrlBuilder;
import loader.BannerLoader;
import app.ads3.InterstitialLoader;

public class MediationAdapter extends AdapterBase {
    public UrlBuilder urlBuilder;

    public MediationAdapter(ErrorHandler eh) {
        super(eh);
        urlBuilder = new UrlBuilder();
        // The request builder gets the same UrlBuilder instance that the load methods later use.
        super.requestBuilder = new AdRequestBuilder(urlBuilder);
    }

    @Override
    public void loadBanner(final Context context, final AdConfig cfg, RewardErrorTracker et)  {
        // The URL is built on the calling thread; only the load runs through TaskExecutor, and
        // errors go to the handler and tracker given to the loader.
        final BannerLoader bl = new BannerLoader(context, urlBuilder.buildUrl(cfg.getId()), cfg, errorHandler, et);
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                bl.load(new AdCallback() {
                    @Override
                    public void onAdLoaded() {
                        // The loader is recorded under the config id only when a loaded ad is
                        // reported.
                        ads.put(cfg.getId(), bl);
                    }
                });
            }
        });
    }

    @Override
    public void loadInterstitial(final Context context, final AdConfig cfg, InterstitialErrorTracker et) {
        // Same flow as loadBanner, with an interstitial loader in place of the banner loader.
        final InterstitialLoader loader = new InterstitialLoader(context, this.urlBuilder.buildUrl(cfg.getId()), cfg, errorHandler, et);
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdCallback() {
                    @Override
                    public void onAdLoaded() {
                        ads.put(cfg.getId(), loader);
                    }
                });
            }
        });
    }
}
