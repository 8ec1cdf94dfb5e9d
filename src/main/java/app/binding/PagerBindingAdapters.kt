/*
 * Two-way binds a ViewPager2's page position and scroll state. pagerState has an empty setter, so
 * it only flows from the pager to the model: its change event fires on both scroll-state changes
 * and page selection.
 */
package app.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.viewpager2.widget.ViewPager2

/**
 *
 * Adapters for [ViewPager2] bindings
 */

object PagerBindingAdapters {

    @JvmStatic
    @BindingAdapter("pagerState")
    fun ViewPager2.setPagerState(state: Int) {
    }

    @JvmStatic
    @BindingAdapter("pagerPosition")
    fun ViewPager2.setPagerPosition(position: Int) {
        if (currentItem != position) {
            // A bound position that arrives mid-drag or mid-settle is dropped rather than
            // interrupting the swipe. The model catches up when onPageSelected reports the page
            // the swipe lands on.
            if (scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                setCurrentItem(position, false)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("pagerPositionAttrChanged")
    fun ViewPager2.setPagerPositionAttrChanged(attrChange: InverseBindingListener) {
        // Every call registers another callback, and none are unregistered.
        this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                attrChange.onChange()
            }
        })
    }

    @JvmStatic
    @BindingAdapter("pagerStateAttrChanged")
    fun ViewPager2.setPagerStateAttrChanged(attrChange: InverseBindingListener) {
        this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                attrChange.onChange()
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                attrChange.onChange()
            }
        })
    }

    @JvmStatic
    @InverseBindingAdapter(
        attribute = "pagerState",
        event = "pagerStateAttrChanged"
    )
    /**
     * Returns one of the pager's SCROLL_STATE constants.
     */
    fun ViewPager2.getPagerState(): Int {
        return this.scrollState
    }

    @JvmStatic
    @InverseBindingAdapter(
        attribute = "pagerPosition",
        event = "pagerPositionAttrChanged"
    )
    fun ViewPager2.getPagerPosition(): Int {
        return this.currentItem
    }
}
