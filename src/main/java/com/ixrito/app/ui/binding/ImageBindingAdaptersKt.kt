/*
 * Loads item thumbnails and comment media into Fresco drawee views through binding adapters, sizes
 * those views by aspect ratio, and starts or stops their animations. The two observe adapters
 * subscribe to a view holder's LiveData and reload on every emission: items go through
 * loadThumbnail, then loadImageWithRatio, then loadImageWithLoading, and comments go through
 * loadCommentMedia. Each path ends in FrescoUtil.loadIntern, whose callbacks write the holder's
 * loading and visibility LiveData. They start an animation only if the holder's flag allows it
 * when the load finishes. toggleAnimation and controlGifAnimation act on drawables already in a
 * view.
 */
@file:JvmName("ImageBindingAdaptersKt")

package com.ixrito.app.ui.binding

import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.SeekableAnimatedVectorDrawable
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.Priority
import com.ixrito.app.net.data.getAnimatedThumbUrlForPreview
import com.ixrito.app.net.data.getMediaUrl
import com.ixrito.app.net.data.getThumbUrlForPreview
import com.ixrito.app.net.data.isGIF
import com.ixrito.app.net.data.isVideo
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.ui.feature.detail.CommentViewHolder
import com.ixrito.app.ui.feature.home.discover.SideScrollerViewHolder
import com.ixrito.app.util.ext.postIfChanged
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.common.uihelper.FrescoUtil
import com.ixrito.common.widget.PreviewImageView
import com.ixrito.quotes.R
import timber.log.Timber

/**
 * DataBinding BindingAdapters for images and animation toggling.
 */

@BindingAdapter("animatedSrc")
fun setAnimatedVectorResource(view: ImageView?, resId: Int?) {
    // A null view or resource id skips the bind and leaves the current drawable in place.
    if (view != null && resId != null) {
        val drawable = SeekableAnimatedVectorDrawable.create(view.context, resId)
        // A SeekableAnimatedVectorDrawable here is what lets the seekable branch of
        // toggleAnimation later start it and loop it.
        view.setImageDrawable(drawable)
    }
}

/**
 * The holder is passed as the LifecycleOwner, so every item it emits reloads the thumbnail. The
 * emitted item must be non-null. Despite the attribute name, no ratio is applied on this path
 * because loadThumbnail passes setAspectRatio = false.
 */
@BindingAdapter("itemAspectRatio")
fun observeItemAspectRatio(
    aspectRatioView: PreviewImageView?,
    aspectRatioItemHolder: SideScrollerViewHolder?
) {
    // Returning before observe means no observer is added when there is no view.
    if (aspectRatioView == null) return
    aspectRatioItemHolder?.item?.observe(aspectRatioItemHolder) { item ->
        loadThumbnail(item!!, aspectRatioView, aspectRatioItemHolder)
    }
}

/**
 * Unlike the item adapter, this one observes even when commentView is null, so media-less comments
 * still reset the holder's flags.
 */
@BindingAdapter("aspectRatioComments")
fun observeCommentAspectRatio(
    commentView: PreviewImageView?,
    commentViewHolder: CommentViewHolder?
) {
    commentViewHolder?.comment?.observe(commentViewHolder) { comment ->
        loadCommentMedia(comment!!, commentView, commentViewHolder)
    }
}

private fun loadCommentMedia(
    comment: Comment,
    view: PreviewImageView?,
    holder: CommentViewHolder
) {
    // Comments without media lower showLoading and showMedia before returning, so nothing from
    // the previous bind stays shown.
    if (comment.mediaUrl.isEmpty()) {
        holder.showLoading.postValue(false)
        holder.showMedia.postValue(false)
        return
    }
    // A comment that has media but no view to load into leaves the holder's flags as they were.
    if (view == null) return
    val uri = Uri.parse(comment.getMediaUrl())
    Timber.d("aspectRatioComments: load: id: ${comment.id} pos: ${holder.bindingAdapterPosition}")
    holder.showLoading.postIfChanged(true)
    holder.showMedia.postIfChanged(true)
    FrescoUtil.loadIntern(
        uri,
        view = view,
        placeholderResId = R.drawable.bg_comment_gif_loading,
        callback = object :
            FrescoUtil.Callback() {
            // The view's ratio is set only after the image decodes, so the placeholder shows at
            // whatever size the layout already gives it.
            override fun onSuccess(animatable: Animatable?) {
                Timber.d(
                    "onSuccess: anim:${animatable != null} pos: ${holder.bindingAdapterPosition} animateGifNow: " +
                        "${holder.animateGifNow.value == true}"
                )
                // Loading is cleared on every success, whether or not the result is animated.
                holder.showLoading.postValue(false)
                if (animatable != null) {
                    // Size the view to the ratio of the loaded animation
                    if (animatable is Drawable) {
                        // updateLayoutParams casts the view's layout params, so the view must sit
                        // directly in a ConstraintLayout.
                        view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            // A 480×270 animation gives the ratio "480:270", and ConstraintLayout
                            // then derives the view's open dimension from it.
                            dimensionRatio = "${animatable.intrinsicWidth}:${animatable.intrinsicHeight}"
                        }
                    }
                    // animateGifNow is read once, at success. If it turns true later, this
                    // callback does not start the animation.
                    if (holder.animateGifNow.value == true) {
                        animatable.start()
                    }
                } else {
                    view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        dimensionRatio = "${view.drawable.intrinsicWidth}:${view.drawable.intrinsicHeight}"
                    }
                }
            }

            // On failure both flags are lowered, so the media area is hidden and not left on the
            // placeholder.
            override fun onFailure() {
                Timber.d("onError: pos: ${holder.bindingAdapterPosition} $uri")
                holder.showLoading.postValue(false)
                holder.showMedia.postValue(false)
            }
        },
        prio = Priority.MEDIUM
    )
}

/**
 * Dims the image to half opacity while true; null or false shows it fully.
 */
@BindingAdapter("dimmed")
fun setDimmed(view: PreviewImageView?, dimmed: Boolean?) {
    view ?: return
    view.alpha = if (dimmed == true) 0.5f else 1f
}

/**
 * This only sets the Fresco hierarchy's placeholder and starts no load.
 */
@BindingAdapter("placeholderSrc")
fun setPlaceholderResource(view: PreviewImageView?, resId: Int?) {
    if (view != null && resId != null) {
        view.hierarchy.setPlaceholderImage(resId)
    }
}

private fun setAspectRatioFromItem(item: Item, imageView: PreviewImageView) {
    imageView.enableAspectRatio(item.ratio)
}

/**
 * For a GIF that is not a video, the animated thumb is the main URI and the static thumb loads
 * first as the low-res image. For anything else, the static thumb loads alone. The holder's
 * playing LiveData serves as the loading flag, and its attached LiveData decides the priority and
 * whether an animation starts.
 */
private fun loadThumbnail(
    item: Item,
    image: PreviewImageView?,
    holder: SideScrollerViewHolder
) {
    if (image == null) return
    val isGif = item.isGIF()
    val thumb = if (isGif) {
        Uri.parse(item.getAnimatedThumbUrlForPreview())
    } else {
        Uri.parse(item.getThumbUrlForPreview())
    }
    val lowRez = if (item.isVideo() || !item.isGIF()) {
        null
    } else {
        Uri.parse(item.getThumbUrlForPreview())
    }

    loadImageWithRatio(
        imageItem = item,
        showLoading = holder.playing,
        gifLoadingLiveData = null,
        showMediaLiveData = holder.attached,
        uri = thumb,
        image = image,
        lowRezUri = lowRez,
        position = holder.layoutPosition,
        placeholderGif = holder.placeholder,
        setAspectRatio = false
    )
}

/**
 * prio defaults from showMediaLiveData's value at call time. For example, attached = true gives
 * Priority.HIGH, and false or null gives MEDIUM.
 */
fun loadImageWithRatio(
    imageItem: Item,
    showLoading: MutableLiveData<Boolean>,
    gifLoadingLiveData: MutableLiveData<Boolean>?,
    showMediaLiveData: LiveData<Boolean>?,
    uri: Uri?,
    image: PreviewImageView,
    lowRezUri: Uri?,
    position: Int,
    placeholderGif: ColorDrawable? = null,
    setAspectRatio: Boolean = true,
    prio: Priority =
        if (showMediaLiveData?.value == true) Priority.HIGH else Priority.MEDIUM
) {
    // The item's ratio goes on before the load starts, so the view is already sized while the
    // image arrives.
    if (setAspectRatio) {
        setAspectRatioFromItem(imageItem, image)
    }
    loadImageWithLoading(
        showLoading = showLoading,
        gifLoadingLiveData = gifLoadingLiveData,
        showMediaLiveData = showMediaLiveData,
        position = position,
        uri = uri,
        image = image,
        placeholderGif = placeholderGif,
        lowRezUri = lowRezUri,
        prio = prio
    )
}

/**
 * Sets showLoading to true before the request, and every callback sets it back to false. For an
 * animated result, gifLoadingLiveData is cleared too, and the animation starts only if
 * showMediaLiveData is true when the load succeeds. On failure or a static image,
 * gifLoadingLiveData is not touched.
 */
fun loadImageWithLoading(
    showLoading: MutableLiveData<Boolean>,
    gifLoadingLiveData: MutableLiveData<Boolean>?,
    showMediaLiveData: LiveData<Boolean>?,
    position: Int,
    uri: Uri?,
    image: SimpleDraweeView,
    placeholderGif: ColorDrawable?,
    lowRezUri: Uri?,
    prio: Priority = if (showMediaLiveData?.value == true) Priority.HIGH else Priority.MEDIUM
) {
    showLoading.setIfChanged(true)
    FrescoUtil.loadIntern(
        uri,
        view = image,
        placeholder = placeholderGif,
        callback = object :
            FrescoUtil.Callback() {
            override fun onSuccess(animatable: Animatable?) {
                Timber.d("onSuccess: pos: $position url: $uri low: $lowRezUri")
                showLoading.setIfChanged(false)
                animatable?.let {
                    gifLoadingLiveData?.setIfChanged(false)
                    if (showMediaLiveData?.value == true) {
                        it.start()
                    }
                }
            }

            override fun onFailure() {
                Timber.d("onError: pos: $position url: $uri low: $lowRezUri")
                showLoading.setIfChanged(false)
            }
        },
        lowResUri = lowRezUri,
        prio = prio
    )
}

/**
 * A null view or ratio leaves the view's current aspect-ratio settings unchanged.
 */
@BindingAdapter("aspectRatio")
fun setAspectRatio(view: PreviewImageView?, floatRatio: Float?) {
    if (view != null && floatRatio != null) {
        view.enableAspectRatio(floatRatio)
    }
}

/**
 * True makes the view's current vector drawable loop, by restarting it from an end callback. False
 * undoes this. Drawables of any other type are ignored, and a view with no drawable is left as it
 * is.
 */
@BindingAdapter("setAnimating")
fun toggleAnimation(imageView: ImageView?, shouldAnimate: Boolean?) {
    if (imageView == null) return
    if (shouldAnimate == true) {
        val drawable = imageView.drawable ?: return
        Timber.d("aspectRatioDetails: drawable: ${drawable.javaClass.name}")

        // This branch uses the shared restartAnimationCallback, so unregistering it on false
        // removes the same instance.
        if (drawable is AnimatedVectorDrawable) {
            val avd = drawable
            AnimatedVectorDrawableCompat
                .registerAnimationCallback(avd, restartAnimationCallback)
            drawable.start()
        } else if (drawable is SeekableAnimatedVectorDrawable) {
            val avd = drawable
            // Each true bind registers a new anonymous callback. Repeated true binds therefore
            // stack callbacks until a false bind clears them all.
            avd.registerAnimationCallback(
                object :
                    SeekableAnimatedVectorDrawable.AnimationCallback() {
                    override fun onAnimationEnd(drawable: SeekableAnimatedVectorDrawable) {
                        super.onAnimationEnd(drawable)
                        // Restarting from onAnimationEnd is what turns a single run into a loop.
                        drawable.start()
                    }
                }
            )
            drawable.start()
        }

    } else {
        val drawable = imageView.drawable ?: return

        // This branch only unregisters and does not call stop, so a run already in progress plays
        // out to its end.
        if (drawable is AnimatedVectorDrawable) {
            val avd = drawable
            AnimatedVectorDrawableCompat
                .unregisterAnimationCallback(
                    avd,
                    restartAnimationCallback
                )
        } else if (drawable is SeekableAnimatedVectorDrawable) {
            val avd = drawable
            // Clearing first means no looping callback is left to restart the drawable when stop
            // ends it.
            avd.clearAnimationCallbacks()
            drawable.stop()
        }
    }
}

/**
 * Turns ratio sizing on for the view and stores the ratio. It then requests a layout, but only if
 * none is already pending, so the new ratio gets measured.
 */
fun PreviewImageView.enableAspectRatio(floatRatio: Float) {
    aspectRatioEnabled = true
    dominantMeasurement = 0
    setAspectRatio(floatRatio)
    if (!isLayoutRequested) {
        requestLayout()
    }
}

/**
 * Acts on the animatable of the controller's current image. With no controller, or a static image,
 * nothing happens.
 */
@BindingAdapter("controlGif")
fun controlGifAnimation(imgView: PreviewImageView?, isAnimating: Boolean?) =
    imgView?.controller?.animatable?.let { anim ->
        if (isAnimating == true) {
            anim.start()
            Timber.d("aspectRatioDetails: gif loaded start: true")
        } else {
            Timber.d("aspectRatioDetails: gif loaded stop: false")
            anim.stop()
        }
    }
