/*
 * Forwards interstitial factory callbacks to an InterstitialLoadListener. A loaded ad goes to
 * onInterstitialLoadSuccess and an error goes to onInterstitialLoadFailed, each with the
 * originating factory and nothing altered.
 */
package com.ironsource.adapters.yahoo

import com.verizon.ads.ErrorInfo
import com.verizon.ads.interstitialplacement.InterstitialAd
import com.verizon.ads.interstitialplacement.InterstitialAdFactory

class YahooInterstitialLoadListener(
    private val mListener: InterstitialLoadListener) : InterstitialAdFactory.InterstitialAdFactoryListener {

    override fun onError(interstitialAdFactory: InterstitialAdFactory, errorInfo: ErrorInfo) {
        mListener.onInterstitialLoadFailed(interstitialAdFactory, errorInfo)
    }

    override fun onLoaded(interstitialAdFactory: InterstitialAdFactory, interstitialAd: InterstitialAd) {
        mListener.onInterstitialLoadSuccess(interstitialAdFactory, interstitialAd)
    }

    /**
     * Each factory callback triggers exactly one of these methods, so a single load reports either
     * success or failure through this contract.
     */
    interface InterstitialLoadListener {
        fun onInterstitialLoadSuccess(interstitialAdFactory: InterstitialAdFactory, interstitialAd: InterstitialAd)
        fun onInterstitialLoadFailed(interstitialAdFactory: InterstitialAdFactory, errorInfo: ErrorInfo)
    }

}
