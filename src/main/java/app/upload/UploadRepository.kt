/*
 * Contract for fetching a user's uploads and observing their cached private profile.
 */
package app.upload

import app.cache.Resource
import app.model.UploadResult
import app.model.UserPrivate
import app.user.UserUtil
import com.ixrito.app.net.service.livedata.ApiResponse
import kotlinx.coroutines.flow.Flow

interface UploadRepository {
    /**
     * When the caller omits level, it is taken from UserUtil.defaultLevel().
     */
    suspend fun usersUploadsAsync(
        level: Int = UserUtil.defaultLevel(),
        filter: UploadRequest.Filter,
        request: UploadRequest
    ): ApiResponse<UploadResult>

    fun usersPrivateAsync(level: Int): Flow<Resource<UserPrivate?>>
}
