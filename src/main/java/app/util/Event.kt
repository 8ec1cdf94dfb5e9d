package app.util

/**
 * Wraps the first value of a pair as event content and keeps the second value for peeking.
 */
class Event<out T : Any?>(peek: Boolean = false, eventData: Pair<T, Any>) {

    private val pair = eventData
    private val peeked = eventData.second

    var handled = false

    /**
     * Content is fixed at construction, and handled becomes true only when peek is false.
     */
    val content: T? = if (!peek && !handled || peek) {
        handled = !peek
        eventData.first
    } else {
        null
    }

    /**
     * Returns the pair's second value whether or not handled is set.
     */
    fun peekedContent(): Any {
        return peeked
    }
}
