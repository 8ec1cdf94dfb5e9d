package app.ui.insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ixrito.common.inset.InsetterManager
import com.ixrito.common.inset.ViewState
import com.ixrito.common.inset.applyInsets as applySystemInsets

/**
 * Window-insets helpers over [InsetterManager]: listeners that get the current insets with the
 * view's initial padding and margins, and the navigation mode read from the insets.
 */
object InsetsHelper {

    fun addInsetsListener(view: View, listener: (View, WindowInsetsCompat, ViewState) -> Unit) {
        InsetterManager.setOnApplyInsetsListener(view) { v, insets, initialState ->
            listener(v, insets, initialState)
        }
    }

    /** Pads the view by the status bar height on top when [statusBar] is set. */
    fun applyInsets(view: View, statusBar: Boolean = false) {
        view.applySystemInsets(systemPaddingTop = statusBar)
    }

    fun insetsLiveData(): LiveData<WindowInsetsCompat> = InsetterManager.insetsLiveData

    /** True while the system uses gesture navigation (the navigation bar is transparent then). */
    fun gestureMode(): LiveData<Boolean> = InsetterManager.insetsLiveData.map { insets ->
        insets.getInsets(WindowInsetsCompat.Type.systemGestures()).left > 0
    }

    fun booleanLive(): LiveData<Boolean> = gestureMode()
}
