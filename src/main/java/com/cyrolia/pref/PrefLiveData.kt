@file:JvmName("PrefLiveData")

package com.cyrolia.pref

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData that starts with the pref's current value (or its default) and receives every later
 * change through the pref's callback; a cleared value reads as the default.
 */
fun <T : Any> Pref<T>.asLiveData(): MutableLiveData<T> {
    val liveData = MutableLiveData<T>()
    liveData.postValue(valueOrDefault)
    callback = { liveData.postValue(it ?: valueOrDefault) }
    return liveData
}
