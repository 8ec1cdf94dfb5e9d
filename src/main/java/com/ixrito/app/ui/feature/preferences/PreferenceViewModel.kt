package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.base.BaseViewModel
import app.dao2.IgnoreUserDao
import app.user.repository.UserRepository
import user.auth.IgnoredUser
import com.ixrito.app.Application
import com.ixrito.app.util.Analytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PreferenceViewModel constructor(
    context: Application,
    analytics: Analytics,
    private val ignoreUserDAO: IgnoreUserDao,
    private val publicUserRepository: UserRepository
) : BaseViewModel<Any>(context, analytics){

    /**
     * Pages of 10 rows, capped at 200 loaded; placeholders keep positions for unloaded rows.
     */
    val ignoredUserPages: Flow<PagingData<IgnoredUser>> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = true, maxSize = 200),
        pagingSourceFactory = { ignoreUserDAO.pagingSource() }
    ).flow

    fun deleteIgnoreUser(ignoreUser: IgnoredUser): Job = viewModelScope.launch {
        publicUserRepository.deleteIgnoreUser(ignoreUser)
    }

}
