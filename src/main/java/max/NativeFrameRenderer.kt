/*
 * Shows a MaxNativeAdHolder in a stream row by inflating an empty frame and placing the holder's
 * prepared native ad view inside it.
 */
package max

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrito.app.R
import stream.BaseStreamAd
import stream.StreamAdRenderer
import util.removeSelf

class NativeFrameRenderer : StreamAdRenderer<MaxNativeAdHolder> {

    override fun canRender(nativeAd: BaseStreamAd) =
        nativeAd is MaxNativeAdHolder

    override fun createView(context: Context, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.card_row_native_max_frame,
            parent, false
        )
        return view
    }

    override fun bindView(view: View, item: MaxNativeAdHolder?) {
        item ?: return
        // remove native ad view if already set
        val frame = view as ViewGroup
        // Clears an earlier ad from a reused row. The ad view is detached from its old parent,
        // because a view can have only one. If inflation hasn't finished, the frame stays empty.
        frame.removeAllViews()
        val ad = item.nativeAdView
        ad?.removeSelf()
        if(ad != null) {
            frame.addView(ad)
        }
    }

}
