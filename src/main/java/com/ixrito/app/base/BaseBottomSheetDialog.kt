/*
 * Bottom sheet base that dismisses itself at creation when start-up is not yet complete, and logs
 * a "dialog_shown" analytics event on every resume when the subclass supplies a name. Both
 * injected fields must be set before onCreate runs, because isReady reads mainInitializer.
 */
package com.ixrito.app.base

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrito.app.launch.MainInitializer
import com.ixrito.app.util.Analytics
import javax.inject.Inject

/**
 * BaseBottomSheetDialog
 *
 * Base bottom sheet dialog with analytics and initialization support.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {
    companion object {
        private var initialized = false
    }

    val isReady
        get() = mainInitializer.state.value == MainInitializer.STATE.DONE || initialized

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var mainInitializer: MainInitializer

    abstract fun getDialogName(): String?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dismissing while allowing state loss keeps this from failing when onCreate runs after
        // the host's state has been saved.
        if (!isReady) {
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        // A null name skips logging; otherwise the event repeats each time the sheet returns to
        // the foreground.
        getDialogName()?.let { dialogName ->
            analytics.logEvent("dialog_shown", "name" to dialogName)
        }
    }
}
