package tagedit

import com.ixrito.app.ui.feature.dialog.DialogStack
import com.ixrito.app.util.Analytics
import com.ixrito.core.data.repository.tag.TagEditRepository

/**
 * Dependencies that EditFieldsViewModel takes from the Hilt entry point when it is constructed.
 */
interface TagEditComponent {
    fun dialogStack(): DialogStack
    fun analytics(): Analytics
    fun tagRepository(): TagEditRepository
}
