/*
 * Small View helpers for the soft keyboard, for detaching or swapping a view inside its parent,
 * and for reaching the view lifecycle of the fragment hosting a view.
 */
package com.ixrito.app.util.ext

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import com.ixrito.app.util.ext.BuildExtensionKt.isAtLeastR

fun ViewGroup?.getChildAtOrNull(index: Int): View? {
    // The index is not range-checked here; ViewGroup.getChildAt itself gives null for a position
    // outside its children.
    return if (this != null && childCount > 0) {
        this.getChildAt(index)
    } else {
        null
    }
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * findFragment throws IllegalStateException when the view is not inside a fragment.
 */
fun View.findViewLifecycleOwner(): LifecycleOwner = findFragment<Fragment>().viewLifecycleOwner

fun View?.removeFromParent() {
    val parent = this?.parent as? ViewGroup ?: return
    parent.removeView(this)
}

/**
 * The new view takes the old view's index and layout params, so replacing the child at index 2
 * puts the new view at index 2. A null receiver, a null argument or a current view without a
 * parent does nothing.
 */
fun View?.replaceView(newView: View?) {
    val currentView = this ?: return
    val reference = newView ?: return

    // Getting parent
    val parent = currentView.parent as ViewGroup? ?: return

    // Getting layout params for current view
    val params = currentView.layoutParams

    // Getting child index of current view
    val index = parent.indexOfChild(currentView)

    // Removing views from parent
    currentView.removeFromParent()
    // The new view must first leave any earlier parent, because addView rejects a child that
    // already has one.
    reference.removeFromParent()

    // Adding new view in same position in parent
    parent.addView(reference, index, params)
}

fun View.showKeyboard() {
    if (isAtLeastR()) {
        this.windowInsetsController?.show(WindowInsets.Type.ime())
    } else {
        val input =
            (this.context.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
        input.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
