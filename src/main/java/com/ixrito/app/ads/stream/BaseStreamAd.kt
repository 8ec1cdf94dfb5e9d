/*
 * Base for stream ads. Subclasses implement prepare, clear and destroy for a row view, and
 * notifyAdClicked forwards clicks to one optional listener, doing nothing when none is set.
 */
package com.ixrito.app.ads.stream

import android.view.View

abstract class BaseStreamAd {

    interface StreamEventListener {
        fun onAdClicked()
    }

    private var eventListener: StreamEventListener? = null

    fun notifyAdClicked() {
        eventListener?.onAdClicked()
    }

    abstract fun prepare(view: View)

    abstract fun clear(view: View)

    abstract fun destroy()

    fun setEventListener(listener: StreamEventListener?) {
        this.eventListener = listener
    }
}
