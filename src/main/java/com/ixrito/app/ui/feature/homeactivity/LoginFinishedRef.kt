/*
 * Calls loginFinished on its receiver cast to HomeActivity; other types throw.
 */
package com.ixrito.app.ui.feature.homeactivity

class LoginFinishedRef(private val receiver: Any) : () -> Unit {

    override fun invoke() {
        (receiver as HomeActivity).loginFinished()
    }
}
