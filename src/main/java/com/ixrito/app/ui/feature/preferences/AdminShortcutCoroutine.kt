/*
 * Adds or removes an admin launcher shortcut, depending on whether the preference value is exactly
 * true. When it is, the shortcut is pushed as a dynamic shortcut through the compat library and
 * the outcome is logged. On Oreo and later the code also asks the launcher to pin an equivalent
 * shortcut, with a broadcast PendingIntent as the pin callback. Any other value, including null or
 * a non-Boolean, removes the dynamic shortcut with the same ID. Both shortcuts open a VIEW intent
 * on an https URI built from the admin deep link string.
 */
package com.ixrito.app.ui.feature.preferences

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.ixrito.app.R
import logging.Logger2
import app.user.UserUtil
import app.util.ApiLevels

suspend fun adminShortcutCoroutine(value: Any?, fragment: PreferenceFragment) {
    if (value == true) {
        val shortcut = ShortcutInfoCompat.Builder(
            fragment.requireContext(),
            "admin_short_cut"
        ).setShortLabel("Admin").setLongLabel("Open Admin Panel")
            .setIcon(IconCompat.createWithResource(fragment.requireContext(), R.drawable.ic_admin))
            .setIntent(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://" + fragment.getString(R.string.deep_link_admin))
                )
            )
            .build()
        // The returned result is only logged; nothing else depends on it.
        val result =
            ShortcutManagerCompat.pushDynamicShortcut(fragment.requireContext(), shortcut)
        Logger2.instance.log(
            "premium admin_short_cut: " + value.toString() + " admin: " + UserUtil.isAdmin() + " add shortcut " + result
        )
        // Pinning uses the platform ShortcutManager API, so on older releases the code only logs
        // that pinning is unsupported.
        if (ApiLevels.isOreoOrLater()) {
            val shortcutManager =
                fragment.requireActivity().getSystemService(ShortcutManager::class.java)
            if (shortcutManager.isRequestPinShortcutSupported) {
                val pinShortcutInfo = ShortcutInfo.Builder(fragment.context, "admin_short_cut")
                    .setShortLabel("Admin").setLongLabel("Open Admin Panel")
                    .setIcon(Icon.createWithResource(fragment.context, R.drawable.ic_admin))
                    .setIntent(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://" + fragment.getString(R.string.deep_link_admin))
                        )
                    ).build()

                // The launcher sends this result intent, through the PendingIntent below, when the
                // shortcut gets pinned.
                val pinnedShortcutCallbackIntent =
                    shortcutManager.createShortcutResultIntent(pinShortcutInfo)
                // FLAG_IMMUTABLE is passed only from Marshmallow on; on older releases the flags
                // are 0.
                val successCallback = PendingIntent.getBroadcast(
                    fragment.context,
                    0,
                    pinnedShortcutCallbackIntent,
                    (if (ApiLevels.isMarshmallowOrLater()) PendingIntent.FLAG_IMMUTABLE else 0)
                )

                shortcutManager.requestPinShortcut(pinShortcutInfo, successCallback.intentSender)
            }
        } else {
            Logger2.instance.log(
                "premium admin_short_cut: " + value.toString() + " admin: " + UserUtil.isAdmin() + " not supported"
            )
        }
    } else {
        // Only dynamic shortcuts are removed here; no call in this code unpins a shortcut.
        ShortcutManagerCompat.removeDynamicShortcuts(
            fragment.requireContext(),
            listOf("admin_short_cut")
        )
    }
}
