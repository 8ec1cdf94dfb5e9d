/*
 * Pages WeldaDor items into a RecyclerView with one row type, where each row is a
 * DefaultWeldaDorViewHolder. Each row starts as a placeholder layout, and the item layout is
 * inflated asynchronously into it. If that binding is a ProfileCardBinding, the holder becomes its
 * view model and lifecycle owner. Binding a row only passes the item to the holder, so the layout
 * reads its data through the holder's LiveData.
 */
package app.weldador

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.base.LifecyclePagingAdapter
import app.databinding.ProfileCardBinding
import app.util.asyncInflate
import app.util.inflateToViewGroup
import com.ixrito.app.R
import com.ixrito.app.net.data.container.WeldaDor

open class WeldaDorAdapter<T : ViewDataBinding>(
    val onMenuClicked: (WeldaDor, Int) -> Unit
) :
    LifecyclePagingAdapter<WeldaDor, WeldaDorViewHolder>(object : DiffUtil.ItemCallback<WeldaDor>() {
        /**
         * Both checks use equals, so an edited item counts as a different item and is replaced
         * instead of updated in place.
         */
        override fun areItemsTheSame(oldItem: WeldaDor, newItem: WeldaDor): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: WeldaDor,
            newItem: WeldaDor
        ): Boolean {
            return oldItem == newItem
        }
    }) {


    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): WeldaDorViewHolder.DefaultWeldaDorViewHolder {
        val parent = viewGroup.context.inflateToViewGroup(R.layout.async_comment, viewGroup)
        val vh =
            WeldaDorViewHolder.DefaultWeldaDorViewHolder(
                parent,
                onMenuClicked
            )
        // The item layout is added inside the holder's own itemView, matching its width and
        // wrapping its height.
        vh.asyncInflate<ViewDataBinding>(
            R.layout.admin_rating_item,
            vh.itemView as ViewGroup,
            addToGroup = true,
            skipIfNotEmpty = true,
            params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        ) { binding ->
            if (binding is ProfileCardBinding) {
                binding.setViewModel(vh)
                binding.lifecycleOwner = vh
            }
        }
        return vh
    }

    override fun onBindViewHolder(holder: WeldaDorViewHolder, position: Int) {
        // A null item leaves the holder showing whatever it was last bound to.
        val comment = getItem(position) ?: return
        if (holder is WeldaDorViewHolder.DefaultWeldaDorViewHolder) {
            holder.bindRating(comment)
        }
    }

    // Every position reports the same type, so onCreateViewHolder never branches on viewType.
    override fun getItemViewType(position: Int): Int = R.layout.admin_rating_item
}
