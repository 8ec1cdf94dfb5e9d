/*
 * Binds image-related attributes: a double-tap gesture that posts an event, drawables set by
 * resource id, and Fresco loads for avatars, square images and dialog images. The Fresco adapters
 * use the view's tag to record the last requested URI. The tag is set before a load starts and
 * cleared in onFailed, so a later bind with the same URI loads again. The SimpleDraweeView
 * adapters skip a bind whose URI already equals the tag. An exception thrown while starting a load
 * is logged and the view's image request is set to null.
 */
package app.binding

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.BindingAdapter
import app.user.FrescoImageLoader
import app.util.ObservableText
import app.ui.detail.UiEvent
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.google.android.material.ShapeableRatioImageView
import com.ixrito.app.R
import com.ixrito.common.widget.CircularImageView
import logging.Logger2
import com.facebook.imagepipeline.common.Priority

/**
 *
 * Binding Adapter for Images
 *
 */
object ImageBindingAdapters {

    /**
     * Each bind builds a new detector and replaces the view's touch listener. A double tap posts
     * DOUBLE_TAG paired with this view into events. A null view, or a view with no context, gets
     * nothing attached.
     */
    @JvmStatic
    @BindingAdapter("doubleTab")
    fun View?.setDoubleTapListener(events: ObservableText<Pair<UiEvent, Any>>?) {
        this?.context?.let { context ->
            val detector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
                // A view that does not take touches itself only gets the rest of a gesture when
                // the down is consumed here. Clickable views keep handling their own down.
                override fun onDown(e: MotionEvent): Boolean {
                    val view = this@setDoubleTapListener
                    return view?.isClickable != true && view?.isLongClickable != true
                }

                // The detector calls this for the down, move and up events of the second tap.
                // Posting only on ACTION_UP sends one event per double tap.
                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    Logger2.debug("Toggle double tab 1")
                    if (e.action == MotionEvent.ACTION_UP) {
                        events?.postValue(UiEvent.DOUBLE_TAG to this@setDoubleTapListener)
                    }
                    return true
                }
            })
            // The detector's result decides whether the touch counts as consumed.
            this.setOnTouchListener { v, event -> forwardTouchEvent(detector, v, event) }
        }
    }

    /**
     * A null button or id does nothing. If the id cannot be resolved, the exception is printed and
     * the button keeps its current drawable.
     */
    @JvmStatic
    @BindingAdapter("drawableRes")
    fun AppCompatImageButton?.setDrawableRes(resId: Int?) {
        if (this != null && resId != null) {
            try {
                this.setImageDrawable(ContextCompat.getDrawable(context, resId))
            } catch (exc: Exception) {
                exc.printStackTrace()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("image")
    fun SimpleDraweeView?.loadImage(uri: Uri?) {
        // Example: binding uri A twice starts one load, because the second bind finds the tag
        // already equal to A. After a failure the tag is null, so the next bind of A retries.
        if (this != null && uri != null && tag as String? != uri.toString()) {
            this.tag = uri.toString()
            try {
                FrescoImageLoader.load(
                    uri, this,
                    placeholderRes = R.drawable.ic_profile_default,
                    callback = object : FrescoImageLoader.ImageCallback() {
                        override fun onSuccess() {}
                        // Clearing the tag lets the next bind with the same URI start a new load.
                        override fun onFailed() {
                            this@loadImage.tag = null
                        }

                        // Starts the animation as soon as an animated image is ready.
                        override fun onAnimationStart(animatable: Animatable?) {
                            animatable?.start()
                        }
                    },
                    actualImageRes = R.drawable.shape_avatar_placeholder,
                    cacheChoice = ImageRequest.CacheChoice.SMALL,
                    prio = Priority.MEDIUM
                )
            } catch (e: Exception) {
                Logger2.error(e)
                this.setImageRequest(null)
            }
        }
    }

    /**
     * A null or empty url leaves the current image. Otherwise the parsed URI goes through
     * loadImage, including its tag check.
     */
    @JvmStatic
    @BindingAdapter("image")
    fun CircularImageView.loadAvatarImage(url: String?) {
        if (!url.isNullOrEmpty()) {
            loadImage(Uri.parse(url))
        }
    }

    /**
     * Unlike the URI adapter, this one never compares the tag, so every bind with a non-empty url
     * starts a new load.
     */
    @JvmStatic
    @BindingAdapter("imageSquare")
    fun ShapeableRatioImageView.loadSquareImage(url: String?) {
        if (!url.isNullOrEmpty()) {
            val uri = url.toUri()
            tag = uri.toString()
            try {
                FrescoImageLoader.load(
                    uri, this,
                    placeholderRes = R.drawable.ic_error_placeholder,
                    callback = object : FrescoImageLoader.ImageCallback() {
                        override fun onSuccess() {}
                        override fun onFailed() {
                            tag = null
                        }

                        override fun onAnimationStart(animatable: Animatable?) {
                            animatable?.start()
                        }
                    },
                    actualImageRes = R.drawable.shape_square_placeholder,
                    cacheChoice = ImageRequest.CacheChoice.SMALL,
                    prio = Priority.MEDIUM
                )
            } catch (e: Exception) {
                Logger2.error(e)
                this.setImageRequest(null)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("loadImageDialog")
    fun SimpleDraweeView?.loadDialogImage(pair: Pair<String, String>?) {
        // first is the full image URI and the tag key; second is loaded as the low-resolution
        // image. An empty first, or one equal to the current tag, skips the bind.
        if (pair != null && pair.first.isNotEmpty() && this != null && tag as String? != pair.first) {
            pair.let {
                val thumb = it.second.toUri()
                val uri = it.first.toUri()
                it.first.let { tagId ->
                    tag = tagId
                    try {
                        FrescoImageLoader.load(
                            uri, this,
                            lowResUri = thumb,
                            callback = object : FrescoImageLoader.ImageCallback() {
                                override fun onSuccess() {}
                                override fun onFailed() {
                                    this@loadDialogImage.tag = null
                                }

                                override fun onAnimationStart(animatable: Animatable?) {
                                    animatable?.start()
                                }
                            },
                            actualImageRes = R.drawable.bg_dialog_image,
                            prio = Priority.HIGH
                        )
                    } catch (e: Exception) {
                        Logger2.error(e)
                        this.setImageRequest(null)
                    }
                }
            }
        }
    }

    /**
     * Zero is treated as no resource, because 0 is never a valid resource id.
     */
    @JvmStatic
    @BindingAdapter("resDrawable")
    fun ImageView?.setResDrawable(res: Int?) {
        if (null != res && res != 0) {
            this?.setImageResource(res)
        }
    }

    /**
     * The view is not used; the detector's result is returned as is.
     */
    fun forwardTouchEvent(listener: GestureDetectorCompat, view: View, event: MotionEvent): Boolean {
        return listener.onTouchEvent(event)
    }
}
