/*
 * Loads MAX native ads for the stream and reports the outcome to a StreamAdFactory. loadAd builds
 * a wrapper and its StreamAd with a listener bound to both, then creates a loader with that
 * listener, a revenue listener and the Melsadex settings, and hands the loader to the wrapper.
 * Loaded ads get their media ratio set before the factory is notified. Failures are mapped,
 * reported, logged, and the wrapper is destroyed.
 */
package com.ixrito.app.ads.mediation.max.stream.native_

import android.content.Context
import android.widget.ImageView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.ixrito.app.ads.stream.BaseStreamAd
import com.ixrito.app.ads.stream.StreamAd
import com.ixrito.app.ads.stream.StreamAdFactory
import com.ixrito.app.ads.stream.StreamAdRenderer
import com.ixrito.app.ads.stream.StreamErrorCode
import com.ixrito.app.ads.stream.StreamMediation
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.getChildAtOrNull
import com.ixrito.app.util.ext.runSafely
import com.ixrito.quotes.R
import timber.log.Timber
import tv.melsadex.sdk.MelsadexMediationSettings

class MaxNativeStreamMediationImpl(
    private val analytics: Analytics,
    private val placementId: String,
    private val onImpression: ((MaxAd) -> Unit),
    private val onAdClicked: () -> Unit,
) : StreamMediation() {
    /**
     * Returns the listener together with the wrapper it fills in, so loadAd can attach the
     * listener to a loader and then give that loader to the same wrapper. Each call makes a fresh
     * wrapper and a fresh StreamAd.
     */
    private fun createMaxNativeAd(
        context: Context,
        streamAdFactory: StreamAdFactory,
        recordable: Boolean,
    ): Pair<MaxNativeAdListener, MaxStreamNativeAd> {
        val nativeAd = MaxStreamNativeAd(context)
        // The factory's renderer is cast to the BaseStreamAd type that StreamAd takes, and this
        // cast is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val renderer = streamAdFactory.getRendererFor(nativeAd) as StreamAdRenderer<BaseStreamAd>
        val streamAd = StreamAd(nativeAd, renderer, recordable)
        val listener = object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // loadedAd is stored before isReady is read, so readiness reflects the new ad. The
                // ad stays recordable only when the caller asked for it and the wrapper is ready.
                runSafely {
                    nativeAd.loadedAd = ad
                    nativeAd.adUnitId = ad.adUnitId
                    streamAd.isRecordable = recordable && nativeAd.isReady
                }

                Timber.d("native ad loaded ${nativeAd.adUnitId} - ${ad.nativeAd?.javaClass?.name}")

                applyAspectRatio(nativeAdView, ad)

                streamAdFactory.notifyAdLoaded(streamAd)
            }

            override fun onNativeAdLoadFailed(
                adUnitId: String,
                error: com.applovin.mediation.MaxError,
            ) {
                Timber.d("load stream ad: FAIL (${adUnitId}) onNativeAdLoadFailed: $error waterfall: ${error.waterfall?.name} - ${error.waterfall?.testName}")
                // AppLovin error codes
                val errorCode = when (error.code) {
                    -5001 -> StreamErrorCode.ER_UNSPECIFIED
                    -1009 -> StreamErrorCode.CONNECTION_ERROR
                    -1000 -> StreamErrorCode.CONNECTION_ERROR
                    -1 -> StreamErrorCode.UNSPECIFIED
                    // Only no-fill also calls this mediation's destroy(). Every failure destroys
                    // the wrapper, and with it the loader (other codes below).
                    204 -> {
                        streamAd.destroy()
                        destroy()
                        StreamErrorCode.NETWORK_NO_FILL
                    }
                    else -> StreamErrorCode.SERVER_ERROR_RESPONSE_CODE
                }
                // The factory gets the mapped code before analytics runs. For example, -1000 and
                // -1009 both map to CONNECTION_ERROR, and 500 maps to SERVER_ERROR_RESPONSE_CODE.
                streamAdFactory.notifyError(errorCode)
                analytics.logEvent(
                    "mediation_native_failed",
                    "adapter" to "max",
                    "errorCode" to error.code.toString(),
                    "errorMessage" to error.message,
                )
                streamAd.destroy()
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                // The click is recorded on the StreamAd with the wrapper's current view, then
                // passed to the wrapper, the constructor callback and analytics.
                streamAd.markClicked(nativeAd.nativeAdView)
                nativeAd.notifyAdClicked()

                onAdClicked.invoke()

                analytics.logEvent("mediation_native_clicked", "adapter" to "max")
            }
        }
        return listener to nativeAd
    }

    /**
     * This is the loader's revenue listener, so the impression callback and the shown event fire
     * each time MAX reports revenue.
     */
    private fun reportShown(paid: MaxAd) {
        onImpression.invoke(paid)
        analytics.logEvent("mediation_native_shown", "adapter" to "max")
    }

    /**
     * Only ads whose network name contains admob or google, ignoring case, get a measured ratio.
     * Every other case uses aspectRatio, which is 0 by default.
     */
    private fun applyAspectRatio(
        nativeAdView: MaxNativeAdView?,
        ad: MaxAd?,
        s: String = ad?.networkName ?: "",
        aspectRatio: Float = 0f,
    ) {
        // Returns early when there is no ad view, no media container, or the container has no
        // parent. A parent that is present must be an AspectRatioFrameLayout for the cast.
        val mediaContent = nativeAdView?.mediaContentViewGroup ?: return
        val frame = mediaContent.parent as AspectRatioFrameLayout? ?: return

        val ratio = if (s.contains("admob", ignoreCase = true) || s.contains("google", ignoreCase = true)) {
            try {
                // Children of unexpected types fail these casts and fall back to aspectRatio.
                val mediaView = mediaContent.getChildAtOrNull(0) as MediaView?
                val imageView = mediaView?.getChildAtOrNull(0) as ImageView?
                imageView?.drawable?.let { drawable ->
                    if (drawable.intrinsicHeight > 0) {
                        // Drawables without an intrinsic size report -1, so only a positive height
                        // gives a ratio. For example, 1200 by 628 gives about 1.91.
                        drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                    } else aspectRatio
                } ?: aspectRatio
            } catch (e: Exception) {
                aspectRatio
            }
        } else {
            aspectRatio
        }

        frame.setAspectRatio(ratio)
        Timber.d("native ad loaded ratio: $ratio")
    }

    /**
     * Unlike the banner, this sets no mediation listener key. Only the page slot URL and location
     * are set.
     */
    private fun configureMelsadex(loader: MaxNativeAdLoader, context: Context) {
        loader.setLocalExtraParameter(
            "melsadexSettings",
            MelsadexMediationSettings.Builder()
                .apply {
                    pageSlotUrl("https://${context.getString(R.string.app_indexing_host)}")
                    enableLocation()
                }
                .build()
                .toJsonEncoded(),
        )
    }

    override fun loadAd(
        context: Context,
        streamAdFactory: StreamAdFactory,
        recordable: Boolean,
    ) {
        val (listener, nativeMaxAd) = createMaxNativeAd(context, streamAdFactory, recordable)

        val loader = MaxNativeAdLoader(placementId, context)
        loader.setNativeAdListener(listener)
        loader.setRevenueListener {
            reportShown(it)
        }
        configureMelsadex(loader, context)

        // An exception while starting the load is only logged. The factory gets no error, and the
        // loading event is not sent.
        try {
            nativeMaxAd.loadAd(loader)
            analytics.logEvent("mediation_native_loading", "adapter" to "max")
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun destroy() {
    }
}
