/*
 * Wraps an AppLovin MAX native ad for a stream row. On construction it inflates the row layout off
 * the main thread, then builds a MaxNativeAdView bound to that layout's view ids, and only after
 * that lets a queued load run. loadAd stores the loader and a deferred action, which runs at once
 * if the view exists or later from the inflation callback. destroy marks the instance dead so a
 * late inflation callback is ignored, then releases the view, the loaded ad and the loader.
 */
package com.ixrito.app.ads.mediation.max.stream.native_

import android.content.Context
import android.view.View
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.ixrito.app.ads.stream.BaseStreamAd
import com.ixrito.app.util.ext.removeFromParent
import com.ixrito.app.util.ext.runSafely
import com.ixrito.quotes.R
import timber.log.Timber

class MaxStreamNativeAd(
   private val context: Context,
) : BaseStreamAd() {
   private var nativeAd: MaxNativeAd? = null
   /**
    * The loader this ad was loaded with, and the ad it delivered; destroy releases both.
    */
   private var loader: MaxNativeAdLoader? = null
   var loadedAd: MaxAd? = null
   /**
    * Load request waiting for nativeAdView to exist. It clears itself once it runs, and destroy
    * also clears it.
    */
   private var pendingAction: (() -> Unit)? = null
   /**
    * Set by destroy so that an inflation callback arriving afterwards does nothing.
    */
   private var destroyed = false

   var nativeAdView: MaxNativeAdView? = null
      private set

   init {
      inflateAsync()
   }

   private fun inflateAsync() {
      AsyncLayoutInflater(context).inflate(
         R.layout.card_row_native_max, null
      ) { view, _, _ ->
         if (destroyed) {
            Timber.v("asyncInflate destroyed")
            return@inflate
         }
         Timber.v("asyncInflate")
         runSafely {
            val binder = MaxNativeAdViewBinder.Builder(view)
               .setTitleTextViewId(R.id.primary)
               .setBodyTextViewId(R.id.body)
               .setAdvertiserTextViewId(R.id.secondary)
               .setIconImageViewId(io.bidmachine.R.id.icon)
               .setMediaContentViewGroupId(R.id.media_view_inner)
               .setCallToActionButtonId(R.id.cta)
               .setOptionsContentViewGroupId(R.id.native_ad_daa_icon_image)
               .build()
            nativeAdView = MaxNativeAdView(binder, context)

            // Runs a load that was requested before inflation finished.
            pendingAction?.invoke()
         }
      }
   }

   var adUnitId: String? = null
   val isReady: Boolean
      get() = true

   override fun prepare(view: View) {
      Timber.v("prepare")
   }

   override fun clear(view: View) {
      Timber.v("clear")
      // Only detaches the view from its current parent; recycling waits for destroy.
      nativeAdView?.removeFromParent()
   }

   override fun destroy() {
      Timber.v("destroy")
      nativeAdView?.removeFromParent()
      destroyed = true
      nativeAdView?.recycle()
      nativeAdView = null
      nativeAd = null
      pendingAction = null
      // The delivered ad is destroyed through its loader before the loader itself is destroyed.
      loadedAd?.let { loader?.destroy(it) }
      loader?.destroy()
      loader = null
      loadedAd = null
   }

   fun loadAd(loader: MaxNativeAdLoader) {
      this.loader = loader
      // The action captures this loader and clears pendingAction after running, so each request
      // loads at most once.
      val action = {
         nativeAdView?.let {
            loader.loadAd(it)
         }
         pendingAction = null
      }
      pendingAction = action
      // If inflation is already done, load now; otherwise the inflation callback invokes the
      // queued action.
      nativeAdView?.let { action() }
   }
}
