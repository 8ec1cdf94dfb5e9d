/*
 * Rewarded videos load through the interstitial factory, so this class takes the same factory
 * callbacks as the interstitial load listener. It forwards them to a separate
 * RewardedVideoLoadListener, which keeps rewarded and interstitial load results going to different
 * receivers.
 */
package com.ironsource.adapters.yahoo

import com.verizon.ads.ErrorInfo
import com.verizon.ads.interstitialplacement.InterstitialAd
import com.verizon.ads.interstitialplacement.InterstitialAdFactory

class YahooRewardedVideoLoadListener(
        private val mListener: RewardedVideoLoadListener)
    : InterstitialAdFactory.InterstitialAdFactoryListener {

    override fun onLoaded(interstitialAdFactory: InterstitialAdFactory, interstitialAd: InterstitialAd) {
        mListener.onRewardedVideolLoadSuccess(interstitialAdFactory, interstitialAd)
    }

    override fun onError(interstitialAdFactory: InterstitialAdFactory, errorInfo: ErrorInfo) {
        mListener.onRewardedVideoLoadFailed(interstitialAdFactory, errorInfo)
    }

    /**
     * Each factory callback calls exactly one of these methods, passing the factory and the ad or
     * error as received.
     */
    interface RewardedVideoLoadListener {
        fun onRewardedVideolLoadSuccess(interstitialAdFactory: InterstitialAdFactory, interstitialAd: InterstitialAd)
        fun onRewardedVideoLoadFailed(interstitialAdFactory: InterstitialAdFactory, errorInfo: ErrorInfo)
    }

}
