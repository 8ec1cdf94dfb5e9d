// Stand-in for the RevenueCat Purchases SDK (not served by any registry): a completed purchase (the stand-in completes none).
package com.revenuecat.purchases.models

class StoreTransaction(val productId: String, val purchaseToken: String)
