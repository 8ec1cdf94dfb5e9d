/*
 * Returns its Boolean argument unchanged, as a (Boolean) -> Boolean function.
 */
package com.ixrito.app.ui.feature.detail

class BooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean = value

}
