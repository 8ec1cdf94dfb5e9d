/*
 * Handles a failed bookmark request by reverting the button's checked state and showing the
 * server-error bookmark text through the view model. It returns the Job from showInfoText.
 */
package com.ixrito.app.ui.feature.detail

import app.model.BookmarkResult
import com.google.android.material.button.MaterialButton
import com.ixrito.app.R
import com.ixrito.app.net.service.livedata.ApiResponse
import kotlinx.coroutines.Job

class BookmarkErrorHandler(
    private val button: MaterialButton,
    private val response: ApiResponse<BookmarkResult>,
    private val model: DetailViewModel
) {

    operator fun invoke(): Job {
        button.isChecked = !button.isChecked
        val text = button.context.getString(R.string.server_error_bookmark)
        return model.showInfoText(text)
    }
}
