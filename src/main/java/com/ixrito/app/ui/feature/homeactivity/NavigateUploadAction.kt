/*
 * Navigates to the nested upload graph with the url in UploadFragmentArgs; ResumeLaunchRunnable
 * runs it.
 */
package com.ixrito.app.ui.feature.homeactivity

import androidx.navigation.NavController
import com.ixrito.app.R
import app.upload.nav.UploadFragmentArgs

class NavigateUploadAction(
    private val controller: NavController,
    private val url: String
) : (DestinationChangedListener) -> Unit {

    override fun invoke(it: DestinationChangedListener) {
        controller.navigate(R.id.nested_home_upload, UploadFragmentArgs(url).toBundle())
    }
}
