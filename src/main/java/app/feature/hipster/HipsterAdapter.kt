/*
 * Shows a paged list of Hipster items in data-bound rows whose views read LiveData exposed by each
 * view holder. The adapter inflates one binding per holder, paints a loading color, then pushes
 * the item into the holder's LiveData. A diff callback keyed on id lets paging update rows in
 * place, and withLoadState puts a refresh load-state adapter ahead of any paging adapter.
 */
package app.feature.hipster

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import app.base.LifecyclePagingAdapter
import app.base.LifecycleViewHolder
import app.databinding.SideScrollerItemBinding2
import app.ui.loadstate.LoadStateAdapter
import app.util.setIfChanged
import app.util.setLoadingColor
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.ui.feature.home.HomeViewModel

class HipsterAdapter(
    private val homeViewModel: HomeViewModel,
) : LifecyclePagingAdapter<Hipster, HipsterAdapter.HipsterViewHolder>(HipsterDiffCallback) {

    override fun onCreateViewHolder(layout: ViewGroup, viewType: Int): HipsterViewHolder {
        val binding = SideScrollerItemBinding2.inflate(LayoutInflater.from(layout.context), layout, false)
        return HipsterViewHolder(binding, homeViewModel)
    }

    override fun onBindViewHolder(holder: HipsterViewHolder, position: Int) {
        // The loading color is applied before binding, so a null item from paging still gets it; a
        // null item leaves hipsterLiveData untouched, so the row keeps showing whatever hipster
        // the holder last held.
        holder.applyPlaceholder()
        holder.bind(getItem(position))
    }

    class HipsterViewHolder(
        private val binding: SideScrollerItemBinding2,
        private val homeViewModel: HomeViewModel,
    ) : LifecycleViewHolder(binding.root) {

        private val placeholder = ColorDrawable()

        val hipsterLiveData = MutableLiveData<Hipster>()

        val nameLiveData: LiveData<String> = hipsterLiveData.map { it.name }
        /**
         * Recomputed on each hipsterLiveData change; an id of 42 yields hipster_42.
         */
        val idLiveData = hipsterLiveData.map { "hipster_${it.id}" }

        init {
            // The binding gets this holder as both its item and its lifecycle owner, which is what
            // lets the layout observe nameLiveData and idLiveData.
            binding.setItem(this)
            binding.lifecycleOwner = this
        }

        fun bind(item: Hipster?) {
            binding.setHomeViewModel(homeViewModel)

            item?.let { hipsterLiveData.setIfChanged(it) }

            show()
        }

        fun applyPlaceholder() {
            itemView.context.setLoadingColor(bindingAdapterPosition, placeholder)
        }
    }

    object HipsterDiffCallback : DiffUtil.ItemCallback<Hipster>() {
        override fun areItemsTheSame(oldItem: Hipster, newItem: Hipster): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Hipster, newItem: Hipster): Boolean {
            return oldItem == newItem
        }
    }
}

/** Puts the placeholder rows of refresh before this adapter's items (the feed carousels use it). */
fun PagingDataAdapter<*, *>.withLoadState(refresh: LoadStateAdapter): ConcatAdapter {
    addLoadStateListener { refresh.setLoadState(it.refresh) }
    return ConcatAdapter(refresh, this)
}
