/*
 * Passes in-read ad callbacks from the Melsadex SDK on to a MAX ad view listener and an optional
 * helper listener. On a successful load, the view goes to MAX at once and is stretched to full
 * width on the next layout pass. Ratio and opportunity-tracker events go only to the helper
 * listener. Both failure callbacks report a MAX error.
 */
package com.applovin.mediation.adapters

import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import tv.melsadex.sdk.AdOpportunityTrackerView
import tv.melsadex.sdk.AdRatio
import tv.melsadex.sdk.InReadAdListener
import tv.melsadex.sdk.mediation.MelsadexAdapterListener
import tv.melsadex.sdk.renderer.InReadAdView

internal class MelsadexBannerAdapter : InReadAdListener {

    /**
     * Stays null when no helper listener was found, and then ratio and tracker events are dropped.
     */
    var melsadexListener: MelsadexAdapterListener? = null
    /**
     * Must be assigned before the SDK fires any callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var maxAdapterListener: MaxAdViewAdapterListener

    override fun onAdReceived(inReadAdView: InReadAdView, adRatio: AdRatio) {


        // Layout params are changed only once the view has gone through a layout pass, not while
        // it is being delivered.
        inReadAdView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first means that the layout pass triggered by the
                // reassignment below does not run this block again.
                inReadAdView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val lp = inReadAdView.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Assigning the params back makes the view request a new layout so the new sizes
                // take effect.
                inReadAdView.layoutParams = lp

            }
        })

        // MAX hears of the load before that layout pass runs. The ratio reaches Melsadex only when a
        // helper listener was found.
        maxAdapterListener.onAdViewAdLoaded(inReadAdView)
        melsadexListener?.onRatioUpdated(adRatio)
    }

    override fun adOpportunityTrackerView(trackerView: AdOpportunityTrackerView) {
        melsadexListener?.adOpportunityTrackerView(trackerView)
    }

    override fun onAdError(code: Int, description: String) {
        // Only the description is forwarded, under code -5205; the SDK's own numeric code is
        // dropped.
        maxAdapterListener.onAdViewAdLoadFailed(MaxAdapterError(-5205, description))
    }

    override fun onAdRatioUpdate(adRatio: AdRatio) {
        melsadexListener?.onRatioUpdated(adRatio)
    }

    override fun onFailToReceiveAd(failReason: String) {
        // Uses -5201, so MAX sees a different code from the onAdError path.
        maxAdapterListener.onAdViewAdLoadFailed(MaxAdapterError(-5201, failReason))
    }

}
