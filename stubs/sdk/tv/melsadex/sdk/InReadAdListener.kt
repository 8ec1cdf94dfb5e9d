// Stand-in for the in-read video ad SDK under tv.melsadex.sdk (not served by any registry):
// in-read placement callbacks.
package tv.melsadex.sdk

import tv.melsadex.sdk.renderer.InReadAdView

interface InReadAdListener {
    fun onAdReceived(inReadAdView: InReadAdView, adRatio: AdRatio)
    fun adOpportunityTrackerView(trackerView: AdOpportunityTrackerView)
    fun onAdError(code: Int, description: String)
    fun onAdRatioUpdate(adRatio: AdRatio)
    fun onFailToReceiveAd(failReason: String)
}
