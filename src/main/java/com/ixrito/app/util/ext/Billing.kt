/*
 * Wraps the purchases client's callback-based customer info and offerings fetches as suspend
 * functions. Each switches to the main dispatcher, suspends until one callback fires, and either
 * returns the result or throws a plain Exception carrying only the error message.
 */
package com.ixrito.app.util.ext

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun Purchases.getCustomerInfoAsync(): CustomerInfo = withContext(Dispatchers.Main) {
    suspendCoroutine { continuation ->
        getCustomerInfoWith(
            onError = { error ->
                continuation.resumeWithException(Exception(error.message))
            },
            onSuccess = {
                try {
                    // An exception thrown by resume, such as the IllegalStateException for a
                    // continuation already resumed, is logged rather than thrown back into the
                    // library's callback.
                    continuation.resume(it)
                } catch (e: Exception) {
                    Timber.d(e)
                }
            },
        )
    }
}

/**
 * Same pattern as getCustomerInfoAsync, returning the current offerings.
 */
suspend fun Purchases.getOfferingsAsync(): Offerings = withContext(Dispatchers.Main) {
    suspendCoroutine { continuation ->
        getOfferingsWith(
            onError = { error ->
                continuation.resumeWithException(Exception(error.message))
            },
            onSuccess = {
                try {
                    continuation.resume(it)
                } catch (e: Exception) {
                    Timber.d(e)
                }
            },
        )
    }
}
