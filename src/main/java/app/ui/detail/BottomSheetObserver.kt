/*
 * Forwards each Boolean from the observed LiveData to holder.setBottomSheetVisible.
 */
package app.ui.detail

import androidx.lifecycle.Observer

private class BottomSheetObserver(private val holder: DetailItemViewHolder) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        holder.setBottomSheetVisible(t)
    }
}
