/*
 * Inflates layouts into a ViewGroup, turns single-shot callbacks into suspending calls, and
 * filters LiveData updates by equality. Each inflation entry point first checks the group, then
 * either reports null or inflates the layout synchronously or through AsyncLayoutInflater,
 * optionally attaches it, and passes the binding or view to the callback. mapChanged relies on
 * setIfChanged to drop repeated values.
 */
package com.ixrito.app.util.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Runs in lifecycleScope, so inflation is tied to the owner's lifecycle; a null group or a skipped
 * non-empty group reports null at once, without launching.
 */
fun LifecycleOwner.asyncInflate(
    @LayoutRes layoutRes: Int,
    group: ViewGroup?,
    attach: Boolean = false,
    sync: Boolean = false,
    skipIfHasChildren: Boolean = false,
    params: LayoutParams? = null,
    inflatedBinding: (ViewDataBinding?) -> Unit,
) {
    if (group == null) {
        inflatedBinding(null)
        return
    }
    if (skipIfHasChildren && group.childCount != 0) {
        inflatedBinding(null)
    } else {
        lifecycleScope.launch {
            inflateAsyncIntern(sync, group, layoutRes, inflatedBinding, attach, params)
        }
    }
}

/**
 * Returns null for a null group, the group's first child when skipped, and otherwise whatever
 * inflateAsyncIntern returns, which is the group, not the inflated view.
 */
suspend fun inflateIfNeeded(
    @LayoutRes layoutRes: Int,
    group: ViewGroup?,
    attach: Boolean = false,
    sync: Boolean = false,
    skipIfHasChildren: Boolean = false,
    replace: Boolean = false,
    params: LayoutParams? = null,
    function: (ViewDataBinding?) -> Unit,
): View? {
    if (group == null) {
        function(null)
        return null
    }
    if (skipIfHasChildren && group.childCount != 0) {
        function(null)
        return group.getChildAt(0)
    }
    return inflateAsyncIntern(sync, group, layoutRes, function, attach, params, replace)
}

/**
 * The view is always inflated with attachToRoot false, so the group only supplies layout params;
 * adding it to the group happens only when attach is set, through replaceView or addView.
 */
private suspend fun inflateAsyncIntern(
    sync: Boolean,
    group: ViewGroup,
    @LayoutRes layoutRes: Int,
    function: (ViewDataBinding?) -> Unit,
    attach: Boolean,
    params: LayoutParams?,
    replace: Boolean = false,
): ViewGroup {
    val view: View = if (sync) {
        LayoutInflater.from(group.context).inflate(layoutRes, group, false)
    } else {
        AsyncLayoutInflater(group.context).inflateAwait(layoutRes, group)
    }
    val binding = DataBindingUtil.bind<ViewDataBinding>(view)
    if (attach) {
        if (replace) group.replaceView(view) else {
            if (params == null) group.addView(view) else group.addView(view, params)
        }
    }
    // Called after attaching, so the callback sees the view already inside the group when attach
    // is true.
    function(binding)
    return group
}

/**
 * Inflates the layout into group in the owner's scope (off the main thread unless sync); onInflate
 * gets the inflated view. A null group, or one with children when skipIfHasChildren, inflates nothing.
 */
fun LifecycleOwner.inflateAsyncInLifecycle(
    @LayoutRes layoutRes: Int,
    group: ViewGroup?,
    attach: Boolean = false,
    sync: Boolean = false,
    skipIfHasChildren: Boolean = false,
    onInflate: (View) -> Unit,
) = lifecycleScope.launch {
    // Unlike asyncInflate, a skipped or null group never invokes onInflate.
    if (group == null || (skipIfHasChildren && group.childCount != 0)) return@launch
    val view = if (sync) LayoutInflater.from(group.context).inflate(layoutRes, group, false)
    else AsyncLayoutInflater(group.context).inflateAwait(layoutRes, group)
    // There is no params or replace option here; the view is added with the params produced during
    // inflation.
    if (attach) group.addView(view)
    onInflate(view)
}

/**
 * suspendCoroutine is not cancellable, so the caller stays suspended until the inflater's callback
 * delivers the view.
 */
suspend fun AsyncLayoutInflater.inflateAwait(@LayoutRes layoutRes: Int, group: ViewGroup?): View =
    suspendCoroutine {
        inflate(layoutRes, group) { view, _, _ -> it.resume(view) }
    }

/**
 * A failed task with no exception, as a cancelled task reports, resumes with a generic
 * RuntimeException instead.
 */
suspend fun <T> Task<T>.awaitTask(): T = suspendCoroutine {
    addOnCompleteListener { task ->
        if (task.isSuccessful) {
            it.resume(task.result)
        } else {
            it.resumeWithException(task.exception ?: RuntimeException("Unknown task exception"))
        }
    }
}

fun Context.inflateView(@LayoutRes layoutRes: Int, group: ViewGroup?): ViewGroup {
    // Throws ClassCastException when the layout's root is not a ViewGroup.
    return LayoutInflater.from(this).inflate(layoutRes, group, false) as ViewGroup
}

fun <T> LiveData<T>.distinct(): LiveData<T> {
    return mapChanged { it }
}

/**
 * body runs for every source emission; only results that differ by equals from the mediator's
 * current value are set, e.g. source 1, 2 mapped by it / 2 yields only 0.
 */
fun <T, R> LiveData<T>.mapChanged(body: (value: T) -> R): LiveData<R> {
    val mediator = MediatorLiveData<R>()
    mediator.addSource(this) { t ->
        mediator.setIfChanged(body(t))
    }
    return mediator
}

/**
 * Only values equal to Boolean true pass, so for non-Boolean T the observer never fires.
 */
fun <T> LiveData<T>.observeTrue(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner) {
        if (it == true) {
            observer.onChanged(it)
        }
    }
}

fun <T> LiveData<T>.observeDistinct(
    owner: LifecycleOwner,
    observer: Observer<T>,
) {
    // The first value is only remembered; later values are delivered when they differ from it
    var lastValue: T? = null
    observe(owner) {
        // For A, A, B, null, C: A is remembered, the second A is skipped, B is delivered, null is
        // delivered, and C is only remembered because lastValue is null again.
        if (it != lastValue && lastValue != null) {
            observer.onChanged(it)
        }
        lastValue = it
    }
}

fun <T> MutableLiveData<T>.setIfChanged(value: T?) {
    if (this.value != value) this.value = value
}

fun <T> MutableLiveData<T>.postIfChanged(value: T?) {
    // Compares against the value already set, so a value still pending from an earlier postValue
    // does not count.
    if (this.value != value) postValue(value)
}

// Resets to null first so collectors are notified even when the value equals the current one
fun <T> MutableStateFlow<T?>.forceSetValue(value: T?) {
    this.value = null
    this.value = value
}
