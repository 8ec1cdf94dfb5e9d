package app.upload.nav

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.databinding.UploadUtilBinding
import app.dialog.DialogStack
import app.settings.RemoteConfigPrefs
import app.util.setIfChanged
import com.ixrito.app.R
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.rc.DialogConfig
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog
import com.ixrito.app.ui.feature.upload.UploadUtilViewModel
import kotlinx.coroutines.Job

/**
 * Shows the upload progress and completion dialogs through dialogStack.
 */
class UploadDialogController constructor
    (private val dialogStack: DialogStack) {



    // Set only when the progress dialog binds its layout, so reading it earlier throws.
    lateinit var uploadUtilViewModel : UploadUtilViewModel



    /**

     * helper method to show the upload dialog with the progress and wait for the upload process

     */

    fun startUpload(fileName: String?, uri: Uri, onUploadFinished: () -> Unit, onUploadFailed: (ErrorEnum, String) -> Unit) {



        // Get the upload progress dialog config

        val dialogConfig = RemoteConfigPrefs.getUploadDialogProgress()

            ?: return



        // Read the dialog data

        val status = dialogConfig.title

        // If no progress config exists, the method has already returned: nothing is shown, no
        // upload starts, and neither callback runs. Title and body are captured before they are
        // cleared below.
        val percent = dialogConfig.body



        // Set the custom content layout

        dialogConfig.extraLayout = R.layout.bottom_sheet_upload_progress

        // Runs when the dialog binds its layout. The view model is scoped to the dialog, and the
        // upload starts here.
        dialogConfig.extraLayoutBinding = { binding, dialog ->

            // Get the view model

            uploadUtilViewModel = ViewModelProvider(dialog)[UploadUtilViewModel::class.java]



            // Finally start new upload

            uploadUtilViewModel.startUpload(fileName, uri)



            // Bind the progress

            binding as UploadUtilBinding

            binding.statusText.setText(status)

            binding.percentText.setText(percent)

            binding.viewModel = uploadUtilViewModel

            bindDialogObservers(dialog, onUploadFinished, onUploadFailed)



        }



        // Enable cancel

        dialogConfig.onCancel = {



            // Cancel

            uploadUtilViewModel.cancelUpload()



        }



        // Reset the texts

        dialogConfig.title = ""

        // Cleared after being copied, so the texts appear through statusText and percentText
        // instead.
        dialogConfig.body = ""



        // Show the dialog

        showDialog(dialogConfig)

    }



    /**

     * helper method to bind the dialog to the upload progress and state

     */

    private fun bindDialogObservers(dialog: BottomSheetDialog, onUploadFinished: () -> Unit, onUploadFailed: (ErrorEnum, String) -> Unit) {



        // Mirror the progress into the byte counters

        uploadUtilViewModel.progressBytes.observe(dialog) { value ->



            // Only set values that changed

            uploadUtilViewModel.uploadedBytes.setIfChanged(value.first)

            // first holds the uploaded bytes and second the total. setIfChanged skips values that
            // are already set.
            uploadUtilViewModel.totalBytes.setIfChanged(value.second)



        }



        // Observe the state of the upload

        uploadUtilViewModel.uploadState.observe(dialog) { state ->



            // Handle the states

            when (state) {

                // The progress dialog closes first. onUploadFinished runs when the finished
                // dialog is dismissed, or at once if that config is absent.
                UploadUtilViewModel.UploadState.UPLOAD_COMPLETE -> {



                    // Close the dialog

                    dialog.closeDialog()



                    // Show upload complete popup

                    showUploadFinishedDialog(onUploadFinished)



                }

                UploadUtilViewModel.UploadState.UPLOAD_FAILED -> {



                    // Report the error

                    uploadUtilViewModel.error.value?.let {



                        // The failure is reported only when error holds a value. The dialog closes
                        // either way.
                        onUploadFailed(it.first, it.second)



                    }



                    // Close the dialog

                    dialog.closeDialog()



                }

                else -> {}

            }

        }

    }



    /**

     * helper method to show upload finished dialog

     */

    private fun showUploadFinishedDialog(onUploadFinished: () -> Unit) {



        // Get dialog data

        val dialogConfig = RemoteConfigPrefs.getUploadDialogDone()

            ?: return onUploadFinished()



        // Notify the caller when the dialog is dismissed

        dialogConfig.onDismiss = {



            onUploadFinished()



        }



        // Show the dialog

        showDialog(dialogConfig)

    }



    // Both callers here ignore the returned Job.
    private fun showDialog(dialogData: DialogConfig) : Job {

        return dialogStack.showDialog(dialogData, true)

    }

}
