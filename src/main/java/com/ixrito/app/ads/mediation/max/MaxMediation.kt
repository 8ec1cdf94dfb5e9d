/*
 * Shows AppLovin MAX ads in the app. Two StreamRecyclerAdapter extensions register the MAX
 * renderers and start feed ad requests. MaxMediation builds on ConsentMediation and drives
 * banners, interstitials, rewarded ads, the consent form and app-open ads. initialize starts the
 * SDK, and only its completion callback creates the app-open ad and the interstitial and sets
 * isBannerLoaded. Until that callback runs, loadBannerAd returns null and showInterstitial returns
 * false. MaxMediation is the listener for its banner views and the revenue listener for banners,
 * interstitials and rewarded ads, so every paid impression reaches logImpression. State is
 * published through the inherited bannerState, interstitialState and rewardedState LiveData.
 */
package com.ixrito.app.ads.mediation.max

import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.ads.mediation.max.stream.banner.MaxBannerAdRenderer
import com.ixrito.app.ads.mediation.max.stream.native_.MaxNativeAdRenderer
import com.ixrito.app.ads.stream.RequestParameters
import com.ixrito.app.ads.stream.StreamRecyclerAdapter
import java.util.EnumSet
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.ixrito.app.Application
import com.ixrito.app.Settings
import com.ixrito.app.applicationScope
import com.ixrito.app.ads.consent.ConsentMediation
import com.ixrito.app.ads.consent.ConsentState
import com.ixrito.app.ads.consent.ConsentTriggerType
import com.ixrito.app.ads.consent.UmpUtil
import com.ixrito.app.ads.data.RewardedState
import com.ixrito.app.ads.mediation.AdState
import com.ixrito.app.ads.mediation.MixedStreamMediationImpl
import com.ixrito.app.ads.mediation.appIds
import com.ixrito.app.ads.mediation.isIdleOrFailed
import com.ixrito.app.ads.mediation.max.appopen.MaxAppOpenManager
import com.ixrito.app.ads.mediation.max.listener.InterstitialListener
import com.ixrito.app.ads.mediation.max.listener.RewardedListener
import com.ixrito.app.ads.stream.StreamAdFactory
import com.ixrito.app.ads.stream.StreamAdPositioning
import com.ixrito.app.ads.stream.StreamMediation
import com.ixrito.app.base.BaseActivity
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.dpToPx
import com.ixrito.app.util.ext.runSafely
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.app.util.ext.showToast
import com.ixrito.common.cardfragment.PagedCardViewAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import com.ixrito.app.ads.mediation.hilt.MaxAppOpenManagerEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Binds all ViewTypes for show MAX ads in feed
 */
fun StreamRecyclerAdapter.withMaxRenderers(): RecyclerView.Adapter<*> = apply {
    // Registers both the native and the banner renderer, so the adapter can build either MAX view
    // type. Because the body runs inside apply, the same adapter is returned for chaining.
    registerAdRenderer(MaxNativeAdRenderer())
    registerAdRenderer(MaxBannerAdRenderer())
}

/**
 * Sets ad request parameters for max adapter sdk
 * Request set of items
 */
fun StreamRecyclerAdapter.requestMaxAds() = apply {
    // These seven assets form the desired-assets filter sent with the feed ad request. Assets not
    // in this set are not asked for.
    val assetsFilter: EnumSet<RequestParameters.StreamAdAsset> =
        EnumSet.of(
            RequestParameters.StreamAdAsset.TITLE,
            RequestParameters.StreamAdAsset.TEXT,
            RequestParameters.StreamAdAsset.ICON_IMAGE,
            RequestParameters.StreamAdAsset.MAIN_IMAGE,
            RequestParameters.StreamAdAsset.SPONSORED,
            RequestParameters.StreamAdAsset.STAR_RATING,
            RequestParameters.StreamAdAsset.CALL_TO_ACTION_TEXT,
        )

    val requestParameters =
        RequestParameters.Builder()
            .desiredAssets(assetsFilter)
            .build()

    // The renderers are registered before loadAds is called, so the MAX view types are already
    // known to the adapter when loading starts.
    withMaxRenderers()
    // Starts loading with the parameters built above. Through apply, requestMaxAds returns this
    // same adapter, which is what createAdapter hands back.
    loadAds("", requestParameters)
}

/**
 * One object per application that implements every ad format through MAX. umpUtil is used for each
 * consent check: canRequestAds alone decides banner and rewarded readiness.
 */
class MaxMediation(private val application: Application, private val umpUtil: UmpUtil, private val facebookLogger: AppEventsLogger) :
    ConsentMediation(application, umpUtil), MaxAdViewAdListener, MaxAdRevenueListener {

    override val adapterName: String = "max"

    /**
     * Stays null until destroyAds runs, because destroyAds is the only place that creates and
     * loads it. showRewarded and hasRewardedAd read it.
     */
    private var rewardedAd: MaxRewardedAd? = null
    /**
     * Created only inside the SDK init callback started by initialize. Until then
     * loadInterstitialAd and showInterstitial have no ad to load or show.
     */
    private var interstitialAd: MaxInterstitialAd? = null

    /**
     * Holds the placement of the last interstitial that was ready when shown. It is set only in
     * showInterstitial's ready branch.
     */
    private var lastSource: String? = null

    /**
     * Fetched lazily from the application's Hilt entry point, so the lookup happens on the first
     * app-open or interstitial call that needs it.
     */
    private val appOpenManager: MaxAppOpenManager by lazy {
        EntryPointAccessors
            .fromApplication(application, MaxAppOpenManagerEntryPoint::class.java)
            .maxAppOpenManager()
    }

    /**
     * Built on first use. It receives logImpression and resetInterstitialInterval as callbacks, so
     * stream ads report revenue and reset the interval through the same code as banners and
     * interstitials.
     */
    private val streamMediation: StreamMediation by lazy {
        MixedStreamMediationImpl(
            application.analytics,
            ::logImpression,
            ::resetInterstitialInterval
        )
    }

    /**
     * Delegates to loadInterstitialAd, which applies the login check and the
     * already-loading-or-ready check.
     */
    override fun reloadInterstitial() {
        loadInterstitialAd()
    }

    override fun getLastInterstitialSource(): String? {
        return lastSource
    }

    override fun onAdLoaded(ad: MaxAd) {
        Timber.d("Banner onBannerAdLoaded ${ad.networkName}")
        // Publishes the loaded banner's height, converted from dp to pixels, through adCount. If
        // the ad reports no size, it publishes 0. The state is then set to READY, tagged with the
        // adapter name.
        adCount.postValue(ad.size?.height?.dpToPx() ?: 0)
        bannerState.postValue(AdState.READY to "max")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        Timber.d("Banner onAdDisplayed")
    }

    override fun onAdHidden(ad: MaxAd) {
        Timber.d("Banner onAdHidden")
    }

    /**
     * A banner click sets the state to CLICKED and restarts the interstitial interval through the
     * inherited resetInterstitialInterval.
     */
    override fun onAdClicked(ad: MaxAd) {
        Timber.d("Banner onBannerAdClicked")
        bannerState.postValue(AdState.CLICKED to "max")
        resetInterstitialInterval()
    }

    /**
     * A load failure sets the banner state to FAILED. It then logs the mediated network's own
     * error code and message under mediation_banner_failed, rather than MAX's top-level error.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Timber.d("Banner onBannerAdLoadFailed")
        bannerState.postValue(AdState.FAILED to "max")
        with(application.analytics) {
            logEvent(
                "mediation_banner_failed",
                "adapter" to "max",
                "errorCode" to error.mediatedNetworkErrorCode.toString(),
                "errorMessage" to error.mediatedNetworkErrorMessage
            )
        }
    }

    /**
     * Handled like a load failure but logged under a separate event name,
     * mediation_banner_display_failed, so the two failure kinds can be told apart.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Timber.d("Banner onAdDisplayFailed")
        bannerState.postValue(AdState.FAILED to "max")
        with(application.analytics) {
            logEvent(
                "mediation_banner_display_failed",
                "adapter" to "max",
                "errorCode" to error.mediatedNetworkErrorCode.toString(),
                "errorMessage" to error.mediatedNetworkErrorMessage
            )
        }
    }

    override fun onAdExpanded(ad: MaxAd) {
        Timber.d("Banner onAdExpanded")
    }

    override fun onAdCollapsed(ad: MaxAd) {
        Timber.d("Banner onAdCollapsed")
    }

    /**
     * Every paid impression from the banner views, the interstitial and the rewarded ad arrives
     * here, because this object is set as their revenue listener.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        logImpression(ad)
    }

    /**
     * Loads no interstitial. It starts UMP consent gathering for the activity, then runs the
     * inherited shouldRequestConsent check with a MANUALLY trigger.
     */
    override fun preloadInterstitial(activity: Activity) {
        umpUtil.gatherConsent(activity)
        shouldRequestConsent(ConsentTriggerType.MANUALLY)
    }

    /**
     * Builds the interstitial for the remote-config ad unit. On open it schedules the next load,
     * restarts the interstitial interval and clears the app-open skip flag that loadInterstitial
     * sets. Closing is routed to onInterstitialClosed.
     */
    private fun createInterstitial(activity: Activity) {
        interstitialAd = MaxInterstitialAd(RemoteConfigManager.medMaxInterstitial, activity).apply {
            setRevenueListener(this@MaxMediation)
            setListener(
                InterstitialListener(
                    maxInterstitialAd = this,
                    application = application,
                    stateInterstitial = interstitialState,
                    onAdOpened = {
                        scheduleInterstitialLoad()
                        resetInterstitialInterval()
                        appOpenManager.cancelSkipNext()
                    },
                    onAdClosed = ::onInterstitialClosed,
                )
            )
        }
    }

    /**
     * Only sets the SDK user identifier, and only once the SDK reports itself initialized. A call
     * made earlier changes nothing, and no rewarded ad is loaded here.
     */
    override fun preloadRewarded(userId: String) {
        val sdk = AppLovinSdk.getInstance(application)
        if (sdk.isInitialized) {
            sdk.setUserIdentifier(userId)
        }
    }

    /**
     * Loads nothing: it tells the app-open manager to skip its next foreground show. onAdsRefresh
     * also calls this.
     */
    override fun loadInterstitial() {
        appOpenManager.skipNextAppOpen()
    }

    override fun isBannerReady(activity: Activity): Boolean {
        // Stores the activity for later analytics and debug output. The activity must be a
        // BaseActivity, or this cast throws.
        this.activity = activity as BaseActivity
        return umpUtil.canRequestAds()
    }

    /**
     * Reports only whether consent allows ad requests, not whether an ad is loaded; hasRewardedAd
     * answers that question.
     */
    override fun isRewardedReady(): Boolean {
        return umpUtil.canRequestAds()
    }

    override val hasRewardedAd: Boolean get() {
        // Returns false when no rewarded ad object exists yet, and otherwise the SDK's own
        // readiness flag.
        return rewardedAd?.isReady ?: false
    }

    /**
     * count is not used. Loading happens only for a logged-in user with stream ads enabled in
     * remote config.
     */
    override fun loadStreamAd(context: Context, streamAdFactory: StreamAdFactory, count: Int) {
        if (UserUtil.isLoggedIn() && RemoteConfigManager.streamConfig.adConfig.enabled) {
            streamMediation.loadAd(context, streamAdFactory, true)
        }
    }

    /**
     * For a StreamRecyclerAdapter this is a teardown: it clears the items, destroys the adapter
     * and destroys the stream mediation. Null and other adapter types are ignored.
     */
    override fun attachAdapter(adapter: RecyclerView.Adapter<*>?) {
        if (adapter != null) {
            if (adapter is StreamRecyclerAdapter) {
                adapter.clearItems()
                adapter.destroy()
                streamMediation.destroy()
            }
        }
    }

    override fun bindStreamItem(view: View?, item: Item?) {
        Timber.d("Load MaxBanner")
        // The view must be a MaxAdView, or the cast throws. A missing banner state counts as IDLE.
        // A new load starts only when isIdleOrFailed holds for the current state, so binding again
        // while LOADING or READY does not issue another request.
        if (UserUtil.isLoggedIn() && view != null) {
            (view as MaxAdView).apply {
                if ((bannerState.value?.first ?: AdState.IDLE).isIdleOrFailed) {
                    bannerState.postValue(AdState.LOADING to "max")
                    loadAd()
                }
            }
        }
    }

    override fun createAdapter(
        activity: FragmentActivity,
        originalAdapter: PagedCardViewAdapter,
        lcOwner: LifecycleOwner,
    ): RecyclerView.Adapter<*>? {
        // Uses the same condition as loadStreamAd. Without it, no wrapping adapter is created and
        // null is returned.
        return if (UserUtil.isLoggedIn() && RemoteConfigManager.streamConfig.adConfig.enabled) {
            // The first and repeat ad positions both come from the stream ad config in remote
            // config.
            val adPositioning: StreamAdPositioning.ClientPositioning = StreamAdPositioning.ClientPositioning()
                .apply {
                    setFirstPosition(RemoteConfigManager.streamConfig.adConfig.firstPosition)
                    setRepeatPosition(RemoteConfigManager.streamConfig.adConfig.repeatPosition)
                }
            // Wraps the original paging adapter, with this object acting as the mediation for the
            // wrapper.
            val adapter = StreamRecyclerAdapter(
                activity,
                this,
                adPositioning,
                originalAdapter
            )
            // Registers the MAX renderers, starts the ad request and returns the same adapter.
            adapter.requestMaxAds()
        } else {
            null
        }
    }

    override fun loadBannerAd(activity: Activity, onBannerViewCreated: (View) -> Unit): Pair<View, MutableLiveData<Pair<AdState, String>>>? {
        // Returns null when the user is logged out or before the initialize callback has set
        // isBannerLoaded. onActivityDestroyed clears that flag again.
        return if (UserUtil.isLoggedIn() && isBannerLoaded) {

            // The isAdLoaded latch means this path starts SDK init only on its first pass, and it
            // passes no completion callback.
            if (!isAdLoaded) {
                isAdLoaded = true
                initSdk(activity)
            }

            // The view is created for the remote-config banner unit and paired with the shared
            // bannerState. It is handed to onBannerViewCreated before being returned, and no load
            // is started here.
            MaxAdView(RemoteConfigManager.medMaxBanner, activity).run {
                setListener(this@MaxMediation)
                setRevenueListener(this@MaxMediation)
                // Converts the adaptive banner height for this activity from dp to pixels. For
                // example, 50 dp at density 2.0 gives 100 px. The view fills the parent's width.
                val height = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).height)
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                // Marks the view as an adaptive banner and passes a fixed width of 400 as a local
                // extra parameter.
                setExtraParameter("adaptive_banner", "true")
                setLocalExtraParameter("adaptive_banner_width", 400)
                adFormat.getAdaptiveSize(400, activity).height
                onBannerViewCreated(this)
                this to bannerState
            }

        } else {
            null
        }
    }

    /**
     * Shows the UMP consent form rather than a rewarded ad, forwarding fresh as the reset flag.
     * The callback receives true only when the resulting state is ACCEPTED. The result is whatever
     * showConsentForm returns.
     */
    override fun showRewardedAd(activity: Activity, fresh: Boolean, callback: ((Boolean) -> Unit)?): Boolean {
        Timber.d("ConsentMediation -> show consent form now! (reset: $fresh)")
        return umpUtil.showConsentForm(activity, fresh) { state ->
            this@MaxMediation.activity?.getAnalytics()?.logView("dialog_gdpr")
            callback?.invoke(state == ConsentState.ACCEPTED)
        }
    }

    /**
     * Initializes the SDK with the application context. Keywords, privacy flags and debug settings
     * are applied only inside the completion lambda. The lambda then runs function and
     * signalRefresh, so work passed by callers happens only after the SDK is ready.
     */
    private fun initSdk(activity: Activity, function: (() -> Unit)? = null) {
        val sdk = AppLovinSdk.getInstance(activity.applicationContext)
        sdk.mediationProvider = "max"

        sdk.settings.isCreativeDebuggerEnabled = true
        AppLovinSdk.initializeSdk(activity.applicationContext) { _: AppLovinSdkConfiguration? ->
            sdk.targetingData.keywords = enabledMediationTags

            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, activity.applicationContext)
            AppLovinPrivacySettings.setDoNotSell(false, activity.applicationContext)

            // Debug mode adds verbose logging and the test device advertising ids from appIds.
            if (isDebugEnabled) {
                sdk.settings.apply {
                    isCreativeDebuggerEnabled = true
                    testDeviceAdvertisingIds = appIds
                    isVerboseLogging = true
                }
            }

            // function runs before signalRefresh. When called from initialize, this means the
            // interstitial exists and isBannerLoaded is set by the time signalRefresh runs.
            function?.invoke()
            signalRefresh()
        }
    }

    /**
     * Creates and loads the rewarded ad. It takes the SDK instance for the remote-config unit,
     * bound to the stored activity, then attaches revenue and reward listeners and starts a load.
     * rewardedState and bannerVisibility are passed into the RewardedListener.
     */
    override fun destroyAds() {
        Timber.d("RewardedAd createRewardedAd")
        rewardedAd = MaxRewardedAd.getInstance(RemoteConfigManager.medMaxRewardedVideo, activity).also {
            it?.setRevenueListener(this@MaxMediation)
        }
        rewardedAd?.let {
            it.setListener(
                RewardedListener(
                    maxRewardedAd = it,
                    application = application,
                    _stateRewardedVideo = rewardedState,
                    rewardAvailable = bannerVisibility,
                    onAdClicked = { resetInterstitialInterval() }
                )
            )
        }
        rewardedAd?.loadAd()
    }

    override fun attachRecyclerAdapter(activity: FragmentActivity, adapter: RecyclerView.Adapter<*>?) {
        // The nullable cast lets null through. A non-null adapter that is not a
        // StreamRecyclerAdapter makes the cast throw.
        val baseAdapter = (adapter as StreamRecyclerAdapter?)
        baseAdapter?.setKeyword("")
    }

    override fun onActivityDestroyed(newBaseActivity: BaseActivity) {
        // Clearing this first makes loadBannerAd return null until initialize runs again. The
        // method then destroys the stream mediation and resets the interstitial and rewarded
        // states to IDLE if they differ.
        isBannerLoaded = false
        super.onActivityDestroyed(newBaseActivity)
        streamMediation.destroy()
        interstitialState.setIfChanged(AdState.IDLE)
        rewardedState.setIfChanged(RewardedState.IDLE)
    }

    override fun bindBannerView(view: View) {
        // The view is ignored; the method only resets bannerState to IDLE with an empty adapter
        // tag.
        bannerState.postValue(AdState.IDLE to "")
    }

    /**
     * Runs in order: base initialization, then SDK start, then consent initialization. initConsent
     * does not wait for the SDK callback that creates the app-open ad and the interstitial and
     * sets isBannerLoaded.
     */
    override suspend fun initialize(activity: Activity) {
        super.initialize(activity)
        initSdk(activity) {
            initAppOpen()
            createInterstitial(activity)
            isBannerLoaded = true
        }
        initConsent(activity)
    }

    /**
     * The app-open unit id comes from remote config. initAds ignores repeat calls once an ad
     * exists.
     */
    fun initAppOpen() {
        appOpenManager.initAds(RemoteConfigManager.medMaxAppOpenId)
    }

    fun loadInterstitialAd() {
        // Returns without loading when the user is logged out, or when the interstitial is already
        // LOADING or READY. Otherwise it posts LOADING and asks the interstitial to load.
        if (!UserUtil.isLoggedIn()) {
            return
        }

        interstitialState.value.let {
            if (it != null && (it == AdState.READY || it == AdState.LOADING)) {
                Timber.d("loadInterstitial stop (already running)...")
                return
            }
        }

        interstitialState.postValue(AdState.LOADING)

        interstitialAd?.loadAd()
    }

    private fun logImpression(ad: MaxAd) {
        // Direct-sold impressions are not reported
        if (ad.networkName?.contains("APPLOVIN_DIRECTSOLD", true) != true) {
            activity?.let {
                it.logEventWithParams(
                    "ad_impression",
                    "ad_platform" to "appLovin",
                    "ad_source" to ad.networkName,
                    "ad_format" to ad.format.label,
                    "ad_unit_name" to ad.adUnitId,
                    "value" to ad.revenue,
                    "currency" to "USD",
                    "ad_precision" to ad.revenuePrecision,
                    "ad_impression_id" to ad.creativeId
                )
                facebookLogger.logEvent(
                    AppEventsConstants.EVENT_NAME_AD_IMPRESSION,
                    ad.revenue,
                    bundleOf(
                        AppEventsConstants.EVENT_PARAM_AD_TYPE to ad.format.label,
                        AppEventsConstants.EVENT_PARAM_CURRENCY to "USD"
                    )
                )
            }

            // Builds the debug text from the format label, the adapter name, the network name and
            // the waterfall name.
            showInfo("${ad.format.label} - max - ${ad.networkName} - ${ad.waterfall.name}")
        }
    }

    private fun showInfo(info: String) {
        // Shown only when the adDebugInfo setting is on. The cast to HomeActivity and the call
        // both run inside runSafely.
        if (Settings.adDebugInfo.valueOrDefault) {
            runSafely {
                (activity as HomeActivity?)?.showInfo(info)
            }
        }
    }

    override fun showInterstitial(context: Context, fromWhere: String): Boolean {
        super.showInterstitial(context, fromWhere)
        // In debug mode no ad is shown. A toast names the placement, the next load is scheduled
        // and onInterstitialClosed fires 5000 ms later on the application scope. The half-interval
        // flag is also cleared, and false is returned.
        if (isDebugEnabled) {
            context.showToast("Interstitial ad from $fromWhere", false)

            scheduleInterstitialLoad()
            application.applicationScope.launch {
                delay(5000)
                onInterstitialClosed()
            }
            intervalManager.setHalfInterval(false)
            return false
        }

        // Shows the interstitial only if it exists and reports ready. In that case it records
        // lastSource, shows the ad with the placement, schedules the next load, clears the
        // half-interval flag and returns true. Otherwise it returns false.
        return if (interstitialAd != null && interstitialAd!!.isReady) {
            lastSource = fromWhere
            Timber.d("Interstitial ad from $fromWhere ($lastSource)")

            runSafely {
                interstitialAd?.showAd(fromWhere)
                scheduleInterstitialLoad()
                intervalManager.setHalfInterval(false)
            }
            true
        } else {
            false
        }
    }

    override fun showRewarded(fromWhere: String): Boolean {
        super.showRewarded(fromWhere)
        // Returns false only when the user is logged out. Otherwise it returns true whether or not
        // an ad was ready, so true does not mean an ad was shown.
        if (!UserUtil.isLoggedIn()) {
            return false
        }

        if (rewardedAd != null && rewardedAd!!.isReady) {
            rewardedAd?.showAd(fromWhere)
        }

        return true
    }

    override fun onAdsRefresh() {
        super.onAdsRefresh()
        // Runs the base refresh first. Here loadInterstitial only sets the app-open manager to
        // skip its next show.
        loadInterstitial()
    }

    companion object

}
