// Stand-in for the RevenueCat Purchases SDK (not served by any registry): a product as offered.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Package(val identifier: String, val product: StoreProduct) {
    override fun toString() = "Package(identifier=$identifier, product=$product)"
}
