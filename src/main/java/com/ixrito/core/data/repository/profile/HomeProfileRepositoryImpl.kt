/*
 * Serves a user's private profile by combining the local DAO cache with the user service, and
 * sends profile edits and avatar uploads to the service. observeProfile emits a loading state,
 * then the cached row, then calls the network; after the response it mirrors the DAO flow as
 * success or error, so later database writes keep reaching collectors. The update and upload
 * methods return the service result without writing the DAO.
 */
package com.ixrito.core.data.repository.profile

import android.net.Uri
import androidx.core.net.toFile
import com.ixrito.app.cache.Resource
import com.ixrito.app.cache.logEmptyResponse
import com.ixrito.app.cache.logErrorResponse
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.FileUtil
import com.ixrito.app.util.ext.getMimeType
import com.ixrito.core.data.db.user.UserPrivateDAO
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.network.user.UserService
import com.ixrito.core.data.network.user.model.UserDeleteProfileRequest
import com.ixrito.core.data.network.user.model.UserPrivate
import com.ixrito.core.data.network.user.model.UserUpdateRequest
import java.text.NumberFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import timber.log.Timber

class HomeProfileRepositoryImpl (
    private val userPrivateDao: UserPrivateDAO,
    private val userService: UserService,
    private val fileUtil: FileUtil,
    private val analytics: Analytics
): HomeProfileRepository {

    override fun observeProfile(userId: Int): Flow<Resource<UserPrivate?>> = flow {

        emit(Resource.loading(null, true))


        // true for showing we are loading something, false otherwise
        val hasMoreData = userPrivateDao.getUserPrivateFlow(userId).first()
        // The flag is true only when a cached row exists, so an empty cache emits loading with
        // null data and false.
        emit(Resource.loading(hasMoreData, hasMoreData != null))


        // Load data from the network
        userService.usersPrivateAsync(userId).collect { response ->
            when(response) {
                is ApiSuccessResponse -> {
                    // The insert runs before the DAO flow is mirrored so its first value is the
                    // fresh row; a null body skips the insert and the cached row is emitted as
                    // success.
                    response.body?.let { userPrivateDao.insert(it) }
                    // emitAll keeps collecting the DAO flow, so this flow stays open and does not
                    // complete after the network call.
                    emitAll(userPrivateDao.getUserPrivateFlow(userId).map { Resource.success(data = it) })
                }
                is ApiEmptyResponse -> {
                    logEmptyResponse(analytics, "private user", response)
                    emitAll(
                        userPrivateDao.getUserPrivateFlow(userId).map {
                            // An empty response has no message, so only the code and the cached
                            // row are passed.
                            Resource.error(null, response.code, it)
                        }
                    )
                }
                is ApiErrorResponse -> {
                    logErrorResponse(analytics, "private user", response)
                    emitAll(
                        userPrivateDao.getUserPrivateFlow(userId).map {
                            Resource.error(response.errorMessage, response.code, it)
                        }
                    )
                }
            }
        }

    }.flowOn(Dispatchers.IO) // Prevent this flow to run on the main thread as a whole

    /**
     * The local cache is not updated here; an open observeProfile collector sees the change only
     * once the DAO row is written.
     */
    override suspend fun updateProfile(userUpdate: UserUpdateRequest) =
        userService.usersUpdateAsync(userUpdate)

    override suspend fun updateBio(id: Int, bio: String) =
        userService.usersDeleteProfileAsync(id, userDeleteProfileRequest = UserDeleteProfileRequest(bio))

    override suspend fun uploadAvatar(fileUri: Uri, onProgress: (String) -> Unit) = run {

        // toFile accepts only file-scheme Uris and throws IllegalArgumentException for others such
        // as content Uris.
        val file = fileUri.toFile()
        // Getting file mime type
        val fileMediaType = file.getMimeType()?.toMediaType() ?: "image/*".toMediaType()

        Timber.d("private user - refresh avatar: $fileUri $fileMediaType")
        // Creating multipart body part
        val fileBody = fileUtil.createMultiBodyPart(
            fileUri,
            file.name,
            "file",
            fileMediaType,
            file.length(),
            true
        ) { fileSize, uploadedFileSize ->
            // Progress Callback
            Timber.d("private user - refresh avatar: $uploadedFileSize/$fileSize")
            // Both sizes are divided by 100, which cancels out, e.g. 500 of 2000 bytes gives 5.0 /
            // 20.0 = 0.25; a fileSize of 0 yields NaN or infinity.
            val progress = (uploadedFileSize / 100.0 / (fileSize / 100.0))
            // Formats the fraction with the default locale, so 0.25 becomes "25%" in an English
            // locale.
            val formattedProgress = NumberFormat.getPercentInstance().format(progress)

            // Callback invoked to notify the caller of progress changes
            onProgress(formattedProgress)
        }

        userService.usersAvatarAsync(fileBody)
    }
}
