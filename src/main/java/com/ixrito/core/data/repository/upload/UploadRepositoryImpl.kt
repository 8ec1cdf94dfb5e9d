/*
 * Serves a user's private data by combining the local DAO store with the network service, and
 * forwards content uploads to the service. usersPrivateAsync emits loading states, then the
 * network result, and then values read back from the DAO keyed by userId, so the store is the
 * source for every non-loading emission. All of this runs on Dispatchers.IO.
 */
package com.ixrito.core.data.repository.upload

import com.ixrito.app.cache.Resource
import com.ixrito.app.cache.logEmptyResponse
import com.ixrito.app.cache.logErrorResponse
import com.ixrito.app.util.Analytics
import com.ixrito.core.data.db.user.UserPrivateDAO
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.network.user.UserService
import com.ixrito.core.data.network.user.model.UploadRequest
import com.ixrito.core.data.network.user.model.UserPrivate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import okhttp3.MultipartBody

class UploadRepositoryImpl(
    private val userPrivateDAO: UserPrivateDAO,
    private val userService: UserService,
    private val analytics: Analytics
) : UploadRepository {
    // Emits the cached user first, then refreshes it from the network and re-emits the stored value.
    override fun usersPrivateAsync(userId: Int): Flow<Resource<UserPrivate>> =
        flow {
            emit(Resource.loading(null, true))

            // Only the first value the DAO flow emits is taken, giving a one-time snapshot before
            // the network call.
            val cached = userPrivateDAO.getUserPrivateFlow(userId).first()
            // The flag is true only when a cached row exists. With no row, this emits
            // loading(null, false).
            emit(Resource.loading(cached, cached != null))

            userService.usersPrivateAsync(userId)
                .collect { apiResponse ->
                    when (apiResponse) {
                        is ApiSuccessResponse -> {
                            // A null body skips the insert, but success is still emitted with
                            // whatever the DAO already holds.
                            apiResponse.body?.let { userPrivateDAO.insert(it) }
                            // emitAll keeps re-emitting as long as the DAO flow emits, so later
                            // writes to the store also reach collectors.
                            emitAll(userPrivateDAO.getUserPrivateFlow(userId)
                                .map { userPrivate -> Resource.success(userPrivate) })
                        }
                        is ApiErrorResponse -> {
                            logErrorResponse(analytics, "private user", apiResponse)
                            // The error carries the stored value, so collectors keep the cached
                            // data alongside the message and code.
                            emitAll(userPrivateDAO.getUserPrivateFlow(userId)
                                .map { Resource.error(apiResponse.errorMessage, apiResponse.code, it) })
                        }
                        is ApiEmptyResponse -> {
                            logEmptyResponse(analytics, "private user", apiResponse)
                            emitAll(userPrivateDAO.getUserPrivateFlow(userId)
                                .map { Resource.error(null, apiResponse.code, it) })
                        }
                        else -> { }
                    }
                }
        }.flowOn(Dispatchers.IO)

    /**
     * Calls the service directly, with no caching and no change of dispatcher.
     */
    override suspend fun uploadUserContent(
        userId: Int,
        part: MultipartBody.Part,
        request: UploadRequest
    ) = userService.usersUploadsAsync(userId, part, request)
}
