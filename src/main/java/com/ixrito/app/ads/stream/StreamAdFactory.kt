/*
 * Front end for loading stream ads. loadAds checks device eligibility and reports CONNECTION_ERROR
 * when it fails; otherwise it asks the mediation to load count ads for this factory, which reports
 * back through notifyAdLoaded and notifyError. The Context is held weakly, and once it has been
 * collected, reading it calls release. release clears the reference and swaps in a listener that
 * destroys any ad delivered later. Renderers registered here are matched to ads in registration
 * order.
 */
package com.ixrito.app.ads.stream

import android.content.Context
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.util.ext.isFirebaseDeviceEligible
import timber.log.Timber
import java.lang.ref.WeakReference

class StreamAdFactory(
    context: Context,
    private val mediation: Mediation,
    streamNetworkListener: StreamNetworkListener,
) {

    private val contextRef: WeakReference<Context> = WeakReference(context)
    private var listener: StreamNetworkListener = streamNetworkListener
    private val rendererRegistry = AdRendererRegistry()

    interface StreamNetworkListener {
        fun onAdLoaded(streamAd: StreamAd)
        fun onError(errorCode: StreamErrorCode)
    }

    /**
     * Every read checks the weak reference. If it comes back null the factory releases itself, so
     * later requests stop in requestAds.
     */
    private val context: Context?
        get() {
            val context = contextRef.get()
            if (context == null) {
                release()
                Timber.v("Weak reference to Context in MoPubNative became null. This instance of MoPubNative is destroyed and No more requests will be processed.")
            }
            return context
        }

    private fun requestAds(parameters: RequestParameters?, count: Int) {
        val currentContext = context ?: return
        mediation.loadStreamAd(currentContext, this, count)
    }

    fun release() {
        contextRef.clear()
        listener = noOpListener
    }

    fun getRendererFor(streamAd: BaseStreamAd) = rendererRegistry.findRenderer(streamAd)

    fun loadAds(parameters: RequestParameters?, count: Int?) {

        if (!isFirebaseDeviceEligible()) {
            listener.onError(StreamErrorCode.CONNECTION_ERROR)
            return
        }

        // A null count is passed on as 0.
        requestAds(parameters, count ?: 0)
    }

    fun notifyError(errorCode: StreamErrorCode) = listener.onError(errorCode)
    fun notifyAdLoaded(streamAd: StreamAd) = listener.onAdLoaded(streamAd)

    fun registerRenderer(streamAdRenderer: StreamAdRenderer<*>) =
        rendererRegistry.addRenderer(streamAdRenderer)

    companion object {
        // Used after release: ads delivered late are destroyed instead of reaching the old
        // listener, and errors are ignored.
        private val noOpListener: StreamNetworkListener = object : StreamNetworkListener {
            override fun onAdLoaded(streamAd: StreamAd) = streamAd.destroy()
            override fun onError(errorCode: StreamErrorCode) = Unit
        }
    }
}
