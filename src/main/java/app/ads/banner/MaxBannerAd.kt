/*
 * Loads a MAX banner for a stream slot and turns its callbacks into stream-ad events. load builds
 * a fresh MaxAdView and hands it to loadAdInto. loadAdInto creates a MelsadexBannerAd, its tracker
 * and a BannerListener2, wires them and the revenue callback to the view, then starts the request.
 * The listener reports success to the factory through the tracker, maps load failures to
 * StreamAdError values and destroys the MelsadexBannerAd on any load failure. Analytics events are
 * logged for loading, display, click and failure, and revenue callbacks go to onImpression.
 */
package app.ads.banner

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.ixrito.app.ads.stream.BaseStreamAd
import com.ixrito.app.ads.stream.StreamAdError
import com.ixrito.app.ads.stream.StreamAdFactory
import com.ixrito.app.ads.stream.StreamAdRenderer
import com.ixrito.app.ads.stream.StreamAdSource
import com.ixrito.app.ads.stream.StreamAdTracker
import com.ixrito.app.util.Analytics
import logging.Logger2

class MaxBannerAd(
    private val analytics: Analytics,
    private val format: MaxAdFormat,
    private val placementId: String,
    private val onImpression: (MaxAd) -> Unit,
    private val onAdClicked: () -> Unit,
) : StreamAdSource() {
    /**
     * The loadingTime flag is passed on as visible, which both the tracker and the
     * MelsadexBannerAd receive.
     */
    override fun load(context: Context, streamAdFactory: StreamAdFactory, loadingTime: Boolean) {
        loadAdInto(MaxAdView(placementId, format, context), streamAdFactory, loadingTime)
    }

    /**
     * Each load gets a fresh MelsadexBannerAd with its own tracker and listener.
     */
    fun buildListeners(
        factory: StreamAdFactory,
        visible: Boolean,
    ): Pair<MaxAdViewAdListener, MelsadexBannerAd> {
        val melsadexAd = MelsadexBannerAd()
        // The renderer comes from the factory for this MelsadexBannerAd and is cast to
        // StreamAdRenderer<BaseStreamAd> to fit the tracker's type.
        val tracker = StreamAdTracker(
            adSource = melsadexAd,
            renderer = factory.createRenderer(melsadexAd) as StreamAdRenderer<BaseStreamAd>,
            visible = visible,
        )

        return BannerListener2(melsadexAd, factory, tracker, this) to melsadexAd
    }

    fun loadAdInto(
        adView: MaxAdView,
        factory: StreamAdFactory,
        visible: Boolean,
    ) {
        // Listeners and Melsadex parameters are set before loadAd so the request and all its
        // callbacks see them.
        val (listener, melsadexAd) = buildListeners(factory, visible)
        adView.setListener(listener)
        // Each paid-revenue callback reaches onImpression through onRevenuePaid.
        adView.setRevenueListener { onRevenuePaid(it) }
        melsadexAd.bindAdView(adView, visible)

        analytics.logEventWithPairs(
            eventName = "mediation_banner_loading",
            "adapter" to "max",
        )

        adView.loadAd()
    }

    private fun onRevenuePaid(maxAd: MaxAd) {
        onImpression.invoke(maxAd)
    }

    /**
     * Holds nothing of its own; the ad view is torn down by MelsadexBannerAd.destroy.
     */
    override fun release() {

    }

    /**
     * Links MAX callbacks for one load to its tracker, the factory and the owner. Being nested, it
     * can read the owner's private analytics and onAdClicked callback.
     */
    class BannerListener2(
        private val melsadexAd: MelsadexBannerAd,
        private val factory: StreamAdFactory,
        private val tracker: StreamAdTracker,
        private val owner: MaxBannerAd,
    ) : MaxAdViewAdListener {
        /**
         * A click goes to the tracker with the current banner view and is recorded on the
         * MelsadexBannerAd. It then reaches the owner's onAdClicked callback before the analytics
         * event is logged.
         */
        override fun onAdClicked(ad: MaxAd?) {
            Logger2.log("load stream ad: onBannerAdClicked")
            tracker.handleClick(melsadexAd.adView)
            melsadexAd.markClicked()
            owner.onAdClicked()

            owner.analytics.logEventWithPairs(
                eventName = "mediation_banner_clicked",
                "adapter" to "max"
            )
        }

        override fun onAdCollapsed(ad: MaxAd?) {
        }

        /**
         * Display failures are only logged; unlike load failures, they report nothing to the
         * factory and destroy nothing.
         */
        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
            if (error != null) {
                owner.analytics.logEventWithPairs(
                    eventName = "mediation_banner_failed",
                    "adapter" to "max",
                    "errorCode" to error.code.toString(),
                    "errorMessage" to error.message
                )
            } else {
                owner.analytics.logEventWithPairs(
                    eventName = "mediation_banner_failed",
                )
            }
        }

        override fun onAdDisplayed(ad: MaxAd?) {
            owner.analytics.logEventWithPairs(
                eventName = "mediation_banner_shown",
                "adapter" to "max"
            )
        }

        override fun onAdExpanded(ad: MaxAd?) {
        }

        override fun onAdHidden(ad: MaxAd?) {
        }

        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
            Logger2.log("load stream ad: (${melsadexAd.adView?.adUnitId}) onBannerAdLoadFailed: $error")
            var streamAdError: StreamAdError
            if (error != null) {
                // Codes map to StreamAdError as follows: 204 gives NETWORK_NO_FILL and tears the
                // ad down at once; -1000 and -1009 give CONNECTION_ERROR; -1 gives UNSPECIFIED;
                // -5001 gives ER_UNSPECIFIED; any other code gives SERVER_ERROR_RESPONSE_CODE. For
                // example, code -1009 reports CONNECTION_ERROR.
                streamAdError = when (error.code) {
                    204 -> {
                        melsadexAd.destroy()
                        owner.release()
                        StreamAdError.NETWORK_NO_FILL
                    }

                    -1000 -> StreamAdError.CONNECTION_ERROR
                    -1009 -> StreamAdError.CONNECTION_ERROR
                    -1 -> StreamAdError.UNSPECIFIED
                    -5001 -> StreamAdError.ER_UNSPECIFIED
                    else -> StreamAdError.SERVER_ERROR_RESPONSE_CODE
                }

                factory.reportError(streamAdError)

                owner.analytics.logEventWithPairs(
                    eventName = "mediation_banner_failed",
                    "adapter" to "max",
                    "errorCode" to error.code.toString(),
                    "errorMessage" to error.message
                )
            } else {
                // A null error is still reported to the factory, as SERVER_ERROR_RESPONSE_CODE,
                // after an event with no code or message.
                owner.analytics.logEventWithPairs(
                    eventName = "mediation_banner_failed",
                    "adapter" to "max"
                )
                factory.reportError(StreamAdError.SERVER_ERROR_RESPONSE_CODE)
            }
            // Every failed load lets its view and Melsadex listener go; no fill did so above, and
            // a second destroy does nothing.
            melsadexAd.destroy()
        }

        /**
         * Success is passed to the factory as the tracker built for this load, which holds this
         * MelsadexBannerAd and its renderer.
         */
        override fun onAdLoaded(ad: MaxAd?) {
            Logger2.log("load stream ad: (${melsadexAd.adView?.adUnitId}) onBannerAdLoaded")
            factory.onAdLoaded(tracker)
        }
    }
}
