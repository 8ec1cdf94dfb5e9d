// Stand-in for the RevenueCat Purchases SDK (not served by any registry): an error of a store call.
package com.revenuecat.purchases

enum class PurchasesErrorCode(val description: String) {
    PurchaseCancelledError("Purchase was cancelled."),
}

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String = code.description

    override fun toString() = "PurchasesError(code=$code, message='$message', underlyingErrorMessage=$underlyingErrorMessage)"
}
