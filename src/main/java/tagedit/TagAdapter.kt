/*
 * Paged RecyclerView adapter for tags. Each item gets a TagViewHolder built from an inflated
 * TagEditBinding, and taps on a bound tag reach tagListener through that holder.
 */
package tagedit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.R
import app.databinding.TagEditBinding
import com.ixrito.app.net.data.container.Tag

class TagAdapter(
    private val tagListener: (Tag) -> Unit,
) : PagingDataAdapter<Tag, RecyclerView.ViewHolder>(TagDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding =
            TagEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Ties the binding's LiveData observation to the lifecycle owner found in the parent's
        // view tree; if none is set there, the owner is null.
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return TagViewHolder(
            tagListener,
            binding
        )
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            // A null item, which paging returns for a placeholder that is not loaded yet, throws
            // IllegalStateException here.
            null -> error("Unknown view")
            else -> R.layout.detail_item_edit_add_tag
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tagItem = getItem(position)
        when (holder) {
            is TagViewHolder -> {
                holder.bindTag(tagItem)
            } else -> {
        }
        }
    }
}
