/*
 * Relays a displayed interstitial's lifecycle to an InterstitialPlayListener. The shown, clicked,
 * closed and error callbacks map one to one onto listener methods. Leaving the application and
 * generic ad events are ignored.
 */
package com.ironsource.adapters.yahoo

import com.verizon.ads.ErrorInfo
import com.verizon.ads.interstitialplacement.InterstitialAd

class YahooInterstitialPlayListener(
        private val mListener: InterstitialPlayListener)
    : InterstitialAd.InterstitialAdListener {

    override fun onClicked(ad: InterstitialAd) {
        mListener.onInterstitialAdClicked(ad)
    }

    override fun onClosed(ad: InterstitialAd) {
        mListener.onInterstitialAdClosed(ad)
    }

    override fun onShown(ad: InterstitialAd) {
        mListener.onInterstitialAdShown(ad)
    }

    override fun onAdLeftApplication(ad: InterstitialAd) {}

    /**
     * An error raised while the ad is displayed is reported as a show failure, separate from the
     * load failures that YahooInterstitialLoadListener reports.
     */
    override fun onError(ad: InterstitialAd, error: ErrorInfo) {
        mListener.onInterstitialShowFailed(ad, error)
    }

    override fun onEvent(ad: InterstitialAd, source: String, eventId: String, arguments: Map<String, Any>?) {}

    interface InterstitialPlayListener {
        fun onInterstitialAdShown(ad: InterstitialAd)
        fun onInterstitialAdClicked(ad: InterstitialAd)
        fun onInterstitialAdClosed(ad: InterstitialAd)
        fun onInterstitialShowFailed(ad: InterstitialAd, error: ErrorInfo)
    }

}
