// Stand-in for the RevenueCat Purchases SDK (not served by any registry): a store product with its display price.
package com.revenuecat.purchases.models

class StoreProduct(
    val sku: String,
    val price: String,
    val priceAmountMicros: Long,
    val subscriptionPeriod: String?,
    val freeTrialPeriod: String?,
    val description: String = "",
) {
    override fun toString() = "StoreProduct(sku=$sku, price=$price)"
}
