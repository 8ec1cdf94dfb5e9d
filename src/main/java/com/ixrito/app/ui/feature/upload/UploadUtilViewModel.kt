/*
 * Runs a single file upload and exposes its progress, result and error as LiveData for the UI.
 * startUpload logs a start event, builds a new file name, and launches a coroutine. That coroutine
 * builds a multipart body whose progress callback feeds progressBytes, sends it through
 * UploadRepository, and maps the response to either UPLOAD_COMPLETE or, through showError, to
 * errorState plus UPLOAD_FAILED. cancelUpload cancels whichever job startUpload stored last.
 */
package com.ixrito.app.ui.feature.upload

import android.net.Uri
import android.text.format.Formatter
import androidx.annotation.MainThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.upload.UploadRepository
import app.user.UploadBodyFactory
import app.user.UserUtil
import app.settings.RemoteConfigPrefs
import request.UploadRequest
import app.util.LiveDataCombiner
import app.util.getDisplayName
import app.util.setIfChanged
import com.ixrito.app.Application
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.net.data.toErrorResponseMessage
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import logging.Logger2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import java.text.NumberFormat
import java.util.Random

class UploadUtilViewModel(
    private val uploadRepository: UploadRepository,
    private val fileUtil: UploadBodyFactory,
    private val context: Application,
    private val analytics: Analytics
) : AndroidViewModel(context) {

    /**
     * Only the latest job from startUpload is kept, so after a second call cancelUpload reaches
     * only the newer upload.
     */
    private var uploadJob: Job? = null


    /**
     * The message part stays empty unless showError receives one, which only happens for
     * LIMIT_EXCEEDED and UPLOAD_BANNED.
     */
    val errorState = MutableLiveData<Pair<ErrorEnum, String>>(ErrorEnum.UNKNOWN_ERROR to "")

    val uploadedBytes: MutableLiveData<Long> = MutableLiveData(0L)
    val totalBytes: MutableLiveData<Long> = MutableLiveData(0L)

    /**
     * This is true whenever both counters are equal, including their starting values of 0 and 0.
     */
    val isComplete = LiveDataCombiner.combine(uploadedBytes, totalBytes).map { it.first == it.second }

    /**
     * This yields 0.0 while either value is null or uploaded is 0, so there is never a division by
     * zero.
     */
    private val progressFraction = LiveDataCombiner.combine(totalBytes, uploadedBytes).map { (total, uploaded) ->
        if (total != null && uploaded != null && uploaded > 0)
            (total / 100.0) / (uploaded / 100.0)
        else
            0.0
    }

    /**
     * The locale's percent format multiplies by 100, so 0.5 shows as 50%.
     */
    val progressPercent = progressFraction.map {
        val percent = NumberFormat.getPercentInstance()
        percent.format(it)
    }
    /**
     * The value is truncated to whole thousandths, so 0.4567 becomes 456.
     */
    val progressPermille = progressFraction.map { (it * 1000).toInt() }

    val totalSizeText = totalBytes.map {
        Formatter.formatFileSize(context, it)
    }


    /**
     * postValue lets the progress callback report current and max bytes from any thread.
     */
    val progressBytes: MutableLiveData<Pair<Long, Long>?> = MutableLiveData(0L to 0L)


    /**
     * It leaves IDLE for UPLOAD_COMPLETE on success, or for UPLOAD_FAILED through showError.
     */
    val uploadState = MutableLiveData(UploadState2.IDLE)


    enum class UploadState2 {
        IDLE, UPLOAD_COMPLETE, UPLOAD_FAILED
    }

    /**
     * The start event and the file-name lookup run synchronously on the calling main thread,
     * before the coroutine starts.
     */
    @MainThread
    fun startUpload(
        title: String?,
        file: Uri
    ) {
        // Every upload is sent as image/jpg, whatever the file's real type or extension.
        val mimeType = "image/jpg".toMediaType()
        analytics.logEventWithPairs(
            "user_action_uploaded_started",
            "uid" to UserUtil.getUserId(),
            "mimeType" to mimeType,
            "title" to if (!title.isNullOrEmpty()) "yes" else "no",
            "amount" to RemoteConfigPrefs.itemsUploaded.value
        )
        // Create a unique file name

        val fileName = generateFileName(file)

        // Because the job lives in viewModelScope, clearing the ViewModel cancels the upload as
        // well.
        uploadJob = viewModelScope.launch {
            try {
                val fileBody = fileUtil.createPart(
                    uri = file,
                    fileName = fileName,
                    formName = "file",
                    mime = mimeType,
                    trackProgress = true,
                ) { current, max ->
                    progressBytes.postValue(current to max)
                }
                Logger2.debug("START UPLOAD PROCESS...")

                val response = uploadRepository.usersUploadsAsync(
                    file = fileBody,
                    request = UploadRequest(title)
                )

                // Both empty and error responses produce null, so they share the failure branch
                // below; error responses are logged and sent to analytics first.
                val body = when (response) {
                    is ApiSuccessResponse -> {
                        response.body
                    }
                    is ApiEmptyResponse -> null
                    is ApiErrorResponse -> {
                        val errorResponse = response.toErrorResponse()
                        // If the error body parses, analytics gets the enum name and the server
                        // message; otherwise it gets the raw message, once alone and once prefixed
                        // with the HTTP code.
                        val codePair = if (errorResponse != null) {
                            "errorCode" to errorResponse.asEnum().name
                        } else {
                            "errorMessage" to response.errorMessage
                        }

                        val errorPair = if (errorResponse != null) {
                            "errorMessage" to errorResponse.message
                        } else {
                            "errorMessage" to "${response.code} ${response.errorMessage}"
                        }

                        Logger2.error("server error: upload: (${response.code}) ${codePair.second}")
                        analytics?.logEventWithPairs(
                            "server",
                            "from" to "upload",
                            "type" to response.code,
                            codePair,
                            errorPair
                        )
                        null
                    }
                }

                if (body != null) {
                    // An itemId of -1 counts as a failure even though a body arrived.
                    if (body.itemId != -1) {
                        Logger2.debug("upload response itemId: ${body.itemId}")
                        onUploadComplete()
                        // The counter is incremented before the event is logged, so amount reports
                        // the new total.
                        RemoteConfigPrefs.incrementItemsUploaded()
                        analytics.logEventWithPairs(
                            "user_action_uploaded",
                            "uid" to UserUtil.getUserId(),
                            "mimeType" to mimeType,
                            "title" to if (!title.isNullOrEmpty()) "yes" else "no",
                            "amount" to RemoteConfigPrefs.itemsUploaded.value
                        )
                        analytics.setUserProperty("uploaded", "true")
                    } else {
                        Logger2.error("upload response body is null")
                        showError(ErrorEnum.UNKNOWN_ERROR)
                    }
                } else {
                    // The error kind is re-derived from the response, and only the limit and ban
                    // cases pass the server's text on to display.
                    val errorCode = response.toErrorResponseEnum()
                    val errorMessage: String? = when (errorCode) {
                        ErrorEnum.LIMIT_EXCEEDED,
                        ErrorEnum.UPLOAD_BANNED -> response.toErrorResponseMessage()
                        else -> null
                    }
                    Logger2.debug("upload failed: ${errorCode.name}")
                    showError(errorCode, errorMessage)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown, so a cancelled upload ends quietly instead of showing
                // UNKNOWN_ERROR.
                if (e is CancellationException) throw e
                Logger2.exception(e)
                showError(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * errorState is set before uploadState changes, so code reacting to UPLOAD_FAILED already sees
     * the new error.
     */
    private fun showError(ee: ErrorEnum, s: String? = null) {
        analytics.logEventWithPairs(
            "user_action_uploaded_failed",
            "error" to ee.toString(),
            "uid" to UserUtil.getUserId()
        )
        errorState.setIfChanged(ee to (s ?: ""))
        uploadState.setIfChanged(UploadState2.UPLOAD_FAILED)
    }

    /**
     * Generate a unique file name
     * @param uri URI of the file
     * @return a unique file name keeping the original extension
     */
    fun generateFileName(uri: Uri): String {
        // A failed lookup is printed and then treated the same as a missing name.
        var name = try {
            getDisplayName(uri, context)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Without a display name, fall back to a random name with a .jpg extension
        if (name == null) {
            name =
                System.nanoTime().toString() + "_" + Random(System.currentTimeMillis()).nextInt(100000) + ".jpg"

        } else {
            // The extension starts at the first dot, so photo.edit.png keeps .edit.png.
            val extIndex = name.indexOf(".")
            val ext =
                if (extIndex > -1) name.substring(extIndex) else ".jpg"

            // The base name is dropped; for example, 98765_4211.png is nanoTime, an underscore, a
            // random number below 100000 and the extension.
            name =
                System.nanoTime().toString() + "_" + Random(System.currentTimeMillis()).nextInt(100000) + ext
        }

        return name
    }

    /**
     * This returns null if no upload was ever started.
     */
    fun cancelUpload() = uploadJob?.cancel()

    private fun onUploadComplete() {
        uploadState.setIfChanged(UploadState2.UPLOAD_COMPLETE)
    }
}
