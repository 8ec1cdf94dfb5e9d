/*
 * Returns its CharSequence argument unchanged, as a pass-through text mapping function.
 */
package app.ui.detail

internal object CharSequenceIdentity : Function1<CharSequence, CharSequence> {

    override fun invoke(charSequence: CharSequence): CharSequence {
        return charSequence
    }
}
