/*
 * A NestedScrollView with no added behavior that gives layouts a distinct type, and its three
 * constructor arguments pass straight through.
 */
package com.ixrito.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class DetailScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle : Int = 0
) : NestedScrollView(context, attrs, defaultStyle) {
}
