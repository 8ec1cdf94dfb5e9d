/*
 * Change callback that logs a preference change and then pushes the new value into a LiveData.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import pref.Pref
import app.util.postIfChanged

private class AdminChangeLogger(
    private val key: Pref<Any?>,
    private val liveData: MutableLiveData<Any>
) : (Any) -> Unit {
    override fun invoke(newValue: Any) {
        // The logged value is the LiveData's value before newValue is posted.
        Timber.d("[CHANGE] ${key.key} value: ${liveData.value}")
        liveData.postIfChanged(newValue)
    }
}
