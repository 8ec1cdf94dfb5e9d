package com.ixrito.app.util.ext

class Event<out T : Pair<*, *>>(peek: Boolean = false, private val content: T) {

    val secondValue = content.second
    private var handled = false

    // The first value is handed out unless the event was already handled without peeking
    val firstValue = if (peek || !handled) {
        // A non-peeking read marks the event handled; a peek leaves it unhandled.
        handled = !peek
        content.first
    } else null

    private var delivered = false

    /** The pair's first value the first time it is asked for; null on every later call. */
    fun getContentIfNotHandled(): Any? {
        if (delivered) return null
        delivered = true
        return content.first
    }

    /** The pair's first value, whether or not it was handed out already. */
    fun peekContent(): Any? = content.first

    /** The pair's second value, read as the event's payload. */
    val payload: Any? get() = content.second
}
