// Stand-in for the Verizon (Yahoo) ads SDK (not served by any registry): an interstitial and its callbacks.
package com.verizon.ads.interstitialplacement;

import com.verizon.ads.ErrorInfo;

import java.util.Map;

public class InterstitialAd {
    public interface InterstitialAdListener {
        void onError(InterstitialAd interstitialAd, ErrorInfo errorInfo);

        void onShown(InterstitialAd interstitialAd);

        void onClosed(InterstitialAd interstitialAd);

        void onClicked(InterstitialAd interstitialAd);

        void onAdLeftApplication(InterstitialAd interstitialAd);

        void onEvent(InterstitialAd interstitialAd, String source, String eventId, Map<String, Object> arguments);
    }
}
