package com.ixrito.app.ui.feature.detail

/**
 * True only for values above two: 2 gives false, 3 true.
 */
public object GreaterThanTwoPredicate : (Int) -> Boolean {
    override fun invoke(value: Int): Boolean {
        return value > 2
    }
}
