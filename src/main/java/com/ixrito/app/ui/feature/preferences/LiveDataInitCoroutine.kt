/*
 * Links a stored preference and a MutableLiveData in both directions. The LiveData starts from the
 * stored or default value, preference changes are posted into it, and non-null LiveData values are
 * written back.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import pref.Pref
import app.util.postIfChanged

suspend fun <T : Any?> liveDataInitCoroutine(pref: Pref<T>, data: MutableLiveData<T?>) {
    Logger2.instance.log("[INIT ASYNC] " + pref.key)
    // setValue and observeForever must be called on the main thread.
    withContext(Dispatchers.Main) {
        data.setValue(pref.valueOrDefault)
        // Set on pref changed listener
        pref.setOnChange { iLive: T? -> data.postIfChanged(iLive) }
        // Set on live data changed listener
        data.observeForever { iLive: T? ->
            if (iLive != null) {
                pref.set(iLive)
            }
        }
    }
}
