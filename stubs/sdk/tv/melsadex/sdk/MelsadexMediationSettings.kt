// Stand-in for the in-read video ad SDK under tv.melsadex.sdk (not served by any registry):
// the request and placement settings that the app passes through MAX as a JSON string.
package tv.melsadex.sdk

import org.json.JSONObject

/**
 * Only listenerKey, pageSlotUrl and location go into the JSON, so extras are lost on a round trip;
 * a missing or empty pageSlotUrl decodes to null.
 */
class MelsadexMediationSettings(
    val adRequestSettings: AdRequestSettings = AdRequestSettings(),
    val adPlacementSettings: AdPlacementSettings = AdPlacementSettings(),
) {
    class AdRequestSettings(
        val listenerKey: Int = -1,
        val pageSlotUrl: String? = null,
        val extras: HashMap<String, String> = HashMap(),
    )

    class AdPlacementSettings(
        val locationEnabled: Boolean = false,
        val extras: HashMap<String, String> = HashMap(),
    )

    class Builder {
        private var listenerKey = -1
        private var pageSlotUrl: String? = null
        private var locationEnabled = false

        fun setMediationListenerKey(key: Int) = apply { listenerKey = key }

        fun pageSlotUrl(url: String) = apply { pageSlotUrl = url }

        fun enableLocation() = apply { locationEnabled = true }

        fun build() = MelsadexMediationSettings(
            AdRequestSettings(listenerKey, pageSlotUrl),
            AdPlacementSettings(locationEnabled),
        )
    }

    fun toJsonEncoded(): String = JSONObject()
        .put("listenerKey", adRequestSettings.listenerKey)
        .put("pageSlotUrl", adRequestSettings.pageSlotUrl ?: JSONObject.NULL)
        .put("location", adPlacementSettings.locationEnabled)
        .toString()

    companion object {
        fun fromJsonDecoded(json: String): MelsadexMediationSettings {
            val obj = JSONObject(json)
            return MelsadexMediationSettings(
                AdRequestSettings(obj.optInt("listenerKey", -1), obj.optString("pageSlotUrl").ifEmpty { null }),
                AdPlacementSettings(obj.optBoolean("location")),
            )
        }
    }
}
