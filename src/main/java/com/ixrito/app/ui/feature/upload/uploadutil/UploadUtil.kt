/*
 * Runs a file upload inside a bottom-sheet dialog taken from remote config and reports the outcome
 * through two callbacks. startUpload shows the progress dialog. When that dialog's layout is
 * bound, a view model scoped to the dialog starts the upload, and observers follow its progress
 * and state. On completion the dialog closes and an optional done dialog appears before
 * onUploadFinished runs. On failure the stored error goes to onUploadFailed and the dialog closes.
 */
package com.ixrito.app.ui.feature.upload.uploadutil

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.databinding.BottomSheetUploadProgressBinding
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog
import com.ixrito.app.ui.feature.dialog.DialogStack
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.ui.util.model.toDialogUi
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.quotes.R
import kotlinx.coroutines.Job

class UploadUtil(
    private val dialogStack: DialogStack
) {
    /**
     * Assigned only inside the progress dialog's layout binding, so it must not be read before
     * that binding runs.
     */
    lateinit var uploadUtilViewModel: UploadUtilViewModel

    private fun showDialog(ui: DialogUi): Job = dialogStack.showDialog(ui, true)

    private fun initObservers(
        dialog: BottomSheetDialog,
        onUploadFinished: () -> Unit,
        onUploadFailed: (ErrorEnum, String) -> Unit
    ) {
        // The progress pair holds total bytes first and bytes sent second.
        uploadUtilViewModel.progress.observe(dialog) {
            uploadUtilViewModel.totalBytes.setIfChanged(it.first)
            uploadUtilViewModel.bytesSent.setIfChanged(it.second)
        }

        // Observers are tied to the dialog's lifecycle, so they stop once the dialog is destroyed.
        uploadUtilViewModel.state.observe(dialog) {
            when (it) {
                UploadUtilViewModel.STATE.UPLOAD_COMPLETE -> {
                    dialog.closeDialog()
                    showUploadDone(onUploadFinished)
                }
                UploadUtilViewModel.STATE.UPLOAD_FAILED -> {
                    // If no error was stored, onUploadFailed is skipped, but the dialog still
                    // closes.
                    uploadUtilViewModel.error.value?.let { v ->
                        onUploadFailed(v.first, v.second)
                    }
                    dialog.closeDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * onUploadFinished fires when the done dialog is dismissed, or at once if remote config has no
     * done dialog.
     */
    private fun showUploadDone(onUploadFinished: () -> Unit) {
        RemoteConfigManager.uploadDialogDone?.toDialogUi()?.let { ui ->
            ui.onDismiss = { onUploadFinished() }
            showDialog(ui)
        } ?: onUploadFinished()
    }

    fun startUpload(fileName: String?, file: Uri, onUploadFinished: () -> Unit, onUploadFailed: (ErrorEnum, String) -> Unit) {
        // If remote config has no progress dialog, nothing is shown, no upload starts and neither
        // callback fires.
        RemoteConfigManager.uploadDialogProgress?.toDialogUi()?.let { ui ->
            // Title and body are shown inside the progress layout, so the dialog's own ones are cleared below
            val title = ui.title
            val body = ui.body
            ui.extraLayout = R.layout.bottom_sheet_upload_progress
            // The view model is obtained from the dialog, so it belongs to that dialog's scope.
            // The upload starts here, inside the binding, not before showDialog.
            ui.extraLayoutBinding = { b, dialog ->
                uploadUtilViewModel = ViewModelProvider(dialog).get(UploadUtilViewModel::class.java)
                uploadUtilViewModel.startUpload(fileName, file)
                (b as BottomSheetUploadProgressBinding).apply {
                    footerView.text = title
                    countView.text = body
                    setViewModel(uploadUtilViewModel)
                }
                initObservers(dialog, onUploadFinished, onUploadFailed)
            }
            // Cancelling the dialog cancels the running upload through the view model.
            ui.onCancel = {uploadUtilViewModel.cancelUpload() }
            ui.title = ""
            ui.body = ""
            showDialog(ui)
        }
    }
}
