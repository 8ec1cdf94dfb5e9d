/*
 * Keeps a local database of Hipster items filled from the API, page by page, for the Paging
 * library. initialize decides whether to refresh at start from a shared last-fetch time and the
 * stored row count. load tracks an offset that resets on refresh and grows by pageSize on append,
 * then saves each page fetched. Server errors leave the database untouched, and a thrown network
 * or HTTP exception restores the previous offset so the same page can be requested again.
 */
package app.cache

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.settings.RemoteConfigPrefs
import app.db.HipsterDBManager
import app.net.HipsterApiClient
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import app.log.Logger2
import java.io.IOException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class HipsterRemoteMediator(
    private val hipsterDBManger: HipsterDBManager,
    private val hipsterApiClient: HipsterApiClient,
    private val analytics: Analytics,
    private val pageSize: Int,
) : RemoteMediator<Int, Hipster>() {

    /**
     * Start index of the page most recently requested; it is changed before the request and
     * restored only in the two catch blocks.
     */
    private var offset: Int = 0

    companion object {
        /**
         * Shared by every instance; -1 makes the elapsed time at least the current clock value, so
         * the first check refreshes unless the timeout is larger than that.
         */
        var lastFetchTime = -1L
    }

    override suspend fun initialize(): InitializeAction {
        val cacheTimeout = RemoteConfigPrefs.getStreamConfig().hipsterConfig.cacheTimeHoursToMillis()
        return if ((System.currentTimeMillis() - lastFetchTime) >= cacheTimeout) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else if (hipsterDBManger.countHipsters() == 0) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            // Cached rows are recent and present, so paging starts from the database alone.
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Hipster>): MediatorResult {
        // Set at the start of every load, including prepends and failed calls, so the cache window
        // counts from the last attempt.
        lastFetchTime = System.currentTimeMillis()
        // Kept so the exception handlers can roll the offset back.
        val previousOffset = offset
        return try {
            when (loadType) {
                LoadType.REFRESH -> {
                    offset = 0
                }
                LoadType.PREPEND -> {
                    // Items are only ever added at the end, so there is never anything before the
                    // first page.
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    if (state.lastItemOrNull() == null) {
                        // nothing loaded yet, so there is nothing to append to
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }
                    // With pageSize 20, the first append after a refresh asks for offset 20, the
                    // next for 40.
                    offset += pageSize
                }
            }
            val response = hipsterApiClient.loadCarouselAsync(offset, pageSize)
            val hipsters = when (response) {
                is ApiSuccessResponse -> response.body
                is ApiEmptyResponse -> null
                is ApiErrorResponse -> {
                    val err = response.toErrorResponse()
                    // Uses the parsed error's enum name as errorCode when there is one, otherwise
                    // the raw error message.
                    val errKv = err?.asEnum()?.name?.let { "errorCode" to it }
                        ?: ("errorMessage" to response.errorMessage)
                    val errMsg =
                        if (err != null) "errorMessage" to err.message
                        else ("errorMessage" to response.code.toString() + " " + response.errorMessage)
                    Logger2.instance.logError("server error: hipster: (${response.code}) ${errKv.second}")
                    analytics?.logEventWithPairs("server", "from" to "hipster", "type" to response.code, errKv, errMsg)
                    null
                }
            }
            // If the server returns an error, return early to avoid writing data
            if (response is ApiErrorResponse) {
                val dataCount = hipsterDBManger.countHipsters()
                // With rows already stored, reporting success with the end reached keeps the
                // cached list visible and stops further appends.
                return if(dataCount > 0) {
                    // ensure append stops
                    MediatorResult.Success(endOfPaginationReached = true)
                } else {
                    // Only an empty database turns a server error into a paging error.
                    MediatorResult.Error(Throwable(response.errorMessage))
                }
            }
            // An empty response leaves hipsters null and falls through to the Error result.
            hipsters?.let {
                // save retrieved data to database
                if (loadType == LoadType.REFRESH) {
                    // Runs only on REFRESH, before the new page is saved.
                    hipsterDBManger.refreshHipsters()
                }
                hipsterDBManger.saveHipsters(hipsters)
                // A short page means the server has no more, e.g. 13 items with pageSize 20 ends
                // pagination.
                MediatorResult.Success(endOfPaginationReached = it.size < pageSize)
            } ?: MediatorResult.Error(Throwable())
        } catch (e: IOException) {
            Logger2.instance.logException(e)
            offset = previousOffset
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            offset = previousOffset
            MediatorResult.Error(e)
        }
    }
}
