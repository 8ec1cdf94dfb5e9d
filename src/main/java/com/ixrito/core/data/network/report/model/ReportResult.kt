package com.ixrito.core.data.network.report.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/***
 * Report result.
 */
data class ReportResult(
    @SerializedName("reportId")
    val reportId: Int = -1
) : Serializable
