/*
 * Identity mapping that returns the remaining-time text unchanged.
 */
package com.ixrito.app.ui.feature.detail

internal object RemainingDurationIdentity : Function1<CharSequence, CharSequence> {

    override fun invoke(text: CharSequence): CharSequence {
        return text
    }
}
