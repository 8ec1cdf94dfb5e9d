/*
 * Declares the app's main item and shop data access: paged item lists per source type, single item
 * lookup, per-item local state and report lookups, new-item logs, and a cached shop product
 * stream. Paged methods default to offset 0 and limit 25. Bookmark and upload lists default the
 * user to UserUtil.currentUserId(), evaluated anew at each call that omits it.
 */
package com.ixrito.app.net.source

import androidx.lifecycle.LiveData
import app.cache.Resource
import app.database.LogAction
import app.db.ItemStateEntity
import app.db.ReportEntity
import app.user.UserUtil
import data.db.newitemlog.NewItemLog
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.net.service.livedata.ApiResponse
import gb.ItemsResult
import kotlinx.coroutines.flow.Flow

interface DataSourceRepository {
    suspend fun featuredAsync(filterId: Int? = null, filterIds: List<Int>? = null, offset: Int = 0, limit: Int = 25): ApiResponse<ItemsResult>
    suspend fun getItemActionAsync(itemId: Int): List<LogAction>
    suspend fun getNewItemLog(type: BaseDataSource.SourceConfig.TYPE): NewItemLog
    /**
     * Not suspend: returns observable LiveData keyed by the given id.
     */
    fun getState(cacheId: Int): LiveData<ItemStateEntity>
    /**
     * Nullable: null is the result when no report is stored for the id.
     */
    suspend fun isReported(cacheId: String): ReportEntity?
    suspend fun itemAsync(itemId: Int): ApiResponse<ItemsResult>
    suspend fun listFeaturedItems(offset: Int = 0, limit: Int = 25): ApiResponse<ItemsResult>
    suspend fun listReviewItems(offset: Int = 0, limit: Int = 25): ApiResponse<ItemsResult>
    /**
     * Not suspend: the caller gets a Flow and the work starts only on collection; randomIndex
     * defaults to 100.
     */
    fun loadStreamShopData(query: String? = null, randomIndex: Int = 100): Flow<Resource<List<ShopProduct>>>
    suspend fun clearShopData()
    suspend fun newAsync(offset: Int = 0, limit: Int = 25): ApiResponse<ItemsResult>
    suspend fun poplularItemsDayAsync(itemIds: List<Int>, offset: Int = 0, limit: Int = 25): ApiResponse<ItemsResult>
    suspend fun searchAsync(query: String? = null, filterIds: List<Int>? = null, offset: Int = 0, limit: Int = 25): ApiResponse<ItemsResult>
    suspend fun updateNewItemLog(old: NewItemLog)
    /**
     * Not suspend, so implementations cannot make the caller wait for the write.
     */
    fun updateShopItems(filtered: List<ShopProduct>?)
    suspend fun usersBookmarksAsync(userId: Int = UserUtil.currentUserId(), offset: Int = 0, limit: Int = 25): ApiResponse<ItemsResult>
    suspend fun usersItemsAsync(userId: Int, offset: Int = 0, limit: Int = 25): ApiResponse<ItemsResult>
    suspend fun usersUploadsAsync(userId: Int = UserUtil.currentUserId(), offset: Int = 0, limit: Int = 25): ApiResponse<ItemsResult>
}
