/*
 * An autocomplete text field that lets keyboards commit images, GIFs and videos.
 * onCreateInputConnection wraps the framework connection so that it advertises the accepted MIME
 * types. Committed content reaches handleCommitContent, which takes read permission when it is
 * granted and publishes the URI on contentUri.
 */
package com.ixrito.common.widget

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.ixrito.app.util.ext.SingleLiveData
import timber.log.Timber

@Suppress("DEPRECATION")
class ImageEditText(context: Context, attrs: AttributeSet?) :
    MaterialAutoCompleteTextView(context, attrs) {

    val contentUri = SingleLiveData<Uri>()

    private fun createInputConnection(outAttrs: EditorInfo, baseInputConnection : InputConnection): InputConnection {
        val mimeTypes: Array<String> = arrayOf("image/png", "image/jpeg", "image/jpg", "video/*", "image/gif")

        EditorInfoCompat.setContentMimeTypes(outAttrs, mimeTypes)

        val callback = InputConnectionCompat.OnCommitContentListener { inputContentInfo, flags, opts ->
            handleCommitContent(this@ImageEditText, inputContentInfo, flags, opts)
        }

        return InputConnectionCompat.createWrapper(baseInputConnection, outAttrs, callback)
    }

    private fun handleCommitContent(
        editText: ImageEditText,
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // Example: when flags equals INPUT_CONTENT_GRANT_READ_URI_PERMISSION, which is 1, then 1
        // and 1 gives 1, so permission is requested on API 25 and later.
        val needsReadPermission: Boolean = (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && needsReadPermission) try {
            inputContentInfo.requestPermission()
        } catch (e: Exception) {
            Timber.d(e)
            // Returning false tells the keyboard the content was not accepted, and no URI is
            // published.
            return false
        }

        editText.contentUri.postValue(inputContentInfo.contentUri)
        return true
    }

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        // With no base connection there is nothing to wrap, so content commit is not offered.
        val baseInputConnection: InputConnection = super.onCreateInputConnection(editorInfo) ?: return null
        return createInputConnection(editorInfo, baseInputConnection)
    }

    override fun performLongClick(x: Float, y: Float): Boolean {
        return try {
            super.performLongClick(x, y)
        } catch (e: Exception) {
            Timber.d(e)
            // Errors thrown by the superclass are logged and reported as an unhandled long click.
            false
        }
    }
}
