package com.ixrito.app.ui.feature.detail

/**
 * A filter that accepts a string only when it is neither null nor empty.
 */
object GifSelectedFilter : Function1<String?, Boolean> {
    override fun invoke(mediaContent: String?): Boolean {
        // Both null and an empty string are rejected, but whitespace-only text passes.
        return !mediaContent.isNullOrEmpty()
    }
}
