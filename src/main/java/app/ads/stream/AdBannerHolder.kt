/*
 * Holds one AdMob banner for a stream slot and manages its container. bindAdView stores the banner
 * and its layout flag, prepare sizes the container, clear empties it, and destroy releases the
 * banner and drops the reference.
 */
package app.ads.stream

import android.view.View
import android.view.ViewGroup
import streamad.BaseStreamAd
import com.google.android.gms.ads.AdView

class AdBannerHolder : BaseStreamAd() {

    private var adView: AdView? = null

    var wideLayout: Boolean = false

    override fun prepare(groupView: View) {
        val vg = groupView as ViewGroup
        val lp = vg.layoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Reassigning the params makes the container use the new full width and content height.
        vg.layoutParams = lp
    }

    override fun clear(groupView: View) {
        val vg = groupView as ViewGroup
        vg.removeAllViews()
    }

    override fun destroy() {
        adView?.destroy()
        adView = null
    }

    fun bindAdView(adView: AdView, wideLayout: Boolean) {
        this.wideLayout = wideLayout
        this.adView = adView
    }

    fun getAdView() : AdView? {
        return adView
    }

}
