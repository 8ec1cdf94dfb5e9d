// Stand-in for the RevenueCat Purchases SDK (not served by any registry): the lambda forms of
// its calls. Answers arrive on the main looper, as with the real SDK.
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.models.StoreTransaction

/**
 * Lambda forms of the stub's Purchases calls: fetch and sync never call onError, and both purchase
 * forms ignore what is bought.
 */
private val ON_ERROR_STUB: (PurchasesError) -> Unit = {}
private val ON_PURCHASE_ERROR_STUB: (PurchasesError, Boolean) -> Unit = { _, _ -> }

fun Purchases.getCustomerInfoWith(
    onError: (PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (CustomerInfo) -> Unit,
) {
    val info = customerInfo()
    post { onSuccess(info) }
}

fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (Offerings) -> Unit,
) {
    val offerings = offerings()
    post { onSuccess(offerings) }
}

/**
 * Returns the current customer info; nothing is synced.
 */
fun Purchases.syncPurchasesWith(
    onError: (PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (CustomerInfo) -> Unit,
) {
    val info = customerInfo()
    post { onSuccess(info) }
}

fun Purchases.logInWith(
    appUserID: String,
    onError: (PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (CustomerInfo, Boolean) -> Unit,
) {
    logIn(appUserID, object : com.revenuecat.purchases.interfaces.LogInCallback {
        override fun onReceived(customerInfo: CustomerInfo, created: Boolean) = onSuccess(customerInfo, created)
        override fun onError(error: PurchasesError) = onError(error)
    })
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit = ON_PURCHASE_ERROR_STUB,
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit,
) = purchase(onError, onSuccess)

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (PurchasesError, Boolean) -> Unit = ON_PURCHASE_ERROR_STUB,
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit,
) = purchase(onError, onSuccess)
