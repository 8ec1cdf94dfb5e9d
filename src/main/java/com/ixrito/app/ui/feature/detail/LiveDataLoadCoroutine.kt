/*
 * Logs the preference key, then switches to the main dispatcher so prefLiveDataLoader can seed the
 * LiveData and link it with the preference both ways.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import app.pref.Pref

internal suspend fun <T : Any> liveDataLoad(pref: Pref<T>, data: MutableLiveData<T>) {
    Logger2.log("[INIT ASYNC] ${pref.key}")
    // LiveData values are set on the main thread.
    withContext(Dispatchers.Main) {
        prefLiveDataLoader(data, pref)
    }
}
