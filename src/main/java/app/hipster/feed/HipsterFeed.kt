/*
 * Declares a Hipster feed that is offered either as paged PagingData or as one list wrapped in
 * Resource.
 */
package app.hipster.feed

import androidx.paging.PagingData
import app.cache.Resource
import com.ixrito.app.net.data.container.Hipster
import kotlinx.coroutines.flow.Flow

interface HipsterFeed {
    fun getHipsterPages(): Flow<PagingData<Hipster>>
    fun getHipsterList(): Flow<Resource<List<Hipster>>>
}
