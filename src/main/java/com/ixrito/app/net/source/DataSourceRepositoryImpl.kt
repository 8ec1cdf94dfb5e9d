/*
 * Implements the data repository mostly by delegation: item lists go to the item repository, admin
 * lists to the admin client, user lists to the user client, and local state, new-item logs and
 * shop products to their database managers. The one method with logic of its own is the shop
 * stream, a cache-then-network flow. It serves stored products while they are fresh, otherwise
 * fetches the collection, carries stored impression counts over to the fetched products, saves
 * them, and then mirrors the database. That flow runs on the IO dispatcher.
 */
package com.ixrito.app.net.source

import admin.AdminApiClient
import androidx.lifecycle.LiveData
import app.cache.Resource
import app.cache.ServerErrorLogger
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.net.shopify.map.toShopProducts
import com.ixrito.app.util.Analytics
import config.AppConfig
import app.database.LogAction
import app.db.ItemStateEntity
import app.db.ReportEntity
import app.item.ItemRepository
import logging.Logger
import data.db.newitemlog.NewItemLog
import app.newitems.NewItemsRepository
import result.ItemsResult
import app.settings.AppScopes
import shop.ShopRepository
import shopdata.ShopDataRepository
import state.StateDBManager
import user.UserApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 60 × 60 × 1000 = 3,600,000 ms.
 */
private const val CACHE_TIMEOUT_IN_MS = 3600000L //  1 hour cache timeout
/**
 * Stored counts above this, 76 or more, wipe the shop table before new products are saved; exactly
 * 75 does not.
 */
private const val MAX_SHOP_ITEMS_IN_DB = 75

class DataSourceRepositoryImpl(
    private val userApiClient: UserApiClient,
    private val itemApiClient: ItemRepository,
    private val adminApiClient: AdminApiClient,
    private val shopApiClient: ShopRepository,
    private val stateDBManger: StateDBManager,
    private val newItemsDBManger: NewItemsRepository,
    private val shopDBManger: ShopDataRepository,
    private val analytics: Analytics,
) : DataSourceRepository {

    override suspend fun isReported(itemUrl: String): ReportEntity? {
        return stateDBManger.isReported(itemUrl)
    }

    override suspend fun getItemActionAsync(itemId: Int): List<LogAction> =
        stateDBManger.getItemActionAsync(itemId)

    override fun getState(itemId: Int): LiveData<ItemStateEntity> {
        return stateDBManger.getState(itemId)
    }

    override suspend fun clearShopData() {
        shopDBManger.clear()
    }

    override fun updateShopItems(products: List<ShopProduct>) {
        // Launched in the application scope, so the function returns at once and the write is not
        // cancelled with the caller's scope.
        AppScopes.applicationScope.launch {
            shopDBManger.update(products)
        }
    }

    override fun loadStreamShopData(
        collectionId: String?,
        maxImpressions: Int,
    ): Flow<Resource<List<ShopProduct>>> = flow<Resource<List<ShopProduct>>> {
        // The first emission is loading with no data, before any database read.
        emit(Resource.loading(null, true))
        // first() takes a single snapshot of the stored list for the freshness check.
        val dbData: List<ShopProduct>? = shopDBManger.getAll(maxImpressions).first()
        val lastUpdate = shopDBManger.getLastUpdate()
        // stored items older than one hour are loaded again from remote
        val outdated = System.currentTimeMillis() - (lastUpdate?.time ?: -1L) >= CACHE_TIMEOUT_IN_MS
        // The cache is served only if it has items, is fresh and no refresh is forced; any one
        // failing goes to the network.
        if (!dbData.isNullOrEmpty() && !outdated && !AppConfig.isRefreshForced()) {
            // Emits the live database flow as success and skips the network entirely.
            emitAll(shopDBManger.getAll(maxImpressions).map { Resource.success(it) })
            return@flow
        }
        // Re-emits loading with the stored list as placeholder; the flag is true even for an empty
        // list and false only when it is null.
        emit(Resource.loading(dbData, dbData != null))
        Logger.log("Shop items load from remote: $collectionId")
        // A null collection id is sent as an empty string.
        shopApiClient.load(collectionId ?: "").collect { apiRs ->
            when (apiRs) {
                is ApiSuccessResponse -> {
                    // A null body skips saving, but the stored list is still emitted as success
                    // below.
                    apiRs.body?.let {
                        val itemsFromShop: List<ShopProduct> = it.products.toShopProducts()

                        val allResults = itemsFromShop.map { it.id }

                        // too many stored items: drop them before saving the new ones
                        if (shopDBManger.count() > MAX_SHOP_ITEMS_IN_DB) {
                            val deleted = shopDBManger.deleteAll()
                            Logger.log("Shop items deleted: $deleted")
                        }

                        // Copies each stored impression count onto the matching fetched product so
                        // the insert below does not reset it; fetched products with no stored
                        // match keep their own value.
                        shopDBManger.getByIds(allResults).forEach { itemFromDb ->
                            val shopInner = itemsFromShop.find { it.id == itemFromDb.id }

                            if (shopInner != null)
                                shopInner.impressions = itemFromDb.impressions
                        }
                        shopDBManger.insert(itemsFromShop)
                        // Called after the insert with the ids of this fetch.
                        shopDBManger.cleanList(allResults)
                    }
                    // Success emissions come from the database, not from the response, so they
                    // reflect the merge above.
                    emitAll(shopDBManger.getAll(maxImpressions).map { Resource.success(it) })
                }
                is ApiErrorResponse -> {
                    // On failure the error is logged and the stored products are still served,
                    // tagged with the message and code.
                    ServerErrorLogger.logErrorResponse(analytics, "shop", apiRs)
                    emitAll(
                        shopDBManger.getAll(maxImpressions).map {
                            Resource.error(apiRs.errorMessage, apiRs.code, it)
                        }
                    )
                }

                is ApiEmptyResponse -> {
                    // An empty response is treated as an error with no message, again serving the
                    // stored products.
                    ServerErrorLogger.logEmptyResponse(analytics, "shop", apiRs)
                    emitAll(
                        shopDBManger.getAll(maxImpressions).map {
                            Resource.error(null, apiRs.code, it)
                        }
                    )
                }
                else -> {}
            }
        }


    }.flowOn(Dispatchers.IO)

    override suspend fun searchAsync(
        term: String,
        ageFilter: List<Int>,
        orderBy: Int,
        nextPagePosition: Int,
    ): ApiResponse<ItemsResult> {
        // All four arguments go to the item repository unchanged; nextPagePosition is the page
        // offset.
        return itemApiClient.search(term, ageFilter, orderBy, nextPagePosition)
    }

    override suspend fun newAsync(nextPagePosition: Int, pageSize: Int): ApiResponse<ItemsResult> {
        return itemApiClient.new(nextPagePosition, pageSize)
    }

    override suspend fun featuredAsync(
        categoryId: Int?,
        ageFilter: List<Int>,
        nextPagePosition: Int,
        pageSize: Int,
    ): ApiResponse<ItemsResult> {
        return itemApiClient.featured(categoryId, ageFilter, nextPagePosition, pageSize)
    }

    override suspend fun listFeaturedItems(
        nextPagePosition: Int,
        pageSize: Int,
    ): ApiResponse<ItemsResult> {

        // Featured items for the admin list come from the feature-jobs endpoint, not from
        // featuredAsync.
        return adminApiClient.adminAccountGetFeatureJobsAllAsync(
            nextPagePosition = nextPagePosition,
            pageSize = pageSize
        )
    }

    override suspend fun listReviewItems(
        nextPagePosition: Int,
        pageSize: Int,
    ): ApiResponse<ItemsResult> {

        return adminApiClient.adminAccountGetReviewItems(
            nextPagePosition = nextPagePosition,
            pageSize = pageSize
        )
    }

    override suspend fun usersItemsAsync(
        userID: Int,
        nextPagePosition: Int,
        pageSize: Int,
    ): ApiResponse<ItemsResult> {
        // The user client picks the list; bookmarks and uploads below follow the same pass-through
        // pattern.
        return userApiClient.usersItemsAsync(userID, nextPagePosition, pageSize)
    }

    override suspend fun usersBookmarksAsync(
        userID: Int,
        nextPagePosition: Int,
        pageSize: Int,
    ): ApiResponse<ItemsResult> {
        return userApiClient.usersBookmarksAsync(
            userID,
            nextPagePosition,
            pageSize
        )
    }

    override suspend fun usersUploadsAsync(
        userID: Int,
        nextPagePosition: Int,
        pageSize: Int,
    ): ApiResponse<ItemsResult> {
        return userApiClient.usersUploadsAsync(
            userID,
            nextPagePosition,
            pageSize
        )
    }

    override suspend fun itemAsync(id: Int): ApiResponse<ItemsResult> {
        return itemApiClient.item(id)
    }

    override suspend fun updateNewItemLog(log: NewItemLog) {
        newItemsDBManger.updateLog(log)
    }

    /**
     * Returns null when no log is stored for this source type.
     */
    override suspend fun getNewItemLog(type: BaseDataSource.SourceConfig.TYPE): NewItemLog? {
        return newItemsDBManger.getLog(type)
    }

    override suspend fun poplularItemsDayAsync(
        categoryID: List<Int>,
        nextPagePosition: Int,
        pageSize: Int,
    ): ApiResponse<ItemsResult> {
        // The id list is passed through as the first argument of getItemsPopularDay.
        return itemApiClient.getItemsPopularDay(categoryID, nextPagePosition, pageSize)
    }
}
