/*
 * Shows or hides a numeric badge on one bottom-navigation item from a counter bound in layout XML.
 * setNewItemCounter reads newCounter from the bound object and passes it to applyBadge with a
 * fixed item id, a three-character limit and tertiary theme colours. applyBadge creates the badge
 * if needed and shows it only for positive counts.
 */
package com.ixrito.app.ui.binding

import androidx.databinding.BindingAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrito.app.net.data.container.NewItemCounter
import com.ixrito.app.util.ext.resolveThemeColor
import com.ixrito.quotes.R

@BindingAdapter("android:newCounter")
fun BottomNavigationView.setNewItemCounter(counter: NewItemCounter?) {
    // A null counter leaves any existing badge as it is, while a counter whose newCounter is null
    // hides the badge.
    counter ?: return

    val newCounter = counter.newCounter
    applyBadge(
        this,
        newCounter,
        R.id.app_setting_default_home,
        3,
        context.resolveThemeColor(R.attr.colorTertiary),
        context.resolveThemeColor(R.attr.colorOnTertiary))
}

private fun applyBadge(view: BottomNavigationView,
                       count: Int?,
                       itemId: Int,
                       maxCount: Int = 3,
                       backgroundColor: Int = view.context.resolveThemeColor(R.attr.colorSenary),
                       textColor: Int = view.context.resolveThemeColor(R.attr.colorOnSenary)) {
    // Null, zero and negative counts all hide the badge; getOrCreateBadge still creates one so
    // there is a badge to hide.
    when {
        count == null -> {
            view.getOrCreateBadge(itemId).isVisible = false
        }
        count > 0 -> {
            val drawable = view.getOrCreateBadge(itemId)
            drawable.horizontalOffset = -view.context.resources.getDimensionPixelOffset(R.dimen.spacing_xxs)
            drawable.verticalOffset = view.context.resources.getDimensionPixelOffset(R.dimen.spacing_xxs)
            drawable.backgroundColor = backgroundColor
            drawable.badgeTextColor = textColor
            // With three characters, a count of 1000 is shown shortened as "99+" rather than in
            // full.
            drawable.maxCharacterCount = maxCount
            drawable.number = count
            drawable.isVisible = true
        }
        else -> {
            view.getOrCreateBadge(itemId).isVisible = false
        }
    }
}
