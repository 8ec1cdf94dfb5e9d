/*
 * Wraps refreshItem as a no-argument callback bound to this holder.
 */
package com.ixrito.app.ui.feature.detail

internal fun DetailViewHolder.refreshItemCallback(): () -> Unit = this::refreshItem
