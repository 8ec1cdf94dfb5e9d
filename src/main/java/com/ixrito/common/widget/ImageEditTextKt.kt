/*
 * Feeds a DetailViewHolder's autocomplete user list into an ImageEditText as nickname suggestions,
 * and does nothing if either is null.
 */
@file:JvmName("ImageEditTextKt")

package com.ixrito.common.widget

import android.widget.ArrayAdapter
import com.ixrito.app.ui.feature.detail.DetailViewHolder
import com.ixrito.core.data.db.state.model.Mention
import com.ixrito.quotes.R

fun ImageEditText?.bindAutoComplete(holder: DetailViewHolder?) {
    if (this == null || holder == null) return
    val liveData = holder.viewModel.autoCompleteUserList

    // Each emission builds a new adapter of nicknames, and the observation is scoped to the
    // holder's lifecycle.
    liveData.observe(holder) {
        val adapter: ArrayAdapter<String?> = ArrayAdapter(
            context,
            R.layout.autocomplete_row,
            it.map(Mention::nickname)
        )
        this.setAdapter(adapter)
    }
}
