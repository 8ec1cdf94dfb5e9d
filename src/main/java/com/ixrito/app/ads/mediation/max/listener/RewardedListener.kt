/*
 * Turns MAX rewarded-ad callbacks into RewardedState values on _stateRewardedVideo and marks a
 * reward as available once the user earns it. It keeps the same MaxRewardedAd loaded by calling
 * loadAd after the ad is hidden or fails to load or show.
 */
package com.ixrito.app.ads.mediation.max.listener

import androidx.lifecycle.MutableLiveData
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.ixrito.app.Application
import com.ixrito.app.ads.data.RewardedState
import com.ixrito.app.util.ext.postIfChanged
import timber.log.Timber

class RewardedListener(
	private val maxRewardedAd: MaxRewardedAd,
	private val application: Application,
	private val _stateRewardedVideo: MutableLiveData<RewardedState>,
	private val rewardAvailable: MutableLiveData<Boolean>,
	private val onAdClicked: () -> Unit
): MaxRewardedAdListener
{

	override fun onAdLoaded(ad: MaxAd) {
		// SUCCESS is posted only when the ad reports itself ready; otherwise the state is left as
		// it was.
		if (maxRewardedAd.isReady) {
			Timber.d("RewardedVideo onAdLoaded")
			_stateRewardedVideo.postIfChanged(RewardedState.SUCCESS)
		}
	}

	override fun onAdDisplayed(ad: MaxAd) {
		Timber.d("RewardedVideo onAdDisplayed")
		_stateRewardedVideo.postIfChanged(RewardedState.STARTED)
	}

	override fun onAdHidden(ad: MaxAd) {
		Timber.d("RewardedVideo onAdHidden")
		// Hiding posts no state of its own; it only starts the next load.
		maxRewardedAd.loadAd()
	}

	override fun onAdClicked(ad: MaxAd) {
		Timber.d("RewardedVideo onAdClicked")
		_stateRewardedVideo.postIfChanged(RewardedState.CLICKED)

		onAdClicked.invoke()
	}

	override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
		Timber.d("RewardedVideo onRewardedVideoAdRewarded")
		_stateRewardedVideo.postIfChanged(RewardedState.COMPLETED)
		// Nothing in this listener sets rewardAvailable back to false.
		rewardAvailable.postIfChanged(true)
	}

	override fun onRewardedVideoStarted(ad: MaxAd) {

	}

	override fun onRewardedVideoCompleted(ad: MaxAd) {

	}

	override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
		// Unlike a display failure below, a load failure reloads at once, with no delay and no
		// analytics event.
		maxRewardedAd.loadAd()
		_stateRewardedVideo.postIfChanged(RewardedState.FAILED)
	}

	override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
		Timber.d("RewardedVideo onRewardedVideoAdShowFailed $ad")
		_stateRewardedVideo.postIfChanged(RewardedState.FAILED)
		maxRewardedAd.loadAd()

		application.analytics.logEvent(
			"mediation_rewardedvideo_failed",
			"adapter" to "max",
			"errorCode" to error.mediatedNetworkErrorCode.toString(),
			"errorMessage" to error.mediatedNetworkErrorMessage,
		)
	}
}
