/*
 * Sends dialog requests as one-shot Event wrappers to whoever collects sharedFlow, and resolves
 * string resources through the application context for building them. dispatch runs the emit in
 * the given scope, so the returned Job finishes once the event is emitted. The second value of
 * each emitted pair is always null here.
 */
package com.ixrito.app.ui.feature.dialog

import androidx.annotation.StringRes
import com.ixrito.app.Application
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.util.ext.Event
import com.ixrito.app.util.ext.asSharedFlow
import com.ixrito.app.util.ext.createEventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class DialogDispatcher(private val scope: CoroutineScope) {
    /**
     * Read again on every access, not cached.
     */
    val application: Application
        get() = Application.context

    private val mutableFlow: MutableSharedFlow<Event<Pair<DialogUi, Any?>>>
            = createEventFlow()

    val sharedFlow: SharedFlow<Event<Pair<DialogUi, Any?>>> = mutableFlow.asSharedFlow()

    /**
     * emit can suspend, so it runs in a launched coroutine instead of blocking the caller.
     */
    fun dispatch(value: DialogUi): Job = scope.launch {
        mutableFlow.emit(Event(content = value to null))
    }

    fun getString(@StringRes id: Int): String = application.getString(id)

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String =
        application.getString(id, *formatArgs)
}
