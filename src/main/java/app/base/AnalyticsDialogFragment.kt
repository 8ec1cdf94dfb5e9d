/*
 * Base dialog that dismisses itself unless both the main and the async initializers report DONE.
 * On each resume it logs "dialog_shown" with its name when dialogName is not null. logEvent is an
 * open pass-through to the injected analytics, so subclasses can log extra events or override how
 * they are sent.
 */
package app.base

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ixrito.app.util.Analytics
import javax.inject.Inject
import app.launch.AsyncInitializer
import app.launch.MainInitializer

abstract class AnalyticsDialogFragment : DialogFragment() {

    @Inject
    lateinit var mainInitializer: MainInitializer

    @Inject
    lateinit var asyncInitializer: AsyncInitializer

    abstract val dialogName: String?

    @Inject
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isReady()) {
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        dialogName?.let { analytics.logEventWithPairs("dialog_shown", "name" to it) }
    }

    /**
     * Both states must be DONE; unlike the bottom sheet there is no forceShow bypass.
     */
    fun isReady() =
        mainInitializer.state.value == MainInitializer.LaunchState.DONE &&
                asyncInitializer.state.value == AsyncInitializer.LaunchState.DONE

    open fun logEvent(event: String, vararg pairs: Pair<String, *>) {
        analytics.logEventWithPairs(event, *pairs)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }
}
