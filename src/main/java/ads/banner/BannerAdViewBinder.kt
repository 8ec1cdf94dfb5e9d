/*
 * Binds banner stream ads into list rows: isCompatible picks the ads this binder handles,
 * createView inflates an empty row, and bind moves the ad's banner layout into that row's inner
 * frame, then calls the ad's prepare hook. Use bind only on views from createView, since it casts
 * to ViewGroup and looks up the frame by id.
 */
package ads.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.stream.BaseStreamAd
import ads.stream.NativeAdViewBinder
import app.util.ViewUtils
import com.ixrito.app.R

class BannerAdViewBinder : NativeAdViewBinder<BannerNativeAd> {

    override fun isCompatible(nativeAd: BaseStreamAd): Boolean {
        return nativeAd is BannerNativeAd;
    }

    override fun createView(context: Context, parent: ViewGroup?): View {
        // With attachToRoot false the inflated row itself is returned, and parent only supplies
        // layout params.
        return LayoutInflater.from(context).inflate(R.layout.card_row_is_banner, parent, false);
    }

    override fun bind(view: View, nativeAd: BannerNativeAd?) {
        if (nativeAd == null) return;
        val container = (view as ViewGroup).findViewById<ViewGroup?>(R.id.is_banner_inner_frame);
        if (container != null) {
            // A reused row may still hold an earlier banner, so the frame is emptied first.
            container.removeAllViews();
            // Detach the banner from any previous parent before adding it here
            nativeAd.bannerLayout?.let {
                ViewUtils.removeSelf(it);
            };
            container.addView(nativeAd.bannerLayout);
        }
        nativeAd.prepare(view);
    }

}
