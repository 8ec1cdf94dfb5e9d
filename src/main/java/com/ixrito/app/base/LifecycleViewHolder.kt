/*
 * ViewHolder that is its own LifecycleOwner, so item views can observe LiveData. Two flags
 * combine: attach and detach set the window state, while markReady and stop set started. STARTED
 * is reached only when both are set; otherwise the holder sits at CREATED. DESTROYED is final, and
 * destroying a holder that never left INITIALIZED is skipped.
 */
package com.ixrito.app.base

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.util.ext.runSafely
import com.ixrito.app.util.ext.setIfChanged

abstract class LifecycleViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view),
    LifecycleOwner {
    private var started = false

    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this).apply {
            currentState = Lifecycle.State.INITIALIZED
        }
    }

    private val registry = lifecycleRegistry

    private fun updateState(state: Lifecycle.State) {
        runSafely {
            val registry = lifecycleRegistry
            // Changes after DESTROYED are dropped, so a destroyed holder never revives.
            if (registry.currentState != Lifecycle.State.DESTROYED) {
                // A lifecycle that never left INITIALIZED is not moved to DESTROYED
                if (state == Lifecycle.State.DESTROYED && registry.currentState == Lifecycle.State.INITIALIZED) return@runSafely null
                registry.currentState = state
            }
        }
    }

    private fun startIfAttached() {
        if (started && state == STATE.ATTACHED) {
            updateState(Lifecycle.State.STARTED)
        }
    }

    /**
     * Starts at -1 and is refreshed with the adapter position on every attach.
     */
    val positionLiveData = MutableLiveData(-1)

    var state: STATE = STATE.DETACHED
        private set

    override val lifecycle: LifecycleRegistry
        get() = registry

    open fun attach() {
        updateState(Lifecycle.State.CREATED)
        positionLiveData.setIfChanged(bindingAdapterPosition)
        state = STATE.ATTACHED
        startIfAttached()
    }

    /**
     * Order does not matter: markReady before attach stays INITIALIZED, then attach moves the
     * holder to CREATED and on to STARTED.
     */
    open fun markReady() {
        started = true
        startIfAttached()
    }

    open fun destroy() {
        // State is set to DETACHED first, so no later call can restart the holder.
        state = STATE.DETACHED
        updateState(Lifecycle.State.DESTROYED)
    }

    /**
     * The started flag is kept, so reattaching returns straight to STARTED.
     */
    open fun detach() {
        updateState(Lifecycle.State.CREATED)
        state = STATE.DETACHED
    }

    /**
     * The window state is kept, but markReady must be called again before STARTED is reached.
     */
    open fun stop() {
        updateState(Lifecycle.State.CREATED)
        started = false
    }

    enum class STATE {
        DETACHED,
        ATTACHED,
    }
}
