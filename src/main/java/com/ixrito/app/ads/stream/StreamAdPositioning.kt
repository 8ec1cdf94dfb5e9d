package com.ixrito.app.ads.stream

/**
 * Where ads go in a stream: fixed positions, then one every repeat interval.
 */
object StreamAdPositioning {

    class ClientPositioning {
        val fixedPositions = ArrayList<Int>()

        /** Int.MAX_VALUE means no repeating ads. */
        var repeatingInterval = Int.MAX_VALUE
            private set

        fun setFirstPosition(position: Int) = apply {
            fixedPositions.clear()
            if (position >= 0) fixedPositions.add(position)
        }

        /** An interval below 2 turns repeating ads off. */
        fun setRepeatPosition(interval: Int) = apply {
            repeatingInterval = if (interval >= 2) interval else Int.MAX_VALUE
        }
    }

    fun clone(positioning: ClientPositioning) = ClientPositioning().also {
        it.fixedPositions.addAll(positioning.fixedPositions)
        it.setRepeatPosition(positioning.repeatingInterval)
    }
}
