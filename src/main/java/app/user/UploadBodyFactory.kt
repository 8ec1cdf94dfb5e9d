package app.user

import android.content.Context
import android.net.Uri
import com.ixrito.app.net.service.util.InputStreamRequestBody
import fg.x_2
import fg.y_2

/**
 * Each call builds a fresh body bound to this context's content resolver; nothing is shared
 * between parts.
 */
class UploadBodyFactory(private val context: Context) {

    fun createPart(
        uri: Uri,
        filename: String?,
        name: String = "uploaded_file",
        contentType: x_2,
        length: Long = -1L,
        reportProgress: Boolean = false,
        update: (Long, Long) -> Unit = { _, _ -> }
    ): y_2.c_2 {
        // The uri is read through the content resolver; length defaults to -1 and update to a
        // no-op, so callers without progress can omit both.
        val body =
            InputStreamRequestBody(contentType, uri, context.contentResolver, length, reportProgress, update)
        return y_2.c_2.c.b(name, filename, body)
    }

}
