// Stand-in for the RevenueCat Purchases SDK (not served by any registry): what the store knows of the user.
package com.revenuecat.purchases

class CustomerInfo(val entitlements: EntitlementInfos, val originalAppUserId: String) {
    override fun toString() = "CustomerInfo(originalAppUserId=$originalAppUserId, active=${entitlements.active.keys})"
}
