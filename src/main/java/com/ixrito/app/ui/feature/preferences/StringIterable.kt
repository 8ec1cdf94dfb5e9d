/*
 * Keys each string by itself, so eachCount on [a, b, a] gives a=2, b=1.
 */
package com.ixrito.app.ui.feature.preferences

/**
 * Groups strings by their own value.
 */
class StringIterable(private val iterable: Iterable<String>) : Grouping<String, String> {
    override fun keyOf(element: String): String {
        return element
    }

    override fun sourceIterator(): Iterator<String> {
        return this.iterable.iterator()
    }
}
