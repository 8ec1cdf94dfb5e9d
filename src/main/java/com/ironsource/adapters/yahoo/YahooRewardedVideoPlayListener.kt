/*
 * Translates a rewarded interstitial's playback callbacks into RewardedVideoPlayListener calls.
 * Clicks, closes and errors are forwarded directly. The reward and the impression have no
 * callbacks of their own: onEvent picks them out by matching the event id against two fixed names,
 * and every other event is ignored.
 */
package com.ironsource.adapters.yahoo

import com.verizon.ads.ErrorInfo
import com.verizon.ads.interstitialplacement.InterstitialAd

class YahooRewardedVideoPlayListener(
        private val mListener: RewardedVideoPlayListener)
    : InterstitialAd.InterstitialAdListener {

    override fun onClicked(ad: InterstitialAd) {
        mListener.onRewardedVideoAdClicked(ad)
    }

    override fun onClosed(ad: InterstitialAd) {
        mListener.onRewardedVideoAdClosed(ad)
    }

    /**
     * Showing is not reported here, because the impression is signalled from onEvent instead.
     */
    override fun onShown(ad: InterstitialAd) {
    }

    override fun onAdLeftApplication(ad: InterstitialAd) {}

    override fun onEvent(ad: InterstitialAd, source: String, eventId: String, arguments: Map<String, Any>?) {
        // The two checks are independent, so an event id that matches neither name produces no
        // listener call.
        if (eventId == RV_AD_REWARDED_EVENT) {
            mListener.onRewardedVideoAdReceiveReward(ad)
        }

        if (eventId == RV_AD_IMPRESSION_EVENT) {
            mListener.onRewardedVideoImpression(ad)
        }
    }

    override fun onError(ad: InterstitialAd, error: ErrorInfo) {
        mListener.onRewardedVideoShowFailed(ad, error)
    }

    interface RewardedVideoPlayListener {
        fun onRewardedVideoAdClosed(interstitialAd: InterstitialAd)
        fun onRewardedVideoShowFailed(interstitialAd: InterstitialAd, error: ErrorInfo)
        fun onRewardedVideoAdClicked(interstitialAd: InterstitialAd)
        fun onRewardedVideoAdReceiveReward(interstitialAd: InterstitialAd)
        fun onRewardedVideoImpression(interstitialAd: InterstitialAd)
    }

    companion object {
        private const val RV_AD_REWARDED_EVENT = "onVideoComplete"
        private const val RV_AD_IMPRESSION_EVENT = "adImpression"
    }

}
