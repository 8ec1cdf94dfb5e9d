/*
 * Reports whether the customer's "pro" entitlement is active; a missing entitlement counts as no
 * access.
 */
package com.ixrito.app.util

import com.revenuecat.purchases.CustomerInfo
import timber.log.Timber

fun CustomerInfo.hasProAccess(): Boolean {
    val isPro = this.entitlements["pro"]?.isActive == true
    Timber.d("Checking purchase: $this")
    Timber.d("Purchase updated, pro state: $isPro")
    return isPro
}
