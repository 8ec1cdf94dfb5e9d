/*
 * Groups GDPR dialogs with a trigger string and an interval value.
 */
package com.ixrito.app.core.rc.model

data class GdprDialogInfo(
    var dialogs: List<GdprDialog>? = emptyList(),
    var trigger: String? = null,
    var interval: Int? = null,
)
