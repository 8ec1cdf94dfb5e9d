/*
 * Loads one AdMob banner for a stream and reports the result to a StreamAdFactory. load builds an
 * AdView with the given size and a remote-config ad unit id. requestAd then derives the wide flag
 * from the banner width, gets a listener and holder from createListener, binds the view to the
 * holder and starts the request. The listener passes a successful load with its tracker to the
 * factory, passes a failed load as a server error, and passes clicks and closes to the holder.
 */
package app.ads.stream

import android.content.Context
import app.settings.RemoteConfigPrefs
import streamad.BaseStreamAd
import streamad.NativeAdViewBinder
import streamad.StreamAdFactory
import streamad.StreamAdSource
import streamad.StreamAdTracker
import streamad.StreamAdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import logging.Logger2

class AdBannerStreamAd(val adSize: AdSize, val placementId: String) : StreamAdSource() {

    override fun load(context: Context, streamAdFactory: StreamAdFactory, wideLayout: Boolean) {
        val adView = AdView(context)

        adView.adSize = adSize
        // The unit id is read from remote config each time load runs.
        adView.adUnitId = RemoteConfigPrefs.getMedAdmobStreamBanner()

        requestAd(adView, streamAdFactory, wideLayout)
    }

    override fun onDismissed() {
        // not needed
    }

    fun createListener(streamAdFactory: StreamAdFactory, wideLayout: Boolean): Pair<AdListener, AdBannerHolder> {
        val adHolder = AdBannerHolder()
        // Only the NativeAdViewBinder type is checked at runtime; the BaseStreamAd type argument
        // is unchecked.
        val adRenderer = streamAdFactory.createRenderer(adHolder) as NativeAdViewBinder<BaseStreamAd>
        val tracker = StreamAdTracker(adHolder, adRenderer, wideLayout)
        val listener = object : AdListener() {
            override fun onAdClicked() {
                Logger2.log("load stream ad: onBannerAdClicked")
                tracker.handleClick(adHolder.getAdView())
                adHolder.onClicked()
            }

            override fun onAdClosed() {
                Logger2.log("load stream ad: onBannerAdScreenDismissed")
                adHolder.onDismissed()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // The holder is bound before loadAd starts, so adUnitId can be read through it
                // when callbacks fire.
                Logger2.log("load stream ad: (${adHolder.getAdView()?.adUnitId}) onBannerAdLoadFailed: $adError")
                streamAdFactory.onLoadError(StreamAdError.SERVER_ERROR_RESPONSE_CODE)
            }

            override fun onAdOpened() {
                // not needed
            }

            override fun onAdLoaded() {
                Logger2.log("load stream ad: (${adHolder.getAdView()?.adUnitId}) onBannerAdLoaded")
                streamAdFactory.onLoaded(tracker)
            }

        }
        return Pair(listener, adHolder)
    }

    fun requestAd(adView: AdView, streamAdFactory: StreamAdFactory, wideLayout: Boolean) {
        // the wide layout is derived from the banner size, not from the caller
        val isWide = adSize.width >= 300
        // For example, a 320-dp-wide size gives isWide true and a 250-dp-wide one gives false; the
        // same flag goes to both the tracker and the holder.
        val (listener, adHolder) = createListener(streamAdFactory, isWide)

        // The listener is attached before loadAd so that callbacks from this request reach it.
        adView.adListener = listener
        adHolder.bindAdView(adView, isWide)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

}
