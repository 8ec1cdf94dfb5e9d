/*
 * Holds the string-to-count map from the items count endpoint.
 */
package com.ixrito.core.data.network.item.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Read from the JSON field named result.
 */
data class ItemsCountResult(
	@SerializedName("result") var itemsCount: Map<String, Int> = emptyMap()
) : Serializable
