/*
 * Material TabLayout subclass whose addTab override only forwards to the superclass, so it behaves
 * like the base class.
 */
package com.ixrito.app.ui.widget

import android.content.Context
import android.util.AttributeSet

class TabLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : com.google.android.material.tabs.TabLayout(context, attrs, defStyleAttr) {

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
    }
}
