/*
 * A MAX mediation adapter that serves ad views and native ads through the Melsadex SDK. Each load
 * parses the third-party placement id as an integer and decodes settings from the
 * "melsadexSettings" local extra, or falls back to defaults. It then writes the mediation metadata
 * with applyExtras, looks up an optional helper listener by the settings' listener key, and
 * requests an ad with a new per-request callback object. Initialization reports success at once
 * and onDestroy does nothing, so no state is kept between loads.
 */
package com.applovin.mediation.adapters

import android.app.Activity
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.MaxAdViewAdapter
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.adapters.nativead.TeadsNativeAdapter
import com.applovin.sdk.AppLovinSdk
import java.lang.ref.WeakReference
import tv.melsadex.sdk.MelsadexMediationSettings
import tv.melsadex.sdk.MelsadexSDK
import tv.melsadex.sdk.mediation.MelsadexAdapterListener
import tv.melsadex.sdk.mediation.MelsadexHelper
import tv.melsadex.sdk.utils.logger.MelsadexLog
import tv.melsadex.sdk.utils.sumologger.SumoLogger

class MelsadexContextAdapter(sdk: AppLovinSdk) : MediationAdapterBase(sdk), MaxAdViewAdapter {
    companion object {
        const val TAG = "MelsadexAdapter"
        /**
         * Any exception is caught, logged and turned into null, including the NullPointerException
         * from !! when no helper instance exists, so callers get no listener instead of a crash.
         */
        fun getListener(listenerKey: Int): MelsadexAdapterListener? {
            return try {
                MelsadexHelper.getINSTANCE()!!.getListener(listenerKey)
            } catch (e: Exception) {
                MelsadexLog.w(TAG,"No helper were implemented")
                null
            }
        }
        /**
         * In this method, we apply the meta data which identifies
         * requests submitted by this adapter.
         */
        fun applyExtras(mediationSettings: MelsadexMediationSettings) {
            // Both casts require the extras maps to be AbstractMap instances such as HashMap; any
            // other map type throws ClassCastException, which nothing here catches.
            val adRequestExtras = mediationSettings.adRequestSettings.extras as java.util.AbstractMap<String, String>
            val adPlacementExtras = mediationSettings.adPlacementSettings.extras as java.util.AbstractMap<String, String>
            // A listenerKey of -1 writes "0" and any other key writes "1"; for example, key 3
            // gives "1".
            adRequestExtras["hasSubscribedToAdResizing"] = if (mediationSettings.adRequestSettings.listenerKey == -1) "0" else "1"
            adPlacementExtras["mediation"] = "applovin"
            // This is the same string that getAdapterVersion returns, so the two must change
            // together.
            adPlacementExtras["version"] = "11.1.2"
        }
    }

    /*-----------*/
    /* Mediation Adapter */
    /*-----------*/
    override fun onDestroy() {
    }

    override fun initialize(
        maxAdapterInitializationParameters: MaxAdapterInitializationParameters,
        activity: Activity,
        onCompletionListener: MaxAdapter.OnCompletionListener
    ) {
        // Reports success with an empty message without starting the SDK.
        onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, "")
    }

    override fun getAdapterVersion(): String {
        return "11.1.2"
    }

    override fun getSdkVersion(): String {
        return "5.0.15"
    }

    /*-----------*/
    /* AdView */
    /*-----------*/
    override fun loadAdViewAd(
        maxAdapterResponseParameters: MaxAdapterResponseParameters,
        maxAdFormat: MaxAdFormat,
        activity: Activity,
        maxAdViewAdapterListener: MaxAdViewAdapterListener
    ) {
        // A new callback object per request keeps concurrent loads from sharing listeners.
        val adapter = MelsadexBannerAdapter()
        adapter.maxAdapterListener = maxAdViewAdapterListener
        val settings = maxAdapterResponseParameters.localExtraParameters["melsadexSettings"]

        var pid = -1
        try {
            // Both a non-numeric id such as "12a" and a null id throw here; "1234" gives 1234.
            pid = maxAdapterResponseParameters.thirdPartyAdPlacementId.toInt()
        } catch (e: Exception) {
            // Returning the listener call leaves the method before any settings or placement are
            // created.
            return maxAdViewAdapterListener.onAdViewAdLoadFailed(
                MaxAdapterError(
                    -5209, "PID is null or malformed. aborted."
                )
            )
        }

        // The fallback runs whenever the let block yields null, which includes a missing extra.
        val melsadexConfiguration: MelsadexMediationSettings = settings?.let {
            MelsadexMediationSettings.fromJsonDecoded(settings.toString())
        } ?: run {
            MelsadexLog.e(
                "AppLovin_MelsadexBannerAdapter", "No Settings were found, using default. Some settings will be not enabled (adOpportunity, slot resize...)"
            )
            // Sends the remote error report only when a logger instance exists.
            SumoLogger.getLatestInstance()?.sendError(
                "AppLovin_MelsadexBannerAdapter.loadAd",
                "AppLovin no publisher settings found"
            )

            MelsadexMediationSettings()
        }

        // Fills the settings' extras in place, so it must run before requestAd sends them.
        applyExtras(melsadexConfiguration)
        // The key comes from the final settings, defaults included; a null result means the
        // callback forwards no ratio or tracker events.
        adapter.melsadexListener = getListener(melsadexConfiguration.adRequestSettings.listenerKey)
        // The callback object becomes the placement's listener, so every outcome reaches MAX
        // through it.
        MelsadexSDK.createInReadPlacement(activity, pid, melsadexConfiguration.adPlacementSettings)
            .requestAd(melsadexConfiguration.adRequestSettings, adapter)
    }

    /*-----------*/
    /* Native AD */
    /*-----------*/
    override fun loadNativeAd(
        maxAdapterResponseParameters: MaxAdapterResponseParameters,
        activity: Activity,
        maxNativeAdAdapterListener: MaxNativeAdAdapterListener
    ) {
        // The native path follows the same steps as loadAdViewAd, with a native placement and a
        // different callback type.
        val adapter = TeadsNativeAdapter()
        adapter.maxAdapterListener = maxNativeAdAdapterListener
        // A WeakReference lets the activity be garbage-collected while the request is still
        // pending.
        adapter.activityReference = WeakReference(activity)
        val settings = maxAdapterResponseParameters.localExtraParameters["melsadexSettings"]

        var pid = -1
        try {
            pid = maxAdapterResponseParameters.thirdPartyAdPlacementId.toInt()
        } catch (e: Exception) {
            // Same error code and early return as in the ad view path.
            return maxNativeAdAdapterListener.onNativeAdLoadFailed(
                MaxAdapterError(
                    -5209, "PID is null or malformed. aborted."
                )
            )
        }

        val melsadexConfiguration: MelsadexMediationSettings = settings?.let {
            MelsadexMediationSettings.fromJsonDecoded(settings.toString())
        } ?: run {
            MelsadexLog.e(
                "TeadsNativeAdapter", "No Settings were found, using default. Some settings will be not enabled (adOpportunity, slot resize...)"
            )
            SumoLogger.getLatestInstance()?.sendError(
                "TeadsNativeAdapter.loadAd",
                "AppLovin no publisher settings found"
            )

            MelsadexMediationSettings()
        }

        // As in the ad view path, the extras are written and the listener is looked up before the
        // request is sent.
        applyExtras(melsadexConfiguration)
        adapter.melsadexListener = getListener(melsadexConfiguration.adRequestSettings.listenerKey)
        MelsadexSDK.createNativePlacement(activity, pid, melsadexConfiguration.adPlacementSettings)
            .requestAd(melsadexConfiguration.adRequestSettings, adapter)
    }

}
