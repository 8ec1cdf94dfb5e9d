package app.util

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import gh.a_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Errors become an Exception holding only the SDK error message. A failing resume, such as a
 * second one, is logged instead of being thrown back into the SDK callback.
 */
private suspend inline fun Purchases.getCustomerInfoAsync() = withContext(Dispatchers.b()) {
    return@withContext suspendCoroutine<CustomerInfo> { cont ->
        getCustomerInfoWith({
            cont.resumeWithException(Exception(it.message))
        }) {
            try {
                cont.resume(it)
            } catch (e: Exception) {
                a_2.a.d(e)
            }
        }
    }
}

/**
 * Same pattern as getCustomerInfoAsync, for offerings.
 */
private suspend inline fun Purchases.getOfferingsAsync() = withContext(Dispatchers.b()) {
    return@withContext suspendCoroutine<Offerings> { cont ->
        getOfferingsWith({
            cont.resumeWithException(Exception(it.message))
        }) {
            try {
                cont.resume(it)
            } catch (e: Exception) {
                a_2.a.d(e)
            }
        }
    }
}
