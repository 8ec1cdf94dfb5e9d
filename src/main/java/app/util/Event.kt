package app.util

/**
 * Wraps the first value of a pair as event content and keeps the second value for peeking.
 */
class Event<out T : Any?>(peek: Boolean = false, content: Pair<T, Any?>) {

    private val pair = content
    private val peeked = content.second

    var handled = false

    /**
     * Content is fixed at construction, and handled becomes true only when peek is false.
     */
    val content: T? = if (!peek && !handled || peek) {
        handled = !peek
        content.first
    } else {
        null
    }

    /**
     * Returns the pair's second value whether or not handled is set.
     */
    fun peekedContent(): Any? {
        return peeked
    }

    /** The second value of the pair, read as the event's payload. */
    val payload: Any?
        get() = peeked

    private var delivered = false

    /** The first value the first time it is asked for; null on every later call. */
    fun getContentIfNotHandled(): T? {
        if (delivered) return null
        delivered = true
        return pair.first
    }

    /** The first value, whether or not it was handed out already. */
    fun peekContent(): T = pair.first

    fun contentOrNull(): T? = getContentIfNotHandled()
}
