/*
 * Runnable that looks up the BottomSheetBehavior of the binding's container. It then passes that
 * behavior a new DetailBottomSheetCallback for the holder and the holder's bottomSheetPeekState,
 * through w and b.
 */
package com.ixrito.app.ui.feature.detail

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrito.app.databinding.DetailItemBottomSheetBinding

class BottomSheetPreDrawRunnable(
    private val view: View,
    private val binding: DetailItemBottomSheetBinding,
    private val holder: DetailViewHolder
) : Runnable {
    override fun run() {
        BottomSheetBehavior.from(binding.container).apply {
            w(DetailBottomSheetCallback(holder))
            b(holder.bottomSheetPeekState)
        }
    }
}
