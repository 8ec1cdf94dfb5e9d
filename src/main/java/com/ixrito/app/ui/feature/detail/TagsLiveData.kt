/*
 * Builds a LiveData that reports whether tags are shown and fills the anchor group with one tag
 * view per tag. Tags count only when the flag is exactly true. Each view is inflated
 * asynchronously in turn and bound to the holder. The anchor's children are then replaced, keeping
 * a leading shop button if there is one.
 */
package com.ixrito.app.ui.feature.detail

import android.view.View
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.ui.detail.DetailItemViewHolder
import android.view.ViewGroup
import com.ixrito.app.databinding.DetailItemTagBinding
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.ext.capitalizeWords
import com.ixrito.app.util.ext.inflateAwait
import com.ixrito.app.R

internal class TagsLiveData(
    private val holder: DetailItemViewHolder,
    private val anchorView: ViewGroup
) : (Pair<Boolean?, Item?>) -> LiveData<Boolean> {
    /**
     * A timeout of 0 cancels the block as soon as the last observer goes inactive, which can cut
     * inflation short.
     */
    override fun invoke(it: Pair<Boolean?, Item?>): LiveData<Boolean> = liveData(timeoutInMs = 0L) {
        val displayTags = it.first == true
        val tags = it.second.let { item ->
            if (displayTags) item?.tags else null
        }
        val hasTags = !tags.isNullOrEmpty()

        // The result is emitted before inflation so observers can show or hide the tag frame
        // without waiting for the views.
        emit(hasTags)

        if (hasTags.not()) {
            emit(hasTags)
            return@liveData
        }

        if (it.second == null) return@liveData
        val tagList = tags ?: return@liveData
        val views = mutableListOf<View>()

        val asyncInflater = AsyncLayoutInflater(anchorView.context)
        tagList.forEachIndexed { index, tag ->
            val view = asyncInflater.inflateAwait(R.layout.detail_item_tag, anchorView)
            views.add(view)
            run {
                // The view was just appended, so views[index] is the view inflated in this
                // iteration.
                DataBindingUtil.bind<DetailItemTagBinding>(views[index])?.also { tagBinding ->
                    tagBinding.setViewHolder(holder)
                    tagBinding.setText(tag.name.capitalizeWords())
                    tagBinding.setName(tag.name)
                    tagBinding.setTag(tag.id)
                    tagBinding.lifecycleOwner = holder
                }
            }
        }
        // The shop button is saved before clearing so it stays first. For example, children [shop,
        // old tag] become [shop, tag1, tag2].
        val btnShop = anchorView.getChildAt(0)
            ?.takeIf { child -> child.id == R.id.btn_shop }
        anchorView.removeAllViews()
        if (btnShop != null)
            anchorView.addView(btnShop)
        views.forEach { view ->
            anchorView.addView(view)
        }
        emit(hasTags)
    }
}
