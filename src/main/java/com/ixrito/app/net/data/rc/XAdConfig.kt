package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.XAd

/**
 * Every field has a default, so a no-arg constructor exists and keys missing from the JSON keep
 * these values; xAdsList stays null when absent.
 */
data class XAdConfig(

    /** timeout: timespan after app closed to try new ad in seconds */
    @SerializedName("timeout") var timeout : Int = 10,

    /** maxImpressions: max impressions of one ad per app session */
    @SerializedName("maxImpressions") var maxImpressions : Int = 2,

    /** early: minimum app start count before first messages are allowed to show */
    @SerializedName("minSessions") var minSessions : Int = 2,

    /** repeat: minimum app start count to wait before an ad can be used again */
    @SerializedName("repeatAfterSessions") var repeatAfterSessions : Int = 6,

    /** list with xAd items */
    @SerializedName("ads") var xAdsList: List<XAd>? = null
)
