/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle, reading an optional
 * BottomSheetInfo stored under the key bottomSheetInfo.
 */
package com.ixrito.app.ui.feature.bottomsheetdialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class BottomSheetDialogArgs(
    val bottomSheetInfo: BottomSheetInfo?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetDialogArgs {
            // Sets the class loader so that a stored Parcelable or Serializable value can be
            // unpacked into app classes.
            bundle.classLoader = BottomSheetDialogArgs::class.java.classLoader
            val __bottomSheetInfo : BottomSheetInfo?
            if (bundle.containsKey("bottomSheetInfo")) {
                // This check runs by reflection at runtime: if BottomSheetInfo is neither
                // Parcelable nor Serializable, reading fails with UnsupportedOperationException
                // even though the key is present.
                if (Parcelable::class.java.isAssignableFrom(BottomSheetInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(BottomSheetInfo::class.java)) {
                    __bottomSheetInfo = bundle.get("bottomSheetInfo") as BottomSheetInfo?
                } else {
                    throw UnsupportedOperationException(BottomSheetInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives args holding null instead of an error.
                __bottomSheetInfo = null
            }
            return BottomSheetDialogArgs(__bottomSheetInfo)
        }
    }
}
