/*
 * Contract for reading the private user as a stream of Resource states and uploading an avatar
 * with text progress updates.
 */
package app.privateuser

import android.net.Uri
import app.cache.Resource
import app.model.AvatarResult
import app.model.UserPrivate
import com.ixrito.app.net.service.livedata.ApiResponse
import kotlinx.coroutines.flow.Flow

interface PrivateUserRepository {

    fun observeUser(id: Int): Flow<Resource<UserPrivate>>

    suspend fun uploadAvatar(uri: Uri, onUploadProgress: (progress: String) -> Unit): ApiResponse<AvatarResult>
}
