/*
 * Drives a filter header screen: a filter id starts a repository load whose status sets a loading
 * flag and shows an error text, while a filter passed in directly wins over the loaded one.
 * Derived LiveData exposes the name, the description, whether sharing is allowed, and a title
 * shown only while the app bar is collapsed. Nothing loads until updateFilter supplies an id, and
 * the share menu item sends the current filter as a share event.
 */
package com.ixrito.app.ui.feature.filter

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ixrito.app.base.BaseViewModel
import app.cache.Resource
import app.filter.repository.FilterRepository
import app.nav.filter.ShareTarget
import app.user.AppBarStateListener
import app.util.setIfChanged
import app.util.switchMapLiveData
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Filter
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.pair
import kotlinx.coroutines.flow.map

class FilterHeaderViewModel(private val filterRepository: FilterRepository,
                            context: Application,
                            analytics: Analytics)
    : BaseViewModel<ShareTarget>(context, analytics), Toolbar.OnMenuItemClickListener {

    private val filterIdSource = MutableLiveData<Int>()
    val filterIdLive = filterIdSource as LiveData<Int>

    private val filterSource = MutableLiveData<Filter?>()
    private val nameSource = MutableLiveData<String?>()
    private val loadingState = MutableLiveData(false)
    val title = nameSource as LiveData<String?>
    val loadingLive = loadingState as LiveData<Boolean>


    val expandedState = MutableLiveData(AppBarStateListener.State.EXPANDED)
    private val expanded = expandedState.map { expanded -> expanded == AppBarStateListener.State.COLLAPSED }
    /**
     * Each new id switches to a new repository stream. Every emission updates loadingState as a
     * side effect and passes resource.data on, so data carried by a LOADING or ERROR resource
     * still reaches currentFilter.
     */
    private val filterData: LiveData<Filter?> = filterIdLive.switchMapLiveData { filterId ->
        filterRepository.getFilter(filterId).map { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> loadingState.setIfChanged(false)
                Resource.Status.ERROR -> {
                    loadingState.setIfChanged(false)
                    // Runs on every ERROR emission, so repeated errors show the text again.
                    showInfoText(context.getString(R.string.server_error_filter_header))
                }
                Resource.Status.LOADING -> loadingState.setIfChanged(true)
            }
            resource.data
        }.asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * A filter passed to updateFilter takes precedence; only when it is null does the loaded
     * filter apply.
     */
    val currentFilter = filterSource.pair(filterData).map { it.first ?: it.second }
    /**
     * The elvis binds tighter than &&, so a null loading value counts as not loading.
     */
    val canShare = currentFilter.pair(loadingLive)
        .map { pair ->
            pair.first.let { filter ->
                filter != null && filter.name.isNotEmpty() && pair.second?.not() ?: true
            }
        }.distinctUntilChanged()

    val filterName = currentFilter.map { it?.name }
    val filterDesc = currentFilter.map { it?.desc }
    val hasDesc = filterDesc.map { !it.isNullOrEmpty() }
    /**
     * When the collapsed flag is null it counts as false, so the title is null.
     */
    val expandedTitle = filterName.pair(expanded)
            .map { pair ->
                pair.first.takeIf {
                    //Only show the name while the app bar is collapsed
                    pair.second ?: false
                }
            }

    fun updateFilter(filterId: Int, filter: Filter?, name: String?) {
        filterIdSource.setIfChanged(filterId)
        filterSource.setIfChanged(filter)
        nameSource.setIfChanged(name)
    }

    /**
     * Returns true only for the share item, so other items fall through to other handlers.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean = when (item?.itemId) {
        R.id.action_share -> {
            shareCurrentFilter()
            true
        }
        else -> false
    }

    /**
     * The filter may be null if currentFilter has not produced a value yet.
     */
    fun shareCurrentFilter() = ShareTarget.SHARE.dispatch(currentFilter.value)

}
