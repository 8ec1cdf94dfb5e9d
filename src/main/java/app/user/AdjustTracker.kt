/*
 * Sends attribution, in-app events, push tokens and ironSource ad revenue to the Adjust SDK. start
 * builds a production config, registers activity callbacks that forward pause and resume to
 * Adjust, and then passes the push token. Attribution updates go from the config's listener to
 * onAttributionChanged, which feeds RevenueCat and the app's Analytics. When RevenueCat is not yet
 * configured, the attribution map is kept in attributes. setPushToken and trackAdRevenue do
 * nothing unless Adjust.isEnabled reports true.
 */
package app.user

import android.app.Activity
import android.os.Bundle
import logging.Logger2
import app.settings.RemoteConfigPrefs
import app.util.emptyToNull
import app.util.runOn
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.util.Analytics
import com.revenuecat.purchases.Purchases

object AdjustTracker {

    // Maps app analytics events to Adjust event tokens
    private val eventTokens = mapOf(
        "login" to "adj_login",
        "user_action_gdpr_enabled" to "adj_gdpr",
        "user_action_buy_start" to "adj_begin_checkout",
        "mediation_rewardedvideo_completed" to "adj_rewarded_video",
        "mediation_rewardedvideo_clicked" to "adj_ad_clicked",
        "mediation_interstitial_clicked" to "adj_ad_clicked",
        "mediation_native_clicked" to "adj_ad_clicked",
        "mediation_banner_clicked" to "adj_ad_clicked",
        "user_action_newsletter_optin" to "adj_newsletter",
        "user_action_shop_purchase" to "adj_shop_purchased",
        "user_action_shop_item_open" to "adj_shop_open",
        "user_action_shop_open" to "adj_shop_open",
        "user_action_xad_opened" to "adj_xad_open",
    )

    /**
     * Uses error-only SDK logging; the listener drops null attributions and passes the rest to
     * onAttributionChanged with the Analytics that start received.
     */
    private fun createConfig(
        application: Application,
        appToken: String,
        anaLyticsPrefs: Analytics
    ): AdjustConfig {
        val config = AdjustConfig(application, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION).apply {
            setLogLevel(LogLevel.ERROR)
            setOnAttributionChangedListener {
                if (it != null) {
                    onAttributionChanged(it, anaLyticsPrefs)
                }
            }
        }

        return config

    }

    /**
     * Forwards each activity's pause and resume to Adjust; the other lifecycle events are ignored.
     */
    private class LifecycleCallbacks : android.app.Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        }
    }

    private val lifecycleCallbacks = LifecycleCallbacks()

    private fun registerLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Written only by onAttributionChanged, and only when Purchases is not configured at that
     * moment; nothing here clears it, so it keeps the last such map.
     */
    var attributes: Map<String,String>? = null

    private fun onAttributionChanged(attribution: AdjustAttribution, analytics: Analytics) {


        // Runs for every attribution, so RevenueCat gets the Adjust ID even when the early return
        // below skips everything else.
        runOn {
            if (Purchases.isConfigured) {
                Purchases.sharedInstance.collectDeviceIdentifiers()
                Purchases.sharedInstance.setAdjustID(attribution.adid)
            }
        }

        // Without a campaign, no analytics event, user property or attribution attributes are
        // sent; only the log line is written.
        if (attribution.campaign.isNullOrEmpty()) {
            Logger2.info("Adjust NO CAMPAIGN Attribution: $attribution")
            return
        }

        analytics.apply {
            // Empty or null values become NA; for example, campaign spring, an empty adgroup and a
            // null creative give campaign=spring, source=NA, medium=NA.
            val params = listOf(
                "campaign" to (attribution.campaign.emptyToNull() ?: "NA"),
                "source" to (attribution.adgroup.emptyToNull() ?: "NA"),
                "medium" to (attribution.creative.emptyToNull() ?: "NA")
            ).toTypedArray()

            // Cost amount, cost type and network are passed as they are, without the NA fallback.
            logEventWithPairs(
                "adjust_attribution",
                *params,
                "amount" to attribution.costAmount,
                "type" to attribution.costType,
                "from" to attribution.network
            )

            // Any network other than the exact string Organic, null included, adds a
            // campaign_details event and the af_status user property.
            if (attribution.network != "Organic") {
                logEventWithPairs("campaign_details", *params)
                if (attribution.campaign.isNotEmpty()) {
                    analytics.setUserProperty2("af_status", attribution.campaign)
                }
            }
        }

        runOn {
            val attributionAttributes = mapOf(
                "mediaSource" to attribution.trackerName,
                "network" to attribution.network,
                "campaign" to attribution.campaign,
                "adGroup" to attribution.adgroup,
                "ad" to attribution.adid,
                "creative" to attribution.creative,
                "keyword" to attribution.clickLabel,
            )
            // If Purchases is configured later, nothing here resends the map.
            if (Purchases.isConfigured) {
                Purchases.sharedInstance.setAttributes(attributionAttributes)
            } else {
                // Purchases is not set up yet; keep the attributes for later
                attributes = attributionAttributes
            }
        }

        Logger2.info("Adjust Attribution: $attribution")
    }

    fun start(
        app: Application,
        analytics: Analytics = app.analytics,
        appToken: String = app.getString(R.string.adjust_app_token)
    ) {

        // With no token nothing is set up: no config, no lifecycle callbacks and no push token.
        if (appToken.isEmpty()) {
            Logger2.warn("Adjust is not enabled - App token is missing.")
            return
        } else {

            // setPushToken checks Adjust.isEnabled, so it has to come after Adjust.onCreate.
            runOn {
                Adjust.onCreate(createConfig(app, appToken, analytics))
                AdjustTracker.registerLifecycleCallbacks(app)
                setPushToken()
            }
        }

    }

    /**
     * Names missing from eventTokens are dropped silently, so a new event needs a map entry;
     * several names share one token, such as the four ad click events, which all send
     * adj_ad_clicked.
     */
    fun trackEvent(name: String) {

        if (!eventTokens.containsKey(name)) {
            return
        }

        val token = eventTokens[name] ?: return

        val event = AdjustEvent(token)
        Adjust.trackEvent(event)

    }

    /**
     * Callers can pass a fresh token; an empty one is ignored.
     */
    fun setPushToken(value: String = RemoteConfigPrefs.firebaseMessagingId.valueOrDefault) {

        if (Adjust.isEnabled() && value.isNotEmpty()) {

            Adjust.setPushToken(value, Application.context)

        }

    }

    fun trackAdRevenue(impressionData: ImpressionData) {

        if (!Adjust.isEnabled() || !RemoteConfigPrefs.isAdjustRevenueTrackingEnabled()) {
            return
        }

        runOn {

            val adRevenue = AdjustAdRevenue("ironsource_sdk")
            // Revenue is always reported in USD; network, unit and placement come straight from
            // the impression.
            adRevenue.setRevenue(impressionData.revenue, "USD")
            adRevenue.setAdRevenueNetwork(impressionData.adNetwork)
            adRevenue.setAdRevenueUnit(impressionData.adUnit)
            adRevenue.setAdRevenuePlacement(impressionData.placement)
            Adjust.trackAdRevenue(adRevenue)

        }

    }

}
