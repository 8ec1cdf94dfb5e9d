/*
 * Publishes dialog configs as events: dispatch launches a coroutine in the given scope that emits
 * each config, and collectors read them through the read-only configFlow. It also resolves string
 * resources through the application context.
 */
package app.dialog

import androidx.annotation.StringRes
import app.util.Event
import app.util.asReadOnly
import app.util.createEventFlow
import com.ixrito.app.Application
import com.ixrito.app.net.data.rc.DialogConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DialogDispatcher(private val scope: CoroutineScope) {

    private val configState = createEventFlow<DialogConfig>()

    val configFlow = configState.asReadOnly();

    fun dispatch(config: DialogConfig): Job {
        // The returned Job lets callers join or cancel the pending emit.
        return scope.launch {
            configState.emit(Event(false, config to null))
        }
    }

    val context: Application get () {
        return Application.context;
    }

    fun getString(@StringRes resId: Int): String {
        return context.getString(resId);
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        return context.getString(resId, *formatArgs);
    }

}
