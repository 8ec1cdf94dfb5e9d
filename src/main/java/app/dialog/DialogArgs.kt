/*
 * Rebuilds navigation arguments from a Bundle: fromBundle reads an optional dialogInfo entry and
 * wraps it in DialogArgs, giving null when the key is absent.
 */
package app.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixrito.app.ui.feature.dialog.DialogInfo
import java.io.Serializable

data class DialogArgs(val dialogInfo: DialogInfo? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DialogArgs {
            val __bundle = bundle;
            // The bundle needs this class loader to unmarshal DialogInfo when the entry is read.
            __bundle.classLoader = DialogArgs::class.java.classLoader
            val __dialogInfo : DialogInfo?
            if (__bundle.containsKey("dialogInfo")) {
                // This check runs at runtime; if DialogInfo were neither Parcelable nor
                // Serializable, a present key would throw instead of returning.
                if (Parcelable::class.java.isAssignableFrom(DialogInfo::class.java) || Serializable::class.java.isAssignableFrom(DialogInfo::class.java)) {
                    // A stored null yields null args, and a value of another type fails the cast.
                    __dialogInfo = __bundle.get("dialogInfo") as DialogInfo?
                } else {
                    throw UnsupportedOperationException(DialogInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __dialogInfo = null
            }

            return DialogArgs(__dialogInfo)
        }
    }
}
