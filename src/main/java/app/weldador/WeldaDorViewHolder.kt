/*
 * Exposes one bound WeldaDor as LiveData fields for a data-bound row layout, and shows that row's
 * context menu. bindRating stores the item in selectedRating, and every other field is mapped from
 * it, so the layout follows each new item. The menu reads the current item when it opens and again
 * when an entry is picked. It then passes that item and the chosen item id to onMenuClicked.
 */
package app.weldador

import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.lifecycle.MutableLiveData
import app.base.LifecycleViewHolder
import app.util.getRelativeTimeText
import app.util.map
import app.util.setIfChanged
import app.util.toPrettyJson
import com.ixrito.app.R
import com.ixrito.app.net.data.container.WeldaDor

@Suppress("MemberVisibilityCanBePrivate")
open class WeldaDorViewHolder(
    rootView: View,
    private val onMenuClicked: (WeldaDor, Int) -> Unit
) : LifecycleViewHolder(rootView) {

    /**
     * The single source for every mapped field below, and it stays empty until bindRating runs.
     */
    private val selectedRating = MutableLiveData<WeldaDor>()
    val timestampText = selectedRating.map {
        getRelativeTimeText(it.timestamp, rootView.context)
    }
    /**
     * Puts a leading "| " separator before the relative install time.
     */
    val firstInstalledText = selectedRating.map {
        "| ${getRelativeTimeText(it.firstInstallTime, rootView.context)}"
    }

    val versionText = selectedRating.map {
        "V${it.versionName}"
    }
    val hasDisplayName = selectedRating.map {
        it.displayName.isNotEmpty()
    }
    val displayName = selectedRating.map {
        it.displayName
    }
    val detailText = selectedRating.map {
        it.toPrettyJson()
    }
    val ratingValue = selectedRating.map {
        it.rating
    }
    /**
     * Matching is case-insensitive and on a substring, so an os value of "Android 14" counts.
     */
    val androidOnly = selectedRating.map {
        it.os.lowercase().contains("android")
    }

    fun showCommentMenu(anchor: View) {
        val mb = MenuBuilder(anchor.context)
        MenuInflater(anchor.context).inflate(R.menu.admin_rating_context, mb)
        val mail = mb.findItem(R.id.mail)
        // Without a bound rating there is no menu to show
        val rating = selectedRating.value ?: return
        // The mail entry is hidden when the rating is anonymous.
        mail.isVisible = !rating.anonymous
        mb.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                // Reads the value again at click time, so a holder rebound while the popup is open
                // reports its newest item.
                val c = selectedRating.value ?: return true
                onMenuClicked(c, item.itemId)
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {
            }
        })
        val popup = MenuPopupHelper(
            anchor.context,
            mb, anchor
        )
        popup.setForceShowIcon(true)
        popup.gravity = Gravity.END
        popup.show()
    }

    fun bindRating(item: WeldaDor) {
        selectedRating.setIfChanged(item)
        show()
    }

    /**
     * The concrete type that WeldaDorAdapter creates for every row.
     */
    class DefaultWeldaDorViewHolder(
        rootView: View,
        onMenuClicked: (WeldaDor, id: Int) -> Unit
    ) : WeldaDorViewHolder(rootView, onMenuClicked)
}
