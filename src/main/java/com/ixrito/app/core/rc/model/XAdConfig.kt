/*
 * Gson-mapped mutable settings with integer timeout, impression and session thresholds plus an
 * optional XAd list, which is null by default.
 */
package com.ixrito.app.core.rc.model

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.XAd

data class XAdConfig(
    @SerializedName("timeout")
    var timeout: Int = 10,
    @SerializedName("maxImpressions")
    var maxImpressions: Int = 2,
    @SerializedName("minSessions")
    var minSessions: Int = 2,
    @SerializedName("repeatAfterSessions")
    var repeatAfterSessions: Int = 6,
    @SerializedName("ads")
    var rcXAdsList: List<XAd>? = null,
)
