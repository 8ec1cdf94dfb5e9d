package app.ui.detail

import android.net.Uri

private object UriPresenceMapper : (Uri?) -> Boolean {
    /**
     * True whenever a Uri is present. Its contents are not checked.
     */
    override fun invoke(p1: Uri?): Boolean = p1 != null
}
