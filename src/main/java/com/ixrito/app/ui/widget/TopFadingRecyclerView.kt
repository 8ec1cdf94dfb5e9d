/*
 * RecyclerView that reports zero bottom fading-edge strength, so when fading edges are enabled
 * only the top edge fades.
 */
package com.ixrito.app.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class TopFadingRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun getBottomFadingEdgeStrength() = 0f
}
