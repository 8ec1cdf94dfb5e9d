/*
 * Discover screen rows that turn a selected entry, a tag or a section, into a horizontally paged
 * carousel of items, which loads only while the row is attached. DiscoverItems combines the
 * selected entry with the attached flag to build a Pager whose data source is configured from that
 * entry. attach() subscribes a carousel adapter to that stream and filters out items from ignored
 * users or with reported ids before submitting them. A coroutine started in attach() watches the
 * home timestamp and invalidates the current data source when it changes; detach() clears the
 * adapter, removes the observers and cancels that coroutine. TagItems and FilterItems derive
 * titles from the selected entry, and the search holder forwards terms to the view model.
 */
package ui.discover

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.liveData
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.R
import app.base.LifecycleViewHolder
import app.databinding.DiscoverListItemBinding
import app.databinding.DiscoverSearchesBinding
import com.ixrito.app.net.data.container.Item
import com.ixrito.core.data.repository.source.BaseDataSource
import com.ixrito.core.data.repository.source.ItemDataSource
import app.ui.card.ItemClickHandler
import app.ui.card.ViewBinder
import com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import app.ui.loadstate.LoadStateAdapter
import app.feature.hipster.withLoadState
import app.ui.loadstate.ResetTranslationItemAnimator
import app.util.LiveDataCombiner
import app.util.formatCompactCount
import app.util.map
import app.util.setIfChanged
import app.util.switchMapLiveData
import logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class DiscoverViewHolder(itemView: View) : LifecycleViewHolder(itemView) {

    /**
     * Starts false; markAttached and markDetached flip it, and pagingLive combines it with
     * selected so paging only starts once the holder is attached.
     */
    val attached = MutableLiveData<Boolean>(false)

    fun markAttached() {
        attached.setIfChanged(true)
    }

    fun markDetached() {
        attached.setIfChanged(false)
    }

    class SearchViewHolder(val viewModel: HomeDiscoverViewModel, val binding: DiscoverSearchesBinding) : DiscoverViewHolder(binding.root) {
        interface OnSearchListener {
            fun onSearch(term: String)
        }

        /**
         * Logs the term, then hands it to the view model's search; combined pairs this listener
         * with the current terms so a binding gets both in one value.
         */
        val searchListener = object: OnSearchListener {
            override fun onSearch(term: String) {
                Logger2.log("onSearchClicked: $term")
                viewModel.search(term)
            }
        }

        val results = MutableLiveData<PagedSearch>()
        /**
         * Emits the listener together with the terms of each PagedSearch posted to results.
         */
        val combined = results.map { searchListener to it.terms() }
    }

    open class FilterItems(
        viewModel: HomeDiscoverViewModel,
        private val homeViewModel: HomeActivityViewModel,
        ignoredListLastChangedTimestamp: String,
        onTimestampChanged: (s: String) -> Unit,
        val binding: DiscoverListItemBinding
    ) : DiscoverItems<PagedSection>(
        null,
        viewModel,
        homeViewModel,
        onTimestampChanged,
        ignoredListLastChangedTimestamp,
        viewModel,
        binding.recyclerView,
        binding.root
    ) {
        /**
         * Keeps the constructor's view model reachable from applyFilter; the superclass holds its
         * own private copy.
         */
        private val viewModel = viewModel
        override val title: LiveData<String> = selected.map { it.name }
        override val subtitle = MutableLiveData("")

        /**
         * A filter row refreshes by re-applying the selected section through the view model, since
         * this class passes no binder to DiscoverItems.
         */
        override fun refresh() {
            applyFilter()
        }

        open fun applyFilter() {
            val viewModel = viewModel
            // May be null when nothing is selected yet; it is passed on as is.
            val filter = this.selected.value
            viewModel.applyFilter(filter)
        }
    }

    open class TagItems(
        viewModel: HomeDiscoverViewModel,
        homeViewModel: HomeActivityViewModel,
        ignoredListLastChangedTimestamp: String,
        onTimestampChanged: (s: String) -> Unit,
        val binding: DiscoverListItemBinding
    ) : DiscoverItems<PagedTag>(
        object : ViewBinder<PagedTag> {
            /**
             * Binding a tag is routed to onTagSelected; refresh() in DiscoverItems calls this with
             * the currently selected tag.
             */
            override fun bind(data: PagedTag) {
                viewModel.onTagSelected(data)
            }
        },
        viewModel,
        homeViewModel,
        onTimestampChanged,
        ignoredListLastChangedTimestamp,
        viewModel,
        binding.recyclerView,
        binding.root,
        true
    ) {
        override val title: LiveData<String> = selected.map { it.tag.name }

        // Shows the tag's total item count in compact form.
        override val subtitle: LiveData<String> = selected.map { it.tag.totalItems.formatCompactCount() }
    }

    /**
     * Base for a carousel row: holds the selected entry, the paging pipeline built from it and the
     * recycler view wiring. TagItems and FilterItems pass the same view model as both
     * discoverViewModel and clickListener.
     */
    abstract class DiscoverItems<T: PagedEntry>(
        val binder: ViewBinder<T>?,
        private val discoverViewModel: HomeDiscoverViewModel,
        private val homeViewModel: HomeActivityViewModel,
        private val onTimestampChanged: (s: String) -> Unit,
        private var ignoredListLastChangedTimestamp: String,
        val clickListener: ItemClickHandler<*>,
        val recyclerView: RecyclerView,
        root: View,
        enabledByDefault: Boolean = false
    ): DiscoverViewHolder(root) {

        /**
         * Replaced on each attach after the previous one is cancelled, and cancelled on detach; it
         * runs the timestamp collector.
         */
        var scope: CoroutineScope? = null
        /**
         * Set each time the Pager's factory builds a source, so invalidate() and the loading check
         * act on the latest one.
         */
        var dataSource: ItemDataSource? = null
        var pagingConfig: PagingConfig? = null
        var pagingData: LiveData<PagingData<Any>>? = null

        val selected = MutableLiveData<T>()
        private val titleLive = MutableLiveData<String>()
        open val title: LiveData<String> get() = titleLive

        private val subtitleLive = MutableLiveData<String>()
        open val subtitle: LiveData<String> get() = subtitleLive

        val enabled = MutableLiveData<Boolean>(enabledByDefault)

        /**
         * Pages of 10, an initial load of 6, prefetching 2 items before the end, with placeholders
         * enabled.
         */
        fun defaultPagingConfig(): PagingConfig {
            return PagingConfig(
                pageSize = 10,
                prefetchDistance = 2,
                enablePlaceholders = true,
                initialLoadSize = 6
            )
        }

        /**
         * Passed into each data source in createDataSource, which reports its state here; starts
         * idle with no error.
         */
        val loadState = MutableLiveData(BaseDataSource.STATE.IDLE to BaseDataSource.ERROR.NONE)

        private fun createDataSource(): ItemDataSource {
            return ItemDataSource(
                discoverViewModel.dataSourceRepository,
                discoverViewModel.analytics,
                discoverViewModel.viewModelScope,
                createSourceConfig(selected.value),
                loadState,
                discoverViewModel.asyncInitializer.ignoredUserIds,
                discoverViewModel.asyncInitializer.reportedItemIds.mapTo(HashSet()) { "item_$it" },
                true
            )
        }

        // Pages are only loaded while an entry is selected and the holder is attached
        val pagingLive = LiveDataCombiner.combine(selected, attached).switchMapLiveData {
            val (item, isAttached) = it
            // A null attached value counts as not attached.
            val visible = isAttached ?: false
            liveData {
                // When the row is detached or nothing is selected, the block emits nothing, so no
                // paging data is produced for that combination.
                if (visible && item != null) {
                    pagingConfig = defaultPagingConfig()
                    // Pager calls this factory again after each invalidation, so dataSource always
                    // refers to the source in use.
                    val livePaging = Pager(pagingConfig!!) {
                        val source = createDataSource()
                        dataSource = source
                        source
                    }.liveData
                    emitSource(livePaging)
                    pagingData = livePaging
                }
            }
        }.cachedIn(discoverViewModel.viewModelScope)

        private fun createItemDecoration(): RecyclerView.ItemDecoration {
            val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.card_recycler_padding)
            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Horizontal padding on both sides of each card, with no vertical padding.
                    outRect.set(padding, 0, padding, 0)
                }
            }
        }

        /**
         * Tag entries load by tag id, section entries load popular items filtered to that section
         * id, and anything else, including null, gets a default config.
         */
        private fun createSourceConfig(value: Any?): BaseDataSource.SourceConfig {
            return when(value) {
                is PagedTag -> BaseDataSource.SourceConfig(
                    BaseDataSource.SourceConfig.TYPE.TAG,
                    tagId = value.tag.id
                )
                is PagedSection -> BaseDataSource.SourceConfig(
                    BaseDataSource.SourceConfig.TYPE.POPULAR,
                    filterIds = listOf(value.sectionId)
                )
                else -> BaseDataSource.SourceConfig()
            }
        }

        init {
            // Runs once per holder, so the decoration is not stacked again on each attach.
            recyclerView.addItemDecoration(createItemDecoration())
            recyclerView.itemAnimator = ResetTranslationItemAnimator()
        }

        /**
         * True only while the first page is loading (pageIndex 0, or before any source exists), or
         * on any error. For example, LOADING with pageIndex 2 gives false, and ERROR gives true.
         */
        val loading: LiveData<Boolean> = LiveDataCombiner.combine(loadState, pagingLive).map {
            val states = it.first as Pair<*, *>
            val loading =
                (states.first == BaseDataSource.STATE.LOADING && (dataSource == null || dataSource?.pageIndex == 0)) ||
                states.first == BaseDataSource.STATE.ERROR
            Logger2.log("Featured tag pos:$layoutPosition loading: $loading -> attached:${attached.value}")
            loading
        }

        override fun attach() {
            super.attach()
            // A new adapter is created on each attach; detach and destroy drop it from the
            // recycler view.
            val adapter = CarouselAdapter(clickListener, discoverViewModel)
            pagingLive.observe(this) { pagingData ->
                val blockedUsers = discoverViewModel.asyncInitializer.ignoredUserIds.map { it }
                val blockedSearches = discoverViewModel.asyncInitializer.reportedItemIds.map { "item_$it" }
                // Removes items by ignored users or with reported ids again at submit time, using
                // the lists as they are now; entries that are not Item pass through.
                val filtered = pagingData.filter {
                    !(it is Item
                        && (blockedUsers.contains(it.userId) || blockedSearches.contains("item_" + it.id)))
                }
                adapter.submitData(lifecycle, filtered as PagingData<Item>)
                // The filtered stream is also stored on the selected entry.
                selected.value?.data = filtered
            }
            recyclerView.adapter = adapter.withLoadState(LoadStateAdapter())
            // Cancels any earlier collector so that only one runs per attach.
            scope?.cancel()
            scope = CoroutineScope(Dispatchers.Main)
            scope!!.launch {
                homeViewModel.timestamp.collect { timestamp ->
                    if (ignoredListLastChangedTimestamp != timestamp) {
                        ignoredListLastChangedTimestamp = timestamp
                        onTimestampChanged(timestamp)
                        dataSource?.invalidate()
                    }
                }
            }
        }

        override fun destroy() {
            super.destroy()
            recyclerView.adapter = null
        }

        override fun detach() {
            super.detach()
            recyclerView.adapter = null
            // Stops delivering pages while the row is detached; attach() registers a new observer.
            pagingLive.removeObservers(this)
            scope?.cancel()
        }

        /**
         * Returns null when nothing is selected or there is no binder; otherwise it re-binds the
         * selected entry.
         */
        open fun refresh(): Unit? = selected.value?.let { binder?.bind(it) }
    }
}
