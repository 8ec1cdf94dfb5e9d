package com.ixrito.app.ui.feature.detail

import android.view.View
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrito.app.databinding.DetailItemTagBinding
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.ext.capitalizeWords
import com.ixrito.app.util.ext.emitBinding
import com.ixrito.app.util.ext.inflateAwait
import com.ixrito.quotes.R

internal class TagsLiveData(
    private val holder: DetailViewHolder,
    private val anchorView: View
) : (Pair<Boolean?, Item?>) -> LiveData<Boolean> {
    /**
     * A zero timeout cancels the block as soon as the last observer leaves, so the block runs
     * again from the start on the next observe.
     */
    override fun invoke(it: Pair<Boolean?, Item?>): LiveData<Boolean> = liveData(timeoutInMs = 0L) {
        val displayTags = it.first == true
        val tags = it.second.let { item ->
            if (displayTags) item?.tags else null
        }
        val hasTags = !tags.isNullOrEmpty()

        // Emitted first so the frame shows or hides before any slow inflation starts.
        emit(hasTags)

        // Without tags the container keeps its current children.
        if (hasTags.not()) {
            emit(hasTags)
            return@liveData
        }

        if (it.second == null) return@liveData
        val tagList = tags ?: return@liveData
        // Pooled views are taken first and removed from the pool so none is used twice. Only the
        // shortfall is inflated asynchronously.
        val reusableViews = DetailViewHolder.getReusableViews(holder)
        val views = mutableListOf<View>()

        val asyncInflater = AsyncLayoutInflater(anchorView.context)
        tagList.forEachIndexed { index, tag ->
            val view = when {
                !reusableViews.isNullOrEmpty() -> reusableViews.removeAt(0)
                else -> asyncInflater.inflateAwait(
                    resId = R.layout.detail_item_tag,
                    parent = DetailViewHolder.getItemBinding(holder)?.scrollLayout?.tagContainer
                )
            }
            views.add(view)
            // Each binding is added to the holder's tag bindings so the holder can reach it later.
            emitBinding {
                DataBindingUtil.bind<DetailItemTagBinding>(views[index])?.also { tagBinding ->
                    tagBinding.viewHolder = holder
                    tagBinding.text = tag.name.capitalizeWords()
                    tagBinding.name = tag.name
                    tagBinding.tag = tag.id
                    tagBinding.lifecycleOwner = holder
                    DetailViewHolder.getTagBindings(holder).add(tagBinding)
                }
            }
        }
        // The shop button survives the clear only if it is the first child. It is re-added ahead
        // of the tags.
        val btnShop = DetailViewHolder.getItemBinding(holder)
            ?.scrollLayout
            ?.tagContainer
            ?.getChildAt(0)
            ?.takeIf { child -> child.id == R.id.btn_shop }
        DetailViewHolder.getItemBinding(holder)
            ?.scrollLayout
            ?.tagContainer
            ?.removeAllViews()
        if (btnShop != null)
            DetailViewHolder.getItemBinding(holder)
                ?.scrollLayout
                ?.tagContainer
                ?.addView(btnShop)
        // Views are attached only after every tag is inflated, so the container is emptied and
        // refilled in one pass.
        views.forEach { view ->
            DetailViewHolder.getItemBinding(holder)
                ?.scrollLayout
                ?.tagContainer
                ?.addView(view)
        }
        emit(hasTags)
    }
}
