/*
 * Turns a pair of sheet state and visibility flag into the view model's visible flag, acting only
 * when the state is known and visibility is true.
 */
package app.ui.detail

import androidx.lifecycle.Observer
import app.util.setIfChanged
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BarVisibilityObserver(private val holder: DetailItemViewHolder) : Observer<Pair<Int?, Boolean?>> {
    override fun onChanged(value: Pair<Int?, Boolean?>) {
        val (state, visible) = value
        if (state == null) return
        if (visible != null) {
            // A null or false flag leaves the value untouched; for example, true with
            // STATE_COLLAPSED writes false.
            if (!visible) return

            holder.detailViewModel.visibleLiveData.setIfChanged(
                state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_HALF_EXPANDED
            )
        }
    }
}
