/*
 * Reports how many NEW items appeared since the last stored check, and exposes that stored check
 * log as a flow. loadHome reads the NEW log from NewItemsDAO and sends its timestamp, or the
 * current time when no log exists, to ItemService after formatting it with formatDateCet. The
 * reply becomes a NewItemCounter. Server errors are written to Timber and Analytics, and every
 * failed or empty reply still yields a counter of zero.
 */
package com.ixrito.core.data.repository.home

import com.ixrito.app.net.data.container.NewItemCounter
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.formatDateCet
import com.ixrito.core.data.db.newItems.NewItemsDAO
import com.ixrito.core.data.db.newItems.model.NewItemLog
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.network.item.ItemService
import com.ixrito.core.data.repository.source.BaseDataSource
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import java.util.Date

class HomeRepositoryImpl(private val itemService: ItemService, private val newItemsDAO: NewItemsDAO, private val analytics: Analytics) :
    HomeRepository {

    /**
     * Only the NEW type is mapped, and each entry turns the DAO's LiveData for that type into a
     * Flow of its stored log.
     */
    override fun getSections(): Map<BaseDataSource.SourceConfig.TYPE, Flow<NewItemLog?>> {
        val sections = listOf(BaseDataSource.SourceConfig.TYPE.NEW)

        return sections.associateWith {
            newItemsDAO.observeByType(it).asFlow()
        }
    }

    override suspend fun loadHome(): NewItemCounter {
        val type = BaseDataSource.SourceConfig.TYPE.NEW
        val log = newItemsDAO.findByType(type)
        // This timestamp is returned as requestTime even when the request fails, so the counter
        // always records which moment was queried.
        val timestamp = log?.timestamp ?: System.currentTimeMillis()

        // Note: may return 0
        return when (val response = itemService.newItemsCountAsync(Date(timestamp).formatDateCet())) {
            is ApiSuccessResponse -> {
                response.body
            }
            is ApiEmptyResponse, null -> {
                null
            }
            is ApiErrorResponse -> {
                val errorResponse = response.toErrorResponse()

                // When the error body parses, its enum name and message are sent; otherwise the
                // raw error message and the HTTP code are sent.
                val key = if (errorResponse != null) "errorCode" to errorResponse.asEnum().name
                else "errorMessage" to response.errorMessage
                val value = if (errorResponse != null) "errorMessage" to errorResponse.message
                else "errorMessage" to "${response.code} ${response.errorMessage}"

                Timber.e("server error: home: (${response.code}) ${key.second}")
                analytics.logEvent(
                    "server",
                    "from" to "home",
                    "type" to response.code,
                    key,
                    value
                )

                null
            }
        }?.let {
            // A missing count map and a missing "1" entry both give 0; for example, itemsCount
            // {"1": 5} gives a counter of NEW=5.
            val counter = it.itemsCount?.get("1") ?: 0

            NewItemCounter(
                counter = mapOf(type to counter),
                requestTime = mapOf(type to timestamp)
            )
        } ?: kotlin.run {
            NewItemCounter(
                counter = mapOf(type to 0),
                requestTime = mapOf(type to timestamp)
            )
        }
    }

}
