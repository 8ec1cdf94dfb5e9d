/*
 * Extension helpers for inflating data-binding layouts, and for filtering or transforming LiveData
 * and StateFlow values. asyncInflate and inflateAsync first screen out a null container or one
 * that already has children. They then call inflateAsyncIntern, which inflates the layout
 * detached, binds it, optionally attaches it and passes the binding to the callback. The LiveData
 * helpers wrap observe or MediatorLiveData so that repeated, null or non-true values are dropped
 * before observers see them.
 */
package app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import com.ixrito.app.util.ext.replaceView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Early exits call inflatedBinding(null) synchronously; otherwise the work runs in lifecycleScope,
 * so it is cancelled if the owner is destroyed before inflation ends.
 */
fun <T : ViewDataBinding> LifecycleOwner.asyncInflate(
    @LayoutRes layoutId: Int,
    group: ViewGroup?,
    addToGroup: Boolean = false,
    sync: Boolean = false,
    skipIfNotEmpty: Boolean = false,
    params: ViewGroup.LayoutParams? = null,
    inflatedBinding: ((T?) -> Unit)
) {
    group ?: kotlin.run {
        inflatedBinding(null)
        return
    }
    if (skipIfNotEmpty && group.childCount != 0) {
        inflatedBinding(null)
        return
    }
    lifecycleScope.launch {
        inflateAsyncIntern<T>(sync, group, layoutId, inflatedBinding, addToGroup, params)
    }
}

/**
 * A failed task that carries no exception still resumes with a generic RuntimeException, so the
 * caller gets an error rather than a null result.
 */
private suspend inline fun <T> awaitTask(task: Task<T>) = suspendCoroutine<T> { cont ->
    task.addOnCompleteListener {
        if (it.isSuccessful) {
            cont.resume(it.result)
        } else {
            cont.resumeWithException(it.exception ?: RuntimeException("Unknown task exception"))
        }
    }
}

/**
 * Returns the container, not the inflated view. With skipIfNotEmpty and a group holding two
 * children, it calls callback(null) and returns the first child; a null group gives null.
 */
suspend fun <T : ViewDataBinding> inflateAsync(
    @LayoutRes layoutId: Int,
    group: ViewGroup?,
    addToGroup: Boolean = false,
    sync: Boolean = false,
    skipIfNotEmpty: Boolean = false,
    useRootHelper: Boolean = false,
    params: ViewGroup.LayoutParams? = null,
    callback: ((T?) -> Unit)
): View? {
    group ?: kotlin.run {
        callback(null)
        return null
    }
    if (skipIfNotEmpty && group.childCount != 0) {
        callback(null)
        return group.getChildAt(0)
    }

    return inflateAsyncIntern<T>(sync, group, layoutId, callback, addToGroup, params, useRootHelper)
}

/**
 * AsyncLayoutInflater inflates off the main thread and hands the view back on the main thread;
 * group only supplies layout parameters and the view is not attached.
 */
suspend fun inflateAsyncView(
    inflater: AsyncLayoutInflater,
    @LayoutRes layoutId: Int,
    group: ViewGroup
) = suspendCoroutine<View> { cont ->
    inflater.inflate(layoutId, group) { view, _, _ ->
        cont.resume(view)
    }
}

private suspend fun <T : ViewDataBinding> inflateAsyncIntern(
    sync: Boolean,
    group: ViewGroup,
    @LayoutRes layoutId: Int,
    callback: ((T?) -> Unit),
    addToGroup: Boolean,
    params: ViewGroup.LayoutParams?,
    useRootHelper: Boolean = false
): ViewGroup {
    // Both branches inflate without attaching, so only addToGroup below decides whether the view
    // joins group.
    val view = if (sync) {
        LayoutInflater.from(group.context).inflate(layoutId, group, false)
    } else {
        inflateAsyncView(AsyncLayoutInflater(group.context), layoutId, group)
    }

    val binding = DataBindingUtil.bind<T>(view)
    if (addToGroup) {
        // useRootHelper takes precedence, so params is applied only on the plain addView path.
        when {
            useRootHelper -> {
                group.replaceView(view)
            }
            params == null -> {
                group.addView(view)
            }
            else -> {
                group.addView(view, params)
            }
        }
    }
    // Runs after attaching, so with addToGroup the bound view is already inside group.
    callback(binding)
    return group
}

/**
 * Results go through setIfChanged, so equal consecutive outputs are dropped. For example, if body
 * maps both 1 and 3 to "odd", observers see "odd" once.
 */
fun <X, Y> LiveData<X>.map(body: (X) -> Y): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.addSource(this) { x -> result.setIfChanged(body(x)) }
    return result
}

// Skips the first emitted value and repeats of the last one.
fun <T> LiveData<T>.observeDistinct(owner: LifecycleOwner, observer: Observer<T>) {
    // last starts as null, so a value arriving right after a null is swallowed just like the first
    // one.
    var last: T? = null
    observe(owner) {
        if (last != it) {
            if (last != null) observer.onChanged(it)
        }
        last = it
    }
}

fun <T> LiveData<T>.observeWhenTrue(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner) {
        // Only a value equal to Boolean true passes; for a non-Boolean T nothing reaches observer.
        if (it == true) {
            observer.onChanged(it)
        }
    }
}

fun <T> MutableLiveData<T>.postIfChanged(newValue: T) {
    if (this.value != newValue) {
        this.postValue(newValue)
    }
}

fun <T> MutableStateFlow<T?>.forceSetValue(newValue: T) {
    // Writing null first makes the value differ, so StateFlow's equality check does not drop a
    // newValue equal to the old one; a slow collector may still see only newValue.
    this.value = null
    this.value = newValue
}

fun <T> MutableLiveData<T>.setIfChanged(newValue: T) {
    if (this.value != newValue) {
        this.setValue(newValue)
    }
}

fun <X, Y> LiveData<X>.switchMapLiveData(body: (X) -> LiveData<Y>): LiveData<Y> {
    return this.switchMap(body)
}

fun <X> LiveData<X>.copyLiveData(): LiveData<X> {
    // Goes through the map above, so the copy also drops consecutive equal values.
    return map { it }
}

fun Context.inflateToViewGroup(@LayoutRes layoutId: Int, group: ViewGroup?): ViewGroup {
    // group only supplies layout parameters; the cast throws ClassCastException when the layout
    // root is not a ViewGroup.
    return LayoutInflater.from(this).inflate(layoutId, group, false) as ViewGroup
}

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { if (it != null) observer(it) }
}
