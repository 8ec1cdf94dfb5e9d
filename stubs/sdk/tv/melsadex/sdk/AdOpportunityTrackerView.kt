// Stand-in for the in-read video ad SDK under tv.melsadex.sdk (not served by any registry):
// the marker of an ad opportunity; the stand-in never tracks one.
package tv.melsadex.sdk

class AdOpportunityTrackerView {
    val hasBeenTracked: Boolean = false
}
