package app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * Creates MutableSharedFlow, that will exhibit Event behaviour.
 */
inline fun <T> createEventFlow(): MutableSharedFlow<Event<T>> {
    // No replay, so values emitted while nobody collects are lost; up to 10 values wait for slow
    // collectors before emit suspends and tryEmit returns false.
    return MutableSharedFlow(extraBufferCapacity = 10)
}

/**
 * Exposes MutableEventFlow as a SharedFlow with restricted access.
 */
inline fun <T> MutableSharedFlow<Event<T>>.asReadOnly(): SharedFlow<Event<T>> {
    // Only an upcast: the same instance is returned and no wrapper is made.
    return this
}

/**
 * Observes every value emitted by the flow while the activity is started.
 *
 * Args:
 *     event (Flow<out T>): variable, exposed by MutableEventFlow.
 *     collect (CoroutineScope.(value: T) -> Unit): lambda, that describes, what to do with emitted value.
 *
 * Returns:
 *     Job of the calling coroutine.
 */
inline fun <T> AppCompatActivity.observe(
    event: Flow<out T>,
    noinline collect: suspend CoroutineScope.(value: T) -> Unit
): Job {
    // Below STARTED the block is paused, not cancelled, so the subscription stays and values queue
    // in the buffer. The job ends when the activity is destroyed.
    return lifecycleScope.launchWhenStarted {
        event.collect { value -> collect(value) }
    }
}

/**
 * Observes every value emitted by the flow while the fragment's view is started.
 *
 * Args:
 *     event (Flow<out T>): variable, exposed by MutableEventFlow.
 *     collect (CoroutineScope.(value: T) -> Unit): lambda, that describes, what to do with emitted value.
 *
 * Returns:
 *     Job of the calling coroutine.
 */
inline fun <T> Fragment.observe(
    event: Flow<out T>,
    noinline collect: suspend CoroutineScope.(value: T) -> Unit
): Job {
    // viewLifecycleOwner throws when there is no view, so call this between onCreateView and
    // onDestroyView. Collection ends with the view.
    return viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        event.collect { value -> collect(value) }
    }
}

/**
 * Observes the values of an EventFlow while the activity is started.
 *
 * Args:
 *     event (SharedFlow<out T>): variable, exposed by MutableEventFlow.
 *     collect (CoroutineScope.(value: T) -> Unit): lambda, that describes, what to do with emitted value.
 *
 * Returns:
 *     Job of the calling coroutine.
 */
inline fun <T> AppCompatActivity.observeEvent(
    event: SharedFlow<T>,
    noinline collect: suspend CoroutineScope.(value: T) -> Unit
): Job {
    return lifecycleScope.launchWhenStarted {
        event.collect { value -> collect(value) }
    }
}

/**
 * Observes the values of an EventFlow while the fragment's view is started.
 *
 * Args:
 *     event (SharedFlow<out T>): variable, exposed by MutableEventFlow.
 *     collect (CoroutineScope.(value: T) -> Unit): lambda, that describes, what to do with emitted value.
 *
 * Returns:
 *     Job of the calling coroutine.
 */
inline fun <T> Fragment.observeEvent(
    event: SharedFlow<T>,
    noinline collect: suspend CoroutineScope.(value: T) -> Unit
): Job {
    return viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        event.collect { value -> collect(value) }
    }
}

/**
 * Observes the latest exposal of EventFlow.
 *
 * Args:
 *     event (Flow<out T>): variable, exposed by MutableEventFlow.
 *     collect (CoroutineScope.(value: T) -> Unit): lambda, that describes, what to do with emitted value.
 *
 * Returns:
 *     Job of the calling coroutine.
 */
inline fun <T> Fragment.observeLatest(
    event: Flow<out T>,
    noinline collect: suspend CoroutineScope.(value: T) -> Unit
): Job {
    return viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        // A new value cancels a handler still running for the previous one.
        event.collectLatest { value -> collect(value) }
    }
}

/** [observe] under the name fragments call it by. */
inline fun <T> Fragment.observeFragment(
    event: Flow<out T>,
    noinline collect: suspend CoroutineScope.(value: T) -> Unit
): Job = observe(event, collect)

/** [observeEvent] under the name fragments call it by. */
inline fun <T> Fragment.observeEventFragment(
    event: SharedFlow<T>,
    noinline collect: suspend CoroutineScope.(value: T) -> Unit
): Job = observeEvent(event, collect)

/** Runs the block for the fragment now; an exception it throws is logged and gives null. */
fun <F : Fragment, R> F.withFragmentReady(block: F.() -> R): R? = try {
    block()
} catch (e: Exception) {
    Timber.e(e)
    null
}
