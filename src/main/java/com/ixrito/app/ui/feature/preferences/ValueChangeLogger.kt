package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.MutableLiveData
import gh.a_2
import pref.Pref
import util.postIfChanged

private class ValueChangeLogger(
    private val key: Pref<Any?>,
    private val liveData: MutableLiveData<Any>
) : (Any) -> Unit {
    override fun invoke(newValue: Any) {
        // The value recorded here is read from the LiveData before the new value is posted below.
        a_2.a.a("[CHANGE] ${key.key} value: ${liveData.value}")
        liveData.postIfChanged(newValue)
    }
}
