// Stand-in for the Verizon (Yahoo) ads SDK (not served by any registry): the interstitial factory's callbacks.
package com.verizon.ads.interstitialplacement;

import com.verizon.ads.ErrorInfo;

public class InterstitialAdFactory {
    public interface InterstitialAdFactoryListener {
        void onLoaded(InterstitialAdFactory interstitialAdFactory, InterstitialAd interstitialAd);

        void onError(InterstitialAdFactory interstitialAdFactory, ErrorInfo errorInfo);
    }
}
