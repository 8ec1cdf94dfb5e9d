package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for events: each value set or posted reaches each observer once, and a new observer
 * (such as a rebuilt view's) does not receive a value set before it came. With skipNull (the
 * default), a null value, such as the one a screen sets to let go of a view it handed on, reaches
 * no observer; the holders made with false may carry null, which their observers check.
 */
open class ObservableText<T>(private val skipNull: Boolean = true) : MutableLiveData<T>() {

    private var version = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Once(observer))
    }

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    /** Equal to the observer it wraps, so removeObserver(observer) finds it. */
    private inner class Once(private val observer: Observer<in T>) : Observer<T> {
        private var seen = version

        override fun onChanged(value: T) {
            if (seen == version) return
            seen = version
            if (value != null || !skipNull) observer.onChanged(value)
        }

        override fun equals(other: Any?) = other === observer || (other as? ObservableText<*>.Once)?.observer === observer

        override fun hashCode() = observer.hashCode()
    }
}
