/*
 * Holds search-toolbar state for a view model keyed by an enum type: visibility, the typed query
 * and a one-shot search event that observers receive through searchFired.
 */
package com.ixrito.app.base

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixrito.app.Application
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.SingleLiveData

abstract class SearchToolbarViewModel<T : Enum<*>>(
    enabled: Boolean = false,
    visibleAtStart: Boolean = true,
    context: Application,
    analytics: Analytics
) : BaseViewModel<T>(context, analytics) {

    private val enabledState = MutableLiveData<Boolean>(enabled)
    val visible = MutableLiveData<Boolean>(visibleAtStart)
    val query = MutableLiveData<String>()
    val searchFired = SingleLiveData<String?>(false)

    @Suppress("UNUSED_PARAMETER")
    fun onSearchClick(view: View?) {
        // no-op
    }

    /**
     * Open, so subclasses can change what a fired search does; the default text is read from query
     * at call time, and postValue allows calls from any thread.
     */
    open fun onSearchFired(text: String? = query.value) {
        searchFired.postValue(text)
    }

}
