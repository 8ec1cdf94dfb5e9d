/*
 * Renders MaxStreamBannerAd items in the stream. canRender picks them by type, createView inflates
 * an empty row layout, and bindView moves the ad's banner view into that row.
 */
package com.ixrito.app.ads.mediation.max.stream.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrito.app.ads.stream.BaseStreamAd
import com.ixrito.app.ads.stream.StreamAdRenderer
import com.ixrito.app.util.ext.dpToPx
import com.ixrito.app.util.ext.removeFromParent
import com.ixrito.quotes.R

class MaxBannerAdRenderer : StreamAdRenderer<MaxStreamBannerAd> {
	override fun canRender(nativeAd: BaseStreamAd): Boolean {
		return nativeAd is MaxStreamBannerAd
	}

	override fun createView(context: Context, group: ViewGroup?): View {
		val view = LayoutInflater.from(context)
			.inflate(R.layout.card_row_admob_banner, group, false)

		return view
	}

	override fun bindView(view: View, nativeAd: MaxStreamBannerAd?) {
		nativeAd?.let { streamFacebookNativeAd ->
			(view as ViewGroup).run {
				this.removeAllViews()

				val px = 16.dpToPx()
				this.setPadding(0.dpToPx(), px, 0.dpToPx(), px)
				streamFacebookNativeAd.getAdView()?.let {
					// A View can have only one parent, so the banner is detached from any row it
					// was shown in before it is added here.
					it.removeFromParent()
					addView(it)
				}
			}
		}
	}
}
