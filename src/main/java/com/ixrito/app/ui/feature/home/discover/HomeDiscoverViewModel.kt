/*
 * Loads the discover page and turns it into the rows of a carousel list, and turns user actions
 * into DiscoverAction events. The discoverResult builder first checks cachedResult in the
 * companion object, which all instances share. If it is empty, the builder calls
 * homeDiscoverRepository, stores a non-null result there and sets loadingState around the call.
 * discoverItems maps each emitted result into one search row followed by the filter and tag
 * sections. Clicks, the search menu item, filter and tag choices and searches all leave through
 * dispatchEvent.
 */
package com.ixrito.app.ui.feature.home.discover

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.base.SearchableViewModel
import card.EntryActionHandler
import app.ui.card.ItemClickHandler
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.data.container.HipsterType
import com.ixrito.app.net.data.container.Item
import com.ixrito.core.data.repository.source.DataSourceRepository
import com.ixrito.app.util.Analytics
import app.discover2.DiscoverResult
import ui.discover.CarouselViewHolder
import ui.discover.DiscoverAction
import ui.discover.PagedEntry
import ui.discover.PagedSection
import ui.discover.PagedTag
import ui.discover.PagedSearch
import app.util.setIfChanged
import app.util.toFilter
import app.util.toTag
import com.ixrito.core.data.repository.discover.HomeDiscoverRepository
import com.ixrito.app.launch.AsyncInitializer
import logging.Logger
import kotlin.math.abs
import kotlin.random.Random

class HomeDiscoverViewModel(
        val asyncInitializer: AsyncInitializer,
        val dataSourceRepository: DataSourceRepository,
        private val homeDiscoverRepository: HomeDiscoverRepository,
        context: Application,
        analytics: Analytics
) : SearchableViewModel<DiscoverAction>(context = context, analytics = analytics),
        EntryActionHandler<CarouselViewHolder>,
        ItemClickHandler<CarouselViewHolder>,
        Toolbar.OnMenuItemClickListener {

    companion object {
        /**
         * Once set, every later builder emits this value and never calls the repository; no code
         * here clears it.
         */
        var cachedResult: DiscoverResult? = null
    }

    /**
     * Computed on first read and then fixed for the life of this view model.
     */
    val randomSeed: Int by lazy {
        abs(Random.nextInt())
    }
    val pageNumber = MutableLiveData<Int>()
    val loadingState = MutableLiveData(false)
    /**
     * The builder runs when discoverResult first gets an active observer. On a cache hit it
     * returns early, so loadingState is never touched.
     */
    private val discoverResult = liveData {
        cachedResult?.also {
            emit(it)
            return@liveData
        }

        try {
            loadingState.setIfChanged(true)

            val result = homeDiscoverRepository.discoverAsync()
            // A null result only shows the error text. Nothing is emitted and the cache stays
            // empty, so the next new instance asks the repository again.
            if (result == null) {
                showInfoText(context.getString(R.string.error_server_unknown))
            } else {
                cachedResult = result
                emit(result)
            }
        } catch (ex: Exception) {
            Logger.d(ex)
            showInfoText(context.getString(R.string.error_server_unknown))
        } finally {
            loadingState.setIfChanged(false)
        }
    }
    /**
     * For example, a result with a FILTER hipster, a TAG hipster and one of another type gives
     * three rows: PagedSearch, PagedSection, PagedTag.
     */
    val discoverItems: LiveData<List<Any>> = discoverResult.map {
        mutableListOf<Any>().apply {
            it?.also { discoverResult ->
                val items = discoverResult.topSearches.let(::PagedSearch)
                add(items)

                // Hipster order is kept, and mapNotNull drops every type other than FILTER and
                // TAG.
                val sections = discoverResult.hipsters.mapNotNull { item ->
                    return@mapNotNull when (item.type) {
                        HipsterType.FILTER -> item.toFilter().let { PagedSection(sectionId = it.filterId, name = it.name) }
                        HipsterType.TAG -> PagedTag(tag = item.toTag())
                        else -> null
                    }
                }

                addAll(sections)
            }
        }
    }

    override fun onSearchFired(query: String?) {
        super.onSearchFired(query)
        // Clearing the query after the base class handles the search leaves the field empty for
        // the next search.
        this.query.setIfChanged("")
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean = when (item?.itemId) {
        R.id.action_search -> {
            // Uses the base class's default query argument.
            onSearchFired()
            true
        }
        else -> false
    }

    override fun onItemClick(item: Item?, position: Int, _clickedView: View) {
        // Null items are ignored; the position and clicked view travel with the item in one
        // Triple.
        item ?: return
        dispatchEvent(DiscoverAction.ITEM_CLICKED, Triple(item, position, _clickedView))
    }

    override fun onItemLongClick(item: Item?, position: Int, image: View): Boolean {
        // Long clicks are not consumed.
        return false
    }

    fun applyFilter(filter: PagedSection?) = dispatchEvent(DiscoverAction.FILTER, filter)

    /**
     * Every entry action is handled as a tag selection.
     */
    override fun onAction(entry: PagedEntry?) = onTagSelected(entry as PagedTag?)

    fun onTagSelected(pagedTag: PagedTag?) {
        // Nothing is dispatched unless the tag and its id are both present.
        pagedTag?.tag?.id?.also {
            dispatchEvent(DiscoverAction.TAG, it)
        }
    }

    fun search(searchQuery: String) = dispatchEvent(DiscoverAction.SEARCH, searchQuery)
}
