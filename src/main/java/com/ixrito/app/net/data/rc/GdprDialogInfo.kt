/*
 * Groups GdprDialog entries with a trigger and an interval; everything, list entries included, is
 * nullable.
 */
package com.ixrito.app.net.data.rc

data class GdprDialogInfo(var dialogs: List<GdprDialog?>? = emptyList(),
                          var trigger: String? = null,
                          var interval: Int? = null)
