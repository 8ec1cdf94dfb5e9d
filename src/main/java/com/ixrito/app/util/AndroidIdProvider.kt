/*
 * Reads the device's Android ID from secure settings through the given content resolver. It
 * returns null instead of throwing if the lookup fails.
 */
package com.ixrito.app.util

import android.content.ContentResolver
import android.provider.Settings

abstract class AndroidIdProvider {
    companion object {
        fun getAndroidId(contentResolver: ContentResolver): String? {
            return try {
                Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
