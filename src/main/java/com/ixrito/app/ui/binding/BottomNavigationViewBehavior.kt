/*
 * Hide-on-scroll behavior for a BottomNavigationView that also publishes which way the bar last
 * slid as LiveData, so observers can follow its visibility without watching scroll events.
 */
package com.ixrito.app.ui.binding

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import util.setIfChanged

class BottomNavigationViewBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    HideBottomViewOnScrollBehavior<BottomNavigationView>(context, attrs) {

    enum class SlideDirection { DOWN, UP }

    /**
     * Starts as UP, matching a bar that is shown before any scroll.
     */
    val direction = MutableLiveData<SlideDirection>(SlideDirection.UP)

    override fun slideDown(view: BottomNavigationView) {
        super.slideDown(view)
        // Set after super starts the slide, through setIfChanged.
        direction.setIfChanged(SlideDirection.DOWN)
    }

    override fun slideUp(view: BottomNavigationView) {
        super.slideUp(view)
        direction.setIfChanged(SlideDirection.UP)
    }
}
