/*
 * Carries the tag ids for an admin tag update, empty by default.
 */
package com.ixrito.core.data.network.admin.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdminUpdateTagRequest(
    @SerializedName("tagIds")
    var tagIds: List<Int> = listOf()
) : Serializable
