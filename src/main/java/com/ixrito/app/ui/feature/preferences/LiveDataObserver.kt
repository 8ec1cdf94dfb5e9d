/*
 * Writes each non-null LiveData value into the preference. initAsyncLiveData registers it with
 * observeForever.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.Observer
import pref.Pref

internal class LiveDataObserver(
    private val pref: Pref<Any?>
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        if (it != null) {
            pref.set(it)
        }
    }
}
