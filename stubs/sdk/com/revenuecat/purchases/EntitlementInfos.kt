// Stand-in for the RevenueCat Purchases SDK (not served by any registry): the user's entitlements.
package com.revenuecat.purchases

import java.util.Date

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val willRenew: Boolean,
    val expirationDate: Date?,
    val unsubscribeDetectedAt: Date?,
)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}
