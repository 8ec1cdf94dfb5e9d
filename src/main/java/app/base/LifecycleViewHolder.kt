/*
 * Gives a RecyclerView holder its own lifecycle so item views can observe data. The holder reaches
 * STARTED only when it is both attached and shown, in either order; detach or hide drop it to
 * CREATED, and destroy ends it for good. The paging adapter calls attach, detach, hide and destroy
 * but never show. For example, attach then show reaches STARTED at show; show then attach reaches
 * it at attach.
 */
package app.base

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import app.util.runSafely
import app.util.setIfChanged

abstract class LifecycleViewHolder (view: View) : RecyclerView.ViewHolder(view), LifecycleOwner {
    enum class AttachState
    {
        DETACHED, ATTACHED
    }

    private val lifecycleRegistry  by lazy { LifecycleRegistry(this).apply { currentState = Lifecycle.State.INITIALIZED } }

    override val lifecycle get() = lifecycleRegistry

    /**
     * Item position as of the last attach; starts as NO_POSITION.
     */
    protected val bindingPosition = MutableLiveData(RecyclerView.NO_POSITION)

    var attachState = AttachState.DETACHED
        private set

    private var visible = false

    private fun startIfReady ()
    {
        if (visible && attachState == AttachState.ATTACHED)
        {
            moveToState(Lifecycle.State.STARTED)
        }
    }

    open fun attach()
    {
        moveToState(Lifecycle.State.CREATED)
        // Updated before startIfReady so observers see the current position when the lifecycle
        // starts.
        bindingPosition.setIfChanged(bindingAdapterPosition)
        attachState = AttachState.ATTACHED
        startIfReady()
    }

    open fun show()
    {
        visible = true
        startIfReady()
    }

    open fun destroy()
    {
        attachState = AttachState.DETACHED
        // Once DESTROYED, later attach or show calls cannot revive the lifecycle.
        moveToState(Lifecycle.State.DESTROYED)
    }

    open fun detach()
    {
        // Stays at CREATED, not lower, so a later attach can start the holder again.
        moveToState(Lifecycle.State.CREATED)
        attachState = AttachState.DETACHED
    }

    open fun hide()
    {
        // Clearing visible means a later attach alone will not start the holder until show is
        // called.
        moveToState(Lifecycle.State.CREATED)
        visible = false
    }

    private fun moveToState (state : Lifecycle.State)
    {
        runSafely {
            // A destroyed registry stays destroyed; one that was never created is not destroyed
            if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED)
            {
                if (state != Lifecycle.State.DESTROYED || lifecycleRegistry.currentState != Lifecycle.State.INITIALIZED)
                {
                    lifecycleRegistry.currentState = state
                }
            }
        }
    }
}
