/*
 * Wraps bottom-sheet inflation in a LiveData so it runs only when the input is true and no sheet
 * exists yet. The inflated binding is given the holder's UI state and lifecycle owner, then passed
 * to the holder, and the sheet's behavior then reports state and slide changes back to the holder.
 */
package app.ui.detail

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.util.inflateAsync
import app.util.setIfChanged
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrito.app.R

// Inflates the bottom sheet once into the content frame and emits true when done.
private class BottomSheetLiveDataMapper(private val holder: DetailItemViewHolder) : (Boolean?) -> LiveData<Boolean>{

    override fun invoke(p1: Boolean?): LiveData<Boolean> = liveData<Boolean> {

        // A null or false input gives a LiveData that never emits.
        if (p1 != true) {
            return@liveData
        }
        val binding = holder.binding

        val bottomSheet =
            binding?.root?.findViewById<CoordinatorLayout>(R.id.bs_coordinator)
        val parent = binding?.content
        // Finding bs_coordinator under the root means the sheet is already inflated, so this exits
        // and it is never added twice; with no content parent there is nowhere to add it.
        if (bottomSheet != null || parent == null) {
            return@liveData
        }
        inflateAsync(
            R.layout.detail_item_bottom_sheet,
            parent,
            true,
            true,
            false,
            true,
            callback = { items_become_binding ->
                if (items_become_binding != null) {
                    // Copied before the holder receives the binding, so the sheet's bindings use
                    // the same state and lifecycle as the item.
                    items_become_binding.listState = holder.binding?.uiState
                    items_become_binding.lifecycleOwner = holder.binding?.lifecycleOwner
                    holder.setBottomSheetContent(items_become_binding)
                    // Looking up the behavior waits until just before drawing, when the sheet is
                    // attached and laid out inside its coordinator.
                    items_become_binding.bottomsheet.doOnPreDraw {
                        BottomSheetBehavior.from(items_become_binding.bottomsheet).apply {

                            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                                override fun onStateChanged(bottomSheet: View, newState: Int) {
                                    // A state change passes -1f as the offset along with the new
                                    // state, while a slide passes only its offset.
                                    holder.setMotionProgress(-1f, newState)
                                    holder.bottomSheetStateLiveData.setIfChanged(newState)
                                }

                                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                    holder.setMotionProgress(slideOffset)
                                }
                            })
                            // Set after the callback is registered, so the move to the target
                            // state is reported to the holder.
                            this.state = holder.targetSheetState
                        }

                    }
                }
            })

        emit(true)
    }
}
