// Stand-in for the in-read video ad SDK under tv.melsadex.sdk (not served by any registry):
// the SDK's remote error log. No remote log exists here, so there is no instance.
package tv.melsadex.sdk.utils.sumologger

class SumoLogger private constructor() {
    fun sendError(source: String, message: String) {
    }

    companion object {
        fun getLatestInstance(): SumoLogger? = null
    }
}
