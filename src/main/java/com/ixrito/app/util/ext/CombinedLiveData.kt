/*
 * Merges two LiveData sources into one value, recomputed from the latest value of each, with the
 * two sources fixed when it is built.
 */
package com.ixrito.app.util.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombinedLiveData<T, K, S>(
    source1: LiveData<T>,
    source2: LiveData<K>,
    ifChanged: Boolean = true,
    private val combine: (T?, K?) -> S?
) : MediatorLiveData<S>() {
    private var value1: T? = null
    private var value2: K? = null

    /**
     * Sources cannot be added or removed from outside; init reaches the real registration through
     * super.
     */
    override fun <S : Any?> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        throw UnsupportedOperationException()
    }

    override fun <T : Any?> removeSource(toRemote: LiveData<T>) {
        throw UnsupportedOperationException()
    }

    init {
        // Until a source first emits, its cached value stays null when combine runs.
        super.addSource(source1) {
            value1 = it
            if (ifChanged) setIfChanged(combine(value1, value2))
            else value = combine(value1, value2)
        }

        super.addSource(source2) {
            value2 = it
            if (ifChanged) setIfChanged(combine(value1, value2))
            else value = combine(value1, value2)
        }
    }
}
