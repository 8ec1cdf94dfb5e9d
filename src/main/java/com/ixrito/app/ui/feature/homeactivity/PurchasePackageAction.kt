package com.ixrito.app.ui.feature.homeactivity

import com.ixrito.app.util.BillingUtil
import com.revenuecat.purchases.Package
import com.ixrito.app.util.ext.Event
import home.HomeEvent
import kotlinx.coroutines.CoroutineScope

class PurchasePackageAction(
    private val activity: HomeActivity,
    private val event: Event<Pair<HomeEvent, Any?>>
) : (CoroutineScope) -> Unit {

    override fun invoke(it: CoroutineScope) {
        val billing: BillingUtil = activity.billingUtil
        // The payload must be a Package. Any other type throws a ClassCastException, and the
        // caller wraps this call in runSafely.
        billing.purchase(event.payload as Package)
    }
}
