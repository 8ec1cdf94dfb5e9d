/*
 * Observer that writes each non-null LiveData value back to its preference and logs the key first.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber
import pref.Pref

private class LiveDataChangeObserver(
    private val pref: Pref<Any?>,
    private val liveData: MutableLiveData<Any>
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // Null values are skipped, so the preference is never set to null here.
        if (it != null) {
            Timber.d("[LIVE] ${pref.key} value: ${liveData.value}")
            pref.set(it)
        }
    }
}
