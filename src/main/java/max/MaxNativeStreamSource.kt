/*
 * Requests one native ad for a placement and feeds the result into the stream pipeline. In load,
 * createListenerPair builds a holder, its renderer and a StreamAdTracker, and a LoaderListener
 * over them becomes the loader's listener. The loader gets the Melsadex extra and is handed to the
 * holder, which sends the request once its view is inflated. The listener reports success, or a
 * mapped StreamAdError, to the StreamAdFactory, and analytics events mark loading, shown, clicked
 * and failed.
 */
package max

import android.content.Context
import android.widget.ImageView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.ixrito.app.R
import com.ixrito.app.util.Analytics
import logging.Logger
import stream.BaseStreamAd
import stream.StreamAdError
import stream.StreamAdFactory
import stream.StreamAdRenderer
import stream.StreamAdSource
import stream.StreamAdTracker
import tv.melsadex.sdk.MelsadexMediationSettings
import util.findChildAt
import util.runOnMain

class MaxNativeStreamSource(
    private val analytics: Analytics,
    private val placementId: String,
    private val onImpression: (MaxAd) -> Unit,
    private val onAdClicked: () -> Unit
) : StreamAdSource() {

    override fun load(
        context: Context,
        streamAdFactory: StreamAdFactory,
        isSkipped: Boolean
    ) {
        val (
            maxNativeAdListener,
            nativeAdHolder
        ) = createListenerPair(context, streamAdFactory, isSkipped)
        val adLoader = MaxNativeAdLoader(placementId, context).apply {
            setNativeAdListener(maxNativeAdListener)
            // Impressions are counted from the revenue callback, which calls onImpression and logs
            // the shown event.
            setRevenueListener { ad ->
                onImpression(ad)
                analytics.logEventWithPairs("mediation_native_shown", "adapter" to "max")
            }
        }

        // Melsadex settings must be set on the loader before the request is sent by loadAd.
        configureMelsadex(adLoader, context)
        // An exception thrown while starting the load is logged, and the loading event is then
        // skipped.
        try {
            nativeAdHolder.loadAd(adLoader)
            analytics.logEventWithPairs("mediation_native_loading", "adapter" to "max")

        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    fun createListenerPair(
        context: Context,
        streamAdFactory: StreamAdFactory,
        isSkipped: Boolean
    ): Pair<MaxNativeAdListener, MaxNativeAdHolder> {
        val adHolder = MaxNativeAdHolder(context)
        // The cast lets StreamAdTracker take the holder's renderer as a renderer of BaseStreamAd.
        @Suppress("UNCHECKED_CAST")
        val frameRenderer = streamAdFactory.createRenderer(adHolder) as StreamAdRenderer<BaseStreamAd>
        val adTracker = StreamAdTracker(adHolder, frameRenderer, isSkipped)

        // The listener shares this holder and tracker, so load results land in the same holder the
        // renderer displays.
        val listener = LoaderListener(adHolder, this, streamAdFactory, adTracker)
        return listener to adHolder
    }


    /**
     * Keeps nothing to free; the holder's destroy releases the loader and the ad.
     */
    override fun release() {
    }

    /**
     * Sets the ratio of the AspectRatioFrameLayout that wraps the media container. The ratio
     * defaults to 0 and is applied unchanged, except that for network names containing "admob" or
     * "google" (case-insensitive) it is replaced by the width/height of the image inside the
     * Google MediaView; a 1200x628 image gives about 1.91.
     */
    fun applyAspectRatio(
        nativeAdView: MaxNativeAdView?,
        ad: MaxAd?,
        network: String = ad?.networkName.orEmpty(),
        aspectRatio: Float = 0F
    ) {
        // Returns without change when there is no view, no media container, or no parent.
        val mediaView = nativeAdView?.mediaContentViewGroup ?: return
        val parent = mediaView.parent as AspectRatioFrameLayout? ?: return
        var aspectRatio = aspectRatio

        if (network.contains("admob", true) || network.contains("google", true)) {
            try {
                // Expects the container's first child to be the MediaView, and that view's first
                // child to be the image; any other layout throws and is caught below.
                val gmsMediaView = mediaView.findChildAt(0) as MediaView
                val imageView = gmsMediaView.findChildAt(0) as ImageView?
                val mediaDrawable = imageView?.drawable
                // Only a positive height replaces the ratio, which avoids dividing by zero.
                if (mediaDrawable != null && mediaDrawable.intrinsicHeight > 0) {
                    val width = mediaDrawable.intrinsicWidth
                    val height = mediaDrawable.intrinsicHeight
                    aspectRatio = width.toFloat() / height
                }

            } catch (e: Exception) {
                // keep the given ratio
            }
        }

        parent.setAspectRatio(aspectRatio)
        Logger.debug("native ad loaded ratio: $aspectRatio")
    }


    class LoaderListener(
        private val adHolder: MaxNativeAdHolder,
        private val source: MaxNativeStreamSource,
        private val streamAdFactory: StreamAdFactory,
        private val adTracker: StreamAdTracker
    ) : MaxNativeAdListener() {
        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
            // The holder's fields and the tracker's renderable state are updated on the main
            // thread.
            runOnMain {
                adHolder.loadedAd = ad
                adHolder.networkName = ad?.networkName
                adTracker.isRenderable(adHolder.isRenderable())
            }

            Logger.debug("native ad loaded ${adHolder.networkName} - ${ad?.nativeAd?.javaClass?.name}")
            source.applyAspectRatio(nativeAdView, ad)
            streamAdFactory.onLoaded(adTracker)
        }

        override fun onNativeAdClicked(ad: MaxAd) {
            // Triggered when the ad is clicked
            adTracker.handleClick(adHolder.nativeAdView)
            adHolder.markClicked()
            source.onAdClicked()
            source.analytics.logEventWithPairs("mediation_native_clicked", "adapter" to "max")
        }

        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            Logger.debug("load stream ad: FAIL (${adUnitId}) onNativeAdLoadFailed: $error waterfall: ${error.waterfall?.name} - ${error.waterfall?.testName}")
            // map AppLovin MAX error codes
            val streamError = when (error.code) {
                // Handle no fill
                204 -> {
                    // Only a no-fill also notifies the tracker and calls release before the error
                    // is reported.
                    adTracker.onNoFill()
                    source.release()
                    StreamAdError.NETWORK_NO_FILL
                }
                -5001 -> StreamAdError.ER_UNSPECIFIED
                -1000, -1009 -> StreamAdError.CONNECTION_ERROR
                -1 -> StreamAdError.UNSPECIFIED
                else -> StreamAdError.SERVER_ERROR_RESPONSE_CODE
            }
            // Every failure reaches the factory, and the analytics event carries the raw code and
            // message.
            streamAdFactory.onError(streamError)
            source.analytics.logEventWithPairs(
                "mediation_native_failed",
                "adapter" to "max", "errorCode" to error.code.toString(), "errorMessage" to error.message,
            )
        }
    }

    /**
     * The Melsadex settings are passed as JSON under "melsadexSettings". The page slot URL is built from
     * the app indexing host string.
     */
    fun configureMelsadex(adLoader: MaxNativeAdLoader, context: Context) {
        adLoader.setLocalExtraParameter(
            "melsadexSettings",
            // Extra parameters with your melsadex sdk settings
            MelsadexMediationSettings.Builder()
                .pageSlotUrl("https://${context.getString(R.string.app_indexing_host)}")
                .enableLocation()
                .build()
                .toJsonEncoded()
        )
    }
}
