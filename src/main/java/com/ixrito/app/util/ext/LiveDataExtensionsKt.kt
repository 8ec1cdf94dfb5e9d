package com.ixrito.app.util.ext

import androidx.lifecycle.MutableLiveData

public inline fun MutableLiveData<MutableMap<Any?, Any?>?>.putEntry(k: Any?, entryValue: Any?) {
    // A null value starts a new map. Otherwise the existing map is mutated and reassigned so
    // observers fire, which as setValue requires the main thread.
    val temp = this.value ?: mutableMapOf()
    temp[k] = entryValue
    this.value = temp
}

public inline fun MutableLiveData<MutableMap<Any?, Any?>?>.removeEntry(k: Any?,) {
    // A null or empty map is replaced with a fresh empty one.
    if (this.value?.isEmpty() != false) {
        this.value = mutableMapOf()
        return
    }

    val current = this.value
    current?.remove(k)
    this.value = current
}
