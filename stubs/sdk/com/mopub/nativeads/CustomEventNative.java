// Stand-in for the MoPub SDK (not served by any registry): the base of a network adapter for native ads.
package com.mopub.nativeads;

import android.app.Activity;

import java.util.Map;

public abstract class CustomEventNative {
    public interface CustomEventNativeListener {
        void onNativeAdLoaded(BaseNativeAd nativeAd);

        void onNativeAdFailed(NativeErrorCode errorCode);
    }

    protected abstract void loadNativeAd(Activity activity, CustomEventNativeListener listener,
            Map<String, Object> localExtras, Map<String, String> serverExtras);
}
