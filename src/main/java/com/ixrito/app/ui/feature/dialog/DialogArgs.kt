/*
 * Rebuilds the dialog screen's navigation arguments from a Bundle, with one optional DialogInfo
 * stored under the "dialogInfo" key.
 */
package com.ixrito.app.ui.feature.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DialogArgs(
    val dialogInfo: DialogInfo?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DialogArgs {
            // The bundle needs this class loader to unmarshal DialogInfo, or reading a custom
            // Parcelable from it can fail.
            bundle.classLoader = DialogArgs::class.java.classLoader
            val __dialogInfo : DialogInfo?
            if (bundle.containsKey("dialogInfo")) {
                // If DialogInfo is neither Parcelable nor Serializable, reading fails here with an
                // exception rather than returning a bad cast.
                if (Parcelable::class.java.isAssignableFrom(DialogInfo::class.java) || Serializable::class.java.isAssignableFrom(DialogInfo::class.java)) {
                    __dialogInfo = bundle.get("dialogInfo") as DialogInfo?
                } else {
                    throw UnsupportedOperationException(DialogInfo::class.java.name + " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                // A missing key gives null, not an error, so callers must handle absent dialog
                // info.
                __dialogInfo = null
            }
            return DialogArgs(__dialogInfo)
        }
    }
}
