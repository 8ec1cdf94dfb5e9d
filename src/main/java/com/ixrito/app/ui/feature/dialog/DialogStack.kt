/*
 * Keeps a list of pending dialogs and publishes at most one of them as the current dialog,
 * together with a block flag and a readiness state built from both initializers and file-server
 * availability. Every change except emergencyClear is launched on the scope on Dispatchers.Default
 * under one shared mutex, so callers get a Job back at once while the list and flows change one at
 * a time. showDialog adds a dialog and emits an INVOKE event when the list holds one item.
 * invokeNextDialog then moves the last item into currentDialog, and dismissCurrent clears it so
 * that the next one can be shown.
 */
package com.ixrito.app.ui.feature.dialog

import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.ixrito.app.Settings
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.app.launch.MainInitializer
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.util.ext.Event
import com.ixrito.app.util.ext.createEventFlow
import com.ixrito.app.util.ext.distinct
import androidx.lifecycle.map as mapValue
import com.ixrito.app.util.ext.pair
import com.ixrito.app.util.ext.plus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class DialogStack(
        asyncInitializer: AsyncInitializer,
        mainInitializer: MainInitializer,
        private val scope: CoroutineScope,
        private val mutex: Mutex = Mutex(),
) {
    val events by lazy { mutableEvents.asSharedFlow() }
    /**
     * Each event pairs a DialogEvent with the list size at the moment it was emitted.
     */
    private val mutableEvents = createEventFlow<Event<Pair<DialogEvent, Int>>>()

    val currentDialog by lazy { mutableCurrentDialog.asStateFlow() }
    private val mutableCurrentDialog = MutableStateFlow<DialogUi?>(null)

    val blocked by lazy { blockedState.asSharedFlow() }
    private val blockedState = MutableStateFlow(false)

    /**
     * The last element is shown next. It is changed only inside the mutex, but size reads it
     * without the lock.
     */
    private val dialogs = arrayListOf<DialogUi>()

    val size
        get() = dialogs.size

    private val isEmpty
        get() = size <= 0

    fun isBlocked() = blockedState.value

    fun hasCurrentDialog(): Boolean {
        return currentDialog.value != null
    }

    fun blockDialogs(block: Boolean = true) = runSynced {
        blockedState.emit(block)
        Timber.d("DialogX blockDialogs: $block result: $Unit")
    }

    fun dismissCurrent() = runSynced {
        mutableCurrentDialog.emit(null)
    }

    /**
     * Runs in the caller's coroutine, not through runSynced, but holds the same mutex.
     */
    suspend fun emergencyClear(): Int = mutex.withLock {
        dialogs.clear()
        mutableCurrentDialog.emit(null)
        blockedState.emit(false)
        // The size is read after clearing, so the result is 0.
        size
    }

    fun invokeNextDialog(): Job = runSynced {
        // Pops and shows the last item only when the list is non-empty, nothing is shown and dialogs are
        // not blocked.
        if ((isEmpty || hasCurrentDialog() || isBlocked()).not()) {
            // The guard above ensures the list is non-empty here, so this never yields null.
            val dialogUi = dialogs.removeLastOrNull()
            Timber.d("DialogX stacked: ${dialogs.map { it.type }} POP-> ${dialogUi?.type}")
            mutableCurrentDialog.emit(dialogUi)
        }
    }

    /**
     * With toFront the dialog is appended and is popped first. Otherwise it is inserted at index 0
     * and is popped after every dialog already queued.
     */
    fun showDialog(dialogUi: DialogUi, toFront: Boolean = false) = runSynced {
        if (toFront) {
            dialogs.add(dialogUi)
        } else {
            dialogs.add(0, dialogUi)
        }
        Timber.d("DialogX stacked: ${dialogUi.type} [${dialogUi.hashCode()}] toFront: $toFront PUSH-> ${dialogs.map { it.type }}")
        // only invoke once even if required
        if (size <= 1) {
            mutableEvents.emit(
                    Event(
                            false,
                            DialogEvent.INVOKE to dialogs.size
                    )
            )
        }
    }

    /**
     * A null serversAvailable counts as unavailable, unless the current dialog sets
     * byPassFileServer.
     */
    val fileServerReady = Settings.serversAvailable.pair(currentDialog.asLiveData()).mapValue { (serversAvailable, dialog) ->
        serversAvailable == true || dialog?.byPassFileServer == true
    }

    /**
     * This is a StateFlow collected eagerly in scope that holds false until the combined LiveData
     * emits.
     */
    val ready = mainInitializer.state
            .map { it == MainInitializer.STATE.DONE }
            .plus(asyncInitializer.stateLiveData.map { it == AsyncInitializer.STATE.DONE })
            .plus(fileServerReady)
            .distinct()
            .asFlow()
            .stateIn(scope, SharingStarted.Eagerly, false)

    // Runs the block on the scope while holding the mutex
    private fun runSynced(block: suspend () -> Unit) = scope.launch(Dispatchers.Default) {
        mutex.withLock {
            block.invoke()
        }
    }

}
