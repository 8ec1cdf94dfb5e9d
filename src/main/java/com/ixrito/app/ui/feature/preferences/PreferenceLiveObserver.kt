/*
 * Writes each non-null LiveData value into the preference after logging the key; null values are
 * ignored.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import logging.Logger2
import pref.Pref

class PreferenceLiveObserver<T : Any?>(
    private val pref: Pref<T>,
    private val data: MutableLiveData<T?>
) : Observer<T?> {
    override fun onChanged(value: T?) {
        if (value != null) {
            Logger2.instance.log("[LIVE] " + pref.key + " value: " + data.value)
            pref.set(value)
        }
    }
}
