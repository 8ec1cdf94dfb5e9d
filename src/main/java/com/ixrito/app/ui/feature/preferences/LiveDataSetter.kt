/*
 * Preference change callback installed by initAsyncLiveData. It posts each new value to the
 * LiveData through postIfChanged.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.MutableLiveData
import app.util.postIfChanged

internal class LiveDataSetter(
    private val liveData: MutableLiveData<Any>
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        liveData.postIfChanged(it)
    }
}
