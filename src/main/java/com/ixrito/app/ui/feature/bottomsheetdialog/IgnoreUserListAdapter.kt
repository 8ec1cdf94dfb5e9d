/*
 * Shows the paged list of ignored users, labelling each row with the user's name. Clicking a row
 * passes that user to the deleteIgnoreUser callback. Rows are matched by userId and redrawn when
 * any field of the IgnoreUser differs.
 */
package com.ixrito.app.ui.feature.bottomsheetdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.databinding.BottomSheetIgnoreUserListItemBinding
import com.ixrito.core.data.db.user.model.IgnoreUser

class IgnoreUserListAdapter constructor(
    private var deleteIgnoreUser: (ignoreUser: IgnoreUser) -> Unit,
) : PagingDataAdapter<IgnoreUser, RecyclerView.ViewHolder>(IgnoreUserComparator) {

    /**
     * This unchecked cast holds because onCreateViewHolder only ever creates IgnoreUserViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IgnoreUserViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(layout: ViewGroup, viewType: Int): IgnoreUserViewHolder {
        return IgnoreUserViewHolder(BottomSheetIgnoreUserListItemBinding.inflate(LayoutInflater.from(layout.context), layout, false), deleteIgnoreUser)
    }

    object IgnoreUserComparator : DiffUtil.ItemCallback<IgnoreUser>() {

        override fun areItemsTheSame(oldItem: IgnoreUser, newItem: IgnoreUser): Boolean {
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: IgnoreUser, newItem: IgnoreUser): Boolean {
            return oldItem == newItem
        }
    }

    class IgnoreUserViewHolder(
        private val binding: BottomSheetIgnoreUserListItemBinding,
        private val deleteIgnoreUser: (ignoreUser: IgnoreUser) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IgnoreUser?) {
            // A null item, such as a paging placeholder, leaves the row's text and click handler
            // as they were.
            item?.let { user ->
                binding.text = if (user.name.isNotEmpty()) user.name else user.userId.toString()
                binding.executePendingBindings()

                // The handler captures this bound user, so a click deletes the user shown in the
                // row, not one looked up by position.
                binding.clickHandler = View.OnClickListener { deleteIgnoreUser.invoke(user) }
            }
        }

    }

}
