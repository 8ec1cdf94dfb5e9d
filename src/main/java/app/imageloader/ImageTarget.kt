/*
 * Receives the stages of an image request: start with a placeholder, failure, the loaded image and
 * clearing. Every callback but getRequest is marked for the main thread, and getRequest returns
 * null unless a subclass overrides it.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.MainThread
import request.Request
import result.ErrorResult
import result.Placeholder

/**
 * Callbacks with empty default implementations; subclasses override the ones they need.
 */
abstract class ImageTarget {

    @MainThread
    open fun clear() {}

    @MainThread
    open suspend fun onStart(placeholder: Placeholder?) {}

    @MainThread
    open suspend fun onError(error: ErrorResult?) {}

    open fun getRequest() : Request?
    {
        return null
    }


    @MainThread
    open fun setImage(drawable : Drawable?, bitmap: Bitmap?)
    {
    }



}
