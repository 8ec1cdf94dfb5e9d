// Stand-in for the in-read video ad SDK under tv.melsadex.sdk (not served by any registry):
// native placement callbacks.
package tv.melsadex.sdk

interface NativeAdListener {
    fun onFailToReceiveAd(failReason: String)
}
