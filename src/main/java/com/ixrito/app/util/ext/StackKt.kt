package com.ixrito.app.util.ext

/**
 * An empty list gives null.
 */
fun <T> List<T>.lastItem(): T? {
    return lastOrNull()
}
