/*
 * Lists ignored users in a paged RecyclerView, where each row shows the user's name or id and
 * calls a delete callback when tapped. Pages of IgnoreUser arrive through PagingDataAdapter, which
 * uses the shared diff callback to match rows by userId. Each holder receives the adapter's
 * callback when it is created, so replacing deleteIgnoreUser affects only holders created
 * afterwards.
 */
package app.ui.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BottomSheetIgnoreUserItemBinding
import com.ixrito.core.data.db.user.model.IgnoreUser

class IgnoreUserAdapter(
    var deleteIgnoreUser: (IgnoreUser) -> Unit
) : PagingDataAdapter<IgnoreUser, RecyclerView.ViewHolder>(IgnoreUserDiffCallback.Instance) {

    override fun onCreateViewHolder(layout: ViewGroup, viewType: Int): IgnoreUserViewHolder {
        val inflater = LayoutInflater.from(layout.context)
        val binding = BottomSheetIgnoreUserItemBinding.inflate(inflater, layout, false)
        return IgnoreUserViewHolder(binding, this.deleteIgnoreUser)
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast holds; getItem may return null for a
     * placeholder, and bind skips that case.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IgnoreUserViewHolder).bind(getItem(position))
    }

    class IgnoreUserViewHolder(
        private val binding: BottomSheetIgnoreUserItemBinding,
        val deleteIgnoreUser: (IgnoreUser) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ignoreUser: IgnoreUser?) {
            val user = ignoreUser ?: return
            // Falls back to the id when the user has no name
            val nameOrId = if (user.name.isNotEmpty()) user.name else user.userId.toString()
            binding.setName(nameOrId)
            // The name is applied now rather than at the next frame, so a recycled row shows the
            // new user at once.
            binding.executePendingBindings()
            binding.setClickListener(View.OnClickListener {
                deleteIgnoreUser.invoke(user)
            })
        }
    }

    /**
     * One shared instance is used. Rows match by id and are redrawn only when the whole
     * IgnoreUser differs.
     */
    class IgnoreUserDiffCallback private constructor() : DiffUtil.ItemCallback<IgnoreUser>() {
        companion object {
            val Instance = IgnoreUserDiffCallback()
        }
        override fun areContentsTheSame(oldItem: IgnoreUser, newItem: IgnoreUser): Boolean =
            oldItem == newItem
        override fun areItemsTheSame(oldItem: IgnoreUser, newItem: IgnoreUser): Boolean =
            oldItem.userId == newItem.userId
    }
}
