package com.ixrito.app.net.data.results

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.BaseHostConfig

/** Config object as returned from API by app config query */
data class ConfigResult(
    @SerializedName("config") var config: BaseHostConfig? = null,
)
