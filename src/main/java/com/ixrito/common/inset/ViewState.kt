package com.ixrito.common.inset

import android.view.View
import android.view.ViewGroup

/**
 * The padding and margins a view had before any insets were applied to it.
 */
class ViewState(val paddings: ViewDimensions, val margins: ViewDimensions) {

    constructor(view: View) : this(
        ViewDimensions(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom),
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            ViewDimensions(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin)
        } ?: ViewDimensions.zero
    )

    /** The initial padding, under the name the insets helpers' callers use. */
    val padding: ViewDimensions get() = paddings

    override fun equals(other: Any?): Boolean =
        other is ViewState && paddings == other.paddings && margins == other.margins

    override fun hashCode(): Int = 31 * paddings.hashCode() + margins.hashCode()

    override fun toString(): String = "ViewState{paddings=$paddings, margins=$margins}"
}
