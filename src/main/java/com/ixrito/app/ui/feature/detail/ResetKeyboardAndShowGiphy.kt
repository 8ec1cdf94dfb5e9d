/*
 * Clears the holder's forceKeyboard flag before calling showGiphy, with both steps wrapped in
 * launchInScope on the receiving scope.
 */
package com.ixrito.app.ui.feature.detail

import app.ui.detail.DetailItemViewHolder
import com.ixrito.app.util.ext.launchInScope
import kotlinx.coroutines.CoroutineScope

// only reset internal flag and show giphy
suspend fun CoroutineScope.resetKeyboardAndShowGiphy(holder: DetailItemViewHolder) {
    launchInScope {
        holder.forceKeyboard = false
        holder.showGiphy()
    }
}
