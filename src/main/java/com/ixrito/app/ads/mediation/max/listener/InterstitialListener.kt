/*
 * Reacts to MAX interstitial callbacks by posting an AdState to the shared LiveData, running the
 * caller's open and close callbacks, and reloading the same MaxInterstitialAd. Load and display
 * failures are logged to analytics and retried after a growing delay. A hidden ad is reloaded at
 * once.
 */
package com.ixrito.app.ads.mediation.max.listener

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.ixrito.app.Application
import com.ixrito.app.ads.mediation.AdState
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import timber.log.Timber

class InterstitialListener(private val maxInterstitialAd: MaxInterstitialAd, private val application: Application, private val stateInterstitial: MutableLiveData<AdState>, private val onAdOpened: () -> Unit, private val onAdClosed: () -> Unit): MaxAdListener {

	/**
	 * Counts failures since the last successful load. onAdLoaded resets it to 0, and both failure
	 * callbacks add to it, so they share one backoff.
	 */
	private var failureCount = 0.0

	override fun onAdLoaded(ad: MaxAd) {
		failureCount = 0.0

		stateInterstitial.postValue(AdState.READY)
	}

	override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
		Timber.e("Interstitial onAdFailedToLoad: $adUnitId")
		stateInterstitial.postValue(AdState.FAILED)

		application.analytics.logEvent(
			"mediation_interstitial_failed",
			"adapter" to "max",
			"errorCode" to error.mediatedNetworkErrorCode.toString(),
			"errorMessage" to error.mediatedNetworkErrorMessage,
		)

		// Retry with exponential backoff, capped at 2^6 seconds
		failureCount += 1.0
		// Example: after the first failure, 2^1 = 2 s gives 2000 ms, and after the third it is
		// 8000 ms. From the sixth failure on, min holds the exponent at 6, giving 64000 ms.
		val delay = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, failureCount)).toLong())
		// The reload is posted to the main looper, so it runs on the main thread whichever thread
		// raised the callback.
		Handler(Looper.getMainLooper()).postDelayed({ maxInterstitialAd.loadAd() }, delay)
	}

	override fun onAdClicked(ad: MaxAd) {
		stateInterstitial.postValue(AdState.CLICKED)
	}

	override fun onAdDisplayed(ad: MaxAd) {
		onAdOpened()
		stateInterstitial.postValue(AdState.OPENED)
	}

	override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
		Timber.e("Interstitial onAdFailedToLoad: $ad")
		// The caller is told the ad has closed even though onAdOpened was never called for this
		// show.
		onAdClosed()
		stateInterstitial.postValue(AdState.FAILED)

		application.analytics.logEvent(
			"mediation_interstitial_failed",
			"adapter" to "max",
			"errorCode" to error.mediatedNetworkErrorCode.toString(),
			"errorMessage" to error.mediatedNetworkErrorMessage,
		)

		failureCount += 1.0
		val delay = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, failureCount)).toLong())
		Handler(Looper.getMainLooper()).postDelayed({ maxInterstitialAd.loadAd() }, delay)
	}

	override fun onAdHidden(ad: MaxAd) {
		onAdClosed()
		stateInterstitial.postValue(AdState.CLOSED)
		// Reloads at once with no delay and leaves failureCount unchanged.
		maxInterstitialAd.loadAd()
	}
}
