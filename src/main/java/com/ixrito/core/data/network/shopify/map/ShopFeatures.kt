/*
 * Holds the shop products produced by converting a product result.
 */
package com.ixrito.core.data.network.shopify.map

import com.ixrito.app.net.data.container.ShopProduct

data class ShopFeatures(
    val products: List<ShopProduct> = emptyList()
)
