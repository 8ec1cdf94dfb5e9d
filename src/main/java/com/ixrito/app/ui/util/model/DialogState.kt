/*
 * Sealed dialog state with two singleton values: IDLE and Done.
 */
package com.ixrito.app.ui.util.model

sealed class DialogState {
    data object IDLE : DialogState()
    data object Done : DialogState()
}
