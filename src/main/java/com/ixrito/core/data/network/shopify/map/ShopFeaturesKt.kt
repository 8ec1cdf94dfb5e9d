/*
 * Converts a product result into ShopFeatures, mapping each product that passes notNull() to a
 * ShopProduct and logging, then dropping, the rest.
 */
@file:JvmName("ShopFeaturesKt")

package com.ixrito.core.data.network.shopify.map

import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.core.data.network.shopify.model.Product
import com.ixrito.core.data.network.shopify.model.ProductResult
import timber.log.Timber

fun ProductResult.convert(): ShopFeatures = ShopFeatures(
    products = products.toShopProducts()
)

fun List<Product?>.toShopProducts(): List<ShopProduct> {
    // mapNotNull discards the nulls returned for skipped products, so the output may be shorter
    // than the input.
    return mapNotNull { product ->
        if (product?.notNull() == true) {
            // A missing id becomes 0L; a missing title, body or image becomes an empty string.
            ShopProduct(
                id = product.id ?: 0L,
                url = RemoteConfigManager.shopConfig?.host + "/products/${product.handle}",
                title = product.title ?: "",
                body = product.body_html ?: "",
                image = product.image?.src ?: ""
            )
        } else {
            Timber.apply {
                d("shop image is null ${product?.id} ${product?.title}")
            }
            null
        }
    }
}
