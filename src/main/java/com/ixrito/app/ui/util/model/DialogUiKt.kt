/*
 * Converts remote dialog configs into DialogUi models by copying the display fields, while
 * callbacks, extra layout, state, isDisabled and preventClose keep their DialogUi defaults.
 */
@file:JvmName("DialogUiKt")

package com.ixrito.app.ui.util.model

import com.ixrito.app.core.rc.model.DialogConfig

fun DialogConfig.toDialogUi(): DialogUi {
    // The result starts IDLE with no-op click, cancel and dismiss handlers.
    return DialogUi(
        type = this.type,
        format = this.format,
        smallButtons = this.smallButtons,
        cancelable = this.cancelable,
        title = this.title,
        body = this.body,
        imageUrl = this.imageUrl,
        previewImageUrl = this.previewImageUrl,
        primaryButton = this.primaryButton,
        secondaryButton = this.secondaryButton,
        radioButtonOptions = this.radioButtonOptions,
        etHint = this.etHint,
        etText = this.etText,
    )
}

fun List<DialogConfig>.toDialogUiList(): List<DialogUi> {
    // Order and size match the input list.
    return this.map { it.toDialogUi() }
}
