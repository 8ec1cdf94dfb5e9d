// Stand-in for the in-read video ad SDK under tv.melsadex.sdk (not served by any registry):
// placements that fill nothing; every request reports "no fill" on the main looper, one second later.
package tv.melsadex.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper

object MelsadexSDK {
    private const val NO_FILL = "No Fill"

    class InReadPlacement internal constructor(val pid: Int) {
        fun requestAd(settings: MelsadexMediationSettings.AdRequestSettings, listener: InReadAdListener) {
            Handler(Looper.getMainLooper()).postDelayed({ listener.onFailToReceiveAd(NO_FILL) }, 1000L)
        }
    }

    class NativePlacement internal constructor(val pid: Int) {
        fun requestAd(settings: MelsadexMediationSettings.AdRequestSettings, listener: NativeAdListener) {
            Handler(Looper.getMainLooper()).postDelayed({ listener.onFailToReceiveAd(NO_FILL) }, 1000L)
        }
    }

    fun createInReadPlacement(
        activity: Activity,
        pid: Int,
        settings: MelsadexMediationSettings.AdPlacementSettings,
    ) = InReadPlacement(pid)

    fun createNativePlacement(
        activity: Activity,
        pid: Int,
        settings: MelsadexMediationSettings.AdPlacementSettings,
    ) = NativePlacement(pid)
}
