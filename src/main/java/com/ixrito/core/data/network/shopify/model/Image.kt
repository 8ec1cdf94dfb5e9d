/*
 * Gson model for a product image; every field is nullable with a null default, so absent JSON keys
 * stay null.
 */
package com.ixrito.core.data.network.shopify.model

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields match JSON keys by their property names.
 */
data class Image(
    @SerializedName("src")
    val src: String? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("width")
    val width: Int? = null,
    val admin_graphql_api_id: String? = null,
    val alt: Any? = null,
    val created_at: String? = null,
    val id: Long? = null,
    val position: Int? = null,
    val product_id: Long? = null,
    val updated_at: String? = null,
    val variant_ids: List<Long>? = null
)
