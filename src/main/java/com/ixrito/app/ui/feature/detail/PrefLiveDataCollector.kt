package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.MutableLiveData
import app.pref.Pref

// Binds the LiveData and the preference in both directions.
internal fun <T : Any> prefLiveDataCollector(data: MutableLiveData<T>, pref: Pref<T>) {
    data.value = pref.getValueOrDefault()
    pref.onChange = LiveValueSetterLambda(data)
    // observeForever delivers the value just set at once, writing it straight back to the
    // preference.
    data.observeForever(ForwardingObserver(pref))
}
