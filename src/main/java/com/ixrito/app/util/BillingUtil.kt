/*
 * Connects RevenueCat billing to a single BaseActivity, which serves as the lifecycle owner for
 * every observer and as the host of the purchase flow. It offers three LiveData streams: the
 * packages of the offering chosen through remote config once initialization finishes, the pro
 * status fed by the customer info listener, and the latest customer info that grants pro access.
 * purchase() and the listener both write to the shared purchaserInfo. When the owning activity is
 * destroyed, the listener is removed and the lifecycle callbacks are unregistered.
 */
package com.ixrito.app.util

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
import androidx.lifecycle.switchMap
import com.ixrito.app.base.BaseActivity
import app.settings.RemoteConfigPrefs
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.app.util.ext.distinct
import com.ixrito.app.util.ext.getCustomerInfoAsync
import com.ixrito.app.util.ext.getOfferingsAsync
import com.ixrito.app.util.ext.pair
import com.ixrito.app.util.ext.runSafely
import com.ixrito.app.util.ext.setIfChanged
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import timber.log.Timber

class BillingUtil(
	private val context: Context,
	private val analytics: Analytics
) : Application.ActivityLifecycleCallbacks {
	
	private val activity: BaseActivity
	
	private var observing = false
	
	init {
		// Any context that is not a BaseActivity is rejected at construction, because observers
		// and purchase parameters need the activity itself.
		if (context !is BaseActivity) throw Exception("Provided context must be an instance of BaseKActivity")
		
		activity = context
		
		// Callbacks arrive for every activity in the application, so runIfCurrentActivity filters
		// them down to the owner.
		context.application.registerActivityLifecycleCallbacks(this)
	}
	
	/**
	 * The offering is found this way:
	 * 1) the selected offering id is taken from remote config via RCBuyScreen::offering
	 * 2a) if an offering id is provided then this offering is taken
	 * 2b) if the offering is not found or no id is provided we take the current one
	 *
	 * All available packages of the selected offering are emitted.
	 */
	private val packages: LiveData<List<Package>?> =
		RemoteConfigPrefs.buyPanelConfigLive.pair(AsyncInitializer.initialized()).switchMap { (screen, initialized) ->
			val offeringId = screen?.offering
			// switchMap rebuilds this block for each new pair of buy-panel config and initialized
			// flag, so a config change triggers a fresh fetch of offerings.
			liveData<List<Package>?> {
				if (initialized == true) {
					try {
						val purchases = Purchases.sharedInstance
						try {
							val offerings = purchases.getOfferingsAsync()
							
							// if there is no filter (offeringId) for the offering,
							// choose the standard offering
							val offering = if (offeringId != null) {
								// An offering id that is unknown to RevenueCat falls back to the
								// current offering instead of yielding nothing.
								offerings.getOffering(offeringId) ?: offerings.current
							} else {
								offerings.current
							}
							// take all available packages for the choosen offering
							val availablePackages = offering?.availablePackages ?: emptyList()
							
							// In the empty case observers first receive null and then the empty
							// list from the following emit; the two values differ, so
							// distinctUntilChanged passes both through.
							if (availablePackages.isEmpty()) {
								emit(null)
								analytics.logEvent("revenuecat", "state" to "empty")
								Timber.e("RevenueCat packages are EMPTY :-/")
							}
							
							emit(availablePackages)
						} catch (e: Exception) {
							emit(null)
							Timber.d(e)
							analytics.logEvent("revenuecat", "state" to "error: ${e.message}")
						}
					} catch (e: Exception) {
						emit(null)
						Timber.d(e)
						analytics.logEvent("revenuecat", "state" to "error: ${e.message}")
					}
				} else {
					emit(null)
					analytics.logEvent("revenuecat", "state" to "revenueCat not initialized")
				}
			}
		}
		.distinctUntilChanged()
	
	/**
	 * Get the pro status from the customer info update listener
	 */
	private val proState = liveData<Boolean> {
		// The stream is seeded from the stored user flag so observers get a pro state before
		// RevenueCat reports anything.
		val internalLiveData = MutableLiveData(UserUtil.isFlagSet())
		
		emitSource(internalLiveData)
		
		runSafely {
			// This block runs only when proState becomes active, after construction, so
			// purchaserInfo is already initialized even though it is declared below.
			Purchases.sharedInstance.setUpdatedCustomerInfoListener { purchaserInfo ->
				internalLiveData.setIfChanged(purchaserInfo.hasProAccess())
				
				this@BillingUtil.purchaserInfo.setIfChanged(purchaserInfo)
			}
		}
	}
		.distinct()
	
	private val purchaserInfo = MutableLiveData<CustomerInfo>()
	
	/**
	 * A failed fetch is only logged and nothing is emitted, which leaves the second value of the
	 * pair unset.
	 */
	private val initialPurchaseInfo = liveData<CustomerInfo> {
		try {
			emit(Purchases.sharedInstance.getCustomerInfoAsync())
		} catch (e: Exception) {
			Timber.d(e)
			
		}
	}
	
	/**
	 * The listener or purchase value is preferred over the initial fetch, but only when it has pro
	 * access. For example, a non-pro first value and a pro second value yield the second, and two
	 * non-pro values yield null.
	 */
	val lastPurchaseInfo: LiveData<CustomerInfo?> = purchaserInfo.pair(initialPurchaseInfo)
		.map {
			when {
				it.first?.hasProAccess() ?: false -> it.first
				it.second?.hasProAccess() ?: false -> it.second
				else -> null
			}
		}
	
	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
	}
	
	override fun onActivityPaused(activity: Activity) {
	}
	
	override fun onActivityResumed(activity: Activity) {
	}
	
	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
	}
	
	override fun onActivityStarted(activity: Activity) {
	}
	
	override fun onActivityStopped(activity: Activity) {
	}
	
	private fun Activity.runIfCurrentActivity(block: () -> Unit) {
		// Compares by equality against the owning activity, not by class, so other instances of
		// the same activity type are ignored.
		if (this == activity) {
			block()
		}
	}
	
	private fun stopListening() = runSafely {
		// The listener is removed only after observePackages has set observing.
		if (observing) {
			Purchases.sharedInstance.removeUpdatedCustomerInfoListener()
		}
	}
	
	override fun onActivityDestroyed(activity: Activity) {
		activity.runIfCurrentActivity {
			stopListening()
			
			runCatching {
				this.activity.application.unregisterActivityLifecycleCallbacks(this)
			}
		}
	}
	
	fun observePackages(onPackagesLoaded: (List<Package>?) -> Unit) {
		// Marks that listener removal is needed when the activity is destroyed.
		observing = true
		
		runSafely {
			Purchases.sharedInstance.syncPurchases()
		}
		
		packages.observe(activity) {
			onPackagesLoaded(it)
		}
	}
	
	fun observeProState(onProStateChanged: (Boolean) -> Unit) = proState.observe(activity) {
		onProStateChanged(it)
	}
	
	fun purchase(purchasePackage: Package) = runSafely {
		Timber.d("RevenueCat: start payment buy: $purchasePackage")
		
		// Gives the activity an empty Intent if it has none, before the purchase parameters are
		// built from it.
		activity.intent = activity.intent ?: Intent()
		
		val params = PurchaseParams.Builder(activity, purchasePackage).build()
		
		// On success, assigning purchaserInfo updates lastPurchaseInfo right away, before the
		// purchases are synced again.
		Purchases.sharedInstance.purchaseWith(
			purchaseParams = params,
			onError = { error, userCancelled ->
				Timber.d("RevenueCat: makePurchase onError - userCancelled: $userCancelled, error: $error")
			},
			onSuccess = { product, purchaserInfo ->
				Timber.d("RevenueCat: makePurchase onSuccess - product: $product, purchaserInfo: $purchaserInfo")
				
				activity.logEvent("user_action_purchase_accepted")
				
				// with this call there is a direct update
				this.purchaserInfo.value = purchaserInfo
				
				Purchases.sharedInstance.syncPurchases()
			}
		)
	}
}
