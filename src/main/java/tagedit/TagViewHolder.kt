/*
 * Row holder for a paged tag. It stores the bound tag and forwards clicks on it to tagListener.
 */
package tagedit

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TagEditBinding
import com.ixrito.app.net.data.container.Tag

class TagViewHolder(private val tagListener: (Tag) -> Unit, private val binding: TagEditBinding) :
    RecyclerView.ViewHolder(binding.root), ChipActionHandler {

    private var tag: Tag? = null

    fun bindTag(tag: Tag?) {
        this.tag = tag
        binding.apply {
            this.label = tag?.name
            this.maxCount = tag?.id
            this.tag = this@TagViewHolder
        }
        // Applies the new values at once, so a recycled row does not show the previous tag.
        binding.executePendingBindings()
    }

    override fun onItemClick(view: View, text: String?, position: Int) {
        // A click that arrives while no tag is bound is ignored.
        tag ?: return
        tagListener(tag!!)
    }
}
