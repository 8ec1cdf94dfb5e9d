package com.ixrito.common.inset

import java.util.Locale

/**
 * A simple class which encapsulates the initial dimensions of a View.
 * @param left the left value
 * @param top the top value
 * @param right the right value
 * @param bottom the bottom value
 */
class ViewDimensions(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // The classes must match exactly; all four sides must then be equal.
        if (o == null || ViewDimensions::class.java != o.javaClass) return false
        val that = o as ViewDimensions
        return !(left != that.left || top != that.top || right != that.right
                || bottom != that.bottom)
    }

    override fun toString(): String {
        return String.format(
            Locale.US,
            "ViewDimensions{left=%d, top=%d, right=%d, bottom=%d}",
            left, top, right, bottom
        )
    }

    override fun hashCode(): Int {
        // Matches equals; for example, (1, 0, 0, 0) hashes to 29791.
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    /**
     * zero always returns the same immutable instance.
     */
    companion object {
        /**
         * Returns a ViewDimensions populated with zero values.
         */
        val zero: ViewDimensions
            get() = ZERO
        private val ZERO = ViewDimensions(0, 0, 0, 0)
    }
}
