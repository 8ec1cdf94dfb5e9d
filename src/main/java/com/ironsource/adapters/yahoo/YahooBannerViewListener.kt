/*
 * Adapts the inline ad factory's callbacks to a BannerAdListener given at construction. A loaded
 * view or an error is forwarded unchanged, together with the factory that produced it.
 */
package com.ironsource.adapters.yahoo

import com.verizon.ads.ErrorInfo
import com.verizon.ads.inlineplacement.InlineAdFactory
import com.verizon.ads.inlineplacement.InlineAdView

class YahooBannerViewListener(
    private val mListener: BannerAdListener) : InlineAdFactory.InlineAdFactoryListener {

    override fun onError(inlineAdFactory: InlineAdFactory, errorInfo: ErrorInfo) {
        mListener.onBannerFailed(inlineAdFactory, errorInfo)
    }

    override fun onLoaded(inlineAdFactory: InlineAdFactory, inlineAdView: InlineAdView) {
        mListener.onBannerAdLoaded(inlineAdFactory, inlineAdView)
    }

    /**
     * Each factory callback calls exactly one of these methods, and the receiving factory is
     * passed along with the result.
     */
    interface BannerAdListener {
        fun onBannerAdLoaded(inlineAdFactory: InlineAdFactory, inlineAdView: InlineAdView)
        fun onBannerFailed(inlineAdFactory: InlineAdFactory, errorInfo: ErrorInfo)
    }

}
