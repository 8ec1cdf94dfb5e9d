/*
 * Observer that logs the preference key with the LiveData's current value under a LIVE tag, then
 * stores the received value in the preference.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import logging.Logger2
import app.pref.Pref

public class LoggingLiveObserver<T : Any>(private val pref: Pref<T>, private val data: MutableLiveData<T>) : Observer<T> {
    override fun onChanged(value: T) {
        if (value != null) {
            Logger2.log("[LIVE] ${pref.key} value: ${data.value}")
            pref.set(value)
        }
    }
}
