/*
 * Drives a paged card feed. Each load method writes a SourceConfig into sourceConfig, which is
 * paired with the loading flag, so a config passes on only while loading is true. Each config that
 * passes and is not IDLE builds a new Pager. The Pager's factory creates an ItemDataSource, stores
 * it in itemSource, and its pages flow out through pagingData, cached in viewModelScope. Loading,
 * emptiness and error flags are combined into flags for an indicator and swipe refresh, and card
 * click callbacks are forwarded as CardEvents.
 */
package app.ui.card

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.base.launchEvent
import app.feature.hipster.HipsterMerger
import app.hipster.feed.HipsterFeed
import app.launch.AsyncInitializer
import app.nav.HipsterCardBinding
import app.shop2.ShopCardViewHolder
import app.shop2.ShopMerger
import ui.discover.PagedEntry
import ui.discover.PagedTag
import app.ui.xad.XAdStreamMerger
import app.ui.xad.XAdViewHolder
import app.util.LiveDataCombiner
import logging.Logger2
import app.util.TriFunction
import app.util.mapLiveData
import app.util.switchMapLiveData
import app.util.update
import com.ixrito.app.Application
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.net.data.container.XAd
import com.ixrito.app.net.service.paging.ItemMediator
import com.ixrito.app.net.source.BaseDataSource.SourceConfig
import com.ixrito.app.net.source.DataSourceRepository
import com.ixrito.app.net.source.ItemDataSource
import com.ixrito.app.util.Analytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.random.Random

abstract class CardViewModel(
    val asyncInitializer: AsyncInitializer,
    private val dataSourceRepository: DataSourceRepository,
    context: Application, analytics: Analytics,
    private val adRequester: HipsterFeed? = null,
) :
    CardListViewModel(context, analytics), ViewBinder<PagedEntry>,
    HipsterCardBinding.OnHipsterClickListener, ShopCardViewHolder.ProductListener, XAdViewHolder.XAdCallback {

    val itemMediator = ItemMediator()
    /**
     * Replaced by the Pager's factory whenever it builds a source, and read by isEmpty and
     * combiner for amountLoaded; while null, amountLoaded counts as 0.
     */
    var itemSource: ItemDataSource? = null
    /**
     * Fixed for the life of this view model once first read.
     */
    val randomSeed: Int by lazy { abs(Random.nextInt()) }

    val pageNumber: MutableLiveData<Int> = MutableLiveData()


    val sourceConfig: MutableLiveData<SourceConfig> = MutableLiveData()

    /**
     * Written only through setLoading, and refreshFeed sets it to false; callers read it through
     * loadingStateView.
     */
    private val loadingState2 = MutableLiveData(false)
    val loadingStateView: LiveData<Boolean> = loadingState2

    // Emits the selected config only while loading is enabled
    private val sourceConfigs: LiveData<SourceConfig> =
        switchMapLiveData(
            LiveDataCombiner.combinePair(
                sourceConfig,
                loading
            )
        ) {
            liveData {
                // A null or false loading flag, or a null config, ends the block without emitting,
                // so pagingData gets no new config until loading is true with a config set.
                if (it.second == null || it.second == false) return@liveData
                emit(it.first ?: return@liveData)
            }
        }.mapLiveData { it }

    open val pagingData: LiveData<PagingData<Any>> =
        switchMapLiveData(
            sourceConfigs
        ) { config ->
            liveData {

                // An IDLE config emits nothing, so no pager is built for it.
                if (config.type != SourceConfig.TYPE.IDLE) {

                    val pager = Pager(
                        pagingConfig,
                        null,
                        itemMediator
                    ) {
                        // The factory runs each time the Pager needs a fresh source, for example
                        // after invalidation, so itemSource always points at the newest one. The
                        // config that passed the gate is applied over the one read in
                        // createItemDataSource.
                        createItemDataSource().apply {
                            setSourceType(config)
                            itemSource = this
                        }
                    }

                    val source = pager.liveData

                    emitSource(source)
                }
            }
        }.cachedIn(viewModelScope)


    fun loadNewItems() {
        sourceConfig update SourceConfig(SourceConfig.TYPE.NEW)
    }

    fun resetFeed() {
        // A null config stops the gate above from emitting, and then the content error is shown.
        sourceConfig update null
        onZeroItemsLoaded()
    }

    open fun onItemAtFrontLoaded() {
        Logger2.log("feed onItemAtFrontLoaded")
        resetState()
    }

    open fun onZeroItemsLoaded() {
        Logger2.log("feed onZeroItemsLoaded")
        showContentError()
    }

    fun loadProfile(userId: Int) {
        sourceConfig update SourceConfig(SourceConfig.TYPE.PROFILE, profileUserId = userId)
    }

    open fun refreshFeed() {
        // Turns loadingStateView off and marks a refresh as requested, which keeps isEmpty false
        // while the flag is true.
        setLoading(false)
        refreshRequested update true
        launchEvent(CardEvent.REFERSH)
    }

    fun loadReviews() {
        sourceConfig update SourceConfig(SourceConfig.TYPE.REVIEW)
    }

    open fun search(query: String, filterIds: List<Int>?) {
        Logger2.log("search: searchsearchsearch $query filterIds: $filterIds")
        sourceConfig update SourceConfig(
            SourceConfig.TYPE.SEARCH,
            searchKey = query,
            filters = filterIds
        )
    }

    fun loadTag(i: Int, filterIds: List<Int>?) {
        sourceConfig update SourceConfig(SourceConfig.TYPE.TAG, tagId = i, filters = filterIds)
    }

    fun loadTrending() {
        sourceConfig update SourceConfig(SourceConfig.TYPE.TRENDING)
    }

    fun loadUploads() {
        sourceConfig update SourceConfig(SourceConfig.TYPE.UPLOADS)
    }

    fun invalidate(): Job = launchEvent(CardEvent.INVALIDATE)

    override fun requestRefresh() {
        super.requestRefresh()
        refreshFeed()
    }

    fun setLoading(isLoading: Boolean) {
        loadingState2 update isLoading
    }

    /**
     * True only when loading is true, nothing has been loaded, and refreshRequested is exactly
     * false (null counts as not false). amountLoaded is read only when loadingState changes.
     */
    private val isEmpty: LiveData<Boolean> = loadingState.map {
        it == true && (itemSource?.amountLoaded ?: 0) <= 0 && refreshRequested.value == false
    }

    /**
     * A true value waits 500 ms before it is emitted. A false arriving inside that window restarts
     * the switchMap and cancels the pending true, so a load shorter than half a second never shows
     * the indicator.
     */
    val showLoadingDelayed: LiveData<Boolean> = switchMapLiveData(isEmpty) {
        liveData {
            if (it == true) delay(500)
            emit(it)
        }
    }


    fun filterBy(id: Int) {
        sourceConfig update SourceConfig(
            SourceConfig.TYPE.FILTER,
            filters = listOf(id)
        )
    }


    open fun onTagSelected(item: PagedTag?) {
        // Dispatches only when the item, its tag and the tag id are all non-null.
        item?.tag?.id?.let { dispatchEvent(CardEvent.TAG, it) }
    }

    fun updateShopProduct(shopProduct: ShopProduct) {
        dataSourceRepository.updateShopItems(listOf(shopProduct))
    }

    fun refreshScrollUp() {
        launchEvent(CardEvent.REFRESH_SCROLL_UP)
    }


    /**
     * True when loading is on with at least one item loaded and contentVisible is true.
     */
    open val combiner: TriFunction<Boolean, Boolean, Boolean> = TriFunction(
        loadingState.map {
            it == true && (itemSource?.amountLoaded ?: 0) > 0
        },
        contentVisible
    ) { a, b -> a == true && b == true }

    val isLoadingOrEmpty: LiveData<Boolean> =
        LiveDataCombiner.combine(
            LiveDataCombiner.combine(
                LiveDataCombiner.wrap(
                    contentError
                ),
                LiveDataCombiner.wrap(
                    errorVisible
                )
            ),
            isEmpty.mapLiveData { !it } )

    /**
     * Same 500 ms delay for true as showLoadingDelayed, while false passes at once.
     */
    val showSwipeRefresh: LiveData<Boolean> = switchMapLiveData(isLoadingOrEmpty) {

        liveData {

            if (it) delay(500)
            emit(it)

        }

    }

    private fun createItemDataSource(): ItemDataSource {

        // Falls back to a default SourceConfig when none is set. The ignored user ids and reported
        // item ids are fetched from asyncInitializer at each creation, and every call builds fresh
        // merger instances.
        val source = ItemDataSource(
            dataSourceRepository,
            analytics,
            viewModelScope,
            sourceConfig.value ?: SourceConfig(),
            loadState,
            asyncInitializer.getIgnoredUserIds(),
            asyncInitializer.getReportedItemIds(),
            hipsterMerger = HipsterMerger(adRequester, viewModelScope),
            shopMerger = ShopMerger(viewModelScope, dataSourceRepository),
            xAdMerger = XAdStreamMerger(viewModelScope, xAdRepository, baseContext2, analytics)
        )

        return source
    }


    fun loadFeatured() {
        sourceConfig update SourceConfig(SourceConfig.TYPE.FEATURED)
    }

    fun loadBookmarks() {
        sourceConfig update SourceConfig(SourceConfig.TYPE.BOOKMARKS)
    }

    /**
     * Returns null for a null bundle and Unit otherwise. When the bundle has no "SourceConfig"
     * entry, sourceConfig is left unchanged.
     */
    fun restoreState(state: Bundle?): Unit? = state?.let {
        (it.getSerializable("SourceConfig") as SourceConfig?)?.let { config ->
            sourceConfig update config
        }
        Unit
    }


    override fun onCleared() {
        super.onCleared()
        // Releases the current data source after the superclass cleanup; nothing happens if no
        // source was ever built.
        itemSource?.onCleared()
    }


    override fun onXAd(xAd: XAd) {
        dispatchEvent(CardEvent.XAD, xAd)
    }

    override fun onClick(hipster: Hipster, _clickedView: View) {
        // The clicked view travels with the hipster in a Pair, so the handler receives both.
        dispatchEvent(
            CardEvent.HIPSTER,
            Pair(hipster, _clickedView)
        )
    }

    override fun onItemSelected(item: PagedEntry?) {
        // The item must be a PagedTag or null; null reaches onTagSelected, which ignores it.
        onTagSelected(item as PagedTag?)
    }

    override fun onShopProductClicked(product: ShopProduct) {
        dispatchEvent(CardEvent.SHOP, product)
    }
}
