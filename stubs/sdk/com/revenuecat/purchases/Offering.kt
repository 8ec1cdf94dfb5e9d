// Stand-in for the RevenueCat Purchases SDK (not served by any registry): one set of packages.
package com.revenuecat.purchases

class Offering(val identifier: String, val availablePackages: List<Package>)
