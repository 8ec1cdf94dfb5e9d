/*
 * Creates event flows for view models and collects flows within activity or fragment lifecycles.
 * Each observe variant launches a coroutine with launchWhenStarted, which suspends collection
 * while the lifecycle is below STARTED and cancels it on destroy. The Fragment variants use
 * viewLifecycleOwner, so they must be called once the view exists, and their collection ends with
 * the view rather than the fragment.
 */
package com.ixrito.app.util.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * With no replay, a value emitted while nobody collects is dropped. The 10 extra buffer slots let
 * emitters run up to 10 values ahead of a slow collector before emit suspends.
 */
fun <T> createEventFlow() = MutableSharedFlow<T>(extraBufferCapacity = 10)

/**
 * Returns the same instance typed as read-only, so a cast can still reach the mutable flow.
 */
fun <T> MutableSharedFlow<T>.asSharedFlow(): SharedFlow<T> = this

inline fun <T> AppCompatActivity.observe(
    event: Flow<T>,
    crossinline collect: suspend CoroutineScope.(value: T) -> Unit
) = lifecycleScope.launchWhenStarted {
    event.collect {
        collect(it)
    }
}

inline fun <T> Fragment.observe(
    event: Flow<T>,
    crossinline collect: suspend CoroutineScope.(value: T) -> Unit
) = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
    event.collect {
        collect(it)
    }
}

inline fun <T> AppCompatActivity.observeEvent(
    event: SharedFlow<T?>,
    crossinline collect: suspend CoroutineScope.(value: T?) -> Unit
) = lifecycleScope.launchWhenStarted {
    event.collect {
        collect(it)
    }
}

inline fun <T> Fragment.observeEvent(
    event: SharedFlow<T?>,
    crossinline collect: suspend CoroutineScope.(value: T?) -> Unit
) = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
    event.collect {
        collect(it)
    }
}

inline fun <T> Fragment.observeLatest(
    event: Flow<T>,
    crossinline collect: suspend CoroutineScope.(value: T) -> Unit
) = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
    // A newer value cancels the block still running for the previous one, so only the latest is
    // handled to the end.
    event.collectLatest {
        collect(it)
    }
}

/**
 * Collects every value while the fragment's view is started; the block gets the collecting scope
 * and the value. Collection ends with the view.
 */
inline fun <T> Fragment.observeInFragment(
    event: Flow<T>,
    crossinline collect: suspend (CoroutineScope, T) -> Unit
) = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
    event.collect {
        // The launching coroutine's scope is passed explicitly as the first argument instead of as
        // a receiver.
        collect(this, it)
    }
}

/**
 * Same as observeInFragment, for the event flows (createEventFlow) of the view models.
 */
inline fun <T> Fragment.observeEventInFragment(
    event: SharedFlow<T>,
    crossinline collect: suspend (CoroutineScope, T) -> Unit
) = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
    event.collect {
        collect(this, it)
    }
}
