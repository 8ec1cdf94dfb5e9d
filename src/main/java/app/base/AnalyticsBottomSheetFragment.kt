/*
 * Base bottom sheet that closes itself if the main launch state is not DONE. On every resume it
 * logs a "dialog_shown" analytics event with its name. Subclasses supply dialogName, and a null
 * name skips logging. The shared forceShow flag bypasses the launch check for every instance.
 */
package app.base

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrito.app.util.Analytics
import javax.inject.Inject
import app.launch.MainInitializer

abstract class AnalyticsBottomSheetFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var mainInitializer: MainInitializer

    abstract val dialogName: String?

    @Inject
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs in onCreate, so an early sheet is closed at once; the state-loss variant
        // can still run after state was saved.
        if (!isInitialized()) {
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        dialogName?.let { analytics.logEventWithPairs("dialog_shown", "name" to it) }
    }

    fun isInitialized() = mainInitializer.state.value == MainInitializer.LaunchState.DONE || forceShow

    companion object {
        // Lets the sheet stay open even before the main initializer is done
        @JvmField
        var forceShow = false
    }
}
