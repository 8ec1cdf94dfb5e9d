/*
 * Passes on only hidden, half-expanded or expanded sheet states; for any other state or null, the
 * LiveData never emits.
 */
package app.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.android.material.bottomsheet.BottomSheetBehavior

private object BottomSheetStateMapper : (Int?) -> LiveData<Int> {
    /**
     * A zero timeout cancels the block as soon as the LiveData has no active observers.
     */
    override fun invoke(state: Int?): LiveData<Int> = liveData(timeoutInMs = 0L) {
        if (state == null
            || state != BottomSheetBehavior.STATE_HIDDEN
            && state != BottomSheetBehavior.STATE_HALF_EXPANDED
            && state != BottomSheetBehavior.STATE_EXPANDED
        ) return@liveData

        emit(state)

    }
}
