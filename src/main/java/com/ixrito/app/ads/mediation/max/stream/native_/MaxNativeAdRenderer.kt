/*
 * Renders MAX native stream ads. createView inflates an empty frame row, canRender accepts only
 * MaxStreamNativeAd, and bindView puts that ad's native view into the frame. A null ad leaves the
 * frame untouched.
 */
package com.ixrito.app.ads.mediation.max.stream.native_

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrito.app.ads.stream.BaseStreamAd
import com.ixrito.app.ads.stream.StreamAdRenderer
import com.ixrito.app.util.ext.removeFromParent
import com.ixrito.quotes.R

class MaxNativeAdRenderer : StreamAdRenderer<MaxStreamNativeAd> {
    override fun createView(context: Context, nativeParent: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.card_row_native_max_frame, nativeParent, false)
    }

    override fun canRender(nativeAd: BaseStreamAd): Boolean {
        return nativeAd is MaxStreamNativeAd
    }

    override fun bindView(nativeAdView: View, nativeAd: MaxStreamNativeAd?) {
        if (nativeAd != null) {
            val adContainer = nativeAdView as ViewGroup
            // The frame is emptied and the ad view is detached from any earlier parent first,
            // since addView rejects a child that still has a parent.
            adContainer.removeAllViews()
            nativeAd.nativeAdView?.let {
                it.removeFromParent()
            }
            nativeAd.nativeAdView?.let {
                adContainer.addView(it)
            }
        }
    }
}
