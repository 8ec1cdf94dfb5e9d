/*
 * Parcelable carrier for category or tag fields. Origin and session are var, so they can be
 * changed after the object is created.
 */
package com.ixrito.app.ui.feature.tag.details

import android.os.Parcelable
import com.ixrito.app.net.data.container.CategoryOrigin
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryTagData(
    val id: Int,
    val rank: Int?,
    val isFilter: Boolean,
    val name: String,
    val desc: String?,
    val totalItems: Int,
    var origin: CategoryOrigin?,
    var session: Long?
): Parcelable
