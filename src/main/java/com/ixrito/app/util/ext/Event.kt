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
}
