/*
 * Rebuilds the bottom sheet dialog's navigation arguments from a Bundle. A single optional
 * BottomSheetInfo sits under the "bottomSheetInfo" key, and a missing key yields null.
 */
package app.ui.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetInfo
import java.io.Serializable

data class BottomSheetDialogArgs(
    val bottomSheetInfo: BottomSheetInfo? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetDialogArgs {
            // The class loader is set before reading so that a parcelled BottomSheetInfo can be
            // resolved with this class's loader.
            bundle.classLoader = BottomSheetDialogArgs::class.java.getClassLoader()
            val __tmp_bottomSheetInfo: BottomSheetInfo? = if (bundle.containsKey("bottomSheetInfo")) {
                // The value is read only if BottomSheetInfo is Parcelable or Serializable;
                // otherwise a present key throws.
                if (Parcelable::class.java.isAssignableFrom(BottomSheetInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(BottomSheetInfo::class.java)) {
                    bundle.get("bottomSheetInfo") as BottomSheetInfo?
                } else {
                    throw UnsupportedOperationException(BottomSheetInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return BottomSheetDialogArgs(__tmp_bottomSheetInfo)
        }
    }
}
