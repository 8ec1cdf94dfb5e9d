package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for events. With singleEvent set, each value set or posted reaches one observer
 * once, and a new observer does not receive the last value again; without it, it behaves like
 * MutableLiveData.
 */
open class ObservableText<T>(private val singleEvent: Boolean = true) : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (!singleEvent) {
            super.observe(owner, observer)
            return
        }
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
