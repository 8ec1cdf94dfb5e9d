/*
 * Loads MAX banner ads for the stream: each loadAd call builds a new MaxAdView, pairs it with a
 * fresh MaxStreamBannerAd and its listener, and starts loading. The listener reports success, or a
 * StreamErrorCode mapped from the MAX code, back to the StreamAdFactory. It also forwards clicks
 * to the StreamAd and the caller and logs banner events to analytics. Revenue events go to
 * onImpression.
 */
package com.ixrito.app.ads.mediation.max.stream.banner

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.ixrito.app.ads.stream.BaseStreamAd
import com.ixrito.app.ads.stream.StreamAd
import com.ixrito.app.ads.stream.StreamAdFactory
import com.ixrito.app.ads.stream.StreamAdRenderer
import com.ixrito.app.ads.stream.StreamErrorCode
import com.ixrito.app.ads.stream.StreamMediation
import com.ixrito.app.util.Analytics
import timber.log.Timber

class MaxBannerStreamMediationImpl(
	private val analytics: Analytics,
	private val format: MaxAdFormat,
	private val placementId: String,
	private val onImpression: (MaxAd) -> Unit,
	private val onAdClicked: () -> Unit
): StreamMediation()
{

	/**
	 * Returns the listener together with the banner it closes over, so the caller can attach the
	 * listener to a view and bind the same banner to that view. The listener also holds the
	 * factory and the StreamAd built here.
	 */
	private fun createStreamBannerAdmobImpl(factory: StreamAdFactory, showAds: Boolean): Pair<MaxAdViewAdListener, MaxStreamBannerAd> {
		val bannerAd = MaxStreamBannerAd()

		@Suppress("UNCHECKED_CAST")
		val renderer = factory.getRendererFor(bannerAd) as StreamAdRenderer<BaseStreamAd>
		val streamAd = StreamAd(bannerAd, renderer, showAds)

		return object : MaxAdViewAdListener {

			override fun onAdCollapsed(ad: MaxAd) {
			}

			override fun onAdExpanded(ad: MaxAd) {
			}

			override fun onAdLoaded(ad: MaxAd) {
				Timber.d("load stream ad: (${bannerAd.getAdView()?.adUnitId}) onBannerAdLoaded")
				factory.notifyAdLoaded(streamAd)
			}

			override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
				// Display failures log MAX's own code and message, not the mediated network's, and
				// notify the factory of nothing.
				analytics.logEvent(
					"mediation_banner_failed",
					"adapter" to "max",
					"errorCode" to error.code.toString(),
					"errorMessage" to error.message,
				)
			}

			override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
				Timber.d("load stream ad: (${bannerAd.getAdView()?.adUnitId}) onBannerAdLoadFailed: $error")

				// Map the MAX error code to a stream error code
				val errorCode = when (error.code) {
					// Only the 204 case destroys the banner and this mediation before notifying
					// the factory. Every other code only maps to a StreamErrorCode: -1000 and
					// -1009 both give CONNECTION_ERROR, and any unlisted code gives
					// SERVER_ERROR_RESPONSE_CODE.
					204 -> {
						bannerAd.destroy()
						this@MaxBannerStreamMediationImpl.destroy()

						StreamErrorCode.NETWORK_NO_FILL
					}
					-1 -> StreamErrorCode.UNSPECIFIED
					-1000 -> StreamErrorCode.CONNECTION_ERROR
					-1009 -> StreamErrorCode.CONNECTION_ERROR
					-5001 -> StreamErrorCode.ER_UNSPECIFIED
					else -> StreamErrorCode.SERVER_ERROR_RESPONSE_CODE
				}
				factory.notifyError(errorCode)

				analytics.logEvent(
					"mediation_banner_failed",
					"adapter" to "max",
					"errorCode" to error.code.toString(),
					"errorMessage" to error.message,
				)
				// Every failed load lets its view and Melsadex listener go; no fill did so above,
				// and a second destroy does nothing.
				bannerAd.destroy()
			}

			override fun onAdDisplayed(ad: MaxAd) {
				analytics.logEvent("mediation_banner_shown", "adapter" to "max")
			}

			override fun onAdClicked(ad: MaxAd) {
				Timber.d("load stream ad: onBannerAdClicked")
				// The click is recorded on the StreamAd first, then the banner is told, then the
				// caller's onAdClicked runs, and the analytics event comes last.
				streamAd.markClicked(bannerAd.getAdView())

				bannerAd.notifyAdClicked()
				this@MaxBannerStreamMediationImpl.onAdClicked.invoke()
				analytics.logEvent("mediation_banner_clicked", "adapter" to "max")
			}

			override fun onAdHidden(ad: MaxAd) {
			}
		} to bannerAd
	}

	private fun loadBannerAd(adView: MaxAdView, factory: StreamAdFactory, isComposite: Boolean) {
		val (streamListener, streamAdView) = createStreamBannerAdmobImpl(factory, isComposite)

		// Both listeners are attached before loadAd is called, so this load's callbacks reach
		// them.
		adView.setListener(streamListener)
		adView.setRevenueListener { paid -> onImpression(paid) }

		streamAdView.bindAdView(adView, isComposite)

		analytics.logEvent("mediation_banner_loading", "adapter" to "max")
		adView.loadAd()
	}

	override fun loadAd(context: Context, streamAdFactory: StreamAdFactory, showAds: Boolean) {
		// A fresh MaxAdView is built on every call, and showAds is passed on as the isComposite
		// flag.
		loadBannerAd(MaxAdView(placementId, format, context), streamAdFactory, showAds)
	}

	override fun destroy() {}
}
