/*
 * Holds a LiveData stream of PagingData together with an ItemMediator, passed around as one value.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.ui.detail

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.ixrito.common.pagingHelper.ItemMediator

data class DetailContent(
    val pagingData: LiveData<PagingData<Any>>,
    val mediator: ItemMediator
)
