package com.ixrito.app.util.ext

/**
 * An empty list throws NoSuchElementException.
 */
fun <T> List<T>.lastItem(): T {
    return last()
}
