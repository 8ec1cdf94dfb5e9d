package app.user

import com.revenuecat.purchases.CustomerInfo
import gh.a_2

fun CustomerInfo.isProActive(): Boolean {
    val active = entitlements["pro"]?.isActive ?: false

    a_2.a.a("Checking purchase: $this")

    a_2.a.a("Purchase updated, pro state: $active")

    return active
}
