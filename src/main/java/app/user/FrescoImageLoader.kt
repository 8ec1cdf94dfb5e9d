/*
 * Sets up a Fresco SimpleDraweeView for one image load. It applies placeholder and failure
 * drawables, builds a request with decode, priority and cache options, and installs a controller
 * whose listener forwards pipeline events to an ImageCallback. Drawables from resource ids are
 * cached for the life of the object, and each view gets its own copy from the shared constant
 * state. cacheImage evicts a URL from Fresco's memory and disk caches, then records the local
 * file's Uri against that cache key in BitmapLoader's shared map.
 */
package app.user

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.File

object FrescoImageLoader {

    /**
     * Keyed by drawable resource id. A null from getDrawable is stored as well, and the null check
     * means it is looked up again on the next call.
     */
    private val drawableCache: MutableMap<Int, Drawable?> = mutableMapOf()

    fun load(
        uri: Uri?,
        view: SimpleDraweeView,
        actualImageRes: Int = -1,
        @DrawableRes placeholderRes: Int = -1,
        placeholder: Drawable? = null,
        callback: ImageCallback? = null,
        lowResUri: Uri? = null,
        prio: Priority = Priority.MEDIUM,
        cacheChoice: ImageRequest.CacheChoice = ImageRequest.CacheChoice.DEFAULT,
    ) {
        // Placeholder
        when {
            // An explicit drawable wins over a resource id; with neither, the placeholder is
            // cleared, so a reused view does not keep a previous one.
            placeholder != null -> view.hierarchy.setPlaceholderImage(placeholder)
            placeholderRes != -1 -> {
                if (drawableCache[placeholderRes] == null) {
                    drawableCache[placeholderRes] = ContextCompat.getDrawable(view.context, placeholderRes)
                }
                // newDrawable gives this view its own instance sharing the cached drawable's
                // constant state; without a constant state, the single cached instance is shared
                // between views.
                view.hierarchy.setPlaceholderImage(drawableCache[placeholderRes]?.let { it.constantState?.newDrawable(view.resources) ?: it })
            }
            else -> view.hierarchy.setPlaceholderImage(null)
        }

        // Failure image
        val failureImageRes: Int? = if (actualImageRes != -1) actualImageRes else null
        // actualImageRes doubles as the failure image; with -1 nothing is set here, so a failure
        // image from an earlier load on this view stays in place.
        failureImageRes?.let {
            if (drawableCache[it] == null) {
                drawableCache[it] = ContextCompat.getDrawable(view.context, it)
            }
            view.hierarchy.setFailureImage(drawableCache[it]?.let { d -> d.constantState?.newDrawable(view.resources) ?: d }, ScalingUtils.ScaleType.FOCUS_CROP)
        }

        // Create request
        val requestBuilder: ImageRequestBuilder
        try {
            // Any exception while creating the builder ends the load after logging. The
            // placeholder and failure image above are already applied, and the view keeps its old
            // controller.
            requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
        } catch (npe: Exception) {
            timber.log.Timber.e(npe)
            return
        }

        val decodeOptions = ImageDecodeOptions.newBuilder()
        decodeOptions.setDecodePreviewFrame(true)
        requestBuilder.setImageDecodeOptions(decodeOptions.build())
        requestBuilder.setRequestPriority(prio)
        requestBuilder.setCacheChoice(cacheChoice)
        // Progressive rendering lets partial scans show as intermediate images, which reach
        // onIntermediateImageSet below.
        requestBuilder.setProgressiveRenderingEnabled(true)

        // Create controller
        val controllerBuilder = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(false).setOldController(view.controller)
            .setImageRequest(requestBuilder.build())
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFailure(id: String?, throwable: Throwable?) {
                    super.onFailure(id, throwable)
                    // Show failure image if needed
                    callback?.onFailed()
                    // Runs after the callback, replacing the drawee's image with the failure
                    // resource directly.
                    failureImageRes?.let {
                        view.setActualImageResource(it)
                    }
                }

                override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
                    super.onIntermediateImageFailed(id, throwable)
                    // onCancelled is not open in ImageCallback and has an empty body, so this call
                    // never does anything.
                    callback?.onCancelled()
                }

                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                    super.onFinalImageSet(id, imageInfo, anim)
                    // Animations are not auto-played, so the callback receives the Animatable,
                    // which may be null, and decides whether to start it.
                    callback?.onAnimationStart(anim)
                }

                override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                    super.onIntermediateImageSet(id, imageInfo)
                    // Success is reported on intermediate images, not the final one. With a
                    // low-res request or progressive scans it can fire more than once, and it may
                    // not fire when only a final image arrives.
                    callback?.onSuccess()
                }

                override fun onRelease(id: String?) {
                    super.onRelease(id)
                }
            })

        // Add lowResUri if needed
        lowResUri?.let {
            // The low-res request uses Fresco defaults, without the priority, cache choice or
            // decode options applied to the main request.
            controllerBuilder.setLowResImageRequest(ImageRequestBuilder.newBuilderWithSource(it).build())
        }

        // Set controller to view
        view.controller = controllerBuilder.build()
    }

    fun cacheImage(fullUrl: String, localFile: File) {
        val imageRequest = ImageRequest.fromUri(fullUrl)

        // The !! throws when ImageRequest.fromUri yields null. The key's uri string is parsed back
        // into a Uri for the pipeline eviction calls below.
        val uri = UriResolver.getEncodedCacheKey(imageRequest!!, null)
        val encodedUri = Uri.parse(uri.uriString)

        // Evict the image from the pipeline caches
        Fresco.getImagePipeline().evictFromMemoryCache(encodedUri)
        Fresco.getImagePipeline().evictFromDiskCache(encodedUri)
        Fresco.getImagePipeline().evictFromCache(encodedUri)

        // The disk caches are also cleared by the cache key itself, in both the main and the
        // small-image file cache.
        Fresco.getImagePipelineFactory().diskCachesStoreSupplier.get().mainFileCache.remove(uri)
        Fresco.getImagePipelineFactory().diskCachesStoreSupplier.get().smallImageFileCache.remove(uri)

        // Map the local file to the cache key
        getCache()[Uri.fromFile(localFile)] = uri
    }

    /**
     * Subclasses must implement onFailed and onAnimationStart; onSuccess may be overridden, while
     * onCancelled cannot be.
     */
    abstract class ImageCallback {

        abstract fun onFailed()

        abstract fun onAnimationStart(animatable: Animatable?)

        fun onCancelled() {}

        open fun onSuccess() {}
    }
}
