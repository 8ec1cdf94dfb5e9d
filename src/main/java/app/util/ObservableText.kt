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
 * observers check.
 */
open class ObservableText<T>(private val skipNull: Boolean = true) : MutableLiveData<T>() {

    private var version = 0
    private var taken = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Once(observer))
    }

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    /** Equal to the observer it wraps, so removeObserver(observer) finds it. */
    private inner class Once(private val observer: Observer<in T>) : Observer<T> {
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
