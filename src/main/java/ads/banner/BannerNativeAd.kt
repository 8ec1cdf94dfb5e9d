/*
 * Holds an IronSource banner layout for a stream row; its clear, prepare and destroy hooks do
 * nothing.
 */
package ads.banner

import android.view.View
import com.ixrito.app.ads.stream.BaseStreamAd
import com.ironsource.mediationsdk.IronSourceBannerLayout

class BannerNativeAd : BaseStreamAd() {

    var bannerLayout: IronSourceBannerLayout? = null;

    override fun clear(view: View) {

    }

    override fun prepare(view: View) {

    }

    override fun destroy() {

    }
}
