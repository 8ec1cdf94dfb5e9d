/*
 * Implements UploadRepository by combining the remote UserApiClient with the local
 * UserPrivateRepository. Uploads are a single pass-through request. The private profile follows a
 * cache-then-network flow: it emits loading states, saves a successful response to the database
 * and then streams database rows wrapped as success or error, logging failed responses to
 * analytics.
 */
package app.upload

import app.cache.Resource
import app.cache.ServerErrorLogger
import app.model.UploadResult
import app.model.UserPrivate
import app.user.api.UserApiClient
import app.user.repo.UserPrivateRepository
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.emitAll

class UploadRepositoryImpl(
    private val userPrivateDBManger: UserPrivateRepository,
    private val userApiClient: UserApiClient,
    private val analytics: Analytics
) : UploadRepository {

    override suspend fun usersUploadsAsync(
        level: Int,
        filter: UploadRequest.Filter,
        request: UploadRequest
    ): ApiResponse<UploadResult> {
        return userApiClient.usersUploadsAsync(
            level = level,
            filter = filter,
            request = request
        )
    }

    /**
     * The whole flow runs on Dispatchers.IO because of the trailing flowOn.
     */
    override fun usersPrivateAsync(level: Int): Flow<Resource<UserPrivate?>> = flow {
        // The first loading state carries no data.
        emit(Resource.loading(null, true))

        // Takes only the current cached snapshot. The boolean flag is true only when a cached user
        // exists.
        val cachedUser = userPrivateDBManger.observeUserPrivate(level).first(); emit(
            Resource.loading(
                cachedUser,
                cachedUser != null
            )
        )

        // Each emitAll below suspends this collector until the database flow completes, so later
        // network responses wait until then.
        userApiClient.observeUploads(level).collect {
            when (it) {
                is ApiSuccessResponse -> {
                    // save the response into the database
                    it.body?.let { response -> userPrivateDBManger.saveUserPrivate(response) }

                    // Success data is read back from the database rather than from the response,
                    // so the database stays the single source.
                    emitAll(userPrivateDBManger.observeUserPrivate(level = level).map { u ->
                        Resource.success(u)
                    })
                }

                is ApiErrorResponse -> {
                    // On an error response the cached user is still delivered, paired with the
                    // server message and code.
                    ServerErrorLogger.logErrorResponse(
                        analytics,
                        "private user",
                        it
                    ); emitAll(userPrivateDBManger.observeUserPrivate(level).map { u ->
                        Resource.error(
                            it.errorMessage,
                            it.code,
                            u
                        )
                    })
                }

                is ApiEmptyResponse -> {
                    // An empty response is reported like an error but with no message.
                    ServerErrorLogger.logEmptyResponse(
                        analytics,
                        "private user",
                        it
                    ); emitAll(userPrivateDBManger.observeUserPrivate(level).map { u ->
                        Resource.error(
                            null,
                            it.code,
                            u
                        )
                    })
                }

                else -> {
                }
            }
        }

    }.flowOn(Dispatchers.IO)
}
