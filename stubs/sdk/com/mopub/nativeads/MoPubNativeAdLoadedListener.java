// Stand-in for the MoPub SDK (not served by any registry): stream placement callbacks.
package com.mopub.nativeads;

public interface MoPubNativeAdLoadedListener {
    void onAdLoaded(int position);

    void onAdRemoved(int position);
}
