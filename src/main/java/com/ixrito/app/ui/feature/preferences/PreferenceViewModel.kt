/*
 * Backs the preferences screen by exposing a paged stream of ignored users read through
 * IgnoreUserDAO. It also launches repository calls in viewModelScope to remove an ignored user or
 * to change the status message or display name. Each action returns its Job, so a caller can wait
 * on it or cancel it. Launched work is cancelled when the ViewModel is cleared.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixrito.app.base.BaseViewModel
import com.ixrito.core.data.db.user.IgnoreUserDAO
import com.ixrito.core.data.db.user.model.IgnoreUser
import com.ixrito.core.data.network.user.model.UserUpdateRequest
import com.ixrito.core.data.repository.profile.HomeProfileRepository
import com.ixrito.core.data.repository.user.PublicUserRepository
import com.ixrito.core.data.repository.user.UserPrivateRepository
import com.ixrito.app.Application
import com.ixrito.app.util.Analytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PreferenceViewModel constructor(
    context: Application,
    analytics: Analytics,
    private val ignoreUserDAO: IgnoreUserDAO,
    private val publicUserRepository: PublicUserRepository,
    userPrivateRepository: UserPrivateRepository,
    private val homeProfileRepository: HomeProfileRepository
) : BaseViewModel<Nothing>(context, analytics){

    /**
     * Pages of 10 items are loaded, and at most 200 items are held in memory. Placeholders let the
     * list report its full size before every page arrives. Pager calls the factory lambda again
     * for a fresh paging source each time the previous one is invalidated.
     */
    val ignoredUserPages: Flow<PagingData<IgnoreUser>> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = true, maxSize = 200),
        pagingSourceFactory = { ignoreUserDAO.getIgnoredUsersPaged() }
    ).flow

    /**
     * Removal goes through the public user repository, not the DAO. The list above shows the
     * change only once its paging source is invalidated.
     */
    fun deleteIgnoreUser(ignoreUser: IgnoreUser): Job = viewModelScope.launch {
        publicUserRepository.removeIgnoredUser(ignoreUser)
    }

    /** Sends the new status message; a successful answer updates the stored user data. */
    fun updateStatusMessage(statusMessage: String): Job = viewModelScope.launch {
        // Only statusMessage is named in the request, so every other field keeps its default
        // value.
        userPrivateRepository.updateUser(UserUpdateRequest(statusMessage = statusMessage))
    }

    /** Sends the new display name; a successful answer updates the stored user data. */
    fun updateDisplayName(displayName: String): Job = viewModelScope.launch {
        userPrivateRepository.updateUser(UserUpdateRequest(displayName = displayName))
    }

}
