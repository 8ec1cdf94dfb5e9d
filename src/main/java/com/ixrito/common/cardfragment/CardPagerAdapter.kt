/*
 * ViewPager2 adapter that creates one fragment per `TabInfo`, passing the page position and the
 * tab's source config as arguments. Item ids come from a running counter, so a new tab list yields
 * ids the adapter has not seen, and FragmentStateAdapter rebuilds those pages.
 * `sendRefreshResults` posts an empty result to every fragment currently in the manager, keyed by
 * its tag.
 */
package com.ixrito.common.cardfragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrito.core.data.repository.source.BaseDataSource

class CardPagerAdapter(allItems: List<TabInfo>, private val fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private var tabs = allItems
    private fun instantiateFragment(position: Int): Fragment {
        val tabInfo = getTabInfo(position)
        // The class is instantiated reflectively through `newInstance`, so it must be a Fragment
        // with a no-argument constructor. For an out-of-range position, `getTabInfo` yields null
        // and the `!!` throws.
        return tabInfo?.let { info ->
            (info.fragment.newInstance() as Fragment).also {
                it.arguments = bundleOf(
                    "POSITION" to position,
                    "SourceConfig" to info.sourceConfig
                )
            }
        }!!
    }

    private fun getTabInfo(position: Int): TabInfo? {
        return tabs.getOrNull(position)
    }

    override fun createFragment(position: Int): Fragment = instantiateFragment(position)

    fun getTabTitle(position: Int) = getTabInfo(position)?.name

    companion object {}

    override fun getItemCount(): Int = tabs.size

    private var nextItemId = 0L
    /**
     * This must stay after `nextItemId`, which it increments during initialization. Three initial
     * tabs get ids 0, 1 and 2, and a later different list of two tabs gets 3 and 4.
     */
    private var itemIds: List<Long> = tabs.map { nextItemId++ }

    override fun getItemId(position: Int): Long = itemIds[position]

    /**
     * Only ids of the current list count, so fragments kept for replaced ids are dropped by the
     * adapter.
     */
    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

    data class TabInfo(val name: String, val sourceConfig: BaseDataSource.SourceConfig, val fragment: Class<*>)

    /**
     * The key is `"refresh_"` plus the fragment's tag. A fragment without a tag gets the key
     * `"refresh_null"`.
     */
    fun sendRefreshResults() {
        fragmentManager.fragments.forEach {
            fragmentManager.setFragmentResult("refresh_${it.tag}", bundleOf())
        }
    }

    fun setTabs(tabs: List<TabInfo>) {
        // A changed list gets new item ids, so the pager replaces the pages of the old tabs.
        if (tabs != this.tabs) itemIds = tabs.map { nextItemId++ }
        this.tabs = tabs
        // This runs even when the list is unchanged and the ids were kept.
        notifyDataSetChanged()
    }
}
