/*
 * Sets up the bottom comment area of a detail item once its transition has finished, and returns a
 * LiveData that echoes the transition flag. When the flag is true and the bottom placeholder is
 * not yet a MotionLayout, detail_item_bottom is inflated into the top container. The new binding
 * shares the item binding's view model, view holder and lifecycle owner, and is stored on
 * holder.bottomBinding. It then reports URIs, drawable clicks and tag pairs back to the holder.
 */
package com.ixrito.app.ui.feature.detail

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrito.app.databinding.DetailItemBottomBinding
import com.ixrito.app.ui.binding.applyVisibilityInMotionLayout
import com.ixrito.app.ui.binding.onRightDrawableClicked
import com.ixrito.app.util.ext.inflateIfNeeded
import com.ixrito.quotes.R
import timber.log.Timber

class DetailViewHolderShowBottom(private val holder: DetailViewHolder)
    : (Boolean) -> LiveData<Boolean> {

    /**
     * A timeout of zero lets the builder cancel this block as soon as the LiveData has no active
     * observer.
     */
    override fun invoke(transitionDone: Boolean) = liveData(timeoutInMs = 0) {
        if(transitionDone) {
            Timber.d("transition done, inflate comments...")

            val placeholder = holder.itemBinding?.root?.findViewById<View>(R.id.bottom_placeholder)
            val container = holder.itemBinding?.topContainer

            // inflate detail_item_bottom unless the placeholder already is a MotionLayout
            if (placeholder !is MotionLayout && container != null) {
                inflateIfNeeded(R.layout.detail_item_bottom, container, true,
                    replacePlaceholder = false, inflateAsync = true) { binding: DetailItemBottomBinding? ->
                    if (binding != null) {
                        binding.viewModel = holder.itemBinding?.viewModel
                        binding.viewHolder = holder.itemBinding?.viewHolder
                        binding.lifecycleOwner = holder.itemBinding?.lifecycleOwner

                        holder.bottomBinding = binding
                        // Without a lifecycle owner none of the three hooks is attached, so the
                        // input and tags stay unconnected to the holder.
                        holder.itemBinding?.lifecycleOwner?.let { lifecycleOwner ->
                            binding.commentInputEdit.contentUri.observe(lifecycleOwner) {
                                holder.dispatchUri(it)
                            }
                            binding.commentInputEdit.onRightDrawableClicked { holder.onEditTextEvent(it) }

                            holder.tagBindings.observe(lifecycleOwner) { item ->
                                holder.bindPair(binding, item)
                            }
                        }
                        binding.btnCommentSend.applyVisibilityInMotionLayout(false)
                        binding.btnCommentGif.applyVisibilityInMotionLayout(false)

                        binding.rootLayout.setTransitionListener(DetailViewHolderShowBottomTransitionListener(holder))
                    }
                }
            }
        }

        // False input is emitted as well, so observers receive every value and not only finished
        // transitions.
        emit(transitionDone)
    }
}
