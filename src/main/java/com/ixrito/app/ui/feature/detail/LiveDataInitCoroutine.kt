/*
 * Logs the preference key, then on the main dispatcher seeds the LiveData from the preference and
 * binds the two both ways through prefLiveDataCollector.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import app.pref.Pref

internal suspend fun <T : Any> liveDataInit(pref: Pref<T>, data: MutableLiveData<T>) {
    Logger2.log("[INIT ASYNC] ${pref.key}")
    // LiveData values are set on the main thread.
    withContext(Dispatchers.Main) {
        prefLiveDataCollector(data, pref)
    }
}
