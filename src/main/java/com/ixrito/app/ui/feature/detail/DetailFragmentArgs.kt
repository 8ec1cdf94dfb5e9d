/*
 * Carries the detail screen's arguments, an item id and an optional DetailInfo, to and from a
 * Bundle under the keys "itemId" and "info". toBundle stores info as Parcelable or Serializable,
 * whichever interface DetailInfo is found to implement at runtime. fromBundle reads the values
 * back, using "" for a missing itemId and null for a missing info.
 */
package com.ixrito.app.ui.feature.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DetailFragmentArgs(
    val itemId: String? = "",
    val info: DetailInfo? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("itemId", this.itemId)
        // If DetailInfo implements neither interface, info is left out, so fromBundle would return
        // null for it.
        if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
            result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
            result.putSerializable("info", this.info as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailFragmentArgs {
            // Sets the class loader first so that a parcelled DetailInfo can be resolved when it
            // is read.
            bundle.classLoader = DetailFragmentArgs::class.java.classLoader
            val __itemId : String?
            if (bundle.containsKey("itemId")) {
                // A key that is present but holds null yields null here, not the "" default.
                __itemId = bundle.getString("itemId")
            } else {
                __itemId = ""
            }
            val __info : DetailInfo?
            if (bundle.containsKey("info")) {
                if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                    __info = bundle.get("info") as DetailInfo?
                } else {
                    // Reached only when the key is present but DetailInfo implements neither
                    // interface.
                    throw UnsupportedOperationException(DetailInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __info = null
            }
            return DetailFragmentArgs(__itemId, __info)
        }
    }
}
