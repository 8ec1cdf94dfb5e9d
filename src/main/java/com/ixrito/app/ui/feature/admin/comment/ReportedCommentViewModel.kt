/*
 * Supplies the reported-comment pages and the admin command call that ReportedCommentFragment
 * uses. A Pager builds a ReportedCommentDataSource for each load generation, using page sizes from
 * remote config. The resulting stream is cached in the view model, so it survives view recreation.
 */
package com.ixrito.app.ui.feature.admin.comment

import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.common.uihelper.AdminCommandInternal
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.Application
import com.ixrito.app.net.data.container.Comment
import com.ixrito.core.data.repository.source.comment.CommentDataSourceRepository
import com.ixrito.core.data.repository.source.comment.ReportedCommentDataSource
import com.ixrito.app.util.Analytics
import app.nav.admin.ShowTarget

class ReportedCommentViewModel(
    commentDataSourceRepository: CommentDataSourceRepository,
    context: Application,
    analytics: Analytics
) : BaseViewModel<ShowTarget>(context, analytics) {
    val repository = commentDataSourceRepository
    /**
     * cachedIn keeps loaded pages in viewModelScope; the factory returns a new source each time,
     * because Paging needs one per refresh or invalidation.
     */
    val pagedComments: LiveData<PagingData<Comment>> =
        Pager(
            config = getPagingConfig2(),
            initialKey = null,
            pagingSourceFactory = {
                ReportedCommentDataSource(
                    repository,
                    analytics,
                    viewModelScope
                )
            }
        ).liveData.cachedIn(this)

    /**
     * Read once when pagedComments is initialized. The first load takes firstItemFetchAmount
     * items, and each later page takes itemFetchAmount, fetched when within 3 items of an edge.
     */
    private fun getPagingConfig2(): PagingConfig {
        val firstItemFetchAmount =
            RemoteConfigManager.streamConfig.itemFetchConfig.firstItemFetchAmount
        val itemFetchAmount =
            RemoteConfigManager.streamConfig.itemFetchConfig.itemFetchAmount
        return PagingConfig(
            pageSize = itemFetchAmount,
            prefetchDistance = 3,
            enablePlaceholders = true,
            initialLoadSize = firstItemFetchAmount
        )
    }

    /**
     * Forwards the possibly null id with showRequestDenied = false.
     */
    suspend fun executeCommand(action: AdminCommandInternal, id: Int?) {
        executeAdminCommandAsync(action, id, showRequestDenied = false)
    }
}
