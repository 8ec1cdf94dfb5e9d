/*
 * Replaces the comment field's contents with the mention text, focuses it with the cursor at the
 * end, and forces comments open if hidden.
 */
package com.ixrito.app.ui.feature.detail

import android.text.Editable
import app.ui.detail.DetailViewHolder
import com.ixrito.app.ui.binding.moveCursorToEnd
import com.ixrito.app.util.ext.setIfChanged

internal fun DetailViewHolder.insertMentionText(text: String) {
    mentionLiveData.setIfChanged(text)
    commentEditText?.apply {
        setText(Editable.Factory().newEditable(text))
        requestFocus()
        moveCursorToEnd()
    }
    if (!isCommentsVisible) openCommentsForced()
}
