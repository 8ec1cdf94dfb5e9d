/*
 * Edits a tag's name and description through a bottom-sheet dialog. The constructor pulls the
 * repository, analytics and dialog stack from the Hilt entry point, then prepares a cold flow that
 * copies the loaded tag's name and desc into the title and body LiveData. save shows the dialog.
 * Its extra layout binds this object and collects that flow in the dialog's lifecycle scope, and
 * the primary button sends the fields to the repository.
 */
package tagedit

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.EntryPointAccessors
import app.admin.AdminEditTag
import com.ixrito.app.ui.feature.dialog.DialogStack
import logging.Logger2
import com.ixrito.core.data.repository.tag.TagEditRepository
import app.settings.AppScopes
import app.util.emptyToNull
import com.ixrito.app.R
import app.databinding.TextFieldsBinding
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.net.data.rc.DialogFormat
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog
import com.ixrito.app.util.Analytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EditFieldsViewModel(
    private val context: Context,
    private val tagId: Int,
    private val onTagUpdated: (() -> Unit)?
) {
    private lateinit var tagEditRepository: TagEditRepository
    private lateinit var analytics: Analytics
    private lateinit var dialogStack: DialogStack

    /**
     * Sent as the third AdminEditTag argument; a null value falls back to true.
     */
    val checked = MutableLiveData(true)

    val title = MutableLiveData("")

    val body = MutableLiveData("")

    private val tag: Flow<Tag?>

    init {
        // Must run before the next line, because the lateinit repository would otherwise throw on
        // access.
        initComponent(context)
        // The map body runs only while the flow is collected, so title and body stay empty until
        // the dialog's layout binding starts collection.
        tag = tagEditRepository.getTags(tagId, true, false).map { tagResource ->
            title.value = tagResource.data?.name
            body.value = tagResource.data?.desc

            tagResource.data
        }
    }

    fun initComponent(context: Context): TagEditComponent {
        return EntryPointAccessors.fromApplication(context, TagEditComponent::class.java).also {
            this.tagEditRepository = it.tagRepository()
            this.analytics = it.analytics()
            this.dialogStack = it.dialogStack()
        }
    }

    fun save(OnTagUpdated: () -> Unit) {
        val config = DialogUi(
            DialogType.EDIT_TAG,
            DialogFormat.BOTTOM,
            cancelable = true,
            title = context.getString(R.string.admin_tag_edit_title),
            body = context.getString(R.string.admin_tag_edit_body, tagId.toString()),
            primaryButton = context.getString(com.tapjoy.sdk.R.string.ok),
            secondaryButton = context.getString(android.R.string.cancel),
            extraLayout = R.layout.bottom_sheet_edit_tag,
            extraLayoutBinding = { viewBinding: ViewDataBinding, dialog: BottomSheetDialog ->
                dialogLayoutBinding(dialog, viewBinding)
            }
        )
        config.onPrimaryClick = {
            //Update tag
            dispatchTags(OnTagUpdated)
        }
        dialogStack.showDialog(config, true)
    }

    private fun dispatchTags(callback: () -> Unit) {
        // Runs in the scope from AppScopes, not in the dialog's lifecycle scope.
        AppScopes.get().launch {
            tagEditRepository.editTag(
                tagId,
                AdminEditTag(title.value.orEmpty(), body.value.emptyToNull(), checked.value ?: true)
            )

            // Runs after editTag returns: the callback passed to save fires first, then the
            // constructor's onTagUpdated if it is non-null.
            callback()
            Logger2.debug("tag updated and hipsters cleared")
            onTagUpdated?.invoke()
        }
    }

    private fun dialogLayoutBinding(dialog: BottomSheetDialog, binding: ViewDataBinding?) {
        // Each time the dialog binds its layout, a new collection starts and is cancelled with the
        // dialog's lifecycle; it logs the tag and fills title and body.
        tag.onEach { Logger2.debug("Tag: $it") }
            .launchIn(dialog.lifecycleScope)

        // Throws ClassCastException unless the extra layout is a TextFieldsBinding; setState then
        // hands this object to the layout.
        binding as TextFieldsBinding
        binding.setState(this)
    }
}
