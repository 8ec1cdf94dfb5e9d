/*
 * Dialog fragment base that closes itself at creation unless both the main and the async
 * initializer report DONE. It exposes an overridable trackEvent for subclasses and logs
 * "dialog_shown" on each resume when a name is supplied.
 */
package com.ixrito.app.base

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.app.launch.MainInitializer
import com.ixrito.app.util.Analytics
import javax.inject.Inject

/**
 * BaseDialog
 *
 * Base dialog fragment with initialization and analytics support.
 */
abstract class BaseDialog : DialogFragment() {
    /**
     * Both states must be DONE; a null value in either counts as not ready, which is stricter than
     * the bottom sheet base.
     */
    val isFullyInitialized
        get() =
            mainInitializer.state.value == MainInitializer.STATE.DONE &&
                asyncInitializer.stateLiveData.value == AsyncInitializer.STATE.DONE

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var mainInitializer: MainInitializer

    @Inject
    lateinit var asyncInitializer: AsyncInitializer

    abstract fun getDialogName(): String?

    open fun trackEvent(
        event: String,
        vararg params: Pair<String, Any?>,
    ) {
        // Params are spread through unchanged, so an empty vararg logs the bare event.
        analytics.logEvent(event, *params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isFullyInitialized) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

    override fun onResume() {
        super.onResume()
        // This calls analytics directly rather than trackEvent, so an override of trackEvent does
        // not see this event.
        getDialogName()?.let { dialogName ->
            analytics.logEvent("dialog_shown", "name" to dialogName)
        }
    }
}
