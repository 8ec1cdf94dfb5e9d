/*
 * Collects the app's stored preferences and its Firebase Remote Config values behind one
 * singleton. Stored state lives in Pref objects, and some of them are the very instances that
 * Settings holds. Remote Config values are read fresh on each call through getConfigString or
 * getRemoteInt, then trimmed, parsed with Gson or converted with toBoolean. Each LiveData built on
 * configTimestamp re-reads and re-parses its key whenever a new timestamp is set while it is
 * observed. Setters whose value the server tracks also raise serverUpdateRequired, and assigning
 * serverConfigs drives configLoaded.
 */
package app.settings

import android.os.Looper
import androidx.annotation.BoolRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.cyrolia.pref.Pref
import app.user.MirrorSelector
import app.util.postIfChanged
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadLevel
import com.ixrito.app.net.data.rc.BuyButtonConfig
import com.ixrito.app.net.data.rc.DialogConfig
import com.ixrito.app.net.data.rc.EmergencyConfig
import com.ixrito.app.net.data.rc.FilterConfig
import com.ixrito.app.net.data.rc.GdprDialogInfo
import com.ixrito.app.net.data.rc.IntroConfig
import com.ixrito.app.net.data.rc.InviteConfig
import com.ixrito.app.net.data.rc.LimitDialogConfig
import com.ixrito.app.net.data.rc.LimitsConfig
import com.ixrito.app.net.data.rc.LoginConfig
import com.ixrito.app.net.data.rc.Mediation
import com.ixrito.app.net.data.rc.MediationSessionConfig
import com.ixrito.app.net.data.rc.PopularConfig
import com.ixrito.app.net.data.rc.PopularTab
import com.ixrito.app.net.data.rc.RCBuyScreen
import com.ixrito.app.net.data.rc.RatingConfig
import com.ixrito.app.net.data.rc.RulesContent
import com.ixrito.app.net.data.rc.RulesContentItem
import com.ixrito.app.net.data.rc.RulesUser
import com.ixrito.app.net.data.rc.RulesUserItem
import com.ixrito.app.net.data.rc.ShareConfig
import com.ixrito.app.net.data.rc.ShopConfig
import com.ixrito.app.net.data.rc.StreamConfig
import com.ixrito.app.net.data.rc.TagConfig
import com.ixrito.app.net.data.rc.XAdConfig
import logging.Logger2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RemoteConfigPrefs {

    /**
     * Starts false and is changed only by the serverConfigs setter, which makes it true once a
     * selector with at least one mirror is assigned and false again for an empty one.
     */
    val configLoaded = MutableLiveData(false)
    /**
     * Seeded with the current epoch time in whole seconds, as a string. The mapped LiveData below
     * ignore the value itself and react only to its changes, so setting a new string makes each
     * observed one parse its Remote Config key again.
     */
    val configTimestamp = MutableLiveData(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString())

    internal val helpText = Pref("helptext", false, false)
    internal val adsShownBefore = Pref("adsShownBefore", true, false)
    internal val adsDisabled = Pref("adsDisabled", false, true)
    internal val mediationActive = Pref("mediationActive", true, true)

    internal val userPii = Pref("userPII", false, false)

    /**
     * Counts app starts through incrementAppStarts. hideBannerLive compares it with the stored
     * banner session.
     */
    internal val appStarts = Pref("appstarts", 0L, false)
    internal val canStartGdpr = Pref("canStartGdprProcess", false, false)

    internal val localeList = Pref("locale_list", "", false)

    internal val serverHost = Pref("server_host", "", false)
    internal val serverUserIdPref = Pref("server_user_id", "", false)
    /**
     * Holds the epoch millis of the last setServerHost call. It stays at 0 until the first call,
     * and isServerUrlNeverSynced tests for exactly that.
     */
    internal val serverUrlLastSync = Pref("serverUrlBaseLastSync", 0L, false)
    internal val serverUserId = Pref("server_userid", "", false)

    /**
     * Holds -1 until a user id has been stored.
     */
    internal val userIdPref = Pref("userId", -1, false)
    // The same stored level, and its LiveData, that Settings holds: a second pref and LiveData on the key would write a
    // late value back over a newer one.
    internal val userLevelPref = com.ixrito.app.Settings.userLevelPref
    internal val userLevelLive: LiveData<Level> = com.ixrito.app.Settings.userLevelLiveData
    internal val onboarded = Pref("onboarded", false, false)

    internal val adminIgnorePurchases = Pref("adminIgnorePurchaseEvents", false, true)
    internal val remoteConfigPushRegistered = Pref("registerForRemoteConfigPush1", false, true)
    /**
     * setFirebaseMessagingId compares against this value before writing, so only a new id raises
     * serverUpdateRequired.
     */
    internal val firebaseMessagingId = Pref("firebase_messaging_id", "", true)
    internal val detailIntroductionShown = Pref("detailIntroductionShown", false, true)
    internal val legacyBookmarksSynced = Pref("legacyBookmarksSynced1", false, true)
    internal val invited = Pref("invited", false, true)
    internal val premiumDialogShown = Pref("premium_dialog_shown_1", false, true)
    internal val videoSoundEnabled = Pref("video_sound_enabled", false, true)
    internal val rated = Pref("rated", false, true)
    internal val newsletter = Pref("newsletter", false, true)
    internal val notificationEnabled = Pref("notificationEnabled", true, true)
    internal val notificationPrivateEnabled = Pref("notificationPrivateEnabled", true, true)
    internal val notificationDailyEnabled = Pref("notificationDailyEnabled", true, true)
    // The same stored name and status that Settings holds (and the user repository writes), so a
    // change reads back at once.
    internal val userDisplayName = com.ixrito.app.Settings.userDisplayName
    internal val userStatusMessage = com.ixrito.app.Settings.userStatusMessage
    internal val proUserAvatar = Pref("proUserAvatar", "", true)
    internal val sound = Pref("sound", "", true)
    internal val acceptUploadRules = Pref("acceptUploadRules1", false, true)
    /**
     * Stores the ban end time as a Long, with 0 as the default.
     */
    internal val userBannedUntil = Pref("userBannedUntil", 0L, true)
    internal val followInfoShowCount = Pref("followInfoShowCount", 0L, true)

    // Settings' own upload level and its LiveData, and its banner session pref (see userLevelPref).
    internal val uploadLevelPref = com.ixrito.app.Settings.uploadLevelPref
    internal val uploadLevelLive: LiveData<UploadLevel> = com.ixrito.app.Settings.uploadLevelLiveData

    internal val hideBannerSession = com.ixrito.app.Settings.hideBannerSession
    /**
     * Yields false only when the stored session equals the current appStarts count. For example, a
     * stored 5 with appStarts at 5 gives false. After the next start, appStarts is 6 and the
     * result is true, and a null session also gives true. appStarts is read only when the session
     * value changes, so a new appStarts alone does not make this emit.
     */
    internal val hideBannerLive: LiveData<Boolean> = hideBannerSession.asLiveData().map { hideBannerSessionValue -> (hideBannerSessionValue == null || hideBannerSessionValue != appStarts.valueOrDefault) }

    internal val itemsVoted = Pref("items_voted", 0L, true)
    internal val commentsVoted = Pref("comments_voted", 0L, true)
    internal val itemsShared = Pref("items_shared", 0L, true)
    internal val itemsDownloaded = Pref("items_downloaded", 0L, true)
    internal val itemsUploaded = Pref("itemsuploaded", 0L, true)
    internal val comments = Pref("comments", 0L, true)
    internal val gdprInterval = Pref("gdprInterval", 0, true)
    // The same request flag, and its LiveData, that Settings holds (see userLevelPref).
    internal val serverUpdateRequired = com.ixrito.app.Settings.serverUpdateRequired
    /**
     * Writing to this LiveData persists the value into serverUpdateRequired through the observer
     * in Settings.postLiveDataIfChanged.
     */
    val serverUpdateLive: MutableLiveData<Boolean?> = com.ixrito.app.Settings.serverUpdateLiveData
    /**
     * setVersionCode compares against this value so that only a new code raises
     * serverUpdateRequired.
     */
    internal val versionCode = Pref("versioncode", 0, true)
    internal val adminShowAdImpressions = Pref("adminShowAdImpressions", false, true)

    /**
     * Holds the chosen server mirrors and starts with an empty list, so configLoaded stays false
     * until a non-empty selector is assigned.
     */
    var serverConfigs = MirrorSelector(emptyList())
        set(value) {
            field = value
            configLoaded.postIfChanged(value.mirrorCount > 0)
        }

    /**
     * Like every configTimestamp.map below, this re-reads its key and parses it with a new Gson
     * instance. A parse error is logged and mapped to null instead of thrown, so observers see
     * null for a malformed value as well as for an absent result.
     */
    val buyButtonConfigLive: LiveData<BuyButtonConfig?> = configTimestamp.map {
        try {
            Gson().fromJson<BuyButtonConfig>(getConfigString("buy_button_config"), object : TypeToken<BuyButtonConfig>() {}.type)
        } catch (e: Exception) {
            Logger2.error(e)
            null
        }
    }

    /**
     * Reads the same key as getMediationMainIntervalSeconds, but through Gson. A value that Gson
     * cannot read as an Int becomes null here, while getRemoteInt relies on Remote Config's own
     * long conversion.
     */
    val mediationMainIntervalLive: LiveData<Int?> = configTimestamp.map {
        try {
            Gson().fromJson<Int>(getConfigString("mediation_main_interval_in_seconds"), object : TypeToken<Int>() {}.type)
        } catch (e: Exception) {
            Logger2.error(e)
            null
        }
    }

    val buyPanelConfigLive: LiveData<RCBuyScreen?> = configTimestamp.map {
        try {
            Gson().fromJson<RCBuyScreen>(getConfigString("buy_panel_config"), object : TypeToken<RCBuyScreen>() {}.type)
        } catch (e: Exception) {
            Logger2.error(e)
            null
        }
    }

    /**
     * Gson reads the trimmed string as a JSON boolean, so only a valid JSON boolean yields a
     * value, and anything unparsable is logged and becomes null.
     */
    val showHipsterCarouselLive: LiveData<Boolean?> = configTimestamp.map {
        try {
            Gson().fromJson<Boolean>(getConfigString("show_hipster_carousel"), object : TypeToken<Boolean>() {}.type)
        } catch (e: Exception) {
            Logger2.error(e)
            null
        }
    }

    /**
     * FilterConfig is parsed from the tag_filter key. Any error leaves observers with null instead
     * of a partial object.
     */
    val tagFilterLive: LiveData<FilterConfig?> = configTimestamp.map {
        try {
            Gson().fromJson<FilterConfig>(getConfigString("tag_filter"), object : TypeToken<FilterConfig>() {}.type)
        } catch (e: Exception) {
            Logger2.error(e)
            null
        }
    }

    /**
     * Reads the key spelled banner_removeable, which is the name the Remote Config lookup has to
     * match.
     */
    val bannerRemovableLive: LiveData<Boolean?> = configTimestamp.map {
        try {
            Gson().fromJson<Boolean>(getConfigString("banner_removeable"), object : TypeToken<Boolean>() {}.type)
        } catch (e: Exception) {
            Logger2.error(e)
            null
        }
    }

    /**
     * Follows the same parse-or-null rule as mediationMainIntervalLive, applied to the
     * check_new_items_interval key.
     */
    val checkNewItemsIntervalLive: LiveData<Int?> = configTimestamp.map {
        try {
            Gson().fromJson<Int>(getConfigString("check_new_items_interval"), object : TypeToken<Int>() {}.type)
        } catch (e: Exception) {
            Logger2.error(e)
            null
        }
    }

    // Mirrors a preference into a LiveData and keeps both in sync; the wiring always happens on the main thread.
    private fun <T : Any> Pref<T>.asLiveData(): MutableLiveData<T> {
        val liveData = MutableLiveData<T>()
        // On the main thread the wiring is done at once, so the LiveData already holds the stored
        // value when it is returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = valueOrDefault
            // A null from the Pref is replaced by its default value before posting, so observers
            // never see null from this direction.
            callback = {
                Logger2.debug("[CHANGE] $key value: ${liveData.value}")
                liveData.postIfChanged(it ?: valueOrDefault)
            }
            // This observer is how writes to the returned LiveData reach storage. Nulls are
            // skipped, so posting null cannot erase the stored value.
            liveData.observeForever { value ->
                if (value != null) {
                    Logger2.debug("[LIVE] $key value: ${liveData.value}")
                    set(value)
                }
            }
        } else {
            // Off the main thread, the same wiring is moved onto Dispatchers.Main, because
            // observeForever and setting value directly need the main thread. Until that coroutine
            // runs, the returned LiveData has no value and a Pref change is not mirrored.
            GlobalScope.launch {
                Logger2.debug("[INIT ASYNC] $key")
                withContext(Dispatchers.Main) {
                    liveData.value = valueOrDefault
                    callback = { liveData.postIfChanged(it ?: valueOrDefault) }
                    liveData.observeForever { value ->
                        if (value != null) {
                            set(value)
                        }
                    }
                }
            }
        }
        return liveData
    }

    /**
     * Unlike the LiveData above, the plain getters do not catch anything. A malformed value throws
     * from Gson into the caller, and a null result is returned as it is.
     */
    fun getAbTestHeader(): String? = Gson().fromJson(getConfigString("ab_test_header"), object : TypeToken<String>() {}.type)
    fun getEmergencyConfig(): EmergencyConfig? = Gson().fromJson(getConfigString("emergency"), object : TypeToken<EmergencyConfig>() {}.type)
    fun getGdprDialogInfo(): GdprDialogInfo? = Gson().fromJson(getConfigString("gdpr_dialog"), object : TypeToken<GdprDialogInfo>() {}.type)
    /**
     * When Gson returns null, a default InviteConfig is returned instead, so callers never get
     * null. Malformed JSON still throws.
     */
    fun getInviteConfig(): InviteConfig = Gson().fromJson(getConfigString("invite"), object : TypeToken<InviteConfig>() {}.type) ?: InviteConfig()
    fun getInviteDialog(): DialogConfig? = Gson().fromJson(getConfigString("invite_dialog"), object : TypeToken<DialogConfig>() {}.type)
    fun getLimitDialogConfig(): LimitDialogConfig = Gson().fromJson(getConfigString("limit_dialog_config"), object : TypeToken<LimitDialogConfig>() {}.type) ?: LimitDialogConfig()
    fun getLimitsConfig(): LimitsConfig = Gson().fromJson(getConfigString("limits"), object : TypeToken<LimitsConfig>() {}.type) ?: LimitsConfig()
    fun getLoginConfig(): LoginConfig = Gson().fromJson(getConfigString("login"), object : TypeToken<LoginConfig>() {}.type) ?: LoginConfig()
    /**
     * When Gson returns null, three tabs are built with titles taken from string resources and
     * fixed id lists. This path reads resources through FirebaseApp, so Firebase must already be
     * initialized.
     */
    fun getPopularConfig(): PopularConfig = Gson().fromJson(getConfigString("popular_config"), object : TypeToken<PopularConfig>() {}.type)
        ?: PopularConfig(
            listOf(
                PopularTab(getStringRes(com.ixrito.app.R.string.popular_tab_day), listOf(204)),
                PopularTab(getStringRes(com.ixrito.app.R.string.popular_tab_week), listOf(210)),
                PopularTab(getStringRes(com.ixrito.app.R.string.popular_tab_all), listOf(202))
            )
        )

    fun getPurchasedDialog(): DialogConfig? = Gson().fromJson(getConfigString("purchased_dialog"), object : TypeToken<DialogConfig>() {}.type)
    fun getRatingConfig(): RatingConfig = Gson().fromJson(getConfigString("rating"), object : TypeToken<RatingConfig>() {}.type) ?: RatingConfig()
    /**
     * Converts the configured number of hours to milliseconds, with 12 hours as the default. For
     * example, "6" gives 6 × 3,600,000 = 21,600,000 ms. A value that is not an integer, such as
     * "1.5", leaves the default, which gives 43,200,000 ms.
     */
    fun getRemoteConfigExpiryMillis(): Long {
        var hours = 12
        try {
            getConfigString("remote_config_expire_hours").toIntOrNull()?.let { hours = it }
        } catch (e: Exception) {
            Logger2.error(e)
        }
        // The 60L makes the multiplication run in Long before it is widened. 60 × 60000 is the
        // 3,600,000 ms in one hour.
        return hours * 60L * 60000L
    }
    fun getReviewDoneDialog(): DialogConfig? = Gson().fromJson(getConfigString("review_done_dialog"), object : TypeToken<DialogConfig>() {}.type)

    fun getShopConfig(): ShopConfig? = Gson().fromJson(getConfigString("shop_config"), object : TypeToken<ShopConfig>() {}.type)
    fun getStreamConfig(): StreamConfig = Gson().fromJson(getConfigString("stream_config"), object : TypeToken<StreamConfig>() {}.type) ?: StreamConfig()
    /**
     * The first result, fetched or default, is cached in tagConfigCache for the life of the
     * process. Later Remote Config activations do not change what this returns. A parse exception
     * leaves the cache empty, so the next call tries again.
     */
    fun getTagConfig(): TagConfig = tagConfigCache ?: (Gson().fromJson(getConfigString("tag_config"), object : TypeToken<TagConfig>() {}.type) ?: TagConfig()).also { tagConfigCache = it }
    /**
     * When Gson returns null, the fallback is a MediationSessionConfig built from two zeros.
     */
    fun getMediationSessionConfig(): MediationSessionConfig = Gson().fromJson(getConfigString("mediation_disabled_in_session"), object : TypeToken<MediationSessionConfig>() {}.type) ?: MediationSessionConfig(0, 0)
    fun getTrustedInfoDialog(): DialogConfig? = Gson().fromJson(getConfigString("trusted_info_dialog"), object : TypeToken<DialogConfig>() {}.type)
    fun getUploadDialogDone(): DialogConfig? = Gson().fromJson(getConfigString("upload_dialog_done"), object : TypeToken<DialogConfig>() {}.type)
    fun getUploadDialogProgress(): DialogConfig? = Gson().fromJson(getConfigString("upload_dialog_progress"), object : TypeToken<DialogConfig>() {}.type)
    fun getUploadLevelBanDialog(): DialogConfig? = Gson().fromJson(getConfigString("upload_level_ban_dialog"), object : TypeToken<DialogConfig>() {}.type)
    fun getUploadLevelNotTrustedDialog(): DialogConfig? = Gson().fromJson(getConfigString("upload_level_not_trusted_dialog"), object : TypeToken<DialogConfig>() {}.type)
    fun getUploadLevelNotTrustedInfoDialog(): DialogConfig? = Gson().fromJson(getConfigString("upload_level_not_trusted_info_dialog"), object : TypeToken<DialogConfig>() {}.type)
    fun getUploadLevelTrustedDialog(): DialogConfig? = Gson().fromJson(getConfigString("upload_level_trusted_dialog"), object : TypeToken<DialogConfig>() {}.type)
    private var tagConfigCache: TagConfig? = null

    /**
     * valueOf needs the trimmed string to match an enum constant's name exactly, case included.
     * Any other value, and any exception from the lookup, selects IRONSOURCE.
     */
    fun getMediation() = try {
        Mediation.valueOf(getConfigString("mediation_type"))
    } catch (e: Exception) {
        Mediation.IRONSOURCE
    }

    /**
     * This is a getter rather than a stored value, so each access reads Remote Config again and
     * can reflect a newer activation.
     */
    val currentMediation get() = getMediation()

    fun getAppConfigHost() = getConfigString("app_config_host")

    fun getAppConfigStatus() = getConfigString("app_config_status")

    /**
     * Like every toBoolean getter here, this is true only for "true" in any letter case. Any other
     * text gives false.
     */
    fun getAuthToken() = getConfigString("auth_token_enabled").toBoolean()

    fun getBuyPanelTagsVersion() = getConfigString("buy_panel_tags_version")

    fun getDefaultSharePreviewImage() = getConfigString("default_share_preview_image")

    /**
     * An Int from getRemoteInt, which truncates the Remote Config long.
     */
    fun getForceUpdateVersion() = getRemoteInt("force_update_version")

    fun getGiphyApi() = getConfigString("giphy_api")

    fun getOnboardingAppDialog(): IntroConfig? = Gson().fromJson(getConfigString("onboarding_app_dialog"), object : TypeToken<IntroConfig>() {}.type)
    fun getOnboardingDetailDialog(): IntroConfig? = Gson().fromJson(getConfigString("onboarding_detail_dialog"), object : TypeToken<IntroConfig>() {}.type)
    fun getOnboardingLoginDialog(): IntroConfig? = Gson().fromJson(getConfigString("onboarding_login_dialog"), object : TypeToken<IntroConfig>() {}.type)

    fun getOtherApps() = getConfigString("other_apps")

    fun getPrivacy() = getConfigString("privacy")

    fun getRemoteConfigFetchTime() = getRemoteInt("remote_config_fetch_time")

    fun getRemoteConfigFetchTimeSuccessful() = getRemoteInt("remote_config_fetch_time_successful")

    fun getRevenueCatKey() = getConfigString("revenue_cat_key")

    /**
     * Drops items whose ruleId or reason is null, and gives an empty list when the whole config or
     * its content is null. getRulesContent can still throw on malformed JSON.
     */
    fun getRulesContentItems(): List<RulesContentItem> = getRulesContent()?.content?.filter { it.ruleId != null && it.reason != null } ?: emptyList()
    fun getRulesContent(): RulesContent? = Gson().fromJson(getConfigString("rules_content"), object : TypeToken<RulesContent>() {}.type)

    /**
     * Uses the same filter as getRulesContentItems, applied to the user rules from getRulesUser.
     */
    fun getRulesUserItems(): List<RulesUserItem> = getRulesUser()?.rules?.filter { it.ruleId != null && it.reason != null } ?: emptyList()
    fun getRulesUser(): RulesUser? = Gson().fromJson(getConfigString("rules_user"), object : TypeToken<RulesUser>() {}.type)

    /**
     * Reads the share_config key and falls back to a default ShareConfig when Gson returns null.
     */
    fun getShareIos(): ShareConfig = Gson().fromJson(getConfigString("share_config"), object : TypeToken<ShareConfig>() {}.type) ?: ShareConfig()
    fun getShareIosId() = getConfigString("share_ios_id")
    fun getShareIosPackage() = getConfigString("share_ios_package")
    fun getShareMessage() = getConfigString("share_message")
    fun getMaxCommentCharacters() = getRemoteInt("max_comment_characters")
    fun getMaxPreviewComments() = getRemoteInt("max_preview_comments")
    fun getShareType() = getConfigString("share_type")
    fun getSpanCount() = getRemoteInt("span_count")

    fun getSupportMail() = getConfigString("support_mail")

    fun getTerms() = getConfigString("terms")

    fun getUploadFileSize() = getRemoteInt("upload_file_size")

    fun getXAdConfig(): XAdConfig = Gson().fromJson(getConfigString("xad_config"), object : TypeToken<XAdConfig>() {}.type) ?: XAdConfig()

    fun isInAppReview() = getConfigString("in_app_review").toBoolean()

    fun isScreenshotProtection(): Boolean = getConfigString("screenshot_protection").toBoolean()

    fun isPremiumDialogNotShown(): Boolean = !premiumDialogShown.valueOrDefault

    /**
     * Remote Config's long is cut down with toInt, so a value outside the Int range does not keep
     * its number.
     */
    private fun getRemoteInt(key: String): Int = FirebaseRemoteConfig.getInstance().getLong(key).toInt()

    /**
     * Every string lookup goes through here. Trimming means stray whitespace in a console value
     * does not break the enum lookup, toBoolean or Gson.
     */
    fun getConfigString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key).trim()

    fun getMedAdmobStreamBanner(): String = getConfigString("med_admob_stream_banner")
    fun getMedApplovinNative(): String = getConfigString("med_applovin_native")
    fun getMedInmobi(): String = getConfigString("med_inmobi")
    fun getMedIronsource(): String = getConfigString("med_ironsource")
    fun getMedMaxStreamBanner(): String = getConfigString("med_max_stream_banner")
    fun getMedMopubInterstitial(): String = getConfigString("med_mopub_interstitial")
    fun getMediationAppBecomesActiveEnabled(): Boolean = getConfigString("mediation_app_becomes_active_enabled").toBoolean()
    fun getMediationBookmarkEnabled(): Boolean = getConfigString("mediation_bookmark_enabled").toBoolean()
    fun getMediationCommentOpenEnabled(): Boolean = getConfigString("mediation_comment_open_enabled").toBoolean()
    fun getMediationDetailsBannerEnabled(): Boolean = getConfigString("mediation_details_banner_enabled").toBoolean()
    fun getMediationDetailsEnabled(): Boolean = getConfigString("mediation_details_enabled").toBoolean()
    fun getMediationDownloadEnabled(): Boolean = getConfigString("mediation_download_enabled").toBoolean()
    fun getMediationInterstitialDetailsSwipe(): Int = getRemoteInt("mediation_interstitial_details_swipe")
    fun getMediationMainEnabled(): Boolean = getConfigString("mediation_main_enabled").toBoolean()
    fun getMediationMainIntervalSeconds(): Int = getRemoteInt("mediation_main_interval_in_seconds")
    fun getMediationRewardedEnabled(): Boolean = getConfigString("mediation_rewarded_enabled").toBoolean()
    fun getMediationShareEnabled(): Boolean = getConfigString("mediation_share_enabled").toBoolean()
    fun getMediationTabswitchEnabled(): Boolean = getConfigString("mediation_tabswitch_enabled").toBoolean()
    fun getMinCommentCharacters(): Int = getRemoteInt("min_comment_characters")
    fun getUploadLoggedIn(): Boolean = getConfigString("upload_logged_in").toBoolean()
    fun getUploadTitleLength(): Int = getRemoteInt("upload_title_length")
    fun getUserIsAdLibertas(): Boolean = getConfigString("adlibertas_ild").toBoolean()
    fun getUserNameLength(): Int = getRemoteInt("user_name_length")
    fun getUserNameMinLength(): Int = getRemoteInt("user_name_min_length")
    fun getUserStatusLength(): Int = getRemoteInt("user_status_length")
    fun getUserTypeAdgroup(): Boolean = getConfigString("user_type_ad").toBoolean()
    fun getUserTypeBuygroup(): Boolean = getConfigString("user_type_buy").toBoolean()
    fun getUserTypeChurn(): Boolean = getConfigString("user_type_churn").toBoolean()
    fun isAdjustRevenueTrackingEnabled(): Boolean = getConfigString("enable_adjust_revenue_tracking").toBoolean()
    fun isForceGdpr(): Boolean = getConfigString("force_gdpr").toBoolean()
    fun isForwardGdpr(): Boolean = getConfigString("forward_gdpr").toBoolean()

    /**
     * Reads a boolean resource bundled with the app through the context of the default
     * FirebaseApp. These values come from resources, not Remote Config, and
     * FirebaseApp.getInstance throws if Firebase is not yet initialized.
     */
    internal fun getBool(@BoolRes resId: Int) = FirebaseApp.getInstance().applicationContext.resources.getBoolean(resId)

    fun isCommentsAllowed(): Boolean = getBool(com.ixrito.app.R.bool.app_setting_allow_comments)

    fun isCombineShares(): Boolean = getBool(com.ixrito.app.R.bool.app_settings_combine_shares)

    fun isOnlyNewStream(): Boolean = getBool(com.ixrito.app.R.bool.app_setting_only_new_stream)
    fun isUploadBtnPrivateProfile(): Boolean = getBool(com.ixrito.app.R.bool.app_setting_upload_btn_private_profile)
    fun isUploadTitleEnabled(): Boolean = getBool(com.ixrito.app.R.bool.app_setting_upload_title)
    fun isUserTrustSystemEnabled(): Boolean = getBool(com.ixrito.app.R.bool.app_setting_user_trust_system)
    /**
     * Writes only when the id differs from the stored one. Only then does it raise
     * serverUpdateRequired, so repeating the same id requests no server update.
     */
    fun setFirebaseMessagingId(id: String) {
        if (firebaseMessagingId.valueOrDefault != id) {
            firebaseMessagingId.set(id)
            serverUpdateRequired.set(true)
        }
    }

    private fun getStringRes(resId: Int): String = FirebaseApp.getInstance().applicationContext.getString(resId)
    /**
     * Each increment reads the stored value or its default and stores one more. For example, a
     * counter with no stored value starts from 0, and the first call stores 1.
     */
    fun incrementAppStarts() {
        appStarts.set(appStarts.valueOrDefault + 1L)
    }

    fun incrementComments() {
        comments.set(comments.valueOrDefault + 1L)
    }

    fun incrementItemsDownloaded() {
        itemsDownloaded.set(itemsDownloaded.valueOrDefault + 1L)
    }

    /**
     * Works like the increment functions but returns the stored result. For example, a Pref at 4
     * is set to 5 and 5 is returned. It is declared inside the object, so callers need the
     * RemoteConfigPrefs scope to use it.
     */
    fun Pref<Long>.incrementCounter(): Long {
        val newValue = valueOrDefault + 1L
        set(newValue)
        return newValue
    }

    fun incrementItemsShared() {
        itemsShared.set(itemsShared.valueOrDefault + 1L)
    }

    fun incrementItemsUploaded() {
        itemsUploaded.set(itemsUploaded.valueOrDefault + 1L)
    }

    /**
     * serverUpdateRequired is raised by markServerUpdateRequired, setFirebaseMessagingId and
     * setVersionCode, and lowered only by clearServerUpdateRequired.
     */
    fun isServerUpdateRequired(): Boolean = serverUpdateRequired.valueOrDefault

    fun markServerUpdateRequired() {
        serverUpdateRequired.set(true)
    }

    fun clearServerUpdateRequired() {
        serverUpdateRequired.set(false)
    }

    /**
     * Saves the host together with the current epoch millis. That timestamp makes
     * isServerUrlNeverSynced false from then on.
     */
    fun setServerHost(url: String) {
        serverHost.set(url)
        serverUrlLastSync.set(System.currentTimeMillis())
    }

    /**
     * Stores the enum's ordinal, so reordering the UploadLevel constants would change what already
     * stored numbers mean.
     */
    fun setUploadLevel(level: UploadLevel) {
        uploadLevelPref.set(level.ordinal)
    }

    fun setVersionCode(code: Int) {
        if (versionCode.valueOrDefault != code) {
            versionCode.set(code)
            serverUpdateRequired.set(true)
        }
    }

    /**
     * Converts the stored ordinal back through Level.from. setUserLevel writes that ordinal, so
     * the two must keep the same order of constants.
     */
    fun getUserLevel(): Level = Level.from(userLevelPref.valueOrDefault)

    fun setUserLevel(level: Level) {
        userLevelPref.set(level.ordinal)
    }

    /**
     * True until setServerHost has stored a nonzero timestamp.
     */
    fun isServerUrlNeverSynced() = serverUrlLastSync.valueOrDefault == 0L
}
