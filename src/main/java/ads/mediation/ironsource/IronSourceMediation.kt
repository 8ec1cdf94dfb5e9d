/*
 * Connects the app's ad layer to IronSource mediation. It starts IronSource, then AppLovin and
 * InMobi once IronSource reports it is ready, and feeds consent from the consent manager and the
 * stored preference into those SDKs. It also loads and shows interstitial, rewarded and banner
 * ads. The instance registers itself as the IronSource interstitial, rewarded, impression and
 * banner listener, and its callbacks turn SDK events into the LiveData states returned by
 * getInterstitialState, getRewardedState and getBannerState. onInit must run before ads are
 * requested, and release undoes its listener registration. Native stream ads go through one lazily
 * built StreamAdGroup, and impressions from IronSource and AppLovin MAX both end up as analytics
 * events.
 */
package ads.mediation.ironsource

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.card.CardAdapter
import app.ads.consent.ConsentChoice
import consent.ConsentFormState
import app.ads.consent.ConsentManager
import app.ads.consent.ConsentMediation
import extensions.postIfChanged
import extensions.runSafely
import extensions.setIfChanged
import app.loading.LoadingState
import logging.AppLogger
import app.ads.stream2.StreamAdGroup
import mediation.AdState
import mediation.isIdleOrFailed
import mediation.testDeviceAdvertisingIds
import mediation.testDeviceIds
import settings.AppSettings
import settings.appScope
import stream.NativeAdLoader
import stream.StreamAdConfig
import stream.StreamAdFactory
import stream.StreamAdapter
import app.user.AdjustTracker
import app.user.ToastManager
import util.UserSession
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.logger.IronSourceLogger
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.BannerListener
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.ixrito.app.Application
import com.ixrito.app.ads.consent.ConsentTriggerType
import com.ixrito.app.base.BaseActivity
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Building an instance already scans for packages and attaches permanent LiveData observers to the
 * consent preference, so each construction adds another set of observers that is never removed.
 */
class IronSourceMediation(private val application: Application, private val umpUtil: ConsentManager) : ConsentMediation(application),
    InterstitialListener, RewardedVideoListener, ImpressionDataListener, BannerListener {

    companion object {
        /**
         * Second element of every banner state pair posted by this class, except the reset in
         * destroyBannerLayoutSafely, which posts an empty string.
         */
        private const val TAG_ORIGIN = "ironsource"
    }

    /**
     * Filled once in init with the entries of blockedPackages() that the PackageManager can
     * resolve, and later appended to the AppLovin keywords by buildKeywords.
     */
    var installedPackages: MutableList<String> = ArrayList()
    /**
     * Set only when showInterstitial actually shows an ad and returned by
     * getInterstitialPlacement; it is null until the first show and otherwise keeps the last shown
     * placement.
     */
    var lastPlacementName: String? = null
    /**
     * When true, it enables test devices, adapter debug and verbose logging, adds the "debug"
     * keyword, and makes showInterstitial show a toast and return false instead of an ad.
     */
    private var debugMode = false
    /**
     * Guards the banner-only IronSource.init in createBannerView so it runs at most once per
     * instance.
     */
    private var bannerInitialized = false
    /**
     * Created on first access, which can also be a destroy call from release or
     * destroyRecyclerAdapter. It receives logImpression and recordInterstitialOpenTime as
     * callbacks, so MAX native impressions are logged through this class.
     */
    private val adGroup2: NativeAdLoader by lazy { StreamAdGroup(application, application.analytics,
        ::logImpression,
        ::recordInterstitialOpenTime ) }

    init {
        val packageManager = application.packageManager
        // Each blocked package name is probed separately; only the ones found installed are kept,
        // in the order blockedPackages() returns them.
        blockedPackages().forEach { packageName ->
            if (isPackageInstalled(packageName, packageManager)) {
                installedPackages.add(packageName)
            }
        }
        // Must run after installedPackages is filled only in the sense of ordering within init; it
        // does not read that list.
        observeConsentState()
    }

    private fun isPackageInstalled(packageName: String, pm: PackageManager): Boolean {
        // getPackageInfo throws when the package is unknown to the PackageManager, and any
        // exception here is treated as not installed. Flag 0 asks for no extra package details.
        return try {
            pm.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    // mirrors the stored consent preference into a LiveData and re-applies the consent on every change
    private fun observeConsentState() {
        // The preference is the source of truth: data starts with its current value, and changes
        // are mirrored both ways between pref and data.
        val pref = AppSettings.consentPref()
        val data = MutableLiveData<Boolean>()
        // LiveData.setValue and observeForever must run on the main thread, so when called from
        // another thread the same wiring is deferred to Dispatchers.Main.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.value = pref.value
            // Preference changes are pushed into the LiveData through postIfChanged.
            pref.addListener { value ->
                AppLogger.info("[CHANGE] ${pref.key} value: ${data.value}")
                data.postIfChanged(value)
            }
            // Writes non-null LiveData values back into the preference. observeForever delivers
            // the already set initial value immediately, so the first call writes back the value
            // that was just read.
            data.observeForever { value ->
                if (value != null) {
                    AppLogger.info("[LIVE] ${pref.key} value: ${data.value}")
                    pref.set(value)
                }
            }
            // Re-applies consent to the SDKs on the initial dispatch and on every later change of
            // data.
            data.observeForever { applyConsentState() }
        } else {
            // GlobalScope is not tied to any lifecycle, so this setup completes even if the caller
            // goes away. It performs the same wiring as the main-thread branch, minus the change
            // logging.
            GlobalScope.launch {
                AppLogger.info("[INIT ASYNC] ${pref.key}")
                withContext(Dispatchers.Main) {
                    data.value = pref.value
                    pref.addListener { value -> data.postIfChanged(value) }
                    data.observeForever { value ->
                        if (value != null) {
                            pref.set(value)
                        }
                    }
                    data.observeForever { applyConsentState() }
                }
            }
        }
    }

    private fun applyConsentState() {
        // The value sent to both SDKs is true if either personalized consent exists or consent is
        // forced. For example, personalized false with forced true sends true to IronSource and
        // AppLovin.
        val personalized = hasPersonalizedConsent()
        AppLogger.info("UserMessagingPlatform consent personalized ads: $personalized")
        IronSource.setConsent(personalized || AppSettings.isConsentForced())
        AppLovinPrivacySettings.setHasUserConsent(personalized || AppSettings.isConsentForced(), application)
    }

    private fun notifyHomeActivity(title: String) {
        // Only runs when the ad debug info preference is on.
        if (AppSettings.adDebugInfoPref().value) {
            runSafely {
                // The nullable cast only accepts a HomeActivity or null. Any other current
                // activity makes the cast fail inside runSafely, so no debug info is shown.
                val activity = getActivity() as HomeActivity?
                activity?.showAdDebugInfo(title)
            }
        }
    }

    private fun updateConsent(value: ConsentChoice, activity: BaseActivity) {
        // UNKNOWN choices are ignored. Other choices run in appScope, so they are not cancelled
        // when the collectLatest in initConsent receives a newer value.
        if (value != ConsentChoice.UNKNOWN) {
            appScope().launch f@{
                // For example, stored true with choice DECLINED gives false != true, so false is
                // written, the disabled event is tracked and the initializer restarts. ACCEPTED
                // with stored true changes nothing and returns early.
                val consentChanged = updateConsentInternal(value == ConsentChoice.ACCEPTED)
                if (!consentChanged) return@f
                activity.analytics.trackEvent(if (value == ConsentChoice.ACCEPTED)
                    "user_action_gdpr_enabled" else "user_action_gdpr_disabled")
                AppSettings.reloadConfig()
                // The initializer restart happens 5000 ms after reloadConfig returns.
                delay(5000)
                activity.restartInitializer()
            }
        }
    }

    private suspend fun updateConsentInternal(value: Boolean): Boolean {
        // Compares against the stored value, so repeated identical choices neither write nor
        // trigger a reload.
        val shouldReload = value != AppSettings.consentPref().value
        if (shouldReload) {
            AppSettings.consentPref().writeValue(value)
        }
        return shouldReload
    }

    override fun loadNativeAds(context: Context, streamAdFactory: StreamAdFactory, resId: Int) {

        // Native ads are skipped unless the session is enabled and remote ad config has ads on.
        // resId is not used.
        if (!UserSession.isEnabledCompat()) {
            return
        }

        if (!AppSettings.remoteConfig().adConfig.enabled) {
            return
        }

        adGroup2.loadAd(context, streamAdFactory, true)
    }

    override fun loadBanner(view: View?, item: Item?) {
        if (!UserSession.isEnabledCompat()) return
        if (view == null) return
        // Any non-null view that is not an IronSourceBannerLayout makes this cast throw.
        val bannerView = view as IronSourceBannerLayout
        // A missing banner state counts as IDLE, so the first load always proceeds.
        val bannerState = getBannerState().value?.first ?: AdState.IDLE
        if (bannerState.isIdleOrFailed()) {
            // Posts LOADING with the origin tag before the SDK request. destroyBanner checks for
            // this state to defer destruction until loading ends; only IDLE or FAILED states allow
            // a new load.
            getBannerState().postValue(AdState.LOADING to TAG_ORIGIN)

            IronSource.loadBanner(bannerView, "Detail")
        }
    }

    override fun release(newBaseActivity: BaseActivity) {
        // Clears the show-time record before the base release, the reverse of onInit, which sets
        // it after init.
        recordShowTimeReset(false)
        super.release(newBaseActivity)
        // Also creates the lazy StreamAdGroup if it was never used.
        adGroup2.destroy()
        // Unregisters the listeners that onInit registered. The banner listener is cleared per
        // view in destroyBannerLayoutSafely instead.
        runSafely {
            IronSource.setInterstitialListener(null)
            IronSource.setRewardedVideoListener(null)
            IronSource.removeImpressionDataListener(this)
            IronSource.setLogListener(null)
        }
        // Resets both states so a later requestInterstitial is not blocked by a stale READY or
        // LOADING.
        getInterstitialState().setIfChanged(AdState.IDLE)
        getRewardedState().setIfChanged(LoadingState.IDLE)
    }

    override suspend fun onInit(activity: Activity) {
        super.onInit(activity)

        // Listeners are registered before IronSource.init so callbacks triggered by initialization
        // reach this instance.
        IronSource.setInterstitialListener(this)
        IronSource.setRewardedVideoListener(this)
        IronSource.addImpressionDataListener(this)

        // The user id is the string form of whatever getUserPii returns.
        IronSource.setUserId(UserSession.getUserPii().toString())

        // Passed to IronSource.init as its completion callback, so AppLovin and InMobi start only
        // after IronSource reports init finished.
        fun onIronSourceInitFinished() {
            AppLogger.info("IronSource init finished...")
            IronSource.shouldTrackNetworkState(activity, true)
            if (debugMode) {
                IronSource.setAdaptersDebug(debugMode)
                IronSource.setLogListener(::forwardIronSourceLog)
                // Sets the IronSource logger to level 0; it is only reached in debug mode.
                IronSourceLoggerManager.getLogger().setDebugLevel(0)
                configureTestDevices()
            }
            initAppLovin(activity)
            initInMobi(activity)
        }

        // Requests the interstitial, banner and rewarded units in one init. The calls after it do
        // not wait for the completion callback.
        IronSource.init(activity, AppSettings.ironSourceAppKey(), ::onIronSourceInitFinished, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.REWARDED_VIDEO)
        initConsent(activity)
        // Marks show time as reset only after init has been requested; release clears it again.
        recordShowTimeReset(true)
    }

    override fun showPrivacyOptions(activity: Activity) {
        // Clears the consent manager's stored state first, so the manually triggered form asks
        // again.
        umpUtil.reset(activity)
        showConsentForm(ConsentTriggerType.MANUALLY)
    }

    override fun showConsentDialog(activity: Activity, reset: Boolean, callback: ((Boolean) -> Unit)?): Boolean {
        AppLogger.info("ConsentMediation -> show consent form now! (reset: $reset)")
        // Returns whatever showForm returns. Every form result tracks "dialog_gdpr", and the
        // callback receives true only for ACCEPTED.
        return umpUtil.showForm(activity, reset) { choice ->
            getActivity()?.analytics?.trackEvent("dialog_gdpr")
            callback?.invoke(choice == ConsentChoice.ACCEPTED)
        }
    }

    private fun initConsent(activity: Activity) {
        // Two independent collectors in appScope: one reports form availability to
        // onConsentResult, and the other applies each consent choice.
        val scope = appScope()
        scope.launch {
            umpUtil.formState().collectLatest { status ->
                onConsentResult(status == ConsentFormState.AVAILABLE)
            }
        }
        scope.launch {
            umpUtil.consentState().collectLatest { value ->
                updateConsent(value, activity as BaseActivity)
            }
        }
    }

    private fun configureTestDevices() {
        // Registers the test device ids with Google Mobile Ads and the first id with Facebook
        // Audience Network. first() throws if the list is empty.
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds()).build())
        AdSettings.addTestDevice(testDeviceIds().first())
    }

    override fun destroyBanner(view: View) {
        // The base class handles its part first. IronSource layouts and Google AdView banners are
        // then destroyed separately, and other view types are left alone.
        super.destroyBanner(view)
        if (view is IronSourceBannerLayout) {
            // Destroying while a load is in progress is deferred. A temporary observer waits for
            // the first non-LOADING state, such as READY or FAILED from the banner callbacks, then
            // removes itself and destroys the view.
            if (getBannerState().value?.first == AdState.LOADING) {
                // we should only destroy ironsource banner when it was not loading, or when it is finished loading
                getBannerState().observeForever(object : Observer<Pair<AdState, String>?> {
                    override fun onChanged(value: Pair<AdState, String>?) {
                        if (value?.first != AdState.LOADING) {
                            // we can now destroy it
                            getBannerState().removeObserver(this)
                            destroyBannerLayoutSafely(view)
                        }
                    }
                })
            } else {
                // not loading right now, we can destroy it
                destroyBannerLayoutSafely(view)
            }
        } else if (view is AdView) {
            // AdView is the Google Mobile Ads banner view, which is released through its own
            // destroy.
            view.destroy()
        }
    }

    private fun destroyBannerLayoutSafely(view: IronSourceBannerLayout) {
        try {
            // The isDestroyed check keeps a deferred destroy and a direct one from both acting on
            // the same layout.
            if (!view.isDestroyed) {
                // Resets the shared banner state to IDLE with an empty origin, which lets
                // loadBanner start a new load.
                getBannerState().postValue(AdState.IDLE to "")
                IronSource.destroyBanner(view)
                view.setBannerListener(null)
            }
        } catch (e: Exception) {
            AppLogger.error(e)
        }
    }

    /**
     * Called by StreamAdGroup for MAX impressions. Both events are dropped when there is no
     * current activity.
     */
    private fun logImpression(ad: MaxAd, adUnitFormat: String) {

        // The detailed event is only sent when impression logging is enabled; "ad_impression" is
        // sent either way, always with currency "USD".
        if (AppSettings.isImpressionLoggingEnabled()) {
            getActivity()?.logAnalyticsEvent(
                "mediation_impression_data",
                "adGroupId" to "max",
                "adUnitFormat" to adUnitFormat,
                "adUnitId" to ad.adUnitId,
                "adUnitName" to ad.waterfall.name,
                "impressionId" to ad.creativeId,
                "networkName" to ad.networkName,
                "networkPlacementId" to ad.networkPlacement,
                "precision" to ad.revenuePrecision,
                "publisherRevenue" to ad.revenue,
            )
        }

        getActivity()?.logAnalyticsEvent(
            "ad_impression",
            "ad_platform" to "max",
            "ad_source" to ad.networkName,
            "ad_format" to adUnitFormat,
            "ad_unit_name" to ad.waterfall.name,
            "value" to ad.revenue,
            "currency" to "USD",
            "precision" to ad.revenuePrecision,
            "impressionId" to ad.creativeId,
        )
        notifyHomeActivity("$adUnitFormat - max - ${ad.networkName} - ${ad.waterfall.name}")
    }

    private fun logIronSourceImpression(impressionData: ImpressionData) {
        // Maps the raw unit name by substring replacement: "interstitial" becomes "Fullscreen",
        // "banner" becomes "Banner" and "rewarded_video" becomes "Rewarded Video". The raw name
        // still goes into adGroupId.
        var adUnitFormat = impressionData.adUnit
        adUnitFormat = adUnitFormat.replace("interstitial", "Fullscreen")
        adUnitFormat = adUnitFormat.replace("banner", "Banner")
        adUnitFormat = adUnitFormat.replace("rewarded_video", "Rewarded Video")

        if (AppSettings.isImpressionLoggingEnabled()) {
            getActivity()?.logAnalyticsEvent(
                "mediation_impression_data",
                "adGroupId" to impressionData.adUnit,
                "adGroupName" to impressionData.segmentName,
                "adGroupPriority" to impressionData.ab,
                "adUnitFormat" to adUnitFormat,
                "adUnitId" to impressionData.instanceId,
                "adUnitName" to impressionData.instanceName,
                "country" to impressionData.country,
                "impressionId" to impressionData.auctionId,
                "networkName" to impressionData.adNetwork,
                "networkPlacementId" to impressionData.placement,
                "precision" to impressionData.getPrecision(),
                "publisherRevenue" to impressionData.getRevenue(),
            )
        }

        getActivity()?.logAnalyticsEvent(
            "ad_impression",
            "ad_platform" to "ironsource",
            "ad_source" to impressionData.adNetwork,
            "ad_format" to adUnitFormat,
            "ad_unit_name" to impressionData.instanceName,
            "value" to impressionData.getRevenue(),
            "currency" to "USD",
            "precision" to impressionData.getPrecision(),
            "country" to impressionData.country,
            "adGroupType" to impressionData.segmentName,
            "impressionId" to impressionData.auctionId,
        )
        // record revenue
        AdjustTracker.trackAdRevenue(impressionData)

        notifyHomeActivity("$adUnitFormat - ironsource - ${impressionData.adNetwork} - ${impressionData.instanceName}")
    }

    /**
     * Segment flags come first, then the installed blocked packages.
     */
    private fun buildKeywords(): MutableList<String> {
        // For example, a buyer at churn risk with one installed blocked package p gives ["buy",
        // "churn", p]. With no flags and no packages the list is empty.
        val keywords = mutableListOf<String>()
        if (AppSettings.isBuyer()) {
            keywords.add("buy")
        }
        if (AppSettings.isAdUser()) {
            keywords.add("ad")
        }
        if (AppSettings.isChurnRisk()) {
            keywords.add("churn")
        }
        if (debugMode) {
            keywords.add("debug")
        }
        if (installedPackages.isNotEmpty()) {
            keywords.addAll(installedPackages)
        }

        return keywords
    }

    private fun initAppLovin(activity: Activity) {
        val sdk = AppLovinSdk.getInstance(activity.applicationContext)
        // The mediation provider is set before initializeSdk so it is in place when the SDK
        // starts.
        sdk.mediationProvider = "max"

        // Keywords and privacy flags are set inside the completion callback, and initAsyncDone is
        // signalled only there, after AppLovin has finished initializing.
        AppLovinSdk.initializeSdk(activity.applicationContext) { config ->
            sdk.targetingData.keywords = buildKeywords()

            // Both privacy flags are always sent as false here; user consent itself is set
            // separately in applyConsentState.
            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, application)
            AppLovinPrivacySettings.setDoNotSell(false, application)

            if (debugMode) {
                val settings = sdk.settings
                settings.isCreativeDebuggerEnabled = true
                settings.setTestDeviceAdvertisingIds(testDeviceAdvertisingIds())
                settings.isVerboseLogging = true
            }

            initAsyncDone()
        }

    }

    private fun initInMobi(activity: Activity) {
        // The metadata is set on IronSource before InMobi starts. The consent argument to
        // InMobiSdk.init is null.
        IronSource.setMetaData("InMobi_AgeRestricted", "false")
        InMobiSdk.init(activity.application, AppSettings.inMobiAccountId(), null) { error ->
            AppLogger.info("Init InMobiSdk: $error")
            // The callback always logs; a warning is added only when the error carries a message,
            // which is not the case on success.
            if (error?.message != null) {
                AppLogger.warn("InMobi: ${error.message}")
            }
        }
    }

    // forwards ironsource logs to our own logger
    private fun forwardIronSourceLog(tag: IronSourceLogger.IronSourceTag, message: String, level: Int) {
        AppLogger.info("$tag: $message (${level})")
    }

    override fun destroyRecyclerAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?) {
        // Only StreamAdapter instances are handled; null or other adapters are ignored. The shared
        // native ad group is destroyed together with the adapter.
        if (adapter != null && adapter is StreamAdapter<*>) {
            adapter.detach()
            adapter.destroy()
            adGroup2.destroy()
        }
    }

    override fun wrapRecyclerAdapter(activity: FragmentActivity, originalAdapter: CardAdapter, lcOwner: LifecycleOwner): RecyclerView.Adapter<RecyclerView.ViewHolder>?  {

        // Returns null instead of a wrapper when the session or remote ad config disables ads.
        if (!UserSession.isEnabledCompat()) {
            return null
        }

        if (!AppSettings.remoteConfig().adConfig.enabled) {
            return null
        }

        // Wraps the original card adapter so ads are inserted from firstPosition and then every
        // repeatPosition, both read from remote config, and passes the result through
        // configureNativeAds.
        return configureNativeAds(
            StreamAdapter(activity,
                this,
                StreamAdConfig.Builder().apply {
                    firstPosition(AppSettings.remoteConfig().adConfig.firstPosition)
                    repeatPosition(AppSettings.remoteConfig().adConfig.repeatPosition)
                },
                originalAdapter)
        )
    }

    override fun getInterstitialPlacement(): String? {
        return lastPlacementName
    }

    override fun resetRecyclerAdapter(
        wrapRecyclerAdapter1: FragmentActivity,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?
    ) {
        (adapter as StreamAdapter<*>?)?.refresh("")
    }

    override fun createBannerView(
        activity: Activity,
        onBannerViewCreated: (View) -> Unit
    ): Pair<View, LiveData<Pair<AdState, String>>>? {
        // Returns null unless the session is enabled and banners are available.
        if (!UserSession.isEnabledCompat()) return null
        if (!isBannerAvailable()) return null
        if (!bannerInitialized) {
            bannerInitialized = true
            IronSource.init(activity, AppSettings.ironSourceAppKey(), IronSource.AD_UNIT.BANNER)
        }
        val bannerView = IronSource.createBanner(activity, ISBannerSize.SMART)
        // Uses a SMART size marked adaptive.
        bannerView.size.setAdaptive(true)
        // The caller receives the view before this instance is set as its listener.
        onBannerViewCreated(bannerView)
        bannerView.setBannerListener(this)
        // Every banner created here is paired with the same shared banner state LiveData.
        return bannerView to getBannerState()
    }

    override fun isConsentReady(): Boolean {
        return umpUtil.canRequestAds()
    }

    override fun isReady(): Boolean {
        // Readiness reflects rewarded video availability only.
        return IronSource.isRewardedVideoAvailable()
    }

    override fun canShowBanner(activity: Activity): Boolean {
        // Updates the current activity as a side effect before answering.
        setActivity(activity as BaseActivity)
        return umpUtil.canRequestAds()
    }

    override fun showInterstitial(fromWhere: String): Boolean {
        // The base call runs first on every path, including debug mode and when no ad is ready.
        super.showInterstitial(fromWhere)
        if (debugMode)  {
            ToastManager.showMessage("Interstitial ad from ${fromWhere}", false)
            // In debug mode, open time is recorded as if an ad had been shown, but false is
            // returned.
            recordInterstitialOpenTime()
            return false
        }
        if (IronSource.isInterstitialReady()) {
            // The placement is looked up by fromWhere, and lastPlacementName becomes null if
            // IronSource has no info for it.
            lastPlacementName = IronSource.getInterstitialPlacementInfo(fromWhere)?.placementName
            AppLogger.info("Interstitial ad from ${fromWhere} (${lastPlacementName})")
            IronSource.showInterstitial(fromWhere)
            return true
        }
        return false
    }

    override fun showRewardedVideo(fromWhere: String): Boolean {
        super.showRewardedVideo(fromWhere)
        // The session check comes after the base call, so the base call runs even when rewarded
        // ads are disabled.
        if (!UserSession.isEnabledCompat()) return false
        if (isReady()) {
            IronSource.showRewardedVideo(fromWhere)
            return true
        }
        return false
    }

    override fun loadInterstitial() {
        requestInterstitial()
    }

    fun requestInterstitial() {
        // The base load runs before the session check and the duplicate-load check.
        super.loadInterstitial()
        AppLogger.info("loadInterstitial starting... ${AppSettings.interstitialSettings()}")

        if (!UserSession.isEnabledCompat()) {
            return
        }
        // Only READY and LOADING block a new load. Null, FAILED, CLOSED, OPENED and other states
        // start a new request.
        if (getInterstitialState().value != null && (getInterstitialState().value == AdState.READY || getInterstitialState().value == AdState.LOADING)) {
            AppLogger.info("loadInterstitial stop (already running)...")
            return
        }
        // Marks LOADING before the SDK call so later calls return early until a ready or failed
        // callback arrives.
        getInterstitialState().postValue(AdState.LOADING)
        IronSource.loadInterstitial()
    }

    override fun onImpressionSuccess(impressionData: ImpressionData?) {
        // Null impression data from the SDK is ignored.
        if (impressionData == null) {
            return
        }
        logIronSourceImpression(impressionData)
    }

    // ---------------------------------------------------------------------------------------------
    // InterstitialListener
    // ---------------------------------------------------------------------------------------------

    override fun onInterstitialAdReady() {
        // READY makes requestInterstitial skip loading until another state is posted.
        getInterstitialState().postValue(AdState.READY)
    }

    override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
        AppLogger.warn("Interstitial onAdFailedToLoad: ${error}")
        // FAILED allows the next requestInterstitial to retry. Error code and message are added to
        // the event only when an error object is present.
        getInterstitialState().postValue(AdState.FAILED)
        error?.let {
            application.analytics.logEvent("mediation_interstitial_failed",
                "adapter" to "ironsource",
                "errorCode" to it.errorCode.toString(),
                "errorMessage" to it.errorMessage
            )
        } ?: application.analytics.logEvent("mediation_interstitial_failed",
            "adapter" to "ironsource")
    }

    override fun onInterstitialAdOpened() {
        getInterstitialState().postValue(AdState.OPENED)
        // Open time is recorded here and again in onInterstitialAdShowSucceeded, so one show can
        // record it twice.
        recordInterstitialOpenTime()
    }

    override fun onInterstitialAdClosed() {
        getInterstitialState().postValue(AdState.CLOSED)
    }

    override fun onInterstitialAdShowSucceeded() {
        recordInterstitialOpenTime()
    }

    override fun onInterstitialAdShowFailed(error: IronSourceError?) {
        AppLogger.warn("Interstitial onAdFailedToLoad: ${error}")
        // Show failures also post FAILED, which allows a new load.
        getInterstitialState().postValue(AdState.FAILED)
    }

    override fun onInterstitialAdClicked() {
        getInterstitialState().postValue(AdState.CLICKED)
    }

    // ---------------------------------------------------------------------------------------------
    // RewardedVideoListener
    // ---------------------------------------------------------------------------------------------

    override fun onRewardedVideoAdOpened() {
        AppLogger.info("RewardedVideo onRewardedVideoAdOpened")
    }

    override fun onRewardedVideoAdClosed() {
        AppLogger.info("RewardedVideo onRewardedVideoAdClosed")
        // Rewarded states go through postIfChanged, unlike the interstitial and banner callbacks,
        // which post directly.
        getRewardedState().postIfChanged(LoadingState.CLOSED)
    }

    override fun onRewardedVideoAdEnded() {
        AppLogger.info("RewardedVideo onRewardedVideoAdEnded")
        getRewardedState().postIfChanged(LoadingState.COMPLETED)
    }

    override fun onRewardedVideoAdStarted() {
        AppLogger.info("RewardedVideo onRewardedVideoAdStarted")
        getRewardedState().postIfChanged(LoadingState.STARTED)
    }

    override fun onRewardedVideoAdRewarded(placement: Placement?) {
        AppLogger.info("RewardedVideo onRewardedVideoAdRewarded")
        // Both onRewardedVideoAdEnded and this callback post COMPLETED. Only this one also sets
        // the loading flag to true.
        getRewardedState().postIfChanged(LoadingState.COMPLETED)
        getLoadingFlag().postIfChanged(true)
    }

    override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
        AppLogger.info("RewardedVideo onRewardedVideoAdShowFailed $error")
        // Show failures are logged to analytics with error details when an error object is
        // present.
        getRewardedState().postIfChanged(LoadingState.FAILED)
        error?.let {
            application.analytics.logEvent("mediation_rewardedvideo_failed",
                "adapter" to "ironsource",
                "errorCode" to it.errorCode.toString(),
                "errorMessage" to it.errorMessage
            )
        } ?: application.analytics.logEvent(
                "mediation_rewardedvideo_failed",
            "adapter" to "ironsource"
        )
    }

    override fun onRewardedVideoAdClicked(placement: Placement?) {
        AppLogger.info("RewardedVideo onRewardedVideoAdClicked")
        getRewardedState().postIfChanged(LoadingState.CLICKED)
        // Clicks on rewarded ads record open time, as banner clicks do.
        recordInterstitialOpenTime()
    }

    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
        AppLogger.info("RewardedVideo onRewardedVideoAvailabilityChanged $available")
        // Availability maps to SUCCESS when true and back to LOADING when false.
        if (available) {
            getRewardedState().postIfChanged(LoadingState.SUCCESS)
        } else{
            getRewardedState().postIfChanged(LoadingState.LOADING)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // BannerListener
    // ---------------------------------------------------------------------------------------------

    override fun onBannerAdLoaded() {
        AppLogger.info("Banner onBannerAdLoaded")
        // READY is a non-LOADING state, so it releases any destroy deferred by destroyBanner.
        getBannerState().postValue(AdState.READY to TAG_ORIGIN)
    }

    override fun onBannerAdLoadFailed(error: IronSourceError?) {
        AppLogger.info("Banner onBannerAdLoadFailed")
        // FAILED both releases a deferred destroy and lets loadBanner start again.
        getBannerState().postValue(AdState.FAILED to TAG_ORIGIN)
        error?.let {
            application.analytics.logEvent("mediation_banner_failed",
                "adapter" to "ironsource",
                "errorCode" to it.errorCode.toString(),
                "errorMessage" to it.errorMessage
            )
        } ?: application.analytics.logEvent("mediation_banner_failed",
            "adapter" to "ironsource")
    }

    override fun onBannerAdClicked() {
        AppLogger.info("Banner onBannerAdClicked")
        getBannerState().postValue(AdState.CLICKED to TAG_ORIGIN)
        // A banner click records open time and posts CLICKED, which does not allow loadBanner to
        // start a new load.
        recordInterstitialOpenTime()
    }

    override fun onBannerAdScreenPresented() {
        AppLogger.info("Banner onBannerAdScreenPresented")
    }

    override fun onBannerAdScreenDismissed() {
        AppLogger.info("Banner onBannerAdScreenDismissed")
        // CLOSED is posted when the ad's full-screen view is dismissed; the screen-presented
        // callback posts no state.
        getBannerState().postValue(AdState.CLOSED to TAG_ORIGIN)
    }

    override fun onBannerAdLeftApplication() {
        AppLogger.info("Banner onBannerAdLeftApplication")
        // Leaving the application maps to OPENED.
        getBannerState().postValue(AdState.OPENED to TAG_ORIGIN)
    }

}
