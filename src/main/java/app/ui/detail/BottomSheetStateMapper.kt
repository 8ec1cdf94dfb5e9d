package app.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.android.material.bottomsheet.BottomSheetBehavior

private object BottomSheetStateMapper : (Int?) -> LiveData<Int> {
    /**
     * Only hidden, half expanded and expanded states pass. Null and other states emit nothing.
     */
    override fun invoke(p1: Int?): LiveData<Int> = liveData(timeoutInMs = 0L) {
        if (p1 == null
            || p1 != BottomSheetBehavior.STATE_HIDDEN
            && p1 != BottomSheetBehavior.STATE_HALF_EXPANDED
            && p1 != BottomSheetBehavior.STATE_EXPANDED
        ) return@liveData

        emit(p1)

    }
}
