/*
 * Feeds a ViewPager2 with one fragment per tab. Each fragment is created by reflection from the
 * tab's class and given its position and source config as arguments. Stable item ids are kept
 * beside the tab list, so setTabs can tell the pager which pages to keep. refreshFragments sends a
 * refresh result to the fragments held by the manager.
 */
package app.ui.card

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrito.app.net.source.BaseDataSource

class TabPagerAdapter(
    private var tabs: List<TabInfo>,
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var nextItemId = 0L
    /**
     * Ids come from a counter that is never reset, so they never repeat. For example, three tabs
     * get 0, 1, 2, and a changed list of two then gets 3, 4, which makes containsItem false for
     * the old pages.
     */
    private var itemIds: List<Long> = tabs.map { nextItemId++ }

    data class TabInfo(
        val name: String,
        val sourceConfig: BaseDataSource.SourceConfig,
        val fragment: Class<*>,
    )

    override fun getItemCount(): Int = tabs.size

    override fun getItemId(position: Int): Long = itemIds[position]

    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

    override fun createFragment(position: Int): Fragment {
        return createTabFragment(position)
    }

    fun getTabName(position: Int): String? = getTab(position)?.name
    fun getTab(position: Int): TabInfo? {
        return tabs.getOrNull(position)

    }

    private fun createTabFragment(position: Int): Fragment {
        // getTab returns null for a position outside tabs, so the !! throws there. newInstance
        // needs a public no-argument constructor, and the cast fails if the class isn't a
        // Fragment.
        val tab = getTab(position)!!
        val fragment = tab.fragment.newInstance() as Fragment

        fragment.arguments = bundleOf(
            "POSITION" to position,
            "SourceConfig" to tab.sourceConfig
        )
        return fragment
    }

    fun refreshFragments() {
        val frags = fragmentManager.fragments
        frags.forEach {
            // Every fragment in the manager gets an empty result, not only tab pages. The key is
            // "refresh_" plus the fragment's tag, so a null tag gives refresh_null. A listener
            // must register under the same key.
            fragmentManager.setFragmentResult("refresh_" + it.tag, bundleOf())
        }

    }

    fun setTabs(tabs: List<TabInfo>) {
        // A changed list gets new item ids, so the pager replaces the pages of the old tabs.
        if (tabs != this.tabs) itemIds = tabs.map { nextItemId++ }
        this.tabs = tabs
        notifyDataSetChanged()
    }


}
