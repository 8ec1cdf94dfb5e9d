/*
 * Queues dialog configs and exposes the one being shown as a state flow. Mutating calls go through
 * synced, so queue edits run in launch order under one mutex. showDialog pushes a config and may
 * emit an INVOKE event. invokeNextDialog then moves the head into currentDialog, and
 * dismissCurrent clears it. dialogVisible merges launch state with canShow into an eagerly started
 * state flow.
 */
package app.dialog

import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.ixrito.app.net.data.rc.DialogConfig
import com.ixrito.app.ui.feature.dialog.DialogEvent
import app.util.Event
import app.util.LiveDataCombiner
import app.util.copyLiveData
import app.util.createEventFlow
import e9.map as mapLiveData
import app.util.removeFirstOrNull
import logging.Logger2
import app.launch.AsyncInitializer
import app.launch.MainInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.settings.RemoteConfigPrefs
import uf.d1_2

class DialogStack(asyncInitializer: AsyncInitializer,
                  mainInitializer: MainInitializer,
                  _scope: CoroutineScope,
                  _block: Mutex = Mutex()) {
    private val scope = _scope
    private val mutex = _block
    private val dialogs = mutableListOf<DialogConfig>()

    /**
     * Each event carries the queue size at the moment it was emitted.
     */
    private val events = createEventFlow<Pair<DialogEvent, Int>>()
    private val currentDialog = MutableStateFlow<DialogConfig?>(null)
    private val blocked = MutableStateFlow(false)
    val isBlocked = blocked.asSharedFlow()

    val dialogEvents = events.asSharedFlow()
    val currentDialogFlow = currentDialog.asStateFlow()
    val size get() = dialogs.size
    private val isEmpty get() = size <= 0
    val isShowingDialog get() = currentDialog.value != null
    val areDialogsBlocked get() = blocked.value

    // Runs the block on the scope while holding the mutex, so stack changes never overlap
    private fun synced(block: suspend () -> Unit) =
        scope.launch(context = d1_2.c()) { mutex.withLock { block() } }

    /**
     * Runs directly rather than through synced, so it does not wait for the mutex. The size is
     * read after clearing.
     */
    suspend fun emergencyClear(): Int {
        dialogs.clear()
        currentDialog.emit(null)
        blocked.emit(false)
        return size
    }

    fun blockDialogs(block: Boolean = true) = synced {
        val result = blocked.emit(block)
        Logger2.log("DialogX blockDialogs: $block result: $result")
    }


    /**
     * Does nothing if the queue is empty, a dialog is current, or dialogs are blocked. After
     * dismissCurrent, this must be called again to show the next entry.
     */
    fun invokeNextDialog() = synced {
        if (!isEmpty && !isShowingDialog && !areDialogsBlocked) {
            val next = dialogs.removeFirstOrNull()
            Logger2.log("DialogX stacked: ${dialogs.map { it?.type }} POP-> ${next?.type}")
            currentDialog.emit(next)
        }
    }

    fun showDialog(config: DialogConfig, toFront: Boolean = false) = synced {
        if (toFront) {
            dialogs.add(0, config)
        } else {
            dialogs.add(config)
        }
        Logger2.log("DialogX stacked: ${config.type} [${config.hashCode()}] toFront: $toFront PUSH-> ${dialogs.map { it.type }}")

        // Checked after the add, so the event fires only when this push left exactly one entry.
        // For example, an empty queue plus one push gives INVOKE to 1, while a second push gives
        // size 2 and no event.
        if (size <= 1) {
            events.emit(Event(DialogEvent.INVOKE to dialogs.size))
        }
    }


    fun dismissCurrent() = synced {
        currentDialog.emit(null)
    }

    /**
     * True if the daily flag is true or the current dialog has byPassFileServer set. Null values
     * count as false.
     */
    private val canShow = LiveDataCombiner.combineLatest(
        RemoteConfigPrefs.notificationDailyEnabled,
        currentDialogFlow.asLiveData()
    ).mapLiveData { it.first == true || it.second?.byPassFileServer == true }

    val dialogVisible = LiveDataCombiner.combine(
        LiveDataCombiner.combine(
            mainInitializer.state.map { it == MainInitializer.LaunchState.DONE },
            asyncInitializer.initializedLiveData.map { it == AsyncInitializer.LaunchState.DONE }
        ),
        canShow
    ).copyLiveData().asFlow().stateIn(scope, SharingStarted.Eagerly, false)
}
