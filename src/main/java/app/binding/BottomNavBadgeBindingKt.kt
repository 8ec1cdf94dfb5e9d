/*
 * Shows new-item counts as badges on bottom navigation menu items. bindUpdateBadge reads a counter
 * object and the remote-config flag, then decides which menu item and theme colors each count
 * gets. It hands each choice to applyBadge, which styles and shows the badge or hides it. A null
 * counter changes no badge.
 */
@file:JvmName("BottomNavBadgeBindingKt")

package app.binding

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import app.settings.RemoteConfigPrefs
import app.util.resolveThemeColor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrito.app.R
import com.ixrito.app.net.data.container.NewItemCounter

/**
 * Null, zero and negative counts all hide the badge. getOrCreateBadge still creates one first, so
 * the item holds a hidden badge afterwards. The default colors are resolved from the view's own
 * theme on each call.
 */
private fun applyBadge(
    view: BottomNavigationView,
    count: Int?,
    menuItemId: Int,
    maxCount: Int = 3,
    @ColorInt backgroundColor: Int = view.context.resolveThemeColor(R.attr.colorTertiary3),
    @ColorInt textColor: Int = view.context.resolveThemeColor(R.attr.colorOnTertiary3)
) {
    when {
        count == null -> {
            view.getOrCreateBadge(menuItemId).isVisible = false
        }

        count > 0 -> {
            val badge = view.getOrCreateBadge(menuItemId)
            // Both offsets use the same spacing_xxs size, negated for the horizontal one.
            badge.horizontalOffset =
                -view.context.resources.getDimensionPixelOffset(R.dimen.spacing_xxs)
            badge.verticalOffset =
                view.context.resources.getDimensionPixelOffset(R.dimen.spacing_xxs)
            badge.backgroundColor = backgroundColor
            badge.badgeTextColor = textColor
            // With the default of 3, Material shows a count of 150 as "99+".
            badge.maxCharacterCount = maxCount
            badge.number = count
            badge.isVisible = true
        }

        else -> {
            view.getOrCreateBadge(menuItemId).isVisible = false
        }
    }
}

@BindingAdapter("updateBadge")
fun bindUpdateBadge(view: BottomNavigationView, counter: NewItemCounter?) {
    counter?.also {
        // With the flag off, the top count goes to the home item and the new count to action_new.
        // With it on, only the new count is shown, on the home item, in secondary colors.
        if (!RemoteConfigPrefs.isOnlyNewStream()) {
            // top
            applyBadge(view, counter.topCounter, R.id.app_setting_default_home)
        }
        if (RemoteConfigPrefs.isOnlyNewStream()) {
            // new
            applyBadge(
                view,
                counter.newCounter,
                R.id.app_setting_default_home,
                backgroundColor = view.context.resolveThemeColor(R.attr.colorSecondary),
                textColor = view.context.resolveThemeColor(R.attr.colorOnSecondary)
            )
        } else {
            // new
            applyBadge(
                view,
                counter.newCounter,
                R.id.action_new,
                backgroundColor = view.context.resolveThemeColor(R.attr.colorTertiary4),
                textColor = view.context.resolveThemeColor(R.attr.colorOnTertiary4)
            )
        }
    }
}
