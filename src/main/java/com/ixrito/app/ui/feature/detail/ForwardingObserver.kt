/*
 * Observer that writes each received LiveData value into the preference; prefLiveDataCollector
 * registers it with observeForever.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.Observer
import app.pref.Pref

public class ForwardingObserver<T : Any>(private val pref: Pref<T>) : Observer<T> {
    override fun onChanged(value: T) {
        if (value != null) {
            pref.set(value)
        }
    }
}
