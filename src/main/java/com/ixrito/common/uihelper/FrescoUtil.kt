/*
 * Fresco helpers for loading images into a SimpleDraweeView and seeding the cache. loadIntern sets
 * the placeholder and failure drawables, reusing resource drawables from a per-id map. It then
 * builds a request with priority, cache choice, progressive rendering and preview-frame decoding,
 * plus an optional low-res request. Finally it installs a controller whose listener forwards load
 * events to Callback. cacheFile evicts a URL from every pipeline cache and records the local
 * file's Uri against that URL's key in the shared cache map, which ContentCacheKeyFactory reads.
 */
package com.ixrito.common.uihelper

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import timber.log.Timber
import java.io.File

object FrescoUtil {

    /**
     * Keyed by drawable resource id; filled lazily by loadIntern and emptied only by
     * clearDrawableCache. Each drawable is loaded with the context of the first view that needed
     * it.
     */
    private val drawableCache = mutableMapOf<Int, Drawable?>()

    fun clearDrawableCache() {
        drawableCache.clear()
    }

    fun loadIntern(
            uri: Uri?,
            view: SimpleDraweeView,
            fallbackResId: Int = -1,
            placeholderResId: Int = -1,
            placeholder: Drawable? = null,
            callback: Callback? = null,
            lowResUri: Uri? = null,
            prio: Priority = Priority.MEDIUM,
            cacheChoice: ImageRequest.CacheChoice = ImageRequest.CacheChoice.DEFAULT
    ) {
        // Precedence is explicit drawable, then resource id (-1 means none); otherwise a
        // placeholder left from an earlier load on a reused view is cleared.
        when {
            placeholder != null -> view.hierarchy.setPlaceholderImage(placeholder)
            placeholderResId != -1 -> {
                // The resource is loaded only on first use; a null result is stored as null, so it
                // is tried again on the next call.
                when (drawableCache[placeholderResId]) {
                    null -> drawableCache[placeholderResId] =
                            ContextCompat.getDrawable(
                                    view.context,
                                    placeholderResId
                            )
                }
                // Each view gets a new drawable from the shared constant state, so per-view bounds
                // and alpha are not shared; without a constant state the cached instance itself is
                // used.
                view.hierarchy.setPlaceholderImage(
                        drawableCache[placeholderResId]?.let { it.constantState?.newDrawable(view.resources) ?: it }
                )
            }
            else -> view.hierarchy.setPlaceholderImage(null)
        }

        when {
            // Unlike the placeholder, the failure image is left unchanged when fallbackResId is
            // -1.
            fallbackResId != -1 -> {
                when (drawableCache[fallbackResId]) {
                    null -> drawableCache[fallbackResId] =
                            ContextCompat.getDrawable(
                                    view.context,
                                    fallbackResId
                            )
                }
                view.hierarchy.setFailureImage(
                        drawableCache[fallbackResId]?.let { it.constantState?.newDrawable(view.resources) ?: it },
                        ScalingUtils.ScaleType.FOCUS_CROP
                )
            }
        }

        // If the builder throws, the call ends after logging, with the placeholder and failure
        // image already applied and the view's previous controller still in place.
        val requestBuilder: ImageRequestBuilder = try {
            ImageRequestBuilder.newBuilderWithSource(uri)
        } catch (e: Exception) {
            Timber.d(e); return
        }
        requestBuilder
                .setImageDecodeOptions(
                        ImageDecodeOptions.newBuilder().apply { setDecodePreviewFrame(true) }
                                .build()
                )
                .apply {
                    setRequestPriority(prio)
                    // 缓存策略
                    setCacheChoice(cacheChoice)
                    setProgressiveRenderingEnabled(true)
                }

        val controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setOldController(view.controller)
                .setImageRequest(requestBuilder.build())
                .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                    override fun onFinalImageSet(
                            id: String?,
                            imageInfo: ImageInfo?,
                            anim: Animatable?
                    ) {
                        super.onFinalImageSet(id, imageInfo, anim)
                        callback?.onSuccess(anim)
                    }

                    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                        super.onIntermediateImageSet(id, imageInfo)
                        callback?.onIntermediateImage()
                    }

                    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
                        super.onIntermediateImageFailed(id, throwable)
                        // A failed intermediate (low-res or progressive) image reports onCancel,
                        // not onFailure.
                        callback?.onCancel()
                    }

                    override fun onFailure(id: String?, throwable: Throwable?) {
                        super.onFailure(id, throwable)
                        callback?.onFailure()
                        // Besides the hierarchy's failure image, this starts a new load of the
                        // fallback resource as the view's actual image.
                        if (fallbackResId != -1) {
                            view.setActualImageResource(fallbackResId)
                        }
                    }

                    override fun onRelease(id: String?) {
                        super.onRelease(id)
                    }
                }).apply {
                    // The low-res request uses default options, without the priority, cache choice
                    // or decode options set above.
                    lowResUri?.also {
                        this.setLowResImageRequest(ImageRequestBuilder.newBuilderWithSource(it).build())
                    }
                }

        view.controller = controller.build()
    }

    fun cacheFile(fullUrl: String, file: File) {
        // fromUri returns null for an empty fullUrl, and the !! below then throws.
        val requestBuilder = ImageRequest.fromUri(fullUrl)
        //set up a CacheKey
        val cacheKey = ContentCacheKeyFactory.getEncodedCacheKey(requestBuilder!!, null)
        val url = Uri.parse(cacheKey.uriString)

        // Evicts by the key's URI (not the raw URL) from memory, disk and both, then removes the
        // key directly from the main and small-image disk caches.
        Fresco.getImagePipeline().evictFromMemoryCache(url)
        Fresco.getImagePipeline().evictFromDiskCache(url)
        Fresco.getImagePipeline().evictFromCache(url)

        Fresco.getImagePipelineFactory().diskCachesStoreSupplier.get().mainFileCache.remove(cacheKey)
        Fresco.getImagePipelineFactory().diskCachesStoreSupplier.get().smallImageFileCache.remove(cacheKey)

        // After this, loads of file.toUri() resolve through ContentCacheKeyFactory to this URL's
        // key.
        cache[file.toUri()] = cacheKey
    }

    /**
     * Subclasses must implement onSuccess and onFailure; onIntermediateImage may be overridden,
     * while onCancel is a fixed no-op.
     */
    abstract class Callback {
        abstract fun onSuccess(animatable: Animatable?)
        abstract fun onFailure()
        open fun onIntermediateImage() {}
        fun onCancel() {}
    }
}
