/*
 * Base view model for screens with a search box, holding whether search is active and enabled, the
 * current query text, and a search event that onSearchFired posts.
 */
package app.base

import android.view.View

import androidx.lifecycle.MutableLiveData

import app.util.ObservableText
import com.ixrito.app.Application
import com.ixrito.app.util.Analytics
import com.ixrito.app.base.BaseViewModel

abstract class SearchableViewModel <T:Enum<*>>(
    active : Boolean = false,
    enabled : Boolean = true,
    context : Application,
    analytics : Analytics
) : BaseViewModel<T>(context, analytics) {

    val isActive =  MutableLiveData(active)

    val isEnabled =  MutableLiveData(enabled)

    val query = MutableLiveData<String>()

    val searchEvent = ObservableText<String?>(false)

    /**
     * Defaults to the current query, which is null if none was set yet.
     */
    open fun onSearchFired (s: String? = query.value)
    {
        searchEvent.postValue(s)
    }

    @Suppress("UNUSED_PARAMETER")
    fun doNothing (view: View)
    {

    }
}
