/*
 * Bridges the RevenueCat purchases SDK to one hosting activity through LiveData. Remote buy-panel
 * config and the SDK's init state are combined to load an offering's packages. Pro status and
 * customer info are pushed from the SDK's update listener into shared mutable LiveData, and a
 * successful purchase writes its result into that same customer-info data. The instance registers
 * itself for activity lifecycle callbacks on construction. When its own activity is destroyed, it
 * removes the customer-info listener if a sync was started and unregisters itself.
 */
package app.user

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.ixrito.app.launch.AsyncInitializer
import logging.Logger2
import app.settings.RemoteConfigPrefs
import app.util.LiveDataCombiner
import app.util.copyLiveData
import app.util.getCustomerInfoAsync
import app.util.getOfferingsAsync
import app.util.runOn
import app.util.setIfChanged
import app.util.switchMapLiveData
import com.ixrito.app.base.BaseActivity
import com.ixrito.app.net.data.rc.RCBuyScreen
import com.ixrito.app.util.Analytics
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchasePackageWith

class BillingManager(private val ac: Context, private val analytics: Analytics) : Application.ActivityLifecycleCallbacks {

    /**
     * Construction throws unless the context is a BaseActivity. Registering here means callbacks
     * for every activity in the application arrive until onActivityDestroyed unregisters.
     */
    private val activity: BaseActivity = (ac as? BaseActivity
        ?: throw Exception("Provided context must be an instance of BaseKActivity"))
        .apply { application.registerActivityLifecycleCallbacks(this@BillingManager) }

    /**
     * Recomputed whenever the remote config or the init flag changes; distinctUntilChanged keeps
     * equal consecutive values from notifying observers again.
     */
    val packages: LiveData<List<Package>?> = LiveDataCombiner
            .combine(RemoteConfigPrefs.buyPanelConfigLive, AsyncInitializer.initialized())
            .switchMapLiveData { (buyPanelConfig, revenueCatInitialized) ->
                val rcOffering = buyPanelConfig?.offering
                liveData {
                    // Until RevenueCat reports initialized, observers get null rather than
                    // waiting.
                    if (revenueCatInitialized == true) {
                        // the outer handler also covers failures while reporting an error from the inner one
                        try {
                            val purchases = Purchases.sharedInstance
                            try {
                                val offerings = purchases.getOfferingsAsync()
                                // A named offering from the config wins when it exists. If the
                                // name is unset or the SDK does not know it, the current offering
                                // is used; for example, an offering "promo" missing from offerings
                                // falls back to offerings.current.
                                val offering: Offering? =
                                    if (rcOffering != null) offerings.getOffering(rcOffering)
                                        ?: offerings.current
                                    else offerings.current

                                // A null offering counts as an empty package list.
                                val packages = offering?.availablePackages ?: listOf()
                                if (packages.isEmpty()) {
                                    emit(null)
                                    analytics.logEventWithPairs("revenuecat", "state" to "empty")
                                    Logger2.warn("RevenueCat packages are EMPTY :-/")
                                }
                                emit(packages)
                            } catch (e: Exception) {
                                emit(null)
                                Logger2.error(e)
                                analytics.logEventWithPairs("revenuecat", "state" to "error: ${e.message}")
                            }
                        } catch (e: Exception) {
                            emit(null)
                            Logger2.error(e)
                            analytics.logEventWithPairs("revenuecat", "state" to "error: ${e.message}")
                        }
                    } else {
                        emit(null)
                        analytics.logEventWithPairs("revenuecat", "state" to "revenueCat not initialized")
                    }
                }
            }.distinctUntilChanged()

    /**
     * Marks that a sync was requested, so the destroy path knows to remove the listener; the
     * observation is bound to the activity's lifecycle.
     */
    fun observePackages(onPackagesLoaded: (List<Package>?) -> Unit) {
        syncStarted = true
        runOn { Purchases.sharedInstance.syncPurchases() }
        packages.observe(activity) { onPackagesLoaded(it) }
    }

    /**
     * Starts from the locally stored premium flag, then follows the SDK's customer-info updates.
     * The same listener also writes customerInfoData, which makePurchase writes too.
     */
    val isPro: LiveData<Boolean> = liveData {
        val data = MutableLiveData(UserUtil.isPremium())
        emitSource(data)
        runOn {
            Purchases.sharedInstance.setUpdatedCustomerInfoListener { info ->
                data.setIfChanged(info.isProActive())
                customerInfoData.setIfChanged(info)
            }
        }
    }.copyLiveData()

    fun observeProState(onProStateChanged: (Boolean) -> Unit) {
        isPro.observe(activity) { onProStateChanged(it) }
    }

    private val customerInfoData: MutableLiveData<CustomerInfo> = MutableLiveData()

    /**
     * Fetched when first observed. On failure it only logs and emits nothing, so the combination
     * below gets no info from this source.
     */
    private val initialCustomerInfo: LiveData<CustomerInfo> = liveData {
        try {
            emit(Purchases.sharedInstance.getCustomerInfoAsync())
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    /**
     * Picks whichever source currently has pro active, preferring the live update. For example, if
     * the live info is not pro but the initial info is, the initial info is returned; if neither
     * is pro, the result is null.
     */
    val activeCustomerInfo: LiveData<CustomerInfo?> = LiveDataCombiner
        .combine(customerInfoData, initialCustomerInfo)
        .map { (info, info2) ->
            when {
                info?.isProActive() == true -> info
                info2?.isProActive() == true -> info2
                else -> null
            }
        }

    /**
     * Failures and user cancellation are only logged; no state changes on error.
     */
    fun makePurchase(purchasePackage: Package) = runOn {
        Logger2.debug("RevenueCat: start payment buy: $purchasePackage")
        // Gives the activity a non-null intent before the SDK starts the purchase flow.
        activity.intent = activity.intent ?: Intent()
        Purchases.sharedInstance.purchasePackageWith(
            activity = activity,
            packageToPurchase = purchasePackage,
            onError = { error, userCancelled ->
                Logger2.debug("RevenueCat: makePurchase onError - userCancelled: $userCancelled, error: $error")
            },
            onSuccess = { purchase, purchaserInfo ->
                Logger2.debug("RevenueCat: makePurchase onSuccess - product: $purchase, purchaserInfo: $purchaserInfo")
                activity.logEvent("user_action_purchase_accepted")
                // publish the returned purchaserInfo right away, then still sync purchases
                customerInfoData.value = purchaserInfo
                Purchases.sharedInstance.syncPurchases()
            }
        )
    }

    /**
     * Set only by observePackages; it gates listener removal in removeCustomerInfoListener.
     */
    private var syncStarted = false

    private fun removeCustomerInfoListener() = runOn {
        if (syncStarted) Purchases.sharedInstance.removeUpdatedCustomerInfoListener()
    }

    /**
     * Lifecycle callbacks arrive for every activity of the application, so work runs only for the
     * activity this manager was built with.
     */
    private fun Activity.runIfSameActivity(block: () -> Unit) {
        if (this == activity) block()
    }

    override fun onActivityDestroyed(activity: Activity) = activity.runIfSameActivity {
        removeCustomerInfoListener()
        // Any exception from unregistering is swallowed so the destroy handling still completes.
        runCatching {
            this@BillingManager.activity.application.unregisterActivityLifecycleCallbacks(this@BillingManager)
        }
    }

    // region unused activity lifecycle callbacks

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    // endregion

}
