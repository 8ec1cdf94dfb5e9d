/*
 * Holds the tags returned by an admin tag search, using an empty list when none are set.
 */
package com.ixrito.core.data.network.admin.model

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.Tag
import java.io.Serializable

data class AdminTagSearchResult(
    @SerializedName("tags")
    var tags: List<Tag> = listOf()
) : Serializable
