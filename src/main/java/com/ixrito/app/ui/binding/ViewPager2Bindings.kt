/*
 * Two-way data-binding adapters for a ViewPager2's current page and its scroll state. Each
 * AttrChanged adapter registers a page-change callback that calls the binding's
 * InverseBindingListener. The binding then reads the value back through the matching
 * InverseBindingAdapter. The pager's scroll state is only ever read.
 */
package com.ixrito.app.ui.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.viewpager2.widget.ViewPager2

@BindingAdapter("pagerItem")
fun setPagerItem(pager: ViewPager2, item: Int) {
    // A write is ignored while the pager is dragging or settling, and when the page already
    // matches. This keeps a value that was read back after onPageSelected from causing another
    // jump. The jump itself has no smooth scroll.
    if (pager.currentItem != item && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
        pager.setCurrentItem(item, false)
    }
}

@BindingAdapter("pagerItemAttrChanged")
fun setPagerSelectedListener(pager: ViewPager2, attrChange: InverseBindingListener) {
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            attrChange.onChange()
        }
    }
    pager.registerOnPageChangeCallback(callback)
}

@InverseBindingAdapter(attribute = "pagerItem")
fun getPagerItem(pager: ViewPager2): Int {
    return pager.currentItem
}

@BindingAdapter("pagerScrollState")
fun setPagerScrollState(pager: ViewPager2, state: Int) {
    // The scroll state can't be set; this adapter only enables two-way binding.
}

@BindingAdapter("pagerScrollStateAttrChanged")
fun setPagerScrollListener(pager: ViewPager2, attrChange: InverseBindingListener) {
    val callback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            attrChange.onChange()
        }

        // Page selection also triggers a re-read, so the bound scroll state is refreshed on page
        // changes as well as on drag, settle and idle transitions.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            attrChange.onChange()
        }

    }
    pager.registerOnPageChangeCallback(callback)
}

@InverseBindingAdapter(attribute = "pagerScrollState")
fun getPagerScrollState(pager: ViewPager2): Int {
    return pager.scrollState
}
