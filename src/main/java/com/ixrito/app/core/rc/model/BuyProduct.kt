/*
 * Mutable holder pairing a product id with its description and optional button text.
 */
package com.ixrito.app.core.rc.model

data class BuyProduct(
    var productId: String?,
    var description: String?,
    var buyButtonText: String? = null
)
