/*
 * Wraps the products JSON list, which defaults to empty; entries may be null.
 */
package com.ixrito.core.data.network.shopify.model

import com.google.gson.annotations.SerializedName

data class ProductResult(
    @SerializedName("products") val products: List<Product?> = emptyList()
)
