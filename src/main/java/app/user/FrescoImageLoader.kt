package app.user

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.request.a_2
import b4.h_2
import v3.b_2
import v3.d
import w2.c_2
import z2.r_2
import java.io.File

object FrescoImageLoader {

    /**
     * Shared by every view and kept for the process lifetime, keyed by resource id. A null result
     * from getDrawable is fetched again on each call, since null counts as missing.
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
        prio: d = d.MEDIUM,
        cacheChoice: a_2.b_2 = a_2.b_2.DEFAULT,
    ) {
        // Placeholder
        when {
            // An explicit placeholder wins over placeholderRes. With neither, the placeholder is
            // set to null, so one from an earlier load on this view is not kept.
            placeholder != null -> view.hierarchy.z(placeholder)
            placeholderRes != -1 -> {
                if (drawableCache[placeholderRes] == null) {
                    drawableCache[placeholderRes] = ContextCompat.getDrawable(view.context, placeholderRes)
                }
                view.hierarchy.z(drawableCache[placeholderRes])
            }
            else -> view.hierarchy.z(null)
        }

        // Failure image
        val failureImageRes: Int? = if (actualImageRes != -1) actualImageRes else null
        // A failure image is applied only when actualImageRes is given; -1 means none.
        failureImageRes?.let {
            if (drawableCache[it] == null) {
                drawableCache[it] = ContextCompat.getDrawable(view.context, it)
            }
            view.hierarchy.v(drawableCache[it], r_2.b_2.j)
        }

        // Create request
        val requestBuilder: ImageRequestBuilder
        // Any exception while building the request is logged and the load stops here. The
        // placeholder set above stays, and the view keeps its previous controller.
        try {
            requestBuilder = ImageRequestBuilder.u(uri)
        } catch (npe: Exception) {
            timber.log.Timber.e(npe)
            return
        }

        val decodeOptions = b_2.b()
        decodeOptions.o(true)
        requestBuilder.z(decodeOptions.a())
        requestBuilder.G(prio)
        requestBuilder.w(cacheChoice)
        requestBuilder.B(true)

        // Create controller
        val controllerBuilder = r2.c_2.h().y(false).b(view.controller)
            .C(requestBuilder.a())
            .A(object : c_2<h_2>() {
                override fun b(id: String?, throwable: Throwable?) {
                    super.b(id, throwable)
                    // Show failure image if needed
                    callback?.onFailed()
                    // On failure the same resource is also set as the actual image, not only as
                    // the failure image.
                    failureImageRes?.let {
                        view.setActualImageResource(it)
                    }
                }

                override fun f(id: String?, throwable: Throwable?) {
                    super.f(id, throwable)
                    callback?.onCancelled()
                }

                override fun d(id: String?, imageInfo: h_2?, anim: Animatable?) {
                    super.d(id, imageInfo, anim)
                    callback?.onAnimationStart(anim)
                }

                override fun a(id: String?, imageInfo: h_2?) {
                    super.a(id, imageInfo)
                    callback?.onSuccess()
                }

                override fun c(id: String?) {
                    super.c(id)
                }
            })

        // Add lowResUri if needed
        lowResUri?.let {
            // The low-res request is built plainly: none of the decode, priority or cache options
            // of the main request apply to it.
            controllerBuilder.D(ImageRequestBuilder.u(it).a())
        }

        // Set controller to view
        view.controller = controllerBuilder.build()
    }

    fun cacheImage(fullUrl: String, localFile: File) {
        val imageRequest = a_2.b(fullUrl)

        val uri = UriResolver.instance.a(imageRequest, null)
        val encodedUri = Uri.parse(uri.a())

        // Evict the image from the pipeline caches
        r2.c_2.a().g(encodedUri)
        r2.c_2.a().d(encodedUri)
        r2.c_2.a().e(encodedUri)

        r2.c_2.b().n().b(uri)
        r2.c_2.b().t().b(uri)

        // Map the local file to the cache key
        getCache()[Uri.fromFile(localFile)] = uri
    }

    abstract class ImageCallback {

        abstract fun onFailed()

        abstract fun onAnimationStart(animatable: Animatable?)

        /**
         * Not open, so subclasses cannot override it and cancellation never reaches them.
         */
        fun onCancelled() {}

        open fun onSuccess() {}
    }
}
