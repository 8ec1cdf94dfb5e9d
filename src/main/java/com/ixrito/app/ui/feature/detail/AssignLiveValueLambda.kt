/*
 * Wraps a MutableLiveData as a (T) -> Unit callback; prefLiveDataLoader sets it as pref.onChange,
 * so preference changes reach postIfChanged.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.MutableLiveData
import app.util.postIfChanged

internal class AssignLiveValueLambda<T>(private val data: MutableLiveData<T>) : (T) -> Unit {
    private fun assignLiveValue(value: T) {
        data.postIfChanged(value)
    }

    override fun invoke(value: T) {
        assignLiveValue(value)
    }
}
