/*
 * Gives one repository that passes user, item, admin and local state calls straight through to
 * their services and DAOs, and adds a cached shop catalogue on top. For the shop, observeSearch
 * reads the local table first and decides whether to refresh it from the remote collection. After
 * a successful refresh it writes the products back and keeps emitting the table's visible rows, so
 * callers always get their data from the database rather than from the network. saveItems writes
 * changed products back in the background.
 */
package com.ixrito.core.data.repository.source

import com.ixrito.app.applicationScope
import com.ixrito.app.cache.Resource
import com.ixrito.app.cache.logEmptyResponse
import com.ixrito.app.cache.logErrorResponse
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.UserUtil
import com.ixrito.core.data.db.newItems.NewItemsDAO
import com.ixrito.core.data.db.newItems.model.NewItemLog
import com.ixrito.core.data.db.shop.dao.ShopDAO
import com.ixrito.core.data.db.state.StateDAO
import com.ixrito.core.data.network.admin.AdminService
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.network.item.ItemService
import com.ixrito.core.data.network.shop.ShopService
import com.ixrito.core.data.network.shopify.map.toShopProducts
import com.ixrito.core.data.network.user.UserService
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Holds no state of its own: every result comes from the injected services and DAOs, and ShopDAO
 * is shared by observeSearch and saveItems.
 */
class DataSourceRepositoryImpl(
    private val userService: UserService,
    private val itemService: ItemService,
    private val adminService: AdminService,
    private val shopService: ShopService,
    private val stateDAO: StateDAO,
    private val newItemsDAO: NewItemsDAO,
    private val shopDao: ShopDAO,
    private val analytics: Analytics
) : DataSourceRepository {
    override suspend fun clearSearchHistory(name: String) = stateDAO.getItemByKey(name)
    override suspend fun usersItemsAsync(userId: Int, page: Int, pageSize: Int)
            = userService.usersItemsAsync(userId, page, pageSize)

    override suspend fun usersUploadsAsync(userId: Int, page: Int, pageSize: Int) = userService.usersUploadsAsync(userId, page, pageSize)
    override suspend fun usersBookmarksAsync(userId: Int, page: Int, pageSize: Int) = userService.usersBookmarksAsync(userId, page, pageSize)

    override suspend fun newAsync(page: Int, pageSize: Int) = itemService.newAsync(
            page, pageSize)

    override suspend fun featuredAsync(colorId: Int?, tagId: Int?, contentIds: List<Int>, page: Int, pageSize: Int) = itemService.featuredAsync(
            colorId, tagId, contentIds, page, pageSize)

    override suspend fun itemAsync(id: Int) = itemService.itemAsync(id)
    override suspend fun searchAsync(term: String, contentIds: List<Int>, page: Int, pageSize: Int) = itemService.searchAsync(term, contentIds, page, pageSize)
    override suspend fun insertNewItemLog(newItemLog: NewItemLog) = newItemsDAO.insert(newItemLog)
    override fun observeNewItems(type: Int) = stateDAO.observeItemsByType(type)
    override suspend fun getNewItemsAsync(page: Int, pageSize: Int) = adminService.listReviewItems(offset = page, amount = pageSize)

    override suspend fun loadSourceConfig(type: BaseDataSource.SourceConfig.TYPE) = newItemsDAO.findByType(type)
    override suspend fun loadItemsAsync(contentIds: List<Int>, page: Int, pageSize: Int) = itemService.popularAsync(contentIds, page, pageSize)
    override suspend fun getUserAsync(page: Int, pageSize: Int) = adminService.listFeaturedItems(offset = page, amount = pageSize)
    override suspend fun getItemCountAsync(type: Int) = stateDAO.getLogActionsByItemId(type)

    override fun observeSearch(queryString: String?, page: Int): Flow<Resource<List<ShopProduct>>> {
        return flow {
            emit(Resource.loading(null, true))
            // Takes only the first snapshot of the visible rows for this page, used just for the
            // freshness check and the loading state below.
            val cached = shopDao.observeVisible(page).first()
            // With no stored rows the -1 fallback makes the age equal to the current time plus
            // one, which is always at least one hour, so a remote load follows.
            val createdAt = shopDao.getLatestCreatedAt()?.time ?: -1L
            // Reload from remote when the cache is empty, older than an hour, or for anonymous users
            if (cached.isNullOrEmpty() || System.currentTimeMillis() - createdAt >= 1.hours.inWholeMilliseconds || !UserUtil.isLoggedIn()) {
                // The second loading state carries the cached rows, so a screen can show stale
                // items while the remote request runs.
                emit(Resource.loading(cached, cached != null))
                Timber.d("Shop items load from remote: $queryString")
                // A null query is sent as an empty string, so the collection request is still
                // made.
                shopService.collection(queryString ?: "").collect { collection ->
                    when (collection) {
                        is ApiSuccessResponse -> {
                            // A success with a null body skips every write, but the current
                            // visible rows are still emitted as a success below.
                            collection.body?.let { response ->
                                val shopProducts = response.products.toShopProducts()
                                val ids = shopProducts.map { it.id }
                                val currentCount = shopDao.count()
                                // Trim the local shop cache once it holds more than 75 items
                                if (currentCount > 75L) {
                                    // The trim runs before the insert, so with 80 stored rows the
                                    // old ones are cut before the new batch goes in, while exactly
                                    // 75 rows leaves the table untouched.
                                    val deleted = shopDao.trimToLimit()
                                    Timber.d("Shop items deleted: $deleted")
                                }
                                // Copies the stored impressions onto the freshly mapped products
                                // with the same id, so the insert that follows carries the local
                                // counts over.
                                shopDao.getByIds(ids).forEach {
                                    shopProducts.find { item -> item.id == it.id }?.impressions = it.impressions
                                }
                                shopDao.insert(shopProducts)
                                // Rows whose ids are not in this response are hidden rather than
                                // deleted, so observeVisible returns only the latest collection.
                                shopDao.hideExcept(ids)
                            }
                            // emitAll suspends while the DAO flow is still emitting, so collect
                            // handles no later response until that flow completes.
                            emitAll(shopDao.observeVisible(page).map { Resource.success(it) })
                        }

                        is ApiEmptyResponse -> {
                            logEmptyResponse(analytics, "shop", collection)
                            // An empty response is reported as an error with no message, but it
                            // still carries the visible rows from the table.
                            emitAll(shopDao.observeVisible(page).map { Resource.error(null, code = collection.code, it) })
                        }

                        is ApiErrorResponse -> {
                            logErrorResponse(analytics, "shop", collection)
                            emitAll(
                                shopDao.observeVisible(page).map {
                                    Resource.error(collection.errorMessage, code = collection.code, it)
                                },
                            )
                        }
                    }
                }
            } else {
                // The cache is fresh and the user is logged in, so the table is observed directly
                // without any network call.
                emitAll(shopDao.observeVisible(page).map { Resource.success(it) })
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns at once: the update runs in applicationScope, so it is not cancelled with the
     * caller, and callers cannot wait for it to finish.
     */
    override fun saveItems(products: List<ShopProduct>) {
        applicationScope().launch {
            shopDao.updateAll(products)
        }
    }
}
