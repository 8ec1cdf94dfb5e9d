// Stand-in for the RevenueCat Purchases SDK (not served by any registry): all offerings and the current one.
package com.revenuecat.purchases

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]
}
