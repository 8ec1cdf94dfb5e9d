package com.ixrito.common.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import com.ixrito.app.util.ext.BuildExtensionKt.isAtLeastOreo
import com.ixrito.quotes.R

/**
 * Needs API 25 for the platform ShortcutInfo builder; the compat builder below has no such bound.
 */
@RequiresApi(Build.VERSION_CODES.N_MR1)
fun createAdminShortcut(context: Context) = ShortcutInfo.Builder(context, "admin_short_cut")
    .setShortLabel("Admin")
    .setLongLabel("Open Admin Panel")
    .setIcon(Icon.createWithResource(context, R.drawable.ic_admin))
    .setIntent(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://${context.getString(R.string.deep_link_admin)}")
        )
    )
    .build()


fun createAdminShortcutCompat(context: Context) = ShortcutInfoCompat.Builder(
        context, "admin_short_cut"
).setShortLabel("Admin")
    .setLongLabel("Open Admin Panel")
    .setIcon(IconCompat.createWithResource(context, R.drawable.ic_admin))
    .setIntent(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://${context.getString(R.string.deep_link_admin)}")
        )
    )
    .build()


fun addAdminShortcut(context: Context?) {
    // Returns without publishing unless isAtLeastOreo() holds, and also when the context is null.
    if (!isAtLeastOreo()) return
    context ?: return
    val shortcutManager = context.getSystemService(ShortcutManager::class.java)
    // Its id and both labels come from admin_screen rather than the fixed admin_short_cut id, so
    // it is a separate shortcut from those built above.
    val adminShortcut = ShortcutInfo.Builder(context, context.getString(
        R.string.admin_screen
    ))
        .setShortLabel(context.getString(R.string.admin_screen))
        .setLongLabel(context.getString(R.string.admin_screen))
        .setIcon(Icon.createWithResource(context, R.drawable.ic_admin))
        .setIntent(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                "https://${
                    context.getString(R.string.deep_link_admin)
                }"
            )
        )
    )
        .build()

    shortcutManager.addDynamicShortcuts(listOf(adminShortcut))

}
