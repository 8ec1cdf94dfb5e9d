/*
 * Supplies client-defined ad positioning. The result goes to the listener through a Handler bound
 * to the constructing thread's Looper, so onLoad never runs inside loadPositions. The adUnitId
 * argument is not used.
 */
package com.ixrito.app.ads.stream

import android.os.Handler

/**
 * Positioning source that is specified client side.
 */
class ClientPositioningSource
constructor(positioning: StreamAdPositioning.ClientPositioning) : PositioningSource {

    private val handler = Handler()
    private val positioning = StreamAdPositioning.clone(positioning)

    override fun loadPositions(adUnitId: String, listener: PositioningSource.PositioningListener) {
        handler.post { listener.onLoad(positioning) }
    }
}
