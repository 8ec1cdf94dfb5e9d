/*
 * Declares reading a user's private data as a Resource flow, and uploading a multipart file part
 * with its request for that user.
 */
package com.ixrito.core.data.repository.upload

import com.ixrito.app.cache.Resource
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.core.data.network.user.model.UploadRequest
import com.ixrito.core.data.network.user.model.UploadResult
import com.ixrito.core.data.network.user.model.UserPrivate
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface UploadRepository {
    fun usersPrivateAsync(userId: Int): Flow<Resource<UserPrivate>>

    suspend fun uploadUserContent(userId: Int, part: MultipartBody.Part, request: UploadRequest): ApiResponse<UploadResult>
}
