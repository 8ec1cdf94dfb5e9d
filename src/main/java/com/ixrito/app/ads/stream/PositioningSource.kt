package com.ixrito.app.ads.stream

/**
 * Hands the ad positions of a stream to a listener.
 */
interface PositioningSource {
    interface PositioningListener {
        fun onLoad(positioning: StreamAdPositioning.ClientPositioning)
    }

    fun loadPositions(adUnitId: String, listener: PositioningListener)
}
