// Stand-in for the RevenueCat Purchases SDK (not served by any registry): no store is reached.
// It answers unpaid: the customer has no active entitlement, every purchase attempt fails as
// cancelled by the user, and restore/sync finds nothing. The current offering holds three plain
// packages so that the buy screen has prices to show. Only a test's own call to
// setActiveEntitlementsForTest() can change the entitlements.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import java.util.UUID

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val attributes = HashMap<String, String?>()
    private var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    var allowSharingPlayStoreAccount = false

    var appUserID: String = "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")
        private set

    internal fun customerInfo() = CustomerInfo(
        EntitlementInfos(testActiveEntitlements.associateWith { EntitlementInfo(it, true, false, null, null) }),
        appUserID,
    )

    internal fun offerings(): Offerings {
        fun pkg(id: String, price: String, micros: Long, period: String) =
            Package(id, StoreProduct("pro_$id", price, micros, period, null))
        val current = Offering(
            "default",
            listOf(pkg("weekly", "2.99", 2_990_000, "P1W"), pkg("monthly", "9.99", 9_990_000, "P1M"), pkg("yearly", "39.99", 39_990_000, "P1Y")),
        )
        return Offerings(current, mapOf(current.identifier to current))
    }

    internal fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    /** Like the real SDK, a newly set listener first receives the current customer info. */
    fun setUpdatedCustomerInfoListener(listener: UpdatedCustomerInfoListener?) {
        updatedCustomerInfoListener = listener
        if (listener != null) {
            val info = customerInfo()
            post { listener.onReceived(info) }
        }
    }

    fun removeUpdatedCustomerInfoListener() {
        updatedCustomerInfoListener = null
    }

    /** Nothing was ever bought, so there is nothing to sync. */
    fun syncPurchases() {
    }

    fun collectDeviceIdentifiers() {
    }

    fun setAdjustID(adjustID: String?) {
        attributes["\$adjustId"] = adjustID
    }

    fun setAttributes(attributes: Map<String, String?>) {
        this.attributes.putAll(attributes)
    }

    fun setPushToken(fcmToken: String?) {
        attributes["\$fcmTokens"] = fcmToken
    }

    fun logIn(newAppUserID: String, callback: LogInCallback? = null) {
        val created = newAppUserID != appUserID
        appUserID = newAppUserID
        val info = customerInfo()
        post { callback?.onReceived(info, created) }
    }

    internal fun purchase(onError: (PurchasesError, Boolean) -> Unit, onSuccess: (StoreTransaction?, CustomerInfo) -> Unit) {
        post { onError(PurchasesError(PurchasesErrorCode.PurchaseCancelledError), true) }
    }

    companion object {
        private var backingInstance: Purchases? = null
        private var testActiveEntitlements: Set<String> = emptySet()

        @JvmStatic
        var debugLogsEnabled = false

        @JvmStatic
        val isConfigured: Boolean
            get() = backingInstance != null

        @JvmStatic
        val sharedInstance: Purchases
            get() = backingInstance
                ?: throw UninitializedPropertyAccessException("Purchases.configure() has not been called")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases {
            return Purchases(configuration).also { backingInstance = it }
        }

        /**
         * For tests only: makes the stand-in report these entitlements as active (none by default)
         * and tells the update listener.
         */
        @VisibleForTesting
        @JvmStatic
        fun setActiveEntitlementsForTest(vararg identifiers: String) {
            testActiveEntitlements = identifiers.toSet()
            backingInstance?.let { purchases ->
                val info = purchases.customerInfo()
                purchases.updatedCustomerInfoListener?.let { listener -> purchases.post { listener.onReceived(info) } }
            }
        }
    }
}
