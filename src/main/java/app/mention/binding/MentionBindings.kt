/*
 * Data-binding glue that gives an ImageEditText autocomplete suggestions built from the nicknames
 * of the detail view model's mentions.
 */
package app.mention.binding

import android.widget.ArrayAdapter
import androidx.databinding.BindingAdapter
import com.ixrito.app.R
import com.ixrito.common.widget.ImageEditText
import com.ixrito.core.data.db.state.model.Mention
import app.ui.detail.DetailItemViewHolder

object MentionBindings {

    @JvmStatic
    @BindingAdapter("autoComplete")
    fun bindAutoComplete(imageEditText: ImageEditText?, viewHolder: DetailItemViewHolder?) {
        // Data binding may pass nulls; then nothing is observed.
        if (imageEditText == null || viewHolder == null) {
            return
        }

        // The view holder is the lifecycle owner, so updates stop with it; each new mention list
        // replaces the adapter.
        viewHolder.detailViewModel.mentions.observe(viewHolder) {
            setMentionAdapter(imageEditText, it)
        }
    }

    fun setMentionAdapter(editText: ImageEditText, mentions: List<Mention>) {
        val ctx = editText.context
        val nicknames = mentions.map { it.nickname }
        val adapter = ArrayAdapter(ctx, R.layout.autocomplete_row, nicknames)
        editText.setAdapter(adapter)
    }
}
