package com.ixrito.app.ui.feature.homeactivity

import app.user.BillingManager
import com.revenuecat.purchases.Package
import app.util.Event
import j8.UserAction
import kotlinx.coroutines.CoroutineScope

class PurchasePackageAction(
    private val activity: HomeActivity,
    private val event: Event<UserAction>
) : (CoroutineScope) -> Unit {

    override fun invoke(it: CoroutineScope) {
        val billing: BillingManager = activity.billingUtil
        // The payload must be a Package. Any other type throws a ClassCastException, and the
        // caller wraps this call in tryOrNull.
        billing.purchase(event.payload as Package)
    }
}
