package com.ixrito.app.ads.mediation.max.stream.banner

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import com.applovin.mediation.ads.MaxAdView
import com.ixrito.app.ads.stream.BaseStreamAd
import com.ixrito.app.util.ext.removeFromParent
import com.ixrito.quotes.R
import com.safedk.android.internal.special.SpecialsBridge
import timber.log.Timber
import tv.melsadex.sdk.AdOpportunityTrackerView
import tv.melsadex.sdk.AdRatio
import tv.melsadex.sdk.MelsadexMediationSettings
import tv.melsadex.sdk.mediation.MelsadexAdapterListener
import tv.melsadex.sdk.mediation.MelsadexHelper

/**
 * Wraps a MaxAdView for a stream slot. A Melsadex listener, registered under a key passed to the SDK,
 * resizes the view to the ad's ratio.
 */
class MaxStreamBannerAd : BaseStreamAd() {

    private var adView: MaxAdView? = null
    private var preDrawListener: OneShotPreDrawListener? = null
    private var listenerKey: Int? = null
    private var adaptiveLayout = false

    override fun prepare(view: View) {
        Timber.d("prepare")
    }

    fun getAdView() = adView

    fun bindAdView(adView: MaxAdView, adaptiveLayout: Boolean) {
        this.adaptiveLayout = adaptiveLayout
        this.adView = adView
        applyMelsadexSettings(adView)
    }

    private fun applyMelsadexSettings(view: MaxAdView) {
        MelsadexHelper.initialize()
        // Detach before attach, so a rebind leaves only one Melsadex listener registered and
        // listenerKey holds the current key.
        detachMelsadexListener()
        attachMelsadexListener(view)
        // Must follow attachMelsadexListener so the settings carry the key just registered.
        view.setLocalExtraParameter(
            "melsadexSettings",
            MelsadexMediationSettings.Builder()
                .setMediationListenerKey(listenerKey ?: 0)
                .pageSlotUrl("https://${view.context.getString(R.string.app_indexing_host)}")
                .apply { enableLocation() }
                .build()
                .toJsonEncoded()
        )
    }

    /**
     * Deferred to pre-draw so measuredWidth is set before the height is derived from it.
     */
    private fun createUpdateLayoutListener(view: MaxAdView, adRatio: AdRatio) = OneShotPreDrawListener.add(view) {
        val lp = view.layoutParams ?: throw NullPointerException(
            "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams",
        )
        // The width matches the parent, so the height follows the full measured width.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = adRatio.calculateHeight(view.measuredWidth)
        Timber.d("melsadex# onRatioUpdated: ${lp.width} x ${lp.height}")
        view.layoutParams = lp
    }

    private fun attachMelsadexListener(view: MaxAdView) {
        listenerKey = MelsadexHelper.attachListener(object : MelsadexAdapterListener {
            override fun adOpportunityTrackerView(trackerView: AdOpportunityTrackerView) {
                Timber.d("melsadex# adOpportunityTrackerView: ${trackerView.hasBeenTracked}")
            }

            override fun onRatioUpdated(adRatio: AdRatio) {
                Timber.d("melsadex# onRatioUpdated: $adRatio -> isAttached: ${view.isAttachedToWindow}")

                // A detached view has no layout pass to hook, so the resize waits until the view
                // is attached.
                if (!view.isAttachedToWindow) {
                    if (ViewCompat.isAttachedToWindow(view)) {
                        preDrawListener = createUpdateLayoutListener(view, adRatio)
                        return
                    }

                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Removed on first attach, so each ratio update schedules one resize.
                            view.removeOnAttachStateChangeListener(this)
                            preDrawListener = createUpdateLayoutListener(view, adRatio)
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    })
                } else {
                    preDrawListener = createUpdateLayoutListener(view, adRatio)
                }
            }
        })
    }

    private fun detachMelsadexListener() {
        listenerKey?.let {
            MelsadexHelper.detachListener(it)
            listenerKey = null
        }
    }

    /**
     * Cancels the pending resize before the container's children are removed.
     */
    override fun clear(view: View) {
        Timber.d("clear")
        preDrawListener?.removeListener()
        (view as ViewGroup).removeAllViews()
    }

    /**
     * The Melsadex listener is detached first, so no ratio callback arrives during teardown. Clearing
     * adView makes a second call a no-op and makes getAdView return null.
     */
    override fun destroy() {
        detachMelsadexListener()
        adView?.let { adView ->
            OneShotPreDrawListener.add(adView) {
            }
            adView.removeFromParent()
            SpecialsBridge.maxAdViewDestroy(adView)
            adView.setListener(null)
            adView.setRevenueListener(null)
            this.adView = null
        }

    }
}
