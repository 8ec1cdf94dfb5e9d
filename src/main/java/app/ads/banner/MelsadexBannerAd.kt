/*
 * Owns one MAX banner view per load and links it to the Melsadex mediation helper. bindAdView
 * stores the view, initializes MelsadexHelper and swaps in a new MelsadexListener. It then puts
 * the encoded Melsadex settings, carrying the listener key, on the view as a local extra
 * parameter. When Melsadex reports an ad ratio, the listener waits until the view is attached and
 * then, before its next draw, sets the height from the measured width. destroy detaches the
 * listener and tears the view down, while clear cancels a pending resize and empties the row.
 */
package app.ads.banner

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import com.ixrito.app.util.ext.removeFromParent
import com.applovin.mediation.ads.MaxAdView
import com.ixrito.app.R
import com.ixrito.app.ads.stream.BaseStreamAd
import logging.Logger2
import tv.melsadex.sdk.AdOpportunityTrackerView
import tv.melsadex.sdk.AdRatio
import tv.melsadex.sdk.MelsadexMediationSettings
import tv.melsadex.sdk.mediation.MelsadexAdapterListener
import tv.melsadex.sdk.mediation.MelsadexHelper

/**
 * Holds the MAX banner view and its Melsadex mediation listener, and resizes the view when Melsadex
 * reports an ad ratio.
 */
class MelsadexBannerAd : BaseStreamAd() {
    private var visible = false
    var adView: MaxAdView? = null
        private set
    /**
     * Key returned by MelsadexHelper.attachListener; null while no listener is attached.
     */
    private var mediationListenerKey: Int? = null
    /**
     * The resize pending from the latest ratio update, kept so clear can cancel it before the row
     * is emptied.
     */
    private var preDrawListener: OneShotPreDrawListener? = null

    override fun destroy() {
        // Detaching first stops Melsadex callbacks before the view is destroyed.
        detachMelsadexListener()
        adView?.run {
            OneShotPreDrawListener.add(this, EmptyRunnable(this))
            this.removeFromParent()
            destroy()
            setListener(null)
            setRevenueListener(null)
        }
        // Clearing the field makes a later destroy skip the view block, and detach is skipped as
        // well because the key was already nulled.
        adView = null
    }

    override fun clear(view: View) {
        Logger2.log("clear")
        // Only the pending pre-draw resize is cancelled; the banner view is removed from the row
        // but not destroyed here.
        preDrawListener?.removeListener()
        (view as ViewGroup).removeAllViews()
    }

    private fun setupMelsadex(adView: MaxAdView) {
        MelsadexHelper.initialize()
        // Detaching first keeps at most one MelsadexListener registered for this object when
        // bindAdView runs again.
        detachMelsadexListener()
        attachMelsadexListener(adView)
        val extraParameters = MelsadexMediationSettings.Builder()
            .setMediationListenerKey(mediationListenerKey ?: 0)
            .pageSlotUrl("https://${adView.context.getString(R.string.app_indexing_host)}")
            .apply { enableLocation() }
            .build()
            .toJsonEncoded()

        // MAX passes this JSON to the Melsadex adapter under the "melsadexSettings" key.
        adView.setLocalExtraParameter("melsadexSettings", extraParameters)
    }

    /**
     * Must run before loadAd so the Melsadex settings go out with the request.
     */
    fun bindAdView(adView: MaxAdView, visible: Boolean) {
        this.visible = visible
        this.adView = adView
        setupMelsadex(adView)
    }

    private fun detachMelsadexListener() {
        // Does nothing when no listener is attached, so repeated calls after the first have no
        // effect.
        mediationListenerKey?.let {
            MelsadexHelper.detachListener(it)
            mediationListenerKey = null
        }
    }

    private fun attachMelsadexListener(adView: MaxAdView) {
        mediationListenerKey = MelsadexHelper.attachListener(MelsadexListener(adView, this))
    }

    class MelsadexListener(
        private val view: MaxAdView,
        private val melsadexAd: MelsadexBannerAd,
    ) : MelsadexAdapterListener {

        override fun onRatioUpdated(adRatio: AdRatio) {
            Logger2.log("melsadex# onRatioUpdated: $adRatio -> isAttached: ${view.isAttachedToWindow}")
            // If the view is not yet attached, the resize waits for the first attach; the attach
            // listener removes itself so the resize is scheduled once.
            if (!view.isAttachedToWindow) {
                if (ViewCompat.isAttachedToWindow(view)) {
                    preDrawListener(adRatio)
                } else {
                    view.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            view.removeOnAttachStateChangeListener(this)
                            preDrawListener(adRatio)
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            } else {
                preDrawListener(adRatio)
            }
        }

        private fun preDrawListener(adRatio: AdRatio) {
            // Runs once just before the next draw, after measuring, so measuredWidth holds the
            // laid-out width. Width becomes MATCH_PARENT and height is the ratio applied to that
            // width; reassigning layoutParams requests a new layout.
            val listener = OneShotPreDrawListener.add(view) {
                val layoutParams = view.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = adRatio.calculateHeight(view.measuredWidth)
                Logger2.log("melsadex# onRatioUpdated: ${layoutParams.width} x ${layoutParams.height}")
                view.layoutParams = layoutParams
            }

            // Each ratio update replaces the stored handle, so clear cancels only the latest
            // pending resize.
            melsadexAd.preDrawListener = listener
        }

        override fun adOpportunityTrackerView(trackerView: AdOpportunityTrackerView) {
            Logger2.log("melsadex# adOpportunityTrackerView: ${trackerView.hasBeenTracked}")
        }
    }


    override fun prepare(view: View) {
        Logger2.log("prepare")
    }

    /**
     * A Runnable whose run does nothing, used by destroy as a no-op pre-draw action.
     */
    private class EmptyRunnable(private val view: View) : Runnable {
        override fun run() {
        }
    }
}
