/*
 * True exactly when the given Uri is non-null.
 */
package com.ixrito.app.ui.feature.detail

import android.net.Uri

object UriPresent : (Uri?) -> Boolean {
    override fun invoke(uri: Uri?): Boolean = uri != null
}
