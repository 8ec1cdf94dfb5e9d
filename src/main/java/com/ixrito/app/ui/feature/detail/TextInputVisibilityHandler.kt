package com.ixrito.app.ui.feature.detail

import com.ixrito.app.util.ext.hideKeyboard

/**
 * Handles changes of the text input state in the [DetailViewHolder].
 *
 * @param holder The [DetailViewHolder] instance that contains the text input.
 */
class TextInputVisibilityHandler(
    private val holder: DetailViewHolder
) : Function1<Boolean?, Unit> {
    override fun invoke(showInputState: Boolean?) = onTextInputVisibilityChanged(showInputState)

    fun onTextInputVisibilityChanged(showInputState: Boolean?) {
        // If the state is set, hide the keyboard.
        if (showInputState == true) {
            // A null showInputState does nothing; when it is true, the keyboard hides only if the bottom
            // binding and its input layout exist.
            holder.detailBottomBinding?.inputLayout?.hideKeyboard()
        }
    }
}
