/*
 * Builds a multipart form part whose body is read from a content URI through the context's content
 * resolver.
 */
package com.ixrito.app.util

import android.content.Context
import android.net.Uri
import com.ixrito.core.data.network.helpers.InputStreamRequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody

class FileUtil(private val context: Context) {
    /**
     * Size, chunking and the progress callback go to the request body unchanged. The defaults are
     * size -1, not chunked, and a callback that does nothing. The filename may be null.
     */
    fun createMultiBodyPart(
            uri: Uri,
            filename: String?,
            name: String,
            contentType: MediaType,
            size: Long = -1,
            chunked: Boolean = false,
            update: ((total: Long, read: Long) -> Unit) = { _: Long, _: Long -> }
    ): MultipartBody.Part {

        val body =
                InputStreamRequestBody(
                        contentType,
                        uri,
                        context.contentResolver,
                        size,
                        chunked,
                        update
                )

        return MultipartBody.Part.createFormData(name, filename, body)
    }
}
