/*
 * Gives true for a non-null Uri and false for null.
 */
package app.ui.detail

import android.net.Uri

private object UriPresenceMapper : (Uri?) -> Boolean {
    override fun invoke(uri: Uri?): Boolean = uri != null
}
