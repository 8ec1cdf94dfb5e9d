/*
 * Binds a preference to a LiveData in both directions on the main thread, so that preference
 * changes post into the LiveData and LiveData changes write back.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pref.Pref

private suspend fun initAsyncLiveData(pref: Pref<Any?>, liveData: MutableLiveData<Any>) {
    Timber.d("[INIT ASYNC] ${pref.key}")
    // LiveData is set and observed on the main thread
    withContext(Dispatchers.Main) {
        // The stored value is seeded before the observer is added, so observeForever first
        // delivers this value back to pref.set.
        liveData.value = pref.valueOrDefault
        pref.onChange = LiveDataSetter(liveData)
        liveData.observeForever(LiveDataObserver(pref))
    }
}
