/*
 * Callback that logs a CHANGE line with the preference key and the LiveData's current value, then
 * passes the new value to postIfChanged.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.MutableLiveData
import logging.Logger2
import app.pref.Pref
import app.util.postIfChanged

internal class ObservedValueSetter<T : Any>(private val pref: Pref<T>, private val data: MutableLiveData<T>) : (T) -> Unit {
    private fun onValueChanged(value: T) {
        // Logged before the post, so data.value is still the previous value here.
        Logger2.log("[CHANGE] ${pref.key} value: ${data.value}")
        data.postIfChanged(value)
    }

    override fun invoke(value: T) {
        onValueChanged(value)
    }
}
