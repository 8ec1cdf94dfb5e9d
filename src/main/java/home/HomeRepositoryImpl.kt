/*
 * Combines the local new-items store with the item server for the home screen. Source states come
 * straight from the store. The count load reads each source's stored timestamp, asks the server
 * for items since one of them, logs any server error, and pairs the returned counts with both
 * timestamps.
 */
package home

import androidx.lifecycle.LiveData

import data.db.newitemlog.NewItemLog

import app.item.ItemRepository
import app.newitems.NewItemsRepository
import app.util.toIsoCetString

import com.ixrito.app.net.data.container.NewItemCounter
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.net.source.BaseDataSource
import com.ixrito.app.util.Analytics

import java.util.Date

class HomeRepositoryImpl(
    val itemApiClient: ItemRepository,
    val newItemsDBManger: NewItemsRepository,
    val analytics: Analytics,
) : HomeRepository {

    /**
     * Only FEATURED and NEW get an entry, and each maps to the store's LiveData for that type, so
     * the map always has exactly two keys.
     */
    override fun getSourceStates(): Map<BaseDataSource.SourceConfig.TYPE, LiveData<NewItemLog>> {
        val sourceList = listOf(
            BaseDataSource.SourceConfig.TYPE.FEATURED,
            BaseDataSource.SourceConfig.TYPE.NEW
        )
        return sourceList.associateWith { type ->
            newItemsDBManger.observeNewItems(type)
        }
    }

    override suspend fun loadNewItemsCountAsync(): NewItemCounter? {
        // A source with no stored log falls back to the current time, so it is treated as if it
        // had been checked just now.
        val featuredTypeTimestamp = newItemsDBManger.loadNewItems(
            BaseDataSource.SourceConfig.TYPE.FEATURED
        )?.timestamp ?: System.currentTimeMillis()

        val newTypeTimestamp = newItemsDBManger.loadNewItems(
            BaseDataSource.SourceConfig.TYPE.NEW
        )?.timestamp ?: System.currentTimeMillis()

        // Only the NEW timestamp bounds the query, formatted by toIsoCetString; the featured
        // timestamp is only passed through to the result.
        val response = itemApiClient.getItemsBy(null, since = Date(newTypeTimestamp).toIsoCetString())

        val responseDataContainer = when (response) {
            is ApiSuccessResponse -> {
                response.body
            }
            is ApiErrorResponse -> {
                val errorResponse = response.toErrorResponse()

                // With a parsed error body, the first pair is errorCode mapped to the enum name.
                // Otherwise it is errorMessage mapped to the raw message, so both pairs then share
                // the key errorMessage.
                val (errorCodeKey, errorCodeValue) = errorResponse?.let {
                    "errorCode" to it.asEnum().name
                } ?: ("errorMessage" to response.errorMessage)

                val (errorMessageKey, errorMessageValue) = errorResponse?.let {
                    "errorMessage" to it.message
                } ?: ("errorMessage" to "${response.code} ${response.errorMessage}")

                gh.a_2.a.c("server error: home: (${response.code}) $errorCodeValue")

                analytics?.logEventWithPairs(
                    event = "server",
                    "from" to "home",
                    "type" to response.code,
                    errorCodeKey to errorCodeValue,
                    errorMessageKey to errorMessageValue
                )

                null
            }
            is ApiEmptyResponse -> null
        }

        // Error and empty responses leave the counts empty, so both sources report 0. For example,
        // counts {"0": 3} gives FEATURED 3 and NEW 0.
        val counts = responseDataContainer?.counts.orEmpty()

        // The server keys the counts by source: "0" for featured, "1" for new
        val newCounterList = mapOf(
            BaseDataSource.SourceConfig.TYPE.FEATURED to (counts["0"] ?: 0),
            BaseDataSource.SourceConfig.TYPE.NEW to (counts["1"] ?: 0)
        )
        val newTimestampMap = mapOf(
            BaseDataSource.SourceConfig.TYPE.FEATURED to featuredTypeTimestamp,
            BaseDataSource.SourceConfig.TYPE.NEW to newTypeTimestamp
        )

        // A counter is returned on every path, even when the server call failed.
        return NewItemCounter(newCounterList, newTimestampMap)
    }
}
