/*
 * True only when the "pro" entitlement exists and is active; logs the customer info and the
 * result.
 */
package app.user

import com.revenuecat.purchases.CustomerInfo
import timber.log.Timber

fun CustomerInfo.isProActive(): Boolean {
    val active = entitlements["pro"]?.isActive ?: false

    Timber.d("Checking purchase: $this")

    Timber.d("Purchase updated, pro state: $active")

    return active
}
