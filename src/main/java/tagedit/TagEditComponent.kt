package tagedit

import com.ixrito.app.ui.feature.dialog.DialogStack
import app.net.hipster.HipsterApi
import com.ixrito.app.util.Analytics

/**
 * Dependencies that EditFieldsViewModel takes from the Hilt entry point when it is constructed.
 */
interface TagEditComponent {
    fun dialogStack(): DialogStack
    fun analytics(): Analytics
    fun tagRepository(): HipsterApi
}
