package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.MutableLiveData
import app.pref.Pref

// Binds the LiveData and the preference in both directions.
internal fun <T : Any> prefLiveDataLoader(data: MutableLiveData<T>, pref: Pref<T>) {
    data.value = pref.getValueOrDefault()
    pref.onChange = AssignLiveValueLambda(data)
    // Attached after the assignment, so it receives that value at once and stores it back.
    data.observeForever(ForwardingObserverAlt(pref))
}
