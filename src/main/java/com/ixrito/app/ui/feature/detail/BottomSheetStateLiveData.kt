/*
 * Inflates the detail bottom sheet into the holder's bottom container when show is true, passes
 * the new binding to the holder and emits true. Inflation happens once: a found bs_coordinator
 * view means the sheet already exists, and then nothing is emitted, just as for false or null.
 */
package com.ixrito.app.ui.feature.detail

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrito.app.util.ext.inflateIfNeeded
import com.ixrito.quotes.R

class BottomSheetStateLiveData (private val holder: DetailViewHolder) : (Boolean?) -> LiveData<Boolean> {
    override fun invoke(show: Boolean?): LiveData<Boolean> = liveData {
        if (show == true)  {
            val coordinator =
                holder.itemBinding?.root?.findViewById<CoordinatorLayout>(R.id.bs_coordinator)
            val container = holder.itemBinding?.bottomContainer

            // The bottom sheet is inflated only once
            if (coordinator == null && container != null) {
                inflateIfNeeded(R.layout.detail_item_bottom_sheet, container, true, true, false, true) {
                    binding ->
                    binding?.apply {
                        this.viewHolder = holder.itemBinding?.viewHolder
                        this.lifecycleOwner = holder.itemBinding?.lifecycleOwner

                        holder.setBottomSheetBinding(this)

                        // Runs before the first draw, once the sheet has been measured; a 600 px
                        // tall sheet gets translationY 600, so it is drawn shifted down by its
                        // full height.
                        bottomsheet.doOnPreDraw {
                            val sheetFullHeight = bottomsheet.measuredHeight.toFloat()
                            bottomsheet.translationY = sheetFullHeight
                        }
                    }
                }
                emit(true)
            }
        }
    }
}
