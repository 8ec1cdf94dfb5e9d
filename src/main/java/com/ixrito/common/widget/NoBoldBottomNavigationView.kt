/*
 * Supplies a bottom navigation bar whose selected item's large label gets a medium-weight font
 * once its active text appearance has been applied. The bar overrides how it creates its menu
 * view, and that menu view overrides how it creates item views. Each item view loads the font once
 * while it is built and puts it back on every active appearance change.
 */
package com.ixrito.common.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.navigation.NavigationBarMenuView
import com.ixrito.quotes.R
import timber.log.Timber

/**
 * Used to remove bolding of selected tab in BottomNavigationView
 */

class NoBoldBottomNavigationView(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs) {
    override fun createNavigationBarMenuView(context: Context): NavigationBarMenuView {
        return object : BottomNavigationMenuView(context) {
            override fun createNavigationBarItemView(context: Context): NavigationBarItemView {
                return object : BottomNavigationItemView(context) {
                    /**
                     * Each item view loads its own copy. Any failure is logged and leaves null,
                     * and the active label then keeps whatever typeface the text appearance gave
                     * it.
                     */
                    private val mediumTypeface: Typeface? = try {
                        ResourcesCompat.getFont(context, R.font.roboto_medium)
                    } catch (e: Exception) {
                        Timber.e("NoBoldBottomNavigationView -> Couldn't load font -> $e")
                        null
                    }

                    override fun setTextAppearanceActive(textAppearanceRes: Int) {
                        // The super call must come first because it applies the appearance's own
                        // typeface, so setting ours afterwards is what overrides it. If the label
                        // view is missing, the safe call skips it.
                        super.setTextAppearanceActive(textAppearanceRes)
                        mediumTypeface?.let {
                            findViewById<TextView>(R.id.navigation_bar_item_large_label_view)?.typeface = it
                        }
                    }
                }
            }
        }
    }
}
