/*
 * Gson-mapped bookmark response with an id and total count, both defaulting to -1.
 */
package com.ixrito.core.data.network.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BookmarkResult(
    @SerializedName("bookmarkId")
    var bookmarkId: Int = -1,
    @SerializedName("totalBookmarks")
    var totalBookmarks: Int = -1
) : Serializable
