package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for events: each value set or posted reaches each observer once. A value set before
 * any observer took it (such as one set before the view's observer came) reaches the next observer
 * once; a value already taken does not reach a new observer (such as a rebuilt view's). With
 * skipNull (the default), a null value, such as the one a screen sets to let go of a view it
 * handed on, reaches no observer; the holders made with false may carry null, which their
 * observers check. An observer of the same class for the same owner (a list adapter observes its
 * row again at each bind) takes the place of the one before it, so each value reaches it once.
 */
open class ObservableText<T>(private val skipNull: Boolean = true) : MutableLiveData<T>() {

    private var version = 0
    private var taken = 0
    private val owners = mutableListOf<Pair<LifecycleOwner, Once>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        owners.filter { it.first === owner && it.second.observer.javaClass == observer.javaClass }
            .forEach { removeObserver(it.second) }
        owners += owner to Once(observer).also { super.observe(owner, it) }
    }

    override fun removeObserver(observer: Observer<in T>) {
        owners.removeAll { it.second == observer }
        super.removeObserver(observer)
    }

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    /** Equal to the observer it wraps, so removeObserver(observer) finds it. */
    private inner class Once(val observer: Observer<in T>) : Observer<T> {
        private var seen = taken

        override fun onChanged(value: T) {
            if (seen == version) return
            seen = version
            taken = version
            if (value != null || !skipNull) observer.onChanged(value)
        }

        override fun equals(other: Any?) = other === observer || (other as? ObservableText<*>.Once)?.observer === observer

        override fun hashCode() = observer.hashCode()
    }
}
