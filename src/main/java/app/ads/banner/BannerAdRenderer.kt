/*
 * Shows a MelsadexBannerAd in a stream row. createView inflates an empty container, and bindView
 * clears it and moves the ad's MAX banner view into it. canRender limits this renderer to
 * MelsadexBannerAd.
 */
package app.ads.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrito.app.util.ext.removeFromParent
import com.ixrito.app.R
import com.ixrito.app.ads.stream.BaseStreamAd
import com.ixrito.app.ads.stream.StreamAdRenderer

class BannerAdRenderer : StreamAdRenderer<MelsadexBannerAd> {

    override fun bindView(view: View, ad: MelsadexBannerAd?) {
        val adView = ad ?: return
        with(view as ViewGroup) {
            removeAllViews()

            val adView = adView.adView
            if (adView != null) {
                // A view can have only one parent, so the banner is detached from any earlier row
                // before addView.
                adView.removeFromParent()
                addView(adView)
            }
        }
    }

    override fun createView(context: Context, parent: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.card_row_admob_banner, parent, false)
    }

    override fun canRender(nativeAd: BaseStreamAd): Boolean = nativeAd is MelsadexBannerAd
}
