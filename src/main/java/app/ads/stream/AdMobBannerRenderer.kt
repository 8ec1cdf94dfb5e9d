/*
 * Renders AdBannerHolder items in a stream. createView inflates the banner row layout, canBind
 * accepts only AdBannerHolder instances, and bind empties the given row and moves the holder's
 * banner into it.
 */
package app.ads.stream

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.removeSelf
import streamad.NativeAdViewBinder
import streamad.BaseStreamAd
import com.ixrito.app.R

class AdMobBannerRenderer : NativeAdViewBinder<AdBannerHolder> {

    override fun bind(view: View, holder: AdBannerHolder?) {
        if (holder == null) {
            return
        }
        val vg = view as ViewGroup

        vg.removeAllViews()

        // detach the banner from its previous parent before re-adding it
        val adView = holder?.getAdView()
        if (adView != null) {
            // A View can have only one parent, so addView would throw if the banner were still
            // attached to an earlier row.
            adView.removeSelf()
        }
        vg.addView(holder?.getAdView())
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.card_row_admob_banner, parent, false)
    }

    override fun canBind(nativeAd: BaseStreamAd): Boolean {
        return nativeAd is AdBannerHolder
    }

}
