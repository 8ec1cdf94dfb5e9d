/*
 * Sizes media previews by aspect ratio, loads them through FrescoImageLoader while tracking
 * loading state in LiveData, and starts or stops their animations. Comment and carousel previews
 * observe a LiveData on their holder and reload on each new value. Carousel loads go through
 * loadImagePreview into loadAnimatedImage, which raises showLoading before the load and lowers it
 * in either callback. The play and animatedDrawable adapters handle animated vector drawables, and
 * startPlaying drives whatever animatable the drawee controller holds after a load.
 */
@file:JvmName("ImageViewBindingKt")

package app.binding

import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.SeekableAnimatedVectorDrawable
import logging.Logger2
import app.ui.detail.CommentViewModel
import app.user.FrescoImageLoader
import app.util.postIfChanged
import app.util.setIfChanged
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.Priority
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.getAnimatedThumbUrlForPreview
import com.ixrito.app.net.data.getMediaUrl
import com.ixrito.app.net.data.getThumbUrlForPreview
import com.ixrito.app.net.data.isGIF
import com.ixrito.app.net.data.isVideo
import com.ixrito.common.widget.PreviewImageView
import ui.discover.CarouselViewHolder

private fun applyItemRatio(item: Item, view: PreviewImageView) {
    setAspectRatioValue(view, item.ratio)
}

@BindingAdapter("fadeDuration")
fun setFadeDuration(view: PreviewImageView?, durationMs: Int?) {
    // A null view or duration leaves the fade as it is; the value is in milliseconds.
    if (view != null && durationMs != null) {
        view.hierarchy.fadeDuration = durationMs
    }
}

@BindingAdapter("aspectRatioComments")
fun bindAspectRatioComments(
    view: PreviewImageView?, holder: CommentViewModel?
) {
    // A null holder adds no observer. Otherwise observation follows the holder's lifecycle, and
    // each emitted comment starts a new load.
    holder?.selectedComment?.observe(holder) {
        // assign the size
        loadCommentPreview(
            it,
            view,
            holder
        )
    }
}

private fun loadCommentPreview(
    comment: Comment,
    view: PreviewImageView?,
    holder: CommentViewModel
) {
    // An empty media URL or a null view returns before any loading flag is raised.
    if (comment.mediaUrl.isEmpty()) return
    if (view == null) return
    val url = comment.getMediaUrl()
    val uri = url.toUri()
    Logger2.log("aspectRatioComments: load: id: ${comment.id} pos: ${holder.bindingAdapterPosition}")
    // Both flags go up before the load. onAnimationStart lowers only isReporting, and onFailed
    // lowers both.
    holder.isReporting.postIfChanged(true)
    holder.isLoading.postIfChanged(true)
    val listener = object : FrescoImageLoader.ImageCallback() {

        override fun onAnimationStart(animatable: Animatable?) {

            Logger2.log("onSuccess: anim:${animatable != null} pos: ${holder.bindingAdapterPosition} animateGifNow: ${holder.isActionsEnabled.value == true}")
            holder.isReporting.postValue(false)
            if (animatable != null) {
                if (animatable is Drawable) {

                    // The cast needs the view to sit directly in a ConstraintLayout; any other
                    // parent throws ClassCastException. A 480 by 270 animation gives the ratio
                    // "480:270", and reassigning layoutParams makes the view re-measure to it.
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.dimensionRatio =
                        "${animatable.intrinsicWidth}:${animatable.intrinsicHeight}"
                    view.layoutParams = layoutParams
                }

                // Playback starts only if actions are enabled at the moment the image arrives.
                if (holder.isActionsEnabled.value == true) {
                    animatable.start()
                }
            } else {
                // Without an animatable, the view's current drawable gives the ratio.
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio =
                    "${view.drawable.intrinsicWidth}:${view.drawable.intrinsicHeight}"
                view.layoutParams = layoutParams
            }
        }

        override fun onFailed() {
            Logger2.log("onError: pos: ${holder.bindingAdapterPosition} ${uri.toString()}")
            holder.isReporting.postValue(false)
            holder.isLoading.postValue(false)
        }
    }
    FrescoImageLoader.load(
        uri,
        view,
        placeholderRes = R.drawable.bg_comment_gif_loading,
        callback = listener,
        prio = Priority.MEDIUM
    )
}

@BindingAdapter("aspectRatio")
fun bindAspectRatio(view: PreviewImageView?, holder: CarouselViewHolder?) {
    if (view == null) return
    // Each item that currentItem emits starts a new load, and observation follows the holder's
    // lifecycle.
    holder?.currentItem?.observe(holder) {
        loadItemPreview(
            it,
            view,
            holder
        )
    }
}

private fun loadItemPreview(
    item: Item,
    view: PreviewImageView?,
    holder: CarouselViewHolder
) {

    if (view == null) return
    // GIFs load the animated thumb as the main image and the still thumb as the low-res image.
    // Videos and all other items load the still thumb alone.
    val uri = if (item.isGIF()) {
        item.getAnimatedThumbUrlForPreview().toUri()
    } else {
        item.getThumbUrlForPreview().toUri()
    }
    val lowResUri =
        if (item.isVideo()) {
            null
        } else {
            if (item.isGIF()) {
                // load the small thumb for gifs
                item.getThumbUrlForPreview().toUri()
            } else {
                null
            }
        }
    // debug is false here, so item.ratio is not applied. holder.background serves as placeholder,
    // attached as the loading flag, and selected decides playback and priority.
    loadImagePreview(
        item,
        showLoading = holder.attached,
        showStill = null,
        animate = holder.selected,
        uri = uri,
        img = view,
        lowResUri = lowResUri,
        posInList = holder.layoutPosition,
        debugTag = holder.background,
        debug = false
    )
}

/**
 * prio defaults from animate's value at call time: true gives HIGH, false or null gives MEDIUM.
 * With debug, which defaults to true, item.ratio sizes the view before the load starts.
 */
fun loadImagePreview(
    imageItem: Item,
    showLoading: MutableLiveData<Boolean>,
    showStill: MutableLiveData<Boolean>?,
    animate: LiveData<Boolean>?,
    uri: Uri?,
    img: PreviewImageView,
    lowResUri: Uri?,
    posInList: Int,
    debugTag: ColorDrawable? = null,
    debug: Boolean = true,
    prio: Priority = if (animate?.value == true) {
        Priority.HIGH
    } else {
        Priority.MEDIUM
    }
) {
    if (debug) {
        applyItemRatio(imageItem, img)
    }

    loadAnimatedImage(
        showLoading,
        showStill,
        animate,
        posInList,
        uri,
        img,
        debugTag,
        lowResUri,
        prio
    )
}

fun loadAnimatedImage(
    showLoading: MutableLiveData<Boolean>,
    showStill: MutableLiveData<Boolean>?,
    animate: LiveData<Boolean>?,
    posInList: Int,
    uri: Uri?,
    img: SimpleDraweeView,
    debugTag: ColorDrawable?,
    lowResUri: Uri?,
    prio: Priority = if (animate?.value == true) {
        Priority.HIGH
    } else {
        Priority.MEDIUM
    }
) {
    // Raised before the load starts and lowered by either callback.
    showLoading.setIfChanged(true)
    val listener = object : FrescoImageLoader.ImageCallback() {
        override fun onFailed() {
            Logger2.log("onError: pos: $posInList url: ${uri.toString()} low: ${lowResUri.toString()}")
            showLoading.setIfChanged(false)
        }

        override fun onAnimationStart(animatable: Animatable?) {
            Logger2.log("onSuccess: pos: $posInList url: ${uri.toString()} low: ${lowResUri.toString()}")
            showLoading.setIfChanged(false)
            if (animatable != null) {
                // showStill drops only when an animatable arrives; a still image leaves it
                // unchanged. animate is read when the image arrives, so a selection made during
                // loading still starts playback.
                showStill?.setIfChanged(false)
                if (animate?.value == true) {
                    animatable.start()
                }
            }
        }
    }
    // debugTag, a color drawable, is passed as the placeholder.
    FrescoImageLoader.load(
        uri,
        img,
        placeholder = debugTag,
        callback = listener,
        lowResUri = lowResUri,
        prio = prio
    )
}

@BindingAdapter("animatedDrawable")
fun setAnimatedDrawable(view: ImageView?, drawableRes: Int?) {
    if (view != null && drawableRes != null) {
        // Sets a seekable drawable, the kind whose loop play drives through its own callback.
        view.setImageDrawable(SeekableAnimatedVectorDrawable.create(view.context, drawableRes))
    }
}

@BindingAdapter("play")
fun playAnimation(view: ImageView?, play: Boolean?) {
    if (view == null) return
    if (play == true) {
        val drawable = view.drawable ?: return
        Logger2.log("aspectRatioDetails: drawable: ${drawable.javaClass.name}")
        // Framework animated vector drawables get the shared ViewBindingAdapters2.loopCallback
        // through the compat helper before starting. Other drawable types are neither started nor
        // stopped.
        if (drawable is AnimatedVectorDrawable) {
            AnimatedVectorDrawableCompat.registerAnimationCallback(
                drawable,
                ViewBindingAdapters2.loopCallback
            )
            drawable.start()
        } else if (drawable is SeekableAnimatedVectorDrawable) {
            drawable.registerAnimationCallback(object :
                SeekableAnimatedVectorDrawable.AnimationCallback() {
                override fun onAnimationEnd(drawable: SeekableAnimatedVectorDrawable) {
                    super.onAnimationEnd(drawable)
                    // only while it shows: a view taken off the screen before play turns false stops the loop
                    if (drawable.isVisible) drawable.start()
                }
            })
            drawable.start()
        }

    } else {
        // Stopping a framework drawable only unregisters loopCallback without calling stop, so its
        // current run plays out. A seekable drawable loses every callback and stops at once.
        val drawable = view.drawable ?: return
        if (drawable is AnimatedVectorDrawable) {
            AnimatedVectorDrawableCompat.unregisterAnimationCallback(
                drawable,
                ViewBindingAdapters2.loopCallback
            )
        } else if (drawable is SeekableAnimatedVectorDrawable) {
            drawable.clearAnimationCallbacks()
            drawable.stop()
        }
    }
}

@BindingAdapter("mediaRatio")
fun setMediaRatio(
    view: PreviewImageView?,
    ratio: Float?
) {
    if (view != null) {
        // A null ratio keeps the current ratio.
        if (ratio != null) {
            setAspectRatioValue(view, ratio)
        }
    }
}

fun setAspectRatioValue(
    view: PreviewImageView,
    ratio: Float
) {
    view.aspectRatioEnabled = true
    view.dominantMeasurement = 0
    view.setAspectRatio(ratio)
    // A layout is requested only when none is already pending, since the new ratio changes the
    // measured size.
    if (!view.isLayoutRequested) {
        view.requestLayout()
    }

}

@BindingAdapter("startPlaying")
fun controlGifPlayback(
    view: PreviewImageView?,
    play: Boolean?
): Unit? = view?.controller?.animatable?.let {
    if (play == true) {
        it.start()
        Logger2.log("aspectRatioDetails: gif loaded start: true")
    } else {
        Logger2.log("aspectRatioDetails: gif loaded stop: false")
        it.stop()
    }
}
