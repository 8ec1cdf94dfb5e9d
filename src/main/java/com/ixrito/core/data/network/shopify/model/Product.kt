/*
 * Holds one product parsed by Gson from JSON; the annotated keys map straight onto the fields, and
 * notNull reports whether the id, title and image source are all present.
 */
package com.ixrito.core.data.network.shopify.model

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("variants") val variants: List<Any?> = emptyList(),
    @SerializedName("options") val options: List<Any?> = emptyList(),
    @SerializedName("images") val images: List<Any?> = emptyList(),
    @SerializedName("image") val image: Image? = null,
    @SerializedName("body_html") val body_html: String? = null,
    val admin_graphql_api_id: String,
    val created_at: String,
    val handle: String,
    val product_type: String,
    val published_at: String,
    val published_scope: String,
    val status: String,
    val tags: String,
    val template_suffix: String,
    val updated_at: String,
    val vendor: String
) {
    fun notNull(): Boolean {
        // The safe call means a missing image and an image without src both return false.
        return id != null && title != null && image?.src != null
    }
}
