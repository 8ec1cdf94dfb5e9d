/*
 * Shows a MAX app-open ad when the whole process returns to the foreground, and loads one when it
 * goes to the background. initAds creates the ad under a mutex on a Default-dispatcher scope. It
 * then registers with ProcessLifecycleOwner on the main thread, so onStart and onStop arrive only
 * after a successful init. Showing is coordinated with interstitials through the shared interval
 * manager: a shown app-open ad blocks interstitials for 15 s, and the app-open ad is skipped while
 * interstitials are blocked. A one-shot skipNext flag lets callers suppress exactly one foreground
 * show.
 */
package com.ixrito.app.ads.mediation.max.appopen

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk
import com.ixrito.app.Application
import com.ixrito.app.ads.mediation.InterstitialIntervalManager
import com.ixrito.app.ads.mediation.hilt.InterstitialIntervalManagerEntryPoint
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.runSafely
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * The constructor is private, so instances come only from create. The class is at once its own
 * coroutine scope, a process lifecycle observer and the MAX listener for its ad.
 */
class MaxAppOpenManager private constructor(private val context: Context, private val analytics: Analytics) :
    CoroutineScope,
    DefaultLifecycleObserver,
    MaxAdListener {
    /**
     * Keep track of the current Ad.
     */
    private var appOpenAd: MaxAppOpenAd? = null

    /**
     * Backs coroutineContext, so initAds and destroyAd run on Dispatchers.Default.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Serializes initAds and destroyAd so that creating and tearing down appOpenAd cannot
     * interleave.
     */
    private val mutex = Mutex()

    /**
     * The cast runs when the instance is constructed, so the context's application context must be
     * the app's Application class. The entry point lookup itself waits until the first use.
     */
    private val intervalManagerLazy: InterstitialIntervalManager by (context.applicationContext as Application).let { application ->
        lazy {
            EntryPointAccessors
                .fromApplication(application, InterstitialIntervalManagerEntryPoint::class.java)
                .interstitialIntervalManager()
        }
    }

    /**
     * Set by skipNextAppOpen and cleared by cancelSkipNext. It is also consumed by the next
     * tryShowAd that passes the enabled, SDK and ad checks.
     */
    private var skipNext = false

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Called when application goes to Foreground.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        logMessage("onStart")
        // Foreground of the whole process, not of a single activity.
        tryShowAd()
    }

    /**
     * Called when application goes to Background.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        logMessage("onStop")

        // Loading happens on the way to the background, so that an ad can be ready by the next
        // foreground.
        loadAd()
    }

    private fun getIntervalManager() = intervalManagerLazy

    private fun startCooldown() {
        // Blocks interstitials for AD_COOLDOWN_TIME, which is 15 * 1000L = 15000 ms.
        getIntervalManager().blockShowingInterstitials(AD_COOLDOWN_TIME)
    }

    private fun resetCooldown() {
        getIntervalManager().unblockShowingInterstitials()
    }

    fun skipNextAppOpen() {
        logMessage("skipNextAppOpen")
        skipNext = true
    }

    fun cancelSkipNext() {
        logMessage("unSkipNextAppOpen")
        skipNext = false
    }

    /**
     * Creates the ad and starts observing the process lifecycle.
     */
    fun initAds(adUnitId: String) = launch {
        mutex.lock()
        try {
            when {
                !areAdsEnabled() -> {
                    logMessage("Ads disabled")
                    return@launch
                }
                appOpenAd != null -> {
                    logMessage("Already initialized")
                    return@launch
                }
            }

            createAd(adUnitId)
            // Lifecycle observers are added on the main thread, hence the switch to
            // Dispatchers.Main after the ad is created.
            withContext(Dispatchers.Main) { registerLifecycle() }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Loads the `AppOpenAd` if it is not ready yet.
     */
    private fun loadAd() = appOpenAd?.let { ad ->
        runSafely {
            when {
                !ad.isReady -> {
                    logMessage("start loading")
                    ad.loadAd()
                }
                else -> logMessage("Ad is ready, loading not needed")
            }
        }
    }

    /**
     * The checks run in order: ads enabled, SDK initialized, ad created. skipNext is consulted
     * only after all three pass, so a foreground that could not show anyway does not use up the
     * skip.
     */
    private fun tryShowAd() = when {
        !areAdsEnabled() -> logMessage("Ads disabled")
        !isSdkInitialized() -> logMessage("AppLovinSdk not ready!")
        !hasAd() -> logMessage("Skip ad is not initialized")
        else -> {
            if (skipNext) {
                skipNext = false
                logMessage("Skip ad for one time")
            } else {
                showAppOpenAd()
            }
        }
    }

    private fun showAppOpenAd() {
        // An ad that is not ready is left for the next background load.
        val ad = appOpenAd?.takeIf { it.isReady } ?: run {
            logMessage("Ad not ready (do nothing)")
            return
        }

        // Check if another full screen content is currently displayed or not before showing an app open ad.
        if (isInterstitialFree()) {
            val shown = runSafely {
                ad.showAd("app_open")
                getIntervalManager().setHalfInterval(true)
                startCooldown()
            }
            logMessage("Ad is ready, show now")
            if (shown == null) {
                logMessage("Ad not ready (do nothing)")
            }
        } else {
            getIntervalManager().setHalfInterval(false)
            logMessage("App Open Ad can't be shown, because an interstitial is already shown")
        }
    }

    /**
     * Creates an `AppOpenAd`.
     */
    private fun createAd(adUnitId: String) {
        // Sets this manager as the listener, so the callbacks below all come from this ad. No load
        // is started here.
        val ad = MaxAppOpenAd(adUnitId, context).apply { setListener(this@MaxAppOpenManager) }

        appOpenAd = ad
    }

    /**
     * Clean up after an `AppOpenAd`.
     */
    private fun destroyAd() = launch {
        mutex.lock()
        try {
            appOpenAd?.apply {
                destroy()
                setListener(null)
                appOpenAd = null
            }
        } finally {
            mutex.unlock()
        }
    }

    private fun registerLifecycle() = getProcessLifecycle().addObserver(this)
    private fun unregisterLifecycle() = getProcessLifecycle().removeObserver(this)

    private fun getProcessLifecycle() = ProcessLifecycleOwner.get().lifecycle

    /**
     * Track current state
     */
    private fun areAdsEnabled() = RemoteConfigManager.isMediationAppOpenEnabled && UserUtil.shouldShowLoginPrompt()

    /**
     * True once the ad object exists, whether or not it has loaded.
     */
    private fun hasAd() = appOpenAd != null

    private fun isSdkInitialized() = AppLovinSdk.getInstance(context).isInitialized

    /**
     * Any active block set through blockShowingInterstitials counts, including the 15 s block this
     * class starts itself.
     */
    private fun isInterstitialFree() = getIntervalManager().isBlocked().not()

    private fun logMessage(message: String) = Timber.d("AppOpen: $message")

    private fun trackEvent(ad: MaxAd, event: String) {
        // The from parameter is the ad's placement, which for ads shown here is the app_open value
        // passed to showAd.
        analytics.logEvent(
            event,
            "adapter" to "max",
            "adUnitId" to ad.adUnitId,
            "from" to ad.placement,
        )
    }

    /**
     * Max listeners
     */
    override fun onAdClicked(ad: MaxAd) {
        logMessage("onAdClicked")
        trackEvent(ad, "mediation_app_open_clicked")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        logMessage("onAdDisplayFailed $error")
        // Requests a new load so that an ad may be ready at a later foreground.
        loadAd()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        logMessage("onAdDisplayed")
        // Restarts the 15 s block from the moment of display and records the show with the
        // interval manager.
        startCooldown()
        getIntervalManager().markShown()
        trackEvent(ad, "mediation_app_open_shown")
    }

    override fun onAdHidden(ad: MaxAd) {
        logMessage("onAdHidden")
        // Lifts the interstitial block as soon as the ad is dismissed, without waiting out the 15
        // s.
        resetCooldown()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        logMessage("onAdLoadFailed $error")
        // A failed load also lifts the block before the mediated error code and message are
        // logged.
        resetCooldown()

        analytics.logEvent(
            "mediation_app_open_failed",
            "adapter" to "max",
            "adUnitId" to adUnitId,
            "errorCode" to error.mediatedNetworkErrorCode.toString(),
            "errorMessage" to error.mediatedNetworkErrorMessage,
        )
    }

    override fun onAdLoaded(ad: MaxAd) {
        logMessage("onAdLoaded")
    }

    /**
     * Lifecycle callbacks
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        logMessage("onDestroy")
        // Stops observing the process lifecycle, then destroys the ad asynchronously under the
        // mutex.
        unregisterLifecycle()
        destroyAd()
    }

    companion object {
        /**
         * 15 * 1000L = 15000 ms, the length of the interstitial block.
         */
        private const val AD_COOLDOWN_TIME = 15 * 1000L // ms

        /**
         * The only way to construct the manager; MediationModule calls it.
         */
        fun create(context: Context, analytics: Analytics): MaxAppOpenManager {
            return MaxAppOpenManager(context, analytics)
        }
    }
}
