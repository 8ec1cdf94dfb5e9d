/*
 * Uploads avatar files with percentage progress and serves the private user as a flow that
 * combines the database cache with a network fetch. observeUser emits a cached snapshot and then
 * collects fetchUser responses through handleResponse. handleResponse saves successful bodies and
 * then streams the stored user as a success or an error, so observers always read database data.
 */
package app.privateuser

import android.net.Uri
import androidx.core.net.toFile
import app.cache.Resource
import app.cache.logEmptyResponse
import app.cache.logErrorResponse
import app.log.Logger2
import app.model.AvatarResult
import app.model.UserPrivate
import app.user.UploadBodyFactory
import app.user.api.UserApiClient
import app.user.repo.UserPrivateRepository
import app.util.getMimeType
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import java.text.NumberFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class PrivateUserRepositoryImpl constructor(
    private val userPrivateDBManger: UserPrivateRepository,
    private val userApiClient: UserApiClient,
    private val fileUtil: UploadBodyFactory,
    private val analytics: Analytics
) : PrivateUserRepository {

    override suspend fun uploadAvatar(
            uri: Uri,
            onUploadProgress: (progress: String) -> Unit
        ): ApiResponse<AvatarResult> {
            val file = uri.toFile()
            // Falls back to the wildcard image type when the file's MIME type cannot be found or
            // parsed.
            val mediaType = file.getMimeType()?.toMediaTypeOrNull() ?: "image/*".toMediaTypeOrNull()
            Logger2.d("private user - refresh avatar: $uri $mediaType")
            // Progress is reported as a percent string: for progress 50 of total 200 this gives
            // 0.5 / 2.0 = 0.25, formatted as 25% in the default locale. Dividing by 100.0 forces
            // floating-point math, and a zero total gives a non-finite ratio rather than an
            // exception.
            val part = fileUtil.createPart(
                fileUri = uri,
                filename = file.name,
                mediaType = mediaType,
                fileSize = file.length(),
                forceSourceFile = true,
                onUploadProgress = { total, progress ->
                    Logger2.d("private user - refresh avatar: $progress/$total")
                    onUploadProgress(NumberFormat
                        .getPercentInstance()
                        .format(((progress / 100.0) / (total / 100.0))))
                })

            return userApiClient.uploadFile(part)
        }

        // Emits loading, then the cached user, then the database state after the network refresh
        override fun observeUser(id: Int): Flow<Resource<UserPrivate>> {
            return flow {
                emit(Resource.loading(null, true))
                // first() takes a single snapshot instead of following the database, so this
                // loading state carries what was stored before the refresh.
                val cachedData = userPrivateDBManger.observeUserPrivate(id).first()
                emit(Resource.loading(cachedData, cachedData != null))
                // emitAll inside handleResponse returns only once the database flow completes, so
                // a later network response is handled only after that.
                userApiClient.fetchUser(id).collect { response ->
                    handleResponse(response, id)
                }
            }.flowOn(Dispatchers.IO)
        }

        /**
         * Declared on FlowCollector so it can emit directly into the flow built in observeUser.
         */
        private suspend fun FlowCollector<Resource<UserPrivate>>.handleResponse(
            response: ApiResponse<UserPrivate>,
            id: Int
        ) {
            when (response) {
                is ApiSuccessResponse -> {
                    // Saving before observing lets the first success value include the fresh body.
                    // A null body skips the save but still emits the stored data.
                    response.body?.let { userPrivateDBManger.saveUserPrivate(it) }
                    emitAll(userPrivateDBManger.observeUserPrivate(id).map { Resource.success(it) })
                }
                is ApiErrorResponse -> {
                    logErrorResponse(analytics, "private user", response)
                    // Errors still stream the stored user, so callers can show cached data
                    // together with the message and code.
                    emitAll(userPrivateDBManger.observeUserPrivate(id).map {
                        Resource.error(response.errorMessage, response.code, it)
                    })
                }
                is ApiEmptyResponse -> {
                    logEmptyResponse(analytics, "private user", response)
                    emitAll(userPrivateDBManger.observeUserPrivate(id).map {
                        Resource.error(null, response.code, it)
                    })
                }
            }

    }
}
