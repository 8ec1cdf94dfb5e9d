package com.ixrito.core.data.network.report.model

import com.google.gson.annotations.SerializedName
import com.ixrito.app.util.UserUtil
import java.io.Serializable

/***
 * Report request.
 */
data class ReportRequest(
    @SerializedName("userId")
    var userId: Int = UserUtil.getServerId(),

    @SerializedName("itemId")
    var itemId: Int? = null,

    @SerializedName("commentId")
    var commentId: Int? = null,

    @SerializedName("reportedUserId")
    var reportedUserId: Int,

    @SerializedName("ruleId")
    var ruleId: Int,
) : Serializable
