package com.ixrito.core.data.network.helpers

import android.content.ContentResolver
import android.net.Uri

import androidx.annotation.WorkerThread

import java.io.IOException
import java.io.InputStream

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

import timber.log.Timber

@WorkerThread
class InputStreamRequestBody(
    private val contentType: MediaType,
    private val uri: Uri,
    private val contentResolver: ContentResolver,
    private var availableBytes: Long = -1,
    private val activateTracking: Boolean = false,
    private val update: (bytesAvailable: Long, uploaded: Long) -> Unit,
) : RequestBody() {

    private var uploadedBytes = 0L // Keep record of uploaded data

    private fun updateBytesAvailable(): Long {
        try {
            contentResolver.openInputStream(uri)?.apply {
                availableBytes = (this.readBytes().size.toLong())
                close()
            }
        } catch (ex: Exception) {
            Timber.d(ex)
        }
        return availableBytes
    }

    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long {
        // A negative value means the size is unknown. It is read lazily by counting the stream's
        // bytes and cached. It stays -1 if the stream cannot be opened.
        if (availableBytes < 0) updateBytesAvailable()
        return availableBytes
    }

    override fun writeTo(sink: BufferedSink) {
        // The zero-progress callback fires even when tracking is off.
        update(availableBytes, 0)
        val dataBlock = 16400L
        var stream: InputStream? = null

        try {
            stream = contentResolver.openInputStream(uri)
            stream?.apply {
                // The whole content is held in memory, then written in slices.
                val allBytes = readBytes()
                var transmitted = 0L
                (0L..availableBytes step dataBlock).forEach {
                    // With 40000 bytes, the offsets are 0, 16400 and 32800, so the slices are
                    // 16400, 16400 and 7200 bytes.
                    sink.write(allBytes, it.toInt(), if (it + dataBlock >= availableBytes) (availableBytes - it).toInt() else dataBlock.toInt())
                    sink.flush()
                    transmitted += (if (it + dataBlock >= availableBytes) (availableBytes - it) else dataBlock)
                    uploadedBytes = transmitted
                    if (activateTracking) update(availableBytes, transmitted) // Only update if we activated tracking in constructor
                }
            }
        } catch (ex: Exception) {
            // Errors are logged and rethrown as IOException, so callers see the failure and
            // OkHttp reports it as a failed call.
            Timber.d(ex)
            throw ex as? IOException ?: IOException(ex)
        } finally {
            stream?.close()
        }
    }

}
