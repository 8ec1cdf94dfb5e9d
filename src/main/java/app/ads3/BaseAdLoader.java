/*
 * Base for ad loaders. load builds one AdRequest from the ad source's query info and the
 * configured ad string, then passes it to the subclass's doLoad. With no ad source, it reports an
 * error through the handler and requests nothing.
 */
package app.ads3;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

import ad.AdSource;

import aderrors.AdErrors;
import aderrors.ErrorHandler;

import adapi.AdCallback;
import adapi.AdConfig;
import adapi.AdLoader;

public abstract class BaseAdLoader implements AdLoader {

    public Context context;
    public AdConfig adConfig;
    public AdSource adSource;
    public ErrorHandler errorHandler;

    public BaseAdLoader(Context context,
                        AdConfig adConfig,
                        AdSource adSource,
                        ErrorHandler errorHandler) {
        this.context = context;
        this.adConfig = adConfig;
        this.adSource = adSource;
        this.errorHandler = errorHandler;
    }

    public void load(AdCallback callback) {
        if(adSource != null) {
            // adConfig is dereferenced here and in the else branch, so it must be non-null on both
            // paths.
            AdInfo adInfo = new AdInfo(adSource.getQueryInfo(), this.adConfig.getAdString());
            AdRequest adRequest = new AdRequest.Builder()
                    .setAdInfo(adInfo)
                    .build();

            doLoad(callback, adRequest);
        } else {
            errorHandler.handleError(AdErrors.noAdSource(adConfig));
        }
    }

    /**
     * Receives a request that is already built. Subclasses only start the load and attach the
     * callback.
     */
    public abstract void doLoad(AdCallback callback, AdRequest adRequest);
}
