/*
 * Drives a paged card feed whose content is picked by a source config. The public load and search
 * methods write a config into sourceConfigLiveData, typeSelected passes it on only while
 * progressVisible is true, and imageItems builds a Pager whose factory creates an ItemDataSource
 * for that config, caching the pages in viewModelScope. The newest data source is kept in
 * dataSource so that showLoading and showLoadingMore can read its pageIndex to tell a first-page
 * load from a later one. Clicks from category, shop, ad and header views become CardUIEvent
 * dispatches, and restoreState re-applies a saved config.
 */
package com.ixrito.common.cardfragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import androidx.paging.liveData
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.Application
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.net.data.container.XAd
import com.ixrito.app.ui.feature.home.discover.Discover
import com.ixrito.app.ui.feature.home.discover.DiscoverCategory
import com.ixrito.app.ui.feature.tag.details.CategoryViewHolder
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.CombinedLiveData
import com.ixrito.app.util.ext.and
import com.ixrito.app.util.ext.mapChanged
import com.ixrito.app.util.ext.not
import com.ixrito.app.util.ext.pair
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.common.cardfragment.shop.ShopMerger
import com.ixrito.common.cardfragment.shop.ShopProductViewHolder
import com.ixrito.common.pagingHelper.ItemMediator
import com.ixrito.common.xad.XAdMerger
import com.ixrito.common.xad.XAdViewHolder
import com.ixrito.core.data.repository.category.CategoryRepository
import com.ixrito.core.data.repository.source.BaseDataSource
import com.ixrito.core.data.repository.source.DataSourceRepository
import com.ixrito.core.data.repository.source.ItemDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.math.abs
import kotlin.random.Random

/**
 * categoryRepository may be null; it is passed as given to the CategoryMerger of every data source
 * this class creates.
 */
abstract class CardViewModel(val asyncInitializer: AsyncInitializer,
                             private val dataSourceRepository: DataSourceRepository,
                             context: Application,
                             analytics: Analytics,
                             private val categoryRepository: CategoryRepository? = null) : CardLDViewModel(context, analytics),
        OnClickListener<RecyclerView.ViewHolder>, OnItemHeaderClickListener<DiscoverCategory>, CategoryViewHolder.OnClickListener,
        ShopProductViewHolder.OnClickListener, XAdViewHolder.OnClickListener {

    /**
     * A source for item (piece of content) pages.
     */
    protected var dataSource: ItemDataSource? = null

    val cardLiveData = MutableLiveData<Any?>()

    /**
     * Represents what the user wants to see.
     */
    var sourceConfigLiveData = MutableLiveData<BaseDataSource.SourceConfig?>()
        /**
         * The setter is private, so outside code cannot swap the LiveData instance, though it can
         * still set values on it.
         */
        private set

    /**
     * Forwards the requested source config only while [progressVisible] is true.
     */
    private val typeSelected = sourceConfigLiveData.pair(progressVisible).switchMap { pair ->
        liveData {
            // When progressVisible is null or false the block ends without emitting, so downstream
            // keeps the config it last received rather than switching.
            if (pair.second == null || pair.second == false) {
                return@liveData
            }
            // A null config, as written by reset, also emits nothing, so imageItems keeps its
            // current pager.
            val sourceConfig = pair.first ?: return@liveData
            emit(sourceConfig)
        }
    }.mapChanged { it }

    private val refreshingLiveData = MutableLiveData(false)
    val refreshing: LiveData<Boolean> = refreshingLiveData

    /**
     * Computed once on first access, then fixed for the life of this view model.
     */
    val transitionId by lazy { abs(Random.nextInt()) }

    /**
     * Emits paged items for the selected source. Caches them in the view model scope.
     */
    open val imageItems = typeSelected.switchMap { type ->
        liveData {
            // An IDLE config creates no pager, so the list keeps showing the previous pages.
            if (type.type != BaseDataSource.SourceConfig.TYPE.IDLE) {
                // The factory lambda runs for each new paging source. It sets sourceConfig to the
                // config that created this pager, overriding the current LiveData value that
                // createItemDataSource read, and stores the source in dataSource.
                val pager = Pager(config = createPagingConfig(),
                        remoteMediator = itemMediator) {
                    createItemDataSource().apply {
                        sourceConfig = type
                        dataSource = this
                    }
                }
                // emitSource forwards the pager's LiveData; cachedIn keeps the loaded pages for as
                // long as viewModelScope lives.
                emitSource(pager.liveData)
            }
        }
    }.cachedIn(viewModelScope)

    /**
     * Each Pager built in imageItems reads this field, so all pagers share this one mediator.
     */
    val itemMediator = ItemMediator()

    /**
     * Emits whether a loading animation should be shown.
     */
    val showLoading = isLoading.map {
        if (it) {
            // With no data source yet, pageIndex defaults to 0 and counts as a first-page load.
            val pageIndex = dataSource?.pageIndex ?: 0
            // Example: loading with pageIndex 0 and loadingIndicator false gives true; pageIndex 2
            // gives false and showLoadingMore takes over. A null or true loadingIndicator also
            // gives false.
            pageIndex <= 0 && loadingIndicator.value==false
        } else {
            false
        }
    }

    /**
     * A true value is held back 500 ms and false passes at once. When false arrives within 500 ms,
     * switchMap moves to the new source, so the delayed true is not forwarded and short loads
     * never show the loader.
     */
    val showLoadingDelayed = showLoading.switchMap {
        liveData {
            if (it) {
                delay(500)
            }
            emit(it)
        }
    }


    /**
     * True only for a later-page load while loadMoreEnabled is true; null on either side counts as
     * false.
     */
    open val showLoadingMore = CombinedLiveData(isLoading.map {
        val pageIndex = dataSource?.pageIndex ?: 0
        it && pageIndex > 0
    }, loadMoreEnabled) { lhs, rhs ->
        lhs == true && rhs == true
    }

    /**
     * Combines the negated zero-items and error states with the inverse of showLoading.
     */
    val showSwipeToRefreshLayout =
            (!showZeroItems and !showError) and
                    showLoading.mapChanged { !it }

    /**
     * Uses the same 500 ms hold on true values as showLoadingDelayed.
     */
    val showSwipeToRefreshLayoutDelayed = showSwipeToRefreshLayout.switchMap {
        liveData {
            if (it) {
                delay(500)
            }
            emit(it)
        }
    }


    private fun createItemDataSource(): ItemDataSource {
        // Reads the current config, or a default SourceConfig when it is null. Reported ids are
        // copied into a new HashSet with an "item_" prefix, and fresh merger instances bound to
        // viewModelScope are built on every call.
        return ItemDataSource(dataSourceRepository, analytics, viewModelScope, sourceConfigLiveData.value ?: BaseDataSource.SourceConfig(), loadState, asyncInitializer.ignoredUserIds, asyncInitializer.reportedItemIds.mapTo(HashSet()) { "item_$it" }, categoryMerger = CategoryMerger(categoryRepository, viewModelScope), shopMerger = ShopMerger(viewModelScope, dataSourceRepository), xadMerger = XAdMerger(viewModelScope, xAdRepository, getApplication(), analytics))
    }

    open fun onZeroItemsLoaded() {
        Timber.d("feed onZeroItemsLoaded")
        showContentError()
    }

    open fun onCategorySelected(category: DiscoverCategory?) {
        // A null header or a header with no category dispatches nothing.
        category?.category?.run {
            dispatchEvent(CardUIEvent.TAG,
                    id)
        }
    }

    open fun onItemAtFrontLoaded() {
        Timber.d("feed onItemAtFrontLoaded")
        resetLoadState()
    }

    /**
     * Each load method only writes a config; typeSelected and imageItems then rebuild the feed.
     */
    fun loadNew() {
        sourceConfigLiveData.setIfChanged(BaseDataSource.SourceConfig(type = BaseDataSource.SourceConfig.TYPE.NEW))
    }

    fun loadUploads() {
        sourceConfigLiveData.setIfChanged(BaseDataSource.SourceConfig(type = BaseDataSource.SourceConfig.TYPE.UPLOADS))
    }

    fun loadReviews() {
        sourceConfigLiveData.setIfChanged(BaseDataSource.SourceConfig(type = BaseDataSource.SourceConfig.TYPE.REVIEW))
    }

    fun loadTrending() {
        sourceConfigLiveData.setIfChanged(BaseDataSource.SourceConfig(type = BaseDataSource.SourceConfig.TYPE.TRENDING))
    }

    fun loadBookmarks() {
        sourceConfigLiveData.setIfChanged(BaseDataSource.SourceConfig(type = BaseDataSource.SourceConfig.TYPE.BOOKMARKS))
    }

    fun loadProfile(userId: Int) {
        sourceConfigLiveData.setIfChanged(BaseDataSource.SourceConfig(type = BaseDataSource.SourceConfig.TYPE.PROFILE, userId = userId))
    }


    /**
     * filterIds is passed through in both branches, and id becomes either categoryId or tagId.
     */
    fun loadCategoryOrTag(isCategory: Boolean, id: Int, filterIds: List<Int>?) {
        if (isCategory) {
            sourceConfigLiveData.setIfChanged(BaseDataSource.SourceConfig(type = BaseDataSource.SourceConfig.TYPE.CATEGORY, categoryId = id, filterIds = filterIds))
        } else {
            sourceConfigLiveData.setIfChanged(BaseDataSource.SourceConfig(type = BaseDataSource.SourceConfig.TYPE.TAG, tagId = id, filterIds = filterIds))
        }
    }

    fun saveShopProduct(shopProduct: ShopProduct) {
        dataSourceRepository.saveItems(listOf(shopProduct))
    }

    /**
     * loadingIndicator is set to true before the event is dispatched, which keeps showLoading
     * false, so a refresh does not bring up the full-screen loader.
     */
    open fun refreshItems(){
        refreshingLiveData.setIfChanged(false)
        loadingIndicator.setIfChanged(true)
        dispatchEvent(CardUIEvent.REFERSH)
    }

    fun refreshAndScrollUp() {
       dispatchEvent(CardUIEvent.REFRESH_SCROLL_UP)
    }

    /** Retries the failed page loads (fragment_card's retry button; CardFragment retries its adapter). */
    fun retry() {
        dispatchEvent(CardUIEvent.RETRY)
    }

    /**
     * refreshItems sets loadingIndicator to true again after the base class has run.
     */
    override fun showLoadingIndicator() {
        super.showLoadingIndicator()
        refreshItems()
    }

    override fun onHeaderClick(discover: Discover) {
        onCategorySelected(discover as DiscoverCategory?)
    }

    override fun onClick(category: Category, _clickedView: View) {
        dispatchEvent(CardUIEvent.CATEGORY,
                category to _clickedView)
    }

    override fun onClick(product: ShopProduct) {
        dispatchEvent(CardUIEvent.SHOP,
                product)
    }

    override fun onClick(xAd: XAd) {
        dispatchEvent(CardUIEvent.XAD,
                xAd)
    }

    /**
     * A null bundle or a missing "SourceConfig" entry leaves the current config untouched.
     */
    fun restoreState(savedInstanceState: Bundle?) = savedInstanceState?.run {
        val sourceConfig = getSerializable("SourceConfig") as BaseDataSource.SourceConfig?
        if (sourceConfig != null) {
            sourceConfigLiveData.setIfChanged(sourceConfig)
        }
    }

    open fun search(query: String, filterIds: List<Int>?) {
        Timber.d("search: searchsearchsearch $query filterIds: ${filterIds}")
        sourceConfigLiveData.setIfChanged(BaseDataSource.SourceConfig(type = BaseDataSource.SourceConfig.TYPE.SEARCH, filterIds = filterIds,
                        query = query))
    }

    override fun onCleared() {
        super.onCleared()
        // Stops only the data source created most recently by the pager factory.
        dataSource?.stopLoading()
    }

    fun invalidate(): Job {
        return dispatchEvent(CardUIEvent.INVALIDATE)
    }

    fun setRefreshing(refreshing: Boolean) {
        refreshingLiveData.setIfChanged(refreshing)
    }

    /**
     * typeSelected ignores the null config, so the current pages are not replaced here; the
     * visible change comes from onZeroItemsLoaded, and subclasses overriding it change what reset
     * shows.
     */
    fun reset(){
        sourceConfigLiveData.setIfChanged(null)
        onZeroItemsLoaded()
    }
}
