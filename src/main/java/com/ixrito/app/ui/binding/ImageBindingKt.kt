/*
 * Binding adapters for double-tap gestures, button icons, and Fresco loading of avatars, ratio
 * images and thumbnail/full-resolution pairs. loadUriIntoView and loadImageFromPair store the
 * target URI string in the view's tag before loading. They skip a bind whose tag already matches,
 * and a failed load clears the tag so the next bind retries. loadAvatar reuses loadUriIntoView,
 * while loadRatioImage loads on every bind.
 */
@file:JvmName("ImageBindingKt")

package com.ixrito.app.ui.binding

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
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.request.ImageRequest
import com.google.android.material.ShapeableRatioImageView
import com.ixrito.app.ui.feature.detail.DetailUIEvent
import com.ixrito.app.util.ext.SingleLiveData
import com.ixrito.common.uihelper.FrescoUtil
import com.ixrito.common.widget.CircularImageView
import com.ixrito.quotes.R
import timber.log.Timber

/**
 * Bound to android:onClick, this replaces the view's touch listener with a gesture detector. On
 * the up event of a second tap it posts (DOUBLE_TAG, view). With events null, the detector is
 * still installed but posts nothing.
 */
@BindingAdapter("android:onClick")
fun setupDoubleTapToggle(view: View?, events: SingleLiveData<Pair<DetailUIEvent, View>>?) {
    view ?: return
    val context = view.context ?: return
    val detector =
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            // A view that does not take touches itself only gets the rest of a gesture when the
            // down is consumed here. Clickable views keep handling their own down.
            override fun onDown(e: MotionEvent): Boolean = !view.isClickable && !view.isLongClickable

            // This receives the down, moves and up of the second tap. Posting only on ACTION_UP
            // gives one event per double tap.
            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                Timber.d("Toggle double tab 1")
                if (e.action == MotionEvent.ACTION_UP) {
                    events?.postValue(Pair(DetailUIEvent.DOUBLE_TAG, view))
                }
                return true
            }
        })
    // Whenever the detector returns true, the view's own onTouchEvent is skipped for that event.
    view.setOnTouchListener { v, event ->
        handleTouch(
            detector,
            v,
            event
        )
    }
}

/**
 * The view argument is unused, and the detector's result becomes the touch listener's result.
 */
private fun handleTouch(
    listener: GestureDetectorCompat,
    v: View?,
    event: MotionEvent
): Boolean {
    return listener.onTouchEvent(event)
}

@BindingAdapter("buttonSrc")
fun setButtonImageResource(button: AppCompatImageButton?, resId: Int?) {
    if (button != null && resId != null) {
        // If the drawable lookup throws, for example on an unknown resource, the trace is printed
        // and the button keeps its current image.
        try {
            button.setImageDrawable(ContextCompat.getDrawable(button.context, resId))
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
    }
}

/**
 * Skips the load when the tag already holds this URI. Example: tag "a/x.png" and URI "a/x.png" do
 * nothing, while "a/y.png" starts a new request.
 */
fun loadUriIntoView(
    view: SimpleDraweeView?,
    finalResUri: Uri?
) {
    if (view != null && finalResUri != null) {
        // Only process if the Tag doesn't match our current URI
        if (view.tag as String? != finalResUri.toString()) {
            // The tag is written before loading, so a rebind with the same URI during the load
            // does not start a second request.
            view.tag = finalResUri.toString()
            try {
                FrescoUtil.loadIntern(
                    finalResUri,
                    view,
                    fallbackResId = R.drawable.ic_profile_default,
                    placeholderResId = R.drawable.shape_avatar_placeholder,
                    callback = object :
                        FrescoUtil.Callback() {
                        override fun onSuccess(animatable: Animatable?) {
                            // On Success, set tag to the URI we loaded
                            view.tag = finalResUri.toString()
                            animatable?.start()
                        }

                        override fun onIntermediateImage() {

                        }

                        override fun onFailure() {
                            // On Failure, clear the tag so the next bind can attempt
                            view.tag = null
                        }

                    },
                    prio = Priority.MEDIUM,
                    cacheChoice = ImageRequest.CacheChoice.SMALL
                )
            } catch (e: Exception) {
                Timber.d(e)
                // Clearing the tag here lets the next bind of the same URI try again.
                view.tag = null
                //Leave the placeholder
                view.setImageRequest(null)
            }
        }
    }
}

@BindingAdapter("loadAvatar")
fun loadAvatar(
    mAvatar: CircularImageView,
    path: String?,
) {
    // A null or empty path leaves the avatar as it is.
    if (path != null && path.isNotEmpty())
        loadUriIntoView(mAvatar, path.toUri())
}

/**
 * This adapter writes the tag but never compares it, so every bind starts a new load. Only the
 * failure callback clears the tag, and the exception path leaves it set.
 */
@BindingAdapter("loadRatioImage")
fun loadRatioImage(
    imageView: ShapeableRatioImageView,
    path: String?,
) {
    // Only proceed if path is valid
    if (path != null && path.isNotEmpty()) {
        val uri = path.toUri()
        imageView.tag = uri.toString()
        try {
            FrescoUtil.loadIntern(
                uri,
                imageView,
                fallbackResId = R.drawable.ic_error_placeholder,
                placeholderResId = R.drawable.shape_square_placeholder,
                callback = object :
                    FrescoUtil.Callback() {
                    override fun onSuccess(animatable: Animatable?) {
                        animatable?.start()
                    }

                    override fun onIntermediateImage() {

                    }

                    override fun onFailure() {
                        imageView.tag = null
                    }

                },
                prio = Priority.MEDIUM,
                cacheChoice = ImageRequest.CacheChoice.SMALL
            )
        } catch (e: Exception) {
            Timber.d(e)
            //Leave the placeholder
            imageView.setImageRequest(null)
        }
    }
}

/**
 * The tag is keyed on the full-res URL alone, so a pair with the same first value but a different
 * thumb is not reloaded. The thumb loads as the low-res image under a HIGH-priority full-res
 * request.
 */
@BindingAdapter("loadPairImage")
fun loadImageFromPair(
    view: SimpleDraweeView?,
    pair: Pair<String, String>?,
) {
    // Check pair validity first
    if (pair != null && pair.first.isNotEmpty()) {
        val fullResUrl = pair.first
        val thumbUrl = pair.second

        // Only proceed if we have a valid view and its current image doesn't match the target
        if (view != null && view.tag as String? != pair.first) {
            val thumbUri = thumbUrl.toUri()

            val fullResUri = fullResUrl.toUri()

            view.tag = pair.first
            try {
                FrescoUtil.loadIntern(
                    fullResUri,
                    view = view,
                    prio = Priority.HIGH,
                    placeholderResId = R.drawable.bg_dialog_image,
                    lowResUri = thumbUri,
                    callback = object :
                        FrescoUtil.Callback() {
                        override fun onSuccess(animatable: Animatable?) {
                            animatable?.start()
                        }

                        override fun onFailure() {
                            view.tag = null
                        }

                        override fun onIntermediateImage() {
                        }
                    })
            } catch (e: Exception) {
                Timber.d(e)
                view.setImageRequest(null)
            }
        }
    }
}

/**
 * A null id also leaves the view's current image in place.
 */
@BindingAdapter("android:src")
fun setImageResourceIfValid(view: ImageView?, resId: Int?) {
    if (view != null && resId != null && resId != 0 /* 0 means not set */) {
        view.setImageResource(resId)
    }
}
