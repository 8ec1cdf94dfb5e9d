/*
 * Keeps the bound WeldaDor in one LiveData and exposes derived LiveData values for data binding to
 * display. bind stores the item and marks the holder ready. showContextMenu builds a popup menu on
 * the given anchor view and sends the chosen item id, together with the current rating, to the
 * callback.
 */
package com.ixrito.app.ui.feature.admin.rating

import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.lifecycle.MutableLiveData
import com.ixrito.app.base.LifecycleViewHolder
import com.ixrito.app.net.data.container.WeldaDor
import com.ixrito.app.util.ext.getRelativeTimeText
import app.util.map
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.app.util.ext.toPrettyJson
import com.ixrito.quotes.R

abstract class WeldaDorViewHolder(rootView: View,
                                     private val onMenuClicked: (WeldaDor, menuItemId: Int) -> Unit
) : LifecycleViewHolder(rootView) {

    /**
     * All the public values below are mapped from this one source, so setting it updates every one
     * of them.
     */
    private val ratingData = MutableLiveData<WeldaDor>()

    val timestamp = ratingData.map { getRelativeTimeText(it.timestamp, rootView.context) }
    val firstInstall = ratingData.map { "| ${getRelativeTimeText(it.firstInstallTime, rootView.context)}" }
    val appVersion = ratingData.map { "V${it.versionName}" }
    val showName = ratingData.map { it.displayName.isNotEmpty() }
    val name = ratingData.map { it.displayName }
    val text = ratingData.map { it.toPrettyJson() }
    val rating = ratingData.map { it.rating }
    /**
     * This is a case-insensitive substring test, so "Android 13" gives true and "iOS" gives false.
     */
    val isAndroid = ratingData.map { it.os.lowercase().contains("android") }

    fun bind(item: WeldaDor) {
        // The adapter calls this for each non-null item.
        ratingData.setIfChanged(item)
        markReady()
    }

    fun showContextMenu(anchor: View) {
        val menu = MenuBuilder(anchor.context)
        MenuInflater(anchor.context).inflate(R.menu.admin_rating_context, menu)
        val mailItem = menu.findItem(R.id.mail)
        // Without a bound rating there is nothing to act on, so no menu is shown
        val current = ratingData.value ?: return
        // The mail entry is hidden for anonymous ratings.
        mailItem.isVisible = !current.anonymous
        menu.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                // The value is read when the item is selected, so if the holder was rebound while
                // the menu was open, the newer rating is passed.
                ratingData.value?.run { onMenuClicked.invoke(this, item.itemId) }
                // The selection is reported as handled even when no rating is bound.
                return true
            }
            override fun onMenuModeChange(menu: MenuBuilder) {}
        })
        MenuPopupHelper(anchor.context, menu, anchor).apply {
            setForceShowIcon(true)
            // The popup is aligned to the anchor's end edge, and icons are forced visible.
            setGravity(Gravity.END)
            show()
        }
    }

    /**
     * This is the concrete holder type that the adapter creates and binds.
     */
    class Item(rootView: View, onMenuClicked: (WeldaDor, Int) -> Unit) : WeldaDorViewHolder(rootView, onMenuClicked)
}
