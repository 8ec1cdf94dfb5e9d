/*
 * Data-binding adapters for a toolbar and an extended floating action button. One adapter makes
 * the toolbar's navigation icon navigate up, and another passes a menu click listener through. Two
 * more drive the button's visibility and whether it is extended or shrunk. A shrunk button also
 * has its bottom margin raised by the system navigation bar height, which comes from a platform
 * dimen lookup.
 */
package com.ixrito.app.ui.binding

import android.content.res.Resources
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.BindingAdapter
import androidx.navigation.findNavController
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.ixrito.app.util.ext.runSafely
import com.ixrito.quotes.R

@BindingAdapter("navigateUpEnabled")
fun Toolbar.setNavigateUpEnabled(enabled: Boolean?) {
    when (enabled) {
        // Only an explicit true installs the handler; false and null both clear it.
        true -> setNavigationOnClickListener {navigateUp(it)}
        else -> setNavigationOnClickListener(null)
    }
}

@BindingAdapter("menuItemClickListener")
fun Toolbar.setMenuItemClickListener(listener: Toolbar.OnMenuItemClickListener?) {
    setOnMenuItemClickListener(listener)
}

private fun Toolbar.navigateUp(view: View) {
    // findNavController throws when the view tree has no NavController, so the call goes through
    // runSafely and the navigateUp result is dropped.
    runSafely { findNavController().navigateUp() }
}

@BindingAdapter("fabVisible")
fun ExtendedFloatingActionButton.setFabVisible(visible: Boolean?) {
    // A null value leaves the current visibility unchanged.
    visible ?: return
    if (visible) {
        show()
    } else {
        hide()
    }
}

@BindingAdapter("fabExtended")
fun ExtendedFloatingActionButton.setFabExtended(extended: Boolean?) {
    extended ?: return
    // Stays null if resources is null, and then no margin is applied.
    var margin = resources?.getDimension(R.dimen.spacing_m)?.toInt()
    if (extended) {
        extend()
    } else {
        shrink()
        // Example: a spacing_m of 16px and a 48px navigation bar give a 64px bottom margin when
        // shrunk, and 16px when extended.
        margin = margin?.let { it + resources.getNavigationBarHeight() }
    }
    // This cast requires the button's direct parent to be a CoordinatorLayout.
    margin?.let { (layoutParams as CoordinatorLayout.LayoutParams).bottomMargin = it }
}

fun Resources.getNavigationBarHeight(): Int {
    val resourceId: Int = getIdentifier("navigation_bar_height", "dimen", "android")
    // getIdentifier returns 0 for an unknown name, so the height falls back to 0.
    return if (resourceId > 0) getDimensionPixelSize(resourceId) else 0
}
