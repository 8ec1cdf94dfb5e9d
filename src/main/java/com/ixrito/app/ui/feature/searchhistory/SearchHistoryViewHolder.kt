/*
 * Holds one search-history row. The adapter stores its SearchItem in item, and formattedDate turns
 * that item's creationDate into relative time text each time it is read.
 */
package com.ixrito.app.ui.feature.searchhistory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.databinding.SearchRowBinding
import com.ixrito.app.util.ext.getRelativeTimeText
import com.ixrito.core.data.db.search.model.SearchItem

sealed class SearchHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var item: SearchItem? = null

    class Item(val binding: SearchRowBinding) : SearchHistoryViewHolder(binding.root)

    val formattedDate: CharSequence
        get() = getRelativeTimeText(item?.creationDate, itemView.context)
}
