/*
 * Reads the device's ANDROID_ID and returns null if the lookup throws.
 */
package app.user

import android.content.ContentResolver
import android.provider.Settings

class DeviceIds {

    companion object {

        /**
         * The result is nullable, so callers must handle null.
         */
        fun getAndroidId(contentResolver: ContentResolver) = try {
            Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            null
        }

    }

}
