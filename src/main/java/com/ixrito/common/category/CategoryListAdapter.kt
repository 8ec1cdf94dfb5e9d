/*
 * Shows categories as side-scrolling items in a paged list, with one lifecycle-aware view holder
 * per row bound through data binding. onCreateViewHolder inflates the binding and passes the
 * shared HomeViewModel to each holder. onBindViewHolder tints the holder's background by position,
 * then pushes the category into the holder's LiveData, from which the layout reads the name and
 * transition name. withLoadStateRefresh wraps this adapter with a load-state header, and
 * CategoryComparator drives list diffing.
 */
package com.ixrito.common.category

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import com.ixrito.app.base.LifecyclePagedListAdapter
import com.ixrito.app.base.LifecycleViewHolder
import com.ixrito.app.databinding.SideScrollerItemCategoryBinding
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.ui.feature.home.HomeViewModel
import com.ixrito.app.util.ext.applySurfaceDimColor
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.common.sidescroller.SideScrollerLoadStateAdapter

class CategoryListAdapter(
    private val homeViewModel: HomeViewModel
) :
    LifecyclePagedListAdapter<Category, CategoryListAdapter.CategoryViewHolder>(CategoryComparator) {

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // The background is set first and uses the holder's bindingAdapterPosition at bind time.
        holder.bindBackground()
        // bindCategory accepts a null item and then keeps the holder's previous category.
        holder.bindCategory(getItem(position))
    }


    override fun onCreateViewHolder(layout: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = SideScrollerItemCategoryBinding
            .inflate(LayoutInflater.from(layout.context), layout, false)
        return CategoryViewHolder(binding, homeViewModel)
    }

    class CategoryViewHolder(
        private val binding: SideScrollerItemCategoryBinding,
        private val homeViewModel: HomeViewModel
    ) : LifecycleViewHolder(binding.root) {
        /**
         * One drawable per holder, reused on every bind instead of being allocated each time.
         */
        private val colorDrawable = ColorDrawable()
        val categoryData = MutableLiveData<Category>()
        /**
         * Derived values only emit while observed, which the binding does through the holder's
         * lifecycle.
         */
        val categoryName = categoryData.map { it.name }
        /**
         * For example, a category with id 7 gives the transition name "category_7".
         */
        val transitionName = categoryData.map { "category_${it.id}" }

        init {
            binding.setViewHolder(this)
            // The holder is the binding's lifecycle owner, so the layout observes categoryName and
            // transitionName only while the holder's lifecycle is active.
            binding.lifecycleOwner = this
        }

        fun bindCategory(category: Category?) {
            binding.setViewModel(homeViewModel)
            category?.let { categoryData.setIfChanged(it) }
            // Runs even when the category is null.
            markReady()
        }

        fun bindBackground() {
            val context = itemView.context
            val index = bindingAdapterPosition
            context.applySurfaceDimColor(index, colorDrawable)
        }
    }

    fun withLoadStateRefresh(
        refresh: SideScrollerLoadStateAdapter
    ): ConcatAdapter {
        // Each call adds another listener, so this should be called once per adapter.
        addLoadStateListener { loadStates ->
            refresh.setLoadState(loadStates.refresh)
        }
        // The refresh adapter comes first, so its load-state view sits before the categories.
        return ConcatAdapter(refresh, this)
    }

    object CategoryComparator : DiffUtil.ItemCallback<Category>() {
        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean =
            oldItem == newItem

        /**
         * Both id and name must match, so a renamed category with the same id counts as a
         * different item rather than a changed one.
         */
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean =
            oldItem.id == newItem.id && oldItem.name == newItem.name
    }
}
