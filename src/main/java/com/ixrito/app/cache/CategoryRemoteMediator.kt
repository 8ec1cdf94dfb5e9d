/*
 * Fills the local CAROUSEL category rows from the network, one page per call, for Paging.
 * initialize skips the first refresh only when the last load began within the configured cache
 * window and carousel rows already exist. load turns the load type into an offset, fetches that
 * page, logs server errors, and on refresh clears old rows before inserting the new ones. Each
 * inserted row is tagged with the current app-start count.
 */
package com.ixrito.app.cache

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.net.data.container.CategoryOrigin
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.util.Analytics
import com.ixrito.core.data.db.category.CategoryDAO
import com.ixrito.core.data.network.category.CategoryService
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import java.io.IOException
import retrofit2.HttpException
import timber.log.Timber

@OptIn(ExperimentalPagingApi::class)
class CategoryRemoteMediator(
    private val categoryDAO: CategoryDAO,
    private val categoryService: CategoryService,
    private val analytics: Analytics,
    private val pageSize: Int
) : RemoteMediator<Int, Category>() {

    /**
     * Offset of the last page requested, kept across load calls so each APPEND advances from it by
     * pageSize; REFRESH resets it to 0.
     */
    private var offset: Int = 0

    companion object {
        /**
         * Lives in the companion, so all instances share it; at -1 the delta equals the current
         * time plus one, so a refresh is launched unless the cache window is that long.
         */
        private var lastRefreshTime: Long = -1
    }

    override suspend fun initialize(): InitializeAction {
        val deltaInMillis = System.currentTimeMillis() - lastRefreshTime
        // Example: if the window value is 600000 and the last load began 240000 ms ago, the delta
        // is under it, so cached carousel rows decide whether the refresh is skipped.
        val actionNeeded = if (deltaInMillis < RemoteConfigManager.streamConfig.categoryConfig.cacheTimeMinutesToMillis()) {
            if (categoryDAO.count("CAROUSEL") != 0) {
                InitializeAction.SKIP_INITIAL_REFRESH
            } else {
                InitializeAction.LAUNCH_INITIAL_REFRESH
            }
        } else {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        }
        return actionNeeded
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Category>): MediatorResult {
        // Stamped at the start of every load, including failed ones and end-of-list returns, so
        // any attempt restarts the cache window.
        lastRefreshTime = System.currentTimeMillis()
        try {
            /*
               decide by LoadType where to load from:
               - REFRESH: load from beginning, remove old entries
               - APPEND: load from end of list (offset)
               - PREPEND: !ignored! (category list has only one border)
             */
            offset = when (loadType) {
                LoadType.REFRESH -> 0
                LoadType.APPEND -> {
                    // Nothing has loaded yet, so no further page is requested.
                    if (state.lastItemOrNull() == null) {
                        //reached end of list
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }
                    // Example: with pageSize 20, after a REFRESH at 0 the first APPEND asks for
                    // offset 20, the next for 40.
                    offset + pageSize
                }
                LoadType.PREPEND -> {
                    //ignored
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            /* load from network */
            val apiResponse = categoryService.categoryCarouselAsync(offset, pageSize)
            val categories: List<Category>? = when (apiResponse) {
                is ApiSuccessResponse -> {
                    apiResponse.body
                }
                is ApiEmptyResponse -> {
                    null
                }
                is ApiErrorResponse -> {
                    val errorResponse = apiResponse.toErrorResponse()
                    // When the error body parses, its enum name is logged under errorCode;
                    // otherwise the raw message is logged under errorMessage.
                    val errorCodePair = if (errorResponse != null) {
                        "errorCode" to errorResponse.asEnum().name
                    } else {
                        "errorMessage" to apiResponse.errorMessage
                    }
                    val errorMessagePair = if (errorResponse != null) {
                        "errorMessage" to errorResponse.message
                    } else {
                        "errorMessage" to "${apiResponse.code} ${apiResponse.errorMessage}"
                    }
                    Timber.e("server error: category: (${apiResponse.code}) ${errorCodePair.second}")
                    analytics?.logEvent("server", "from" to "category", "type" to apiResponse.code, errorCodePair, errorMessagePair)
                    null
                }
            }

            // On a server error, cached rows still count as success so they stay on screen; only
            // an empty cache yields an error.
            if (apiResponse is ApiErrorResponse) {
                //check if we have data (cached categories) to display
                val totalCount = categoryDAO.count("CAROUSEL")
                return if (totalCount > 0) {
                    MediatorResult.Success(endOfPaginationReached = true)
                } else {
                    MediatorResult.Error(Throwable(apiResponse.errorMessage))
                }
            }

            // ApiEmptyResponse leaves categories null, which yields an error with no message.
            if (categories == null) {
                //empty response
                return MediatorResult.Error(Throwable())
            }

            // Clearing happens only after a successful fetch, so a failed refresh keeps the old
            // rows.
            if (loadType == LoadType.REFRESH) {
                //clear existing db entries
                categoryDAO.clear("CAROUSEL")
            }

            categories.forEach {
                it.session = Settings.appStarts.valueOrDefault
                // The origin set here matches the CAROUSEL key used by count and clear.
                it.origin = CategoryOrigin.CAROUSEL
            }
            // A page shorter than pageSize ends pagination: with pageSize 20, 13 rows end it,
            // while exactly 20 lead to one more APPEND.
            categoryDAO.insertAll(categories)

            //fewer categories than requested means that we reached the end of list
            return MediatorResult.Success(endOfPaginationReached = (categories.size) < pageSize)
        } catch (ioError: IOException) {
            // Only IOException and HttpException become Error results; any other exception
            // propagates.
            Timber.d(ioError)
            return MediatorResult.Error(ioError)
        } catch (httpError: HttpException) {
            return MediatorResult.Error(httpError)
        }
    }

}
