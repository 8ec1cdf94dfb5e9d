// Stand-in for the ad network's native adapter for AppLovin MAX (shipped with that network's
// SDK, not served by any registry): it passes the network's answer on to MAX; the stand-in
// network never fills, so only the failure path is used.
package com.applovin.mediation.adapters.nativead

import android.app.Activity
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener
import java.lang.ref.WeakReference
import tv.melsadex.sdk.NativeAdListener
import tv.melsadex.sdk.mediation.MelsadexAdapterListener

class TeadsNativeAdapter : NativeAdListener {
    lateinit var maxAdapterListener: MaxNativeAdAdapterListener
    var activityReference: WeakReference<Activity>? = null
    var melsadexListener: MelsadexAdapterListener? = null

    override fun onFailToReceiveAd(failReason: String) {
        maxAdapterListener.onNativeAdLoadFailed(MaxAdapterError(-5201, failReason))
    }
}
