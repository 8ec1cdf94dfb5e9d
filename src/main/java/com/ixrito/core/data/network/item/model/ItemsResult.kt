/*
 * Holds a page of items from the listing and search calls, along with comments and a server
 * timestamp.
 */
package com.ixrito.core.data.network.item.model

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import java.io.Serializable
import java.util.Date

/**
 * The lists default to empty and serverTS defaults to null.
 */
data class ItemsResult(
	@SerializedName("items") var items: List<Item> = emptyList(),
	@SerializedName("comments") var comments: List<Comment> = emptyList(),
	@SerializedName("serverTS") var serverTS: Date? = null
) : Serializable
