/*
 * Exposes remote configuration values as typed properties on a single object. It reads raw entries
 * through getRemoteString and getRemoteInt and turns them into Booleans, numbers, enum values or
 * Gson-decoded model objects. Nearly every property is a getter, so each access reads and parses
 * the current value anew; tagConfig is the only value kept after its first read. The LiveData
 * fields are built with autoUpdated from the shared refreshTrigger and turn parse failures into
 * null. The plain JSON getters let Gson exceptions reach the caller. Rule lists are filtered so
 * callers receive only entries with both an id and a reason.
 */
package com.ixrito.app.core.rc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrito.app.core.rc.model.BuyButtonConfig
import com.ixrito.app.core.rc.model.DialogConfig
import com.ixrito.app.core.rc.model.EmergencyConfig
import com.ixrito.app.core.rc.model.FilterConfig
import com.ixrito.app.core.rc.model.GdprDialogInfo
import com.ixrito.app.core.rc.model.IntroConfig
import com.ixrito.app.core.rc.model.InviteConfig
import com.ixrito.app.core.rc.model.LimitDialogConfig
import com.ixrito.app.core.rc.model.LimitsConfig
import com.ixrito.app.core.rc.model.LoginConfig
import com.ixrito.app.net.data.rc.Mediation
import com.ixrito.app.core.rc.model.MediationSessionConfig
import com.ixrito.app.core.rc.model.PopularConfig
import com.ixrito.app.core.rc.model.RCBuyScreen
import com.ixrito.app.core.rc.model.RatingConfig
import com.ixrito.app.core.rc.model.RulesContent
import com.ixrito.app.core.rc.model.RulesContentItem
import com.ixrito.app.core.rc.model.RulesUser
import com.ixrito.app.core.rc.model.RulesUserItem
import com.ixrito.app.core.rc.model.ShareConfig
import com.ixrito.app.core.rc.model.ShopConfig
import com.ixrito.app.core.rc.model.StreamConfig
import com.ixrito.app.core.rc.model.TagConfig
import com.ixrito.app.core.rc.model.WatermarkConfig
import com.ixrito.app.core.rc.model.XAdConfig

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * As a Kotlin object, one instance serves the whole process, and the LiveData fields below are
 * created once, when the object is first touched.
 */
object RemoteConfigManager {
    /**
     * Holds the parsed tag_config after the first read of tagConfig. It is private and nothing in
     * this object clears it, so later changes to the remote entry are not seen through tagConfig
     * while the process lives.
     */
    private var tagConfigCache: TagConfig? = null

    /**
     * Extra LiveData used to trigger reactive updates
     */
    val refreshTrigger = MutableLiveData(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString())

    val remoteConfigFetchTime get() = getRemoteInt("remote_config_fetch_time")
    val remoteConfigFetchTimeSuccessful get() = getRemoteInt("remote_config_fetch_time_successful")
    /**
     * Converts remote_config_expire_hours to milliseconds, defaulting to 12 hours. Example: "6"
     * gives 6 * 3600000 = 21,600,000; "abc" fails toIntOrNull and leaves hours at 12, giving
     * 43,200,000. Any exception thrown while reading is logged at debug level and also yields 12
     * hours. The Long literal makes the product a Long, so large hour counts do not wrap as Int.
     */
    val remoteConfigExpireMillis: Long
        get() {
            var hours = 12
            try {
                getRemoteString("remote_config_expire_hours")!!.toIntOrNull()?.let { hours = it }
            } catch (e: Exception) {
                Timber.d(e)
            }
            return hours * 3600000L
        }
    val revenueCatKey get() = getRemoteString("revenue_cat_key")
    // The continue URL of the e-mail verification link (UserUtilKt.createActionCodeSettings).
    fun getActionUrl() = getRemoteString("action_url")
    /**
     * The toBoolean calls here and below give true only for the text "true" in any letter case;
     * every other value, including "1" or "yes", reads as false.
     */
    fun isConsentPromptEnabled() = getRemoteString("consent_prompt_enabled").toBoolean()
    fun isPersonalizedAdsOverride() = getRemoteString("personalized_ads_override").toBoolean()
    /**
     * A value that is not a valid Double, such as an empty string, gives 0.0 seconds.
     */
    fun interstitialClosedDelaySeconds() = getRemoteString("interstitial_closed_delay_seconds").toDoubleOrNull() ?: 0.0
    /**
     * Each JSON-backed getter builds a fresh Gson and decodes the current string on every access.
     * Gson returns null for empty input, and malformed JSON throws out of the getter because no
     * try block wraps it. This getter, like shopConfig, watermarkConfig, emergency and the dialog
     * getters, hands that null to the caller.
     */
    val inviteDialog get() = getRemoteString("invite_dialog").let { Gson().fromJson<DialogConfig?>(it, object : TypeToken<DialogConfig?>() {}.type) }
    /**
     * The elvis fallback turns a null decode into a default-constructed ShareConfig, so callers
     * get an object. invite, limitDialogConfig, limits, streamConfig, login, xAdConfig and rating
     * follow the same pattern.
     */
    val shareConfig get() = getRemoteString("share_config").let { Gson().fromJson<ShareConfig?>(it, object : TypeToken<ShareConfig?>() {}.type) } ?: ShareConfig()
    val shareType get() = getRemoteString("share_type")
    val shareIosPackage get() = getRemoteString("share_ios_package")
    val shareIosId get() = getRemoteString("share_ios_id")
    val shareMessage get() = getRemoteString("share_message")
    val invite get() = getRemoteString("invite").let { Gson().fromJson<InviteConfig?>(it, object : TypeToken<InviteConfig?>() {}.type) } ?: InviteConfig()
    val limitDialogConfig get() = getRemoteString("limit_dialog_config").let { Gson().fromJson<LimitDialogConfig?>(it, object : TypeToken<LimitDialogConfig?>() {}.type) } ?: LimitDialogConfig()
    val limits get() = getRemoteString("limits").let { Gson().fromJson<LimitsConfig?>(it, object : TypeToken<LimitsConfig?>() {}.type) } ?: LimitsConfig()
    val streamConfig get() = getRemoteString("stream_config").let { Gson().fromJson<StreamConfig?>(it, object : TypeToken<StreamConfig?>() {}.type) } ?: StreamConfig()
    val shopConfig get() = getRemoteString("shop_config").let { Gson().fromJson<ShopConfig?>(it, object : TypeToken<ShopConfig?>() {}.type) }
    val supportMail get() = getRemoteString("support_mail")
    val watermarkConfig get() = getRemoteString("watermark_config").let { Gson().fromJson<WatermarkConfig?>(it, object : TypeToken<WatermarkConfig?>() {}.type) }
    val isUserTypeChurn get() = getRemoteString("user_type_churn").toBoolean()
    val isUserTypeAd get() = getRemoteString("user_type_ad").toBoolean()
    val isUserTypeBuy get() = getRemoteString("user_type_buy").toBoolean()
    val isForceGdpr get() = getRemoteString("force_gdpr").toBoolean()
    val login get() = getRemoteString("login").let { Gson().fromJson<LoginConfig?>(it, object : TypeToken<LoginConfig?>() {}.type) } ?: LoginConfig()
    /**
     * Mediation.valueOf needs the exact constant name, case included. Any other value makes it
     * throw, and the catch selects Mediation.MAX.
     */
    val mediationType get() = try { Mediation.valueOf(getRemoteString("mediation_type")!!) } catch (e: Exception) { Mediation.MAX }
    /**
     * Reads the same key as mediationIntervalLiveData, but as a one-off getRemoteInt call on each
     * access rather than through a LiveData.
     */
    val mediationMainIntervalInSeconds get() = getRemoteInt("mediation_main_interval_in_seconds")
    val mediationBannerCooldown get() = getRemoteInt("mediation_banner_cooldown")
    val mediationInterstitialDetailsSwipe get() = getRemoteInt("mediation_interstitial_details_swipe")
    val maxPreviewComments get() = getRemoteInt("max_preview_comments")
    val minCommentCharacters get() = getRemoteInt("min_comment_characters")
    val maxCommentCharacters get() = getRemoteInt("max_comment_characters")
    val isMediationAppOpenEnabled get() = getRemoteString("mediation_app_open_enabled").toBoolean()
    val isMediationBookmarkEnabled get() = getRemoteString("mediation_bookmark_enabled").toBoolean()
    val isMediationCommentOpenEnabled get() = getRemoteString("mediation_comment_open_enabled").toBoolean()
    val isMediationDownloadEnabled get() = getRemoteString("mediation_download_enabled").toBoolean()
    val isMediationDetailsBannerEnabled get() = getRemoteString("mediation_details_banner_enabled").toBoolean()
    val isMediationDetailsEnabled get() = getRemoteString("mediation_details_enabled").toBoolean()
    val isMediationMainEnabled get() = getRemoteString("mediation_main_enabled").toBoolean()
    val isMediationRewardedEnabled get() = getRemoteString("mediation_rewarded_enabled").toBoolean()
    val isMediationShareEnabled get() = getRemoteString("mediation_share_enabled").toBoolean()
    val isMediationTabswitchEnabled get() = getRemoteString("mediation_tabswitch_enabled").toBoolean()
    val isMediationAppBecomesActiveEnabled get() = getRemoteString("mediation_app_becomes_active_enabled").toBoolean()
    val isAuthTokenEnabled get() = getRemoteString("auth_token_enabled").toBoolean()
    val isInAppReview get() = getRemoteString("in_app_review").toBoolean()
    val isGifEnabled get() = getRemoteString("gif_enabled").toBoolean()
    val isForwardGdpr get() = getRemoteString("forward_gdpr").toBoolean()
    val isAnalyticsFollowingConsentStatus get() = getRemoteString("is_analytics_following_consent_status").toBoolean()
    val isScreenshotProtection get() = getRemoteString("screenshot_protection").toBoolean()
    val appConfigHost get() = getRemoteString("app_config_host")
    val appConfigStatus get() = getRemoteString("app_config_status")
    val giphyApi get() = getRemoteString("giphy_api")
    val userNameLength get() = getRemoteInt("user_name_length")
    val userNameMinLength get() = getRemoteInt("user_name_min_length")
    val userStatusLength get() = getRemoteInt("user_status_length")
    val medMaxBanner get() = getRemoteString("med_max_banner")
    val medMaxNative get() = getRemoteString("med_max_native")
    val medMaxInterstitial get() = getRemoteString("med_max_interstitial")
    val medMaxAppOpenId get() = getRemoteString("med_max_app_open_id")
    val medMaxRewardedVideo get() = getRemoteString("med_max_rewarded_video")
    val medMaxStreamBanner get() = getRemoteString("med_max_stream_banner")
    val emergency get() = getRemoteString("emergency").let { Gson().fromJson<EmergencyConfig?>(it, object : TypeToken<EmergencyConfig?>() {}.type) }
    val uploadFileSize get() = getRemoteInt("upload_file_size")
    val uploadTitleLength get() = getRemoteInt("upload_title_length")
    val uploadLevelTrustedDialog get() = getRemoteString("upload_level_trusted_dialog").let { Gson().fromJson<DialogConfig?>(it, object : TypeToken<DialogConfig?>() {}.type) }
    val uploadLevelNotTrustedDialog get() = getRemoteString("upload_level_not_trusted_dialog").let { Gson().fromJson<DialogConfig?>(it, object : TypeToken<DialogConfig?>() {}.type) }
    val uploadLevelNotTrustedInfoDialog get() = getRemoteString("upload_level_not_trusted_info_dialog").let { Gson().fromJson<DialogConfig?>(it, object : TypeToken<DialogConfig?>() {}.type) }
    val trustedInfoDialog get() = getRemoteString("trusted_info_dialog").let { Gson().fromJson<DialogConfig?>(it, object : TypeToken<DialogConfig?>() {}.type) }
    val uploadLevelBanDialog get() = getRemoteString("upload_level_ban_dialog").let { Gson().fromJson<DialogConfig?>(it, object : TypeToken<DialogConfig?>() {}.type) }
    val uploadDialogProgress get() = getRemoteString("upload_dialog_progress").let { Gson().fromJson<DialogConfig?>(it, object : TypeToken<DialogConfig?>() {}.type) }
    val uploadDialogDone get() = getRemoteString("upload_dialog_done").let { Gson().fromJson<DialogConfig?>(it, object : TypeToken<DialogConfig?>() {}.type) }
    val uploadLoggedIn get() = getRemoteString("upload_logged_in").toBoolean()
    val onboardingAppDialog get() = getRemoteString("onboarding_app_dialog").let { Gson().fromJson<IntroConfig?>(it, object : TypeToken<IntroConfig?>() {}.type) }
    val onboardingDetailDialog get() = getRemoteString("onboarding_detail_dialog").let { Gson().fromJson<IntroConfig?>(it, object : TypeToken<IntroConfig?>() {}.type) }
    val onboardingLoginDialog get() = getRemoteString("onboarding_login_dialog").let { Gson().fromJson<IntroConfig?>(it, object : TypeToken<IntroConfig?>() {}.type) }
    val onboardingNotificationDialog get() = getRemoteString("onboarding_notification_dialog").let { Gson().fromJson<DialogConfig?>(it, object : TypeToken<DialogConfig?>() {}.type) }
    val forceUpdateVersion get() = getRemoteInt("force_update_version")
    val privacy get() = getRemoteString("privacy")
    val terms get() = getRemoteString("terms")
    val companySite get() = getRemoteString("company_site")
    val reviewDoneDialog get() = getRemoteString("review_done_dialog").let { Gson().fromJson<DialogConfig?>(it, object : TypeToken<DialogConfig?>() {}.type) }
    val otherApps get() = getRemoteString("other_apps")
    val popularConfig get() = getRemoteString("popular_config").let { Gson().fromJson<PopularConfig?>(it, object : TypeToken<PopularConfig?>() {}.type) }
    /**
     * The entry is decoded as JSON, so a remote value written as a quoted JSON string such as "B"
     * yields B. Empty input gives null.
     */
    val abTestHeader get() = getRemoteString("ab_test_header").let { Gson().fromJson<String?>(it, object : TypeToken<String?>() {}.type) }
    val purchasedDialog get() = getRemoteString("purchased_dialog").let { Gson().fromJson<DialogConfig?>(it, object : TypeToken<DialogConfig?>() {}.type) }
    val buyPanelTagsVersion get() = getRemoteString("buy_panel_tags_version")
    val xAdConfig get() = getRemoteString("xad_config").let { Gson().fromJson<XAdConfig?>(it, object : TypeToken<XAdConfig?>() {}.type) } ?: XAdConfig()
    /**
     * When the entry decodes to null, MediationSessionConfig(0, 0) is returned so callers always
     * receive an object.
     */
    val mediationDisabledInSession
        get() = getRemoteString("mediation_disabled_in_session")
            .let {
                Gson().fromJson<MediationSessionConfig?>(
                    it,
                    object : TypeToken<MediationSessionConfig?>() {}.type
                )
            } ?: MediationSessionConfig(0,0)
    val gdprDialog get() = getRemoteString("gdpr_dialog").let { Gson().fromJson<GdprDialogInfo?>(it, object : TypeToken<GdprDialogInfo?>() {}.type) }
    val rating get() = getRemoteString("rating").let { Gson().fromJson<RatingConfig?>(it, object : TypeToken<RatingConfig?>() {}.type) } ?: RatingConfig()
    val spanCount get() = getRemoteInt("span_count")
    /**
     * Each autoUpdated field passes refreshTrigger and a block that decodes one entry. The block
     * catches any exception, logs it at debug level and yields null, so a malformed value becomes
     * null instead of an error. Example: "30" decodes to 30, while "thirty" throws and gives null.
     * The empty-string substitute also decodes to null.
     */
    val mediationIntervalLiveData = autoUpdated(refreshTrigger) {
        try {
            Gson().fromJson<Int?>(
                getRemoteString("mediation_main_interval_in_seconds") ?: "",
                object : TypeToken<Int?>() {}.type
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    /**
     * Same pattern as above, decoding buy_panel_config into RCBuyScreen; Gson ignores JSON keys
     * that have no matching field.
     */
    val buyPanelLiveData = autoUpdated(refreshTrigger) {
        try {
            Gson().fromJson<RCBuyScreen?>(
                getRemoteString("buy_panel_config") ?: "",
                object : TypeToken<RCBuyScreen?>() {}.type
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    /**
     * Decodes buy_button_config into BuyButtonConfig; a decode failure leaves the LiveData value
     * null rather than a default object.
     */
    val buyButtonConfigLiveData = autoUpdated(refreshTrigger) {
        try {
            Gson().fromJson<BuyButtonConfig?>(
                getRemoteString("buy_button_config") ?: "",
                object : TypeToken<BuyButtonConfig?>() {}.type
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    /**
     * tag_filter and category_filter both decode into FilterConfig, each from its own key and into
     * its own LiveData.
     */
    val tagFilterLiveData = autoUpdated(refreshTrigger) {
        try {
            Gson().fromJson<FilterConfig?>(
                getRemoteString("tag_filter") ?: "",
                object : TypeToken<FilterConfig?>() {}.type
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    val categoryFilterLiveData = autoUpdated(refreshTrigger) {
        try {
            Gson().fromJson<FilterConfig?>(
                getRemoteString("category_filter") ?: "",
                object : TypeToken<FilterConfig?>() {}.type
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    /**
     * Decoded as Int like mediationIntervalLiveData, so a fractional value such as "1.5" makes
     * Gson throw, and the catch turns that into null.
     */
    val checkNewItemsIntervalLiveData = autoUpdated(refreshTrigger) {
        try {
            Gson().fromJson<Int?>(
                getRemoteString("check_new_items_interval") ?: "",
                object : TypeToken<Int?>() {}.type
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    /**
     * Decodes tag_config only while the cache is empty. A null decode stores a default TagConfig,
     * so an absent entry is cached as well and not re-read. If fromJson throws, nothing is stored
     * and the next access tries again.
     */
    val tagConfig: TagConfig
        get() {
            if(tagConfigCache == null) {
                tagConfigCache = getRemoteString("tag_config")
                    .let { Gson().fromJson<TagConfig?>(it, object : TypeToken<TagConfig?>() {}.type) } ?: TagConfig()
            }
            // The elvis keeps the non-null return type, because the compiler cannot smart-cast a
            // mutable property. After the branch above has run, the cache is already set.
            return tagConfigCache ?: TagConfig()
        }

    /**
     * Returns null when the entry decodes to nothing. Malformed JSON throws here, and that
     * exception also surfaces through validContentRules.
     */
    val rulesContent: RulesContent? get() {
        return getRemoteString("rules_content")
            .let { Gson().fromJson(it, object : TypeToken<RulesContent?>() {}.type) }
    }

    /**
     * Private, so it is read only through validUserRules, which decodes rules_user again on every
     * access.
     */
    private val rulesUser: RulesUser? get() {
        return getRemoteString("rules_user")
            .let { Gson().fromJson(it, object : TypeToken<RulesUser?>() {}.type) }
    }

    /**
     * Keeps only items whose ruleId and reason are both non-null. A null rulesContent or a null
     * content list gives an empty list. Example: items (ruleId 3, reason "spam") and (ruleId 4,
     * reason null) reduce to the first alone.
     */
    val validContentRules: List<RulesContentItem> get() = rulesContent?.content?.filter { it.ruleId != null && it.reason != null } ?: emptyList()

    /**
     * Applies the same ruleId-and-reason filter to user rules, and returns an empty list when
     * rulesUser or its rules list is null.
     */
    val validUserRules: List<RulesUserItem> get() = rulesUser?.rules?.filter { it.ruleId != null && it.reason != null } ?: emptyList()
}
