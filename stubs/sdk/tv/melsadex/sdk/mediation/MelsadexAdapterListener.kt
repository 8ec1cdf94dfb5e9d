// Stand-in for the in-read video ad SDK under tv.melsadex.sdk (not served by any registry):
// what a mediation adapter reports back to the app's slot.
package tv.melsadex.sdk.mediation

import tv.melsadex.sdk.AdOpportunityTrackerView
import tv.melsadex.sdk.AdRatio

interface MelsadexAdapterListener {
    fun onRatioUpdated(adRatio: AdRatio)
    fun adOpportunityTrackerView(trackerView: AdOpportunityTrackerView)
}
