package com.ixrito.app.ui.util.model

import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.ixrito.app.net.data.rc.DialogFormat
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog

// UI model for a dialog; callbacks and runtime state are transient and not serialized.
data class DialogUi(
    val type: DialogType = DialogType.NOT_DEFINED,
    val format: DialogFormat = DialogFormat.DIALOG,
    val smallButtons: Boolean = false,
    val cancelable: Boolean = true,
    var title: String? = "",
    var body: String? = "",
    val imageUrl: String? = "",
    val previewImageUrl: String? = "",
    val primaryButton: String? = "",
    val secondaryButton: String? = "",
    val radioButtonOptions: List<Any> = emptyList<Any>(),
    val etHint: String = "",
    val etText: String = "",
    @Transient val editText: (EditText) -> Unit = {},
    @Transient var extraLayout: Int? = null,
    @Transient var extraLayoutBinding: ((ViewDataBinding, BottomSheetDialog) -> Unit)? = null,
    @Transient var dialog: ((View) -> Dialog)? = null,
    @Transient var selectedRadioOptionIndex: Int? = null,
    @Transient var onCancel: () -> Unit = {},
    @Transient var onDismiss: () -> Unit = {},
    @Transient var onSecondaryClick: () -> Unit = {},
    @Transient var onPrimaryClick: (String) -> Unit = {},
    @Transient val byPassFileServer: Boolean = false,
    @Transient var radioOptionsChangeListener: (Int) -> Unit = {},
    @Transient var state: DialogState = DialogState.IDLE,
    val isDisabled: Boolean = false,
    val preventClose: Boolean = false,
    @Transient var onPreviewButtonClick: () -> Unit = {},
)
