package com.ixrito.app.ads.stream

import android.content.Context

/**
 * One source of stream ads: each loadAd call loads one ad and reports it to the factory.
 */
abstract class StreamMediation {
    abstract fun loadAd(context: Context, streamAdFactory: StreamAdFactory, repeating: Boolean)

    abstract fun destroy()
}
