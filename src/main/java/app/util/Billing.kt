/*
 * Wraps two callback-based Purchases calls as suspend functions started on the IO dispatcher. Each
 * suspends until the SDK answers. An error resumes with an Exception carrying the error message,
 * and a success resumes with the returned value.
 */
package app.util

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun Purchases.getCustomerInfoAsync() = withContext(Dispatchers.IO) {
    return@withContext suspendCoroutine<CustomerInfo> { cont ->
        getCustomerInfoWith({
            cont.resumeWithException(Exception(it.message))
        }) {
            // Any exception thrown while resuming is logged through Timber instead of escaping
            // into the SDK's callback.
            try {
                cont.resume(it)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}

suspend inline fun Purchases.getOfferingsAsync() = withContext(Dispatchers.IO) {
    return@withContext suspendCoroutine<Offerings> { cont ->
        getOfferingsWith({
            cont.resumeWithException(Exception(it.message))
        }) {
            try {
                cont.resume(it)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
