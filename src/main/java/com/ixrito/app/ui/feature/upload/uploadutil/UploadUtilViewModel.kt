/*
 * Runs one image upload and exposes its progress and outcome as LiveData. startUpload logs a start
 * event, builds a generated file name, then launches a coroutine. The coroutine streams the file
 * as a chunked multipart part, posting byte counts into progress, and sends it through the
 * repository. It maps the success, empty and error responses onto state and error. The percent,
 * text and indeterminate values are derived from totalBytes and bytesSent. cancelUpload cancels
 * the running job, and that cancellation is not reported as a failure.
 */
package com.ixrito.app.ui.feature.upload.uploadutil

import android.net.Uri
import android.text.format.Formatter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ixrito.app.Application
import com.ixrito.app.Settings
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.net.data.toErrorResponseMessage
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.FileUtil
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.getDisplayNameFromUri
import com.ixrito.app.util.ext.pair
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.network.user.model.UploadRequest
import com.ixrito.core.data.network.user.model.UploadResult
import com.ixrito.core.data.repository.upload.UploadRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import timber.log.Timber
import java.text.NumberFormat
import java.util.Random

class UploadUtilViewModel(
    private val uploadRepository: UploadRepository,
    private val fileUtil: FileUtil,
    private val context: Application,
    private val analytics: Analytics,
) : AndroidViewModel(context) {

    /**
     * Starts as UNKNOWN_ERROR with an empty message, and reportUploadFailure replaces it; a null
     * message is stored as "".
     */
    val error: MutableLiveData<Pair<ErrorEnum, String>> = MutableLiveData(Pair(ErrorEnum.UNKNOWN_ERROR, ""))

    val totalBytes = MutableLiveData(0L)
    val bytesSent = MutableLiveData(0L)
    /**
     * True whenever the two counts are equal, which includes the starting state where both are 0.
     */
    val isIndeterminate: LiveData<Boolean> = (totalBytes pair bytesSent).map { it.first == it.second }
    private val percent: LiveData<Double> = (bytesSent pair totalBytes).map {
        when {
            // Dividing both sides by 100 cancels out, so the result is the sent fraction; for
            // example, 250 of 1000 bytes gives 2.5 / 10 = 0.25. A null or zero total yields 0.0
            // instead of dividing by zero.
            it.first != null && it.second != null && it.second!! > 0 -> it.first!! / 100.0 / (it.second!! / 100.0)
            else -> 0.0
        }
    }
    /**
     * The percent instance multiplies by 100 and applies the locale's format, so 0.25 is shown as
     * 25% in an English locale.
     */
    val percentText: LiveData<String> = percent.map { NumberFormat.getPercentInstance().format(it) }
    /**
     * Scales the fraction to a 0–1000 range, so 0.25 becomes 250, which keeps tenth-of-a-percent
     * steps as an integer.
     */
    val progressInternal: LiveData<Int> = percent.map {
        (it * 1000.0).toInt()
    }
    val bytesSentText: LiveData<String> = bytesSent.map {
        Formatter.formatFileSize(context, it)
    }


    /**
     * Filled from the multipart progress callback as (sentBytes, totalBytes) through postValue,
     * which may be called from any thread.
     */
    val progress: MutableLiveData<Pair<Long, Long>> = MutableLiveData(Pair(0L, 0L))

    enum class STATE {
        IDLE, UPLOAD_COMPLETE, UPLOAD_FAILED
    }

    /**
     * Stays IDLE until an upload finishes, then becomes UPLOAD_COMPLETE or UPLOAD_FAILED.
     */
    val state: MutableLiveData<STATE> = MutableLiveData(STATE.IDLE)

    private fun setUploadCompleteState() {
        state.setIfChanged(STATE.UPLOAD_COMPLETE)
    }

    /**
     * Builds the name as nanoTime_random plus extension. The extension starts at the first dot of
     * the display name, so "a.b.png" gives ".b.png". A name with no dot falls back to ".jpg".
     */
    private fun generateFileName(uri: Uri): String {
        var fileName: String? = null

        var uri_name: String? =
            try {
                uri.getDisplayNameFromUri(context)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        if (uri_name == null) {
            // If the display name lookup throws or returns null, the name still gets a ".jpg"
            // extension.
            return "${System.nanoTime()}_${Random(System.currentTimeMillis()).nextInt(100000)}${".jpg"}"
        }

        var extpos: Int = uri_name.indexOf(".", 0, false)
        var ext: String
        if (extpos > -1) {
            ext = uri_name.substring(extpos)
        } else {
            ext = ".jpg"
        }

        fileName = "${System.nanoTime()}_${Random(System.currentTimeMillis()).nextInt(100000)}${ext}"
        return fileName
    }

    /**
     * Shared by all failure paths: it logs the error enum with the user id, then publishes the
     * error and the failed state.
     */
    private fun reportUploadFailure(ee: ErrorEnum, errorMsg: String? = null) {
        analytics.logEvent(
            "user_action_uploaded_failed",
            Pair("error", ee.toString()),
            Pair("uid", UserUtil.getUserId())
        )

        error.setIfChanged(Pair(ee, errorMsg ?: ""))

        state.setIfChanged(STATE.UPLOAD_FAILED)
    }

    /**
     * Holds only the most recent launch. Calling startUpload again replaces the reference, so
     * cancelUpload then reaches just the newest job.
     */
    private var uploadJob: Job? = null

    fun startUpload(
        uploadTitle: String?,
        file: Uri,
    ) {
        // The media type is fixed to image/jpg, whatever extension generateFileName picked.
        val mimeType = "image/jpg".toMediaType()

        analytics.logEvent(
            "user_action_uploaded_started",
            Pair("uid", UserUtil.getUserId()),
            Pair("mimeType", mimeType),
            Pair("title", if (uploadTitle.isNullOrEmpty()) "no" else "yes"),
            Pair("amount", Settings.itemsUploaded.value)
        )

        val filename: String = generateFileName(file)

        // The job runs in viewModelScope, so it is also cancelled when the ViewModel is cleared.
        uploadJob = viewModelScope.launch {
            try {
                val part: MultipartBody.Part = fileUtil.createMultiBodyPart(
                    file, filename, "file", mimeType, chunked = true, update =
                    { sentBytes, totalBytes -> progress.postValue(Pair(sentBytes, totalBytes)) })


                Timber.d("START UPLOAD PROCESS...")

                val request = UploadRequest(
                    title = uploadTitle,
                    hl = Settings.getLanguage2(context)
                )
                val response: ApiResponse<UploadResult> =
                    uploadRepository.uploadUserContent(UserUtil.getServerId(), part = part, request = request)

                // Only a success response can give a non-null result. Empty and error responses
                // fall through to the failure branch below.
                val result: UploadResult? = when (response) {
                    is ApiSuccessResponse -> response.body
                    is ApiEmptyResponse -> null
                    is ApiErrorResponse -> {
                        // Report the server error to analytics before falling back to the error handling below
                        val errorResponse = response.toErrorResponse()
                        // When the error body can be parsed, its enum name and message are logged.
                        // Otherwise the raw error message is used, and the message pair combines
                        // the HTTP code with it.
                        val errorPair = if (errorResponse != null) {
                            Pair("errorCode", errorResponse.asEnum().name)
                        } else {
                            Pair("errorMessage", response.errorMessage)
                        }
                        val messagePair = if (errorResponse != null) {
                            Pair("errorMessage", errorResponse.message)
                        } else {
                            Pair("errorMessage", "${response.code} ${response.errorMessage}")
                        }
                        Timber.e("server error: upload: (${response.code}) ${errorPair.second}")
                        analytics.logEvent(
                            "server",
                            Pair("from", "upload"),
                            Pair("type", response.code),
                            errorPair,
                            messagePair
                        )
                        null
                    }
                }

                // A body is required to carry an itemId other than -1. A body with -1 is treated
                // as an UNKNOWN_ERROR failure.
                if (result != null) {
                    result.itemId.let {
                        if (it != -1) {
                            Timber.d("upload response itemId: $it")
                            setUploadCompleteState()

                            // The counter is incremented before the completion event reads
                            // Settings.itemsUploaded for its amount.
                            Settings.incrementItemsUploaded()

                            analytics.logEvent(
                                "user_action_uploaded",
                                Pair("uid", UserUtil.getUserId()),
                                Pair("mimeType", mimeType),
                                Pair("title", if (uploadTitle.isNullOrEmpty()) "no" else "yes"),
                                Pair("amount", Settings.itemsUploaded.value)
                            )

                            analytics.setUserProperty(
                                "uploaded",
                                "true"
                            )

                        } else {
                            Timber.e("upload response body is null")
                            reportUploadFailure(ErrorEnum.UNKNOWN_ERROR)
                        }
                    }
                } else {
                    // The enum is derived from the response itself. Only LIMIT_EXCEEDED and
                    // UPLOAD_BANNED pass the server's message on; every other kind is reported
                    // with an empty message.
                    val ee: ErrorEnum = response.toErrorResponseEnum()
                    var errmsg: String? = null

                    when (ee) {
                        ErrorEnum.LIMIT_EXCEEDED -> {
                            errmsg = response.toErrorResponseMessage()
                        }

                        ErrorEnum.UPLOAD_BANNED -> {
                            errmsg = response.toErrorResponseMessage()
                        }

                        else -> {}
                    }

                    Timber.d("upload failed: ${ee.name}")

                    reportUploadFailure(ee, errorMsg = errmsg)
                }
            } catch (e: CancellationException) {
                // Rethrown so that a cancelUpload call or a cleared scope ends the coroutine
                // instead of being reported as a failed upload.
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                // Any other exception, including one raised while building the multipart part,
                // becomes UNKNOWN_ERROR.
                reportUploadFailure(ErrorEnum.UNKNOWN_ERROR)
            }

        }
    }

    /**
     * Does nothing when no upload has been started, because uploadJob is still null.
     */
    fun cancelUpload() = uploadJob?.cancel()
}
