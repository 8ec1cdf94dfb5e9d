/*
 * Observer that stores each received LiveData value in the preference; prefLiveDataLoader attaches
 * it with observeForever.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.Observer
import app.pref.Pref

internal class ForwardingObserverAlt<T : Any>(private val pref: Pref<T>) : Observer<T> {
    override fun onChanged(value: T) {
        if (value != null) {
            pref.set(value)
        }
    }
}
