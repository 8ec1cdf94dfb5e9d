/*
 * Returns its Int argument unchanged, as an (Int) -> Int function.
 */
package com.ixrito.app.ui.feature.detail

class IntIdentity : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}
