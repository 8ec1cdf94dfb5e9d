/*
 * Wraps one native ad for a stream row. Construction starts inflating the ad layout off the main
 * thread, and the inflate callback binds that layout into a MaxNativeAdView. A load passed to
 * loadAd waits in pendingLoad until that view exists, and then the loader renders into it. The
 * renderer later reads nativeAdView to place it in a row, and destroy releases the view, any
 * waiting load, the ad and the loader.
 */
package max

import android.content.Context
import android.view.View
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.ixrito.app.R
import logging.Logger
import stream.BaseStreamAd
import util.removeSelf
import util.runOnMain

class MaxNativeAdHolder(
    private val context: Context,
) : BaseStreamAd() {


    private var nativeAd: MaxNativeAd? = null
    /**
     * The loader this ad was loaded with, and the ad it delivered; destroy releases both.
     */
    private var loader: MaxNativeAdLoader? = null
    var loadedAd: MaxAd? = null
    var nativeAdView: MaxNativeAdView? = null
        private set
    var networkName: String? = null

    /**
     * Holds the load request until nativeAdView exists; whichever comes second, loadAd or the
     * inflate callback, runs it.
     */
    private var pendingLoad: (() -> Unit)? = null
    /**
     * Set by destroy so that an inflate finishing afterwards builds no view.
     */
    private var destroyed: Boolean = false

    /**
     * Returns true unconditionally; the tracker is given this after each load.
     */
    fun isRenderable(): Boolean {
        return true
    }

    override fun destroy() {
        Logger.debug("destroy")

        nativeAdView?.removeSelf()
        destroyed = true
        nativeAdView?.recycle()
        nativeAdView = null
        nativeAd = null
        pendingLoad = null
        // The delivered ad goes back to its loader before the loader itself is destroyed.
        loadedAd?.let { loader?.destroy(it) }
        loader?.destroy()
        loader = null
        loadedAd = null
    }

    override fun prepare(view: View) {
        Logger.debug("prepare")
    }

    override fun clear(view: View) {
        Logger.debug("clear")
        val nativeAdView = nativeAdView
        nativeAdView?.removeSelf()
    }

    init {
        inflateAsync()

    }

    fun inflateAsync() {
        AsyncLayoutInflater(context).inflate(
            R.layout.card_row_native_max, null
        ) { view, _, _ ->
            if (destroyed) {
                Logger.debug("asyncInflate destroyed")
                return@inflate
            }
            Logger.debug("asyncInflate")
            runOnMain {
                val adViewBinder = MaxNativeAdViewBinder.Builder(view)
                    .setTitleTextViewId(R.id.primary)
                    .setBodyTextViewId(R.id.body)
                    .setAdvertiserTextViewId(R.id.secondary)
                    .setIconImageViewId(coil.base.R.id.icon)
                    .setMediaContentViewGroupId(R.id.media_view_inner)
                    .setCallToActionButtonId(R.id.cta)
                    .setOptionsContentViewGroupId(R.id.native_ad_daa_icon_image)
                    .build()
                nativeAdView = MaxNativeAdView(adViewBinder, context)
                // Sends a load that arrived before inflation finished.
                pendingLoad?.invoke()
            }
        }
    }

    fun loadAd(maxNativeAdLoader: MaxNativeAdLoader) {
        loader = maxNativeAdLoader
        pendingLoad = {
            nativeAdView?.let {
                maxNativeAdLoader.loadAd(it)
            }
            pendingLoad = null
        }
        // If the view already exists the request goes out now; otherwise the inflate callback
        // sends it.
        if(nativeAdView != null) {
            pendingLoad?.invoke()
        }
    }
}
