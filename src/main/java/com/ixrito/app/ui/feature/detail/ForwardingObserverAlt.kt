package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.Observer
import pref.Pref

internal class ForwardingObserverAlt<T>(private val pref: Pref<T>) : Observer<T> {
    override fun onChanged(value: T?) {
        // Null LiveData values never reach the preference.
        if (value != null) {
            pref.set(value)
        }
    }
}
