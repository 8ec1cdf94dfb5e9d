/*
 * Turns a content Uri into a multipart form-data part. The body streams from the context's
 * ContentResolver and carries the given length, progress flag and update callback. The field name
 * is "uploaded_file" unless another name is given.
 */
package app.user

import android.content.Context
import android.net.Uri
import com.ixrito.core.data.network.helpers.InputStreamRequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody

class UploadBodyFactory(private val context: Context) {

    fun createPart(
        uri: Uri,
        filename: String?,
        name: String = "uploaded_file",
        contentType: MediaType,
        length: Long = -1L,
        reportProgress: Boolean = false,
        update: (Long, Long) -> Unit = { _, _ -> }
    ): MultipartBody.Part {
        val body =
            InputStreamRequestBody(contentType, uri, context.contentResolver, length, reportProgress, update)
        return MultipartBody.Part.createFormData(name, filename, body)
    }

}
