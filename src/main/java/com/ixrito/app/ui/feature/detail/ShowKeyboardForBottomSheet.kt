/*
 * Moves focus to the bottom sheet's input layout and opens the soft keyboard for it. It then
 * resets the holder's keyboard-visible flag to false, all inside launchInScope on the receiving
 * scope.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.databinding.DetailItemBottomBinding
import com.ixrito.app.util.ext.launchInScope
import com.ixrito.app.util.ext.showKeyboard
import kotlinx.coroutines.CoroutineScope

// focus the input layout and open the keyboard
suspend fun CoroutineScope.showKeyboardForBottomSheet(binding: DetailItemBottomBinding,
                                                      holder: DetailViewHolder) {
    launchInScope {
        binding.inputLayout.also { inputLayout ->
            inputLayout.requestFocus()
            inputLayout.showKeyboard()

            // reset internal keyboard flag
            holder.setKeyboardVisible(false)
        }
    }
}
