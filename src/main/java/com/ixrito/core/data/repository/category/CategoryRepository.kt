/*
 * Contract for category data: subscribing and unsubscribing by id return a raw ApiResponse, while
 * reads return Flows of Resource or PagingData. categoryAsync defaults forceRefresh to false and
 * merge to true.
 */
package com.ixrito.core.data.repository.category

import androidx.paging.PagingData
import com.ixrito.app.cache.Resource
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.net.service.livedata.ApiResponse
import kotlinx.coroutines.flow.Flow

interface CategoryRepository {
    suspend fun unsubscribeCategory(id: Int): ApiResponse<Any>

    fun loadStreamCategoryData(): Flow<Resource<List<Category>>>

    fun categoryAsync(id: Int, forceRefresh: Boolean = false, merge: Boolean = true): Flow<Resource<Category>>

    fun loadCategoryData(): Flow<PagingData<Category>>

    suspend fun subscribeCategory(id: Int): ApiResponse<Any>
}
