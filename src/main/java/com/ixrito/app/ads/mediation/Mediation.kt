/*
 * Base class for ad mediation: it follows the current screen and publishes interstitial, banner
 * and rewarded states as LiveData, while subclasses do the actual loading and showing. Changes in
 * those states become analytics events and performance traces. On construction it records which
 * listed packages are installed, binds the user PII preference both ways to a LiveData, and pushes
 * the resulting consent to AppLovin on each change. The shared InterstitialIntervalManager gates
 * interstitials and is reset on an opened interstitial, a completed rewarded ad and a refresh.
 * Lifecycle callbacks keep activity current, and the analytics helpers skip events while it is
 * null.
 */
package com.ixrito.app.ads.mediation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import com.applovin.adview.AppLovinAdView
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.perf.FirebasePerformance
import com.ixrito.app.Settings
import com.ixrito.app.applicationScope
import com.ixrito.app.ads.consent.ConsentTriggerType
import com.ixrito.app.ads.consent.UmpUtil
import com.ixrito.app.ads.data.RewardedState
import com.ixrito.app.ads.mediation.hilt.InterstitialIntervalManagerEntryPoint
import com.ixrito.app.ads.mediation.max.MaxMediation
import com.ixrito.app.ads.stream.StreamAdFactory
import com.ixrito.app.base.BaseActivity
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.rc.Mediation as MediationType
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.ext.postIfChanged
import com.ixrito.app.util.ext.runSafely
import com.ixrito.common.cardfragment.PagedCardViewAdapter
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each of these packages that is installed on the device goes into availableAdapters during init
 * and then appears in enabledMediationTags.
 */
val adPackageNames = listOf(
    "com.ixrito.quotes",
    "com.ixrito.muttertag",
    "com.ixrito.app",
    "io.moinmoin",
    "app.goodmorningnight",
    "com.amazon.mShop.android.shopping"
)

val appIds = listOf(
    "2080d1cb-34ce-4852-be92-6cbce450217f",
)

private val testDeviceIds = listOf(
    "C4DD1CEE7AEBB61148E7835B149C1F43",
    "7690b8cb362135d5ad9cba4b7807393c",
    "6aa325dd8c64d18843ab9ff10cdc9f56"
)


val AdState.isIdleOrFailed: Boolean get() = this == AdState.IDLE || this == AdState.FAILED

/**
 * READY counts together with the states reached after showing: clicked, closed and opened.
 */
val AdState.isReadyOrFinished: Boolean get() = this == AdState.READY || this == AdState.CLICKED || this == AdState.CLOSED || this == AdState.OPENED

abstract class Mediation(
    private val application: Application,
) {

    var isDebugEnabled: Boolean = false
        private set

    var isAdLoaded = false

    var isPaused = false

    var isBannerLoaded = false

    /**
     * Set by onActivityCreated and onActivityResumed and cleared by onActivityDestroyed. Every
     * event helper below uses it and sends nothing while it is null.
     */
    var activity: BaseActivity? = null
    var adView: View? = null
    private val availableAdapters: MutableList<String> = mutableListOf()

    /**
     * Resolved through the Hilt entry point on first access, so every call uses whatever instance
     * the dependency graph provides.
     */
    val intervalManager: InterstitialIntervalManager by lazy {
        EntryPointAccessors.fromApplication(
            application,
            InterstitialIntervalManagerEntryPoint::class.java
        ).interstitialIntervalManager()
    }

    /**
     * Runs before the property initializers declared below it. The consent setup it starts only
     * needs application, Settings and RemoteConfigManager.
     */
    init {
        val packageManager = application.packageManager
        // keep only the adapter packages installed on this device
        adPackageNames.forEach {
            if (isPackageInstalled(it, packageManager)) {
                availableAdapters.add(it)
            }
        }
        listenForConsentUpdatesInternal()
    }

    /**
     * The cast requires the application context to be the app's own Application class.
     */
    private fun initFacebook(context: Context) = runSafely {
        AppEventsLogger.activateApp(context.applicationContext as com.ixrito.app.Application)
        AdSettings.setMediationService(RemoteConfigManager.mediationType.name)

        //Set video autoplay using only WIFI.
        AdSettings.setVideoAutoplay(true)

        //Set video autoplay considering all network types.
        AdSettings.setVideoAutoplayOnMobile(true)

        AdSettings.setVisibleAnimation(true)
    }

    /**
     * getPackageInfo throws when the package is absent, and any exception counts as not installed.
     */
    private fun isPackageInstalled(name: String, pm: PackageManager): Boolean {
        return try {
            pm.getPackageInfo(name, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Binds Settings.userPii to a LiveData in both directions: the preference callback pushes
     * changes into the LiveData, and an observer writes non-null values back to the preference. A
     * second observer reapplies consent to AppLovin. Setting the value and adding observers must
     * happen on the main thread, so when called from another thread the same setup is moved there
     * through a coroutine.
     */
    private fun listenForConsentUpdatesInternal() {
        val piiPref = Settings.userPii
        val livedata = MutableLiveData<Boolean>()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The value is set before observeForever, so both observers fire at once with the
            // stored preference and consent reaches AppLovin during construction.
            livedata.value = piiPref.valueOrDefault

            piiPref.callback = {
                Timber.d("[CHANGE] ${piiPref.key} value: ${livedata.value}")
                livedata.postIfChanged(it)
            }

            livedata.observeForever {
                if (it != null) {
                    Timber.d("[LIVE] ${piiPref.key} value: ${livedata.value}")
                    piiPref.set(it)
                }
            }
            livedata.observeForever { applyConsentToAppLovin() }
        } else {
            GlobalScope.launch {
                Timber.d("[INIT ASYNC] ${piiPref.key}")
                withContext(Dispatchers.Main) {
                    livedata.value = piiPref.valueOrDefault

                    piiPref.callback = {
                        livedata.postIfChanged(it)
                    }

                    livedata.observeForever {
                        if (it != null) {
                            piiPref.set(it)
                        }
                    }
                    livedata.observeForever { applyConsentToAppLovin() }
                }
            }
        }
    }

    private fun log(message: String) {
        Timber.d("${this::class.java.simpleName}: ${activity?.localClassName}: $message")
    }

    /**
     * events
     */
    abstract val adapterName: String

    /**
     * Set by showInterstitial and sent with every later adapter event until the next show.
     */
    private var position: String = ""

    private fun trackEventWithAdapter(event: String) {
        activity?.logEventWithParams(
            event,
            "adapter" to adapterName,
            "position" to position,
        )
    }

    /**
     * Set by showRewarded and sent with every rewarded event until the next call.
     */
    private var rewardedType: String = ""

    private fun trackEventWithType(event: String) {
        activity?.logEventWithParams(
            event,
            "type" to rewardedType,
        )
    }

    private fun notifyRewardedCompleted(reward: String, value: String) {
        activity?.logRewarded(
            reward,
            value
        )
    }

    private fun markAdClicked() {
        activity?.getAnalytics()?.logEvent("ad_clicked", "true")
    }

    private fun trackBannerEvent(event: String, adapter: String) {
        activity?.logEventWithParams(
            event,
            "adapter" to adapter
        )
    }

    /**
     * Stays false until a subclass calls setPersonalizedAds.
     */
    private val mutableConsentFlow = MutableStateFlow(false)
    val consentFlow: StateFlow<Boolean>
        get() = mutableConsentFlow
    private val autoReloadEnabled = true

    /**
     * Common methods
     */

    fun markInterstitialShowing() {
        interstitialShowing.postIfChanged(true)
    }

    /**
     * Records now as the last show time, restarting the wait that shouldShow checks.
     */
    protected fun resetInterstitialInterval() {
        intervalManager.markShown()
    }

    fun recordShowTimeNow() = resetInterstitialInterval()

    /**
     * tryEmit on a MutableStateFlow always succeeds, so this returns true.
     */
    protected fun setPersonalizedAds(isAllowed: Boolean): Boolean =
        mutableConsentFlow.tryEmit(isAllowed)

    /**
     * When the consent prompt is disabled in remote config, personalized ads are allowed whatever
     * the preference holds.
     */
    fun isPersonalizedAdsAllowed(): Boolean {
        if (RemoteConfigManager.isConsentPromptEnabled()) {
            return Settings.userPii.valueOrDefault
        }
        return true
    }

    /**
     * The remote override grants consent to AppLovin even when the user's preference denies it.
     */
    private fun applyConsentToAppLovin() {
        val consent = isPersonalizedAdsAllowed()
        Timber.d("UMP consent personalized ads: $consent")
        AppLovinPrivacySettings.setHasUserConsent(
            consent || RemoteConfigManager.isPersonalizedAdsOverride(),
            application
        )
    }

    /**
     * Lifts the interval block at once but keeps interstitialShowing true for the configured
     * delay. For example, 1.5 seconds gives a 1500 ms wait before false is posted.
     */
    protected fun onInterstitialClosed() {
        intervalManager.unblockShowingInterstitials()
        applicationScope.launch {
            delay((RemoteConfigManager.interstitialClosedDelaySeconds() * 1000).toLong())
            interstitialShowing.postValue(false)
        }
    }

    /**
     * Blocks interstitials for 30 s and also restarts the interval from now.
     */
    protected fun scheduleInterstitialLoad() {
        intervalManager.blockShowingInterstitials(30000L)
        resetInterstitialInterval()
    }

    /**
     * Example: a buy user with debug off and two listed packages installed gives "buy" followed by
     * the two package names.
     */
    val enabledMediationTags: List<String>
        get() = mutableListOf<String>().apply {
            if (RemoteConfigManager.isUserTypeBuy) {
                add("buy")
            }
            if (RemoteConfigManager.isUserTypeAd) {
                add("ad")
            }
            if (RemoteConfigManager.isUserTypeChurn) {
                add("churn")
            }
            if (isDebugEnabled) {
                add("debug")
            }
            if (availableAdapters.isNotEmpty()) {
                addAll(availableAdapters)
            }
        }

    /**
     * Interstitial
     */

    val interstitialState = MutableLiveData<AdState>(AdState.IDLE)

    fun isAdView(view: View): Boolean =
        view is AppLovinAdView
                || view is AdView
                || view is MaxAdView

    protected val rewardedState = MutableLiveData(RewardedState.IDLE)
    /**
     * FAILED passes through unchanged. Any other stage becomes SUCCESS when the subclass reports a
     * rewarded ad, otherwise LOADING. hasRewardedAd is read only when rewardedState changes.
     */
    val rewardedStateLive = rewardedState.map {
        when {
            it == RewardedState.FAILED -> it
            hasRewardedAd -> RewardedState.SUCCESS
            !hasRewardedAd -> RewardedState.LOADING
            else -> RewardedState.FAILED
        }
    }
    val bannerVisibility = MutableLiveData(false)
    val bannerState = MutableLiveData<Pair<AdState, String>>(AdState.IDLE to "")
    val adCount = MutableLiveData(0)
    val refreshTrigger = MutableLiveData(false)

    fun signalRefresh() {
        refreshTrigger.postIfChanged(true)
    }

    val isInterstitialReady: Boolean
        get() = interstitialState.value == AdState.READY

    var interstitialShowing = MutableLiveData(false)
        private set

    /**
     * Must stay below the LiveData declarations above, since property initializers and init blocks
     * run in order. The observers are added on the main thread, as observeForever requires, and
     * are never removed.
     */
    init {
        applicationScope.launch(Dispatchers.Main) {
            // interstitial state
            var lastState: AdState? = AdState.CLICKED
            // Replaced and started on each LOADING. READY or FAILED adds a metric and stops it.
            var perfInterstitial =
                FirebasePerformance.getInstance().newTrace("mediation_mopub_interstitial")
            interstitialState.observeForever {
                // Only transitions produce events. Repeated posts of the same state are logged but
                // not tracked.
                if (lastState != it) {
                    when (it) {
                        AdState.CLICKED -> {
                            trackEventWithAdapter("mediation_interstitial_clicked")
                            markAdClicked()
                        }
                        AdState.READY -> {
                            perfInterstitial.incrementMetric("worked", 1L)
                            perfInterstitial.stop()
                            trackEventWithAdapter("mediation_interstitial_ready")
                        }
                        AdState.OPENED -> {
                            trackEventWithAdapter("mediation_interstitial_opened")
                            // An opened interstitial restarts the interval, so the next one waits
                            // the full period.
                            resetInterstitialInterval()
                        }
                        AdState.FAILED -> {
                            perfInterstitial.incrementMetric("failed", 1L)
                            perfInterstitial.stop()
                        }
                        AdState.CLOSED -> {
                            trackEventWithAdapter("mediation_interstitial_closed")
                            // A closed interstitial immediately starts loading the next one.
                            if (autoReloadEnabled) reloadInterstitial()
                        }
                        AdState.LOADING -> {
                            perfInterstitial =
                                FirebasePerformance.getInstance()
                                    .newTrace("mediation_mopub_interstitial")
                            perfInterstitial.start()
                            trackEventWithAdapter("mediation_interstitial_loading")
                        }
                        else -> {
                        }
                    }
                }
                lastState = it
                log("stateInterstitial: ${it.name} - $adapterName")
            }

            // banner state
            var lastBannerState: AdState? = AdState.CLICKED
            var perfBanner = FirebasePerformance.getInstance().newTrace("mediation_mopub_banner")
            bannerState.observeForever {
                // Changes are detected on the state alone, so a new adapter name with the same
                // state is not tracked again.
                if (lastBannerState != it.first) {
                    when (it.first) {
                        AdState.CLICKED -> trackBannerEvent("mediation_banner_clicked", it.second)
                        AdState.READY -> {
                            perfBanner.incrementMetric("worked", 1L)
                            perfBanner.stop()
                            trackBannerEvent("mediation_banner_shown", it.second)
                        }
                        AdState.OPENED -> {
                            markAdClicked()
                        }
                        AdState.FAILED -> {
                            perfBanner.incrementMetric("failed", 1L)
                            perfBanner.stop()
                        }
                        AdState.CLOSED -> {
                        }
                        AdState.LOADING -> {
                            perfBanner = FirebasePerformance.getInstance().newTrace("mediation_mopub_banner")
                            perfBanner.start()
                            trackBannerEvent("mediation_banner_loading", it.second)
                        }
                        else -> {
                        }
                    }
                }
                lastBannerState = it.first
                log("stateBanner: ${it.first.name} - ${it.second}")
            }

            // rewarded state
            rewardedState.observeForever {
                when (it) {
                    RewardedState.LOADING -> trackEventWithType("mediation_rewardedvideo_loading")
                    RewardedState.SUCCESS -> trackEventWithType("mediation_rewardedvideo_ready")
                    RewardedState.CLICKED -> trackEventWithType("mediation_rewardedvideo_clicked")
                    RewardedState.COMPLETED -> {
                        trackEventWithType("mediation_rewardedvideo_completed")
                        notifyRewardedCompleted("rewarded", "true")
                        // A completed rewarded ad also restarts the interstitial interval.
                        resetInterstitialInterval()
                    }
                    RewardedState.STARTED -> trackEventWithType("mediation_rewardedvideo_shown")
                    else -> {
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Every branch logs "mediation" as "max" and builds a MaxMediation, which is why the
         * return type is MaxMediation.
         */
        fun createMediation(
            application: com.ixrito.app.Application,
            umpUtil: UmpUtil,
            appEventsLogger: AppEventsLogger
        ): MaxMediation = when (RemoteConfigManager.mediationType) {
            MediationType.MAX -> {
                application.analytics.logEvent("mediation", "max")
                MaxMediation(application, umpUtil, appEventsLogger)
            }
            else -> {
                application.analytics.logEvent("mediation", "max")
                MaxMediation(application, umpUtil, appEventsLogger)
            }
        }
    }

    abstract fun loadConsentInfo(): Any?
    abstract fun shouldRequestConsent(consentTriggerType: ConsentTriggerType): Boolean

    abstract fun prepareAds(): Any?

    abstract fun preloadInterstitial(activity: Activity)

    abstract fun isBannerReady(activity: Activity): Boolean

    abstract fun isInterstitialAvailable(): Boolean

    abstract fun reloadInterstitial(): Unit?

    open fun release() {}

    open fun reset() {}

    abstract fun loadInterstitial()

    abstract fun getLastInterstitialSource(): String?

    abstract fun destroyAds()

    // rewarded
    abstract fun preloadRewarded(context: String)

    abstract fun showRewardedAd(context: Activity,
                                reloadInterstitial: Boolean,
                                listener: ((Boolean) -> Unit)?): Boolean

    /**
     * The base version only stores the type for later rewarded events and returns false.
     * Subclasses that show an ad override it.
     */
    open fun showRewarded(fromWhere: String): Boolean {
        rewardedType = fromWhere
        log("showRewarded")
        return false
    }

    abstract fun isRewardedReady(): Boolean
    abstract val hasRewardedAd: Boolean

    // create adapter for streams
    abstract fun createAdapter(activity: FragmentActivity,
                               adapter: PagedCardViewAdapter,
                               lifecycleOwner: LifecycleOwner): RecyclerView.Adapter<*>?

    abstract fun attachAdapter(adapter: RecyclerView.Adapter<*>?)

    abstract fun loadStreamAd(context: Context, streamAdFactory: StreamAdFactory, offset: Int)

    abstract fun bindStreamItem(view: View?, item: Item?)

    open fun onActivityCreated(newBaseActivity: BaseActivity) {
        log("onCreate")
        this.activity = newBaseActivity
    }

    /**
     * Clears activity only when the destroyed screen is still the tracked one. A screen destroyed
     * after a newer one resumed leaves the newer one in place.
     */
    open fun onActivityDestroyed(newBaseActivity: BaseActivity) {
        log("onDestroy")
        if (this.activity == newBaseActivity) this.activity = null
    }

    open suspend fun initialize(activity: Activity) {
        initFacebook(activity)
        log("onInit")
    }

    open fun onActivityPaused(baseActivity: BaseActivity) {
        log("onPause")
    }

    open fun onActivityResumed(newBaseActivity: BaseActivity) {
        this.activity = newBaseActivity
        log("onResume")
    }

    abstract fun attachRecyclerAdapter(activity: FragmentActivity, recyclerView: RecyclerView.Adapter<*>?)

    // banner
    abstract fun loadBannerAd(activity: Activity, listener: (View) -> Unit): Pair<View, MutableLiveData<Pair<AdState, String>>>?

    abstract fun bindBannerView(viewArea: View)

    /** Creates the banner for the tracked screen once and keeps it as adView, where the screens place it. */
    fun showBanner() {
        // Without a tracked screen no banner is requested. Once adView is set, later calls do
        // nothing.
        val screen = activity ?: return
        if (adView == null) loadBannerAd(screen) { adView = it }
    }

    /** Takes a banner off screen: detaches it from its parent and destroys the ad behind it. */
    fun destroyBanner(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        (view as? MaxAdView)?.destroy()
    }

    /**
     * getAdvertisingIdInfo blocks and must not run on the main thread, so it runs on the IO
     * dispatcher. Any failure is logged and returns null.
     */
    open suspend fun fetchDeviceTestId(context: Context): String? = withContext(Dispatchers.IO) {
        try {
            // Starts the client, reads the info and finishes the client, even when the read fails.
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    open fun onAdsRefresh() {
        resetInterstitialInterval()
    }

    /**
     * Admin summary of the current ad states, updated whenever one of them changes.
     */
    fun summaryFlow(): Flow<String> = combine(
        interstitialState.asFlow(),
        bannerState.asFlow(),
        rewardedState.asFlow(),
    ) { interstitial, banner, rewarded ->
        "interstitial: ${interstitial.name}, banner: ${banner.first.name} ${banner.second}, rewarded: ${rewarded.name}"
    }

    fun showDebugger(activity: Activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger()
    }

    /**
     * Requires both a READY interstitial and the interval manager's approval. For example, a ready
     * ad within the interval still returns false.
     */
    fun canShowInterstitial(fromWhere: String): Boolean {
        val timeToShow = intervalManager.shouldShow()
        val isAdReady = isInterstitialReady
        Timber.d("[INTERSTITIAL] ready: $isAdReady timeToShow: $timeToShow fromWhere: $fromWhere")
        return isAdReady && timeToShow
    }

    /**
     * The base version marks the interstitial as showing, stores fromWhere as the position for
     * this and later adapter events, and returns false. Subclasses override it to actually show.
     */
    open fun showInterstitial(context: Context, fromWhere: String): Boolean {
        markInterstitialShowing()
        position = fromWhere
        trackEventWithAdapter("mediation_interstitial_shown")
        log("showInterstitial")
        return false
    }
}
