/*
 * Fills the locale bottom sheet's RecyclerView with one row per locale name, and applies the
 * chosen locale when a row is clicked. The names array and the ID array run in parallel, so a
 * name's position picks the ID at the same position. A click stores the ID, flags a server update
 * and updates the language settings. It then sends the ID and a recreate request through the home
 * activity view model, closes the sheet through its primary-click handler and shows the name as
 * the locale_list summary.
 */
package com.ixrito.app.ui.feature.preferences

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.viewbinding.ViewBinding
import app.ui.bottomsheet.BottomSheetListAdapter
import com.ixrito.app.R
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog
import databinding.LayoutBsdListItemBinding2
import app.databinding.RecyclerBinding2
import logging.Logger2
import app.settings.RemoteConfigPrefs

/** Binds the locale list adapter into the locale selection bottom sheet. */
class LocaleListAdapterSetup(
    private val fragment: PreferenceFragment,
    private val locales: Array<String>,
    private val localeIds: Array<String>
) : Function2<ViewBinding, BottomSheetDialog, Unit> {
    override fun invoke(p1: ViewBinding, p2: BottomSheetDialog) {
        setupAdapter(p1, p2)
    }

    private fun setupAdapter(binding: ViewBinding, dialog: BottomSheetDialog) {
        // Returns without binding when the fragment has no context, for example while it is
        // detached.
        if (fragment.context?.resources == null) {
            return
        }
        // The binding passed in must be a RecyclerBinding2, or this cast throws.
        val recyclerBinding = binding as RecyclerBinding2
        recyclerBinding.recyclerView.adapter =
            BottomSheetListAdapter(R.layout.bottom_sheet_list_item, locales) { v: String, bindingItem: LayoutBsdListItemBinding2 ->
                bindingItem.text = v
                bindingItem.executePendingBindings()
                bindingItem.clickListener = View.OnClickListener { v2: View? ->
                    // Position of the chosen locale name, -1 when it is not listed
                    var index = -1
                    // Linear search by name; if names repeat, the first match wins.
                    for (i in locales.indices) {
                        if (locales[i] == v) {
                            index = i
                            break
                        }
                    }
                    val tmpLocale = localeIds[index]
                    Logger2.instance.log("Dialog switch language: $tmpLocale")
                    RemoteConfigPrefs.localeList.set(tmpLocale)
                    RemoteConfigPrefs.markServerUpdateRequired()

                    fragment.asyncInitializer.updateLanguageSettings(
                        fragment.requireActivity() as AppCompatActivity, tmpLocale
                    )
                    fragment.homeActivityViewModel.languageLive.value = tmpLocale
                    fragment.homeActivityViewModel.recreateLive.value = true
                    dialog.handlePrimaryClick(null)
                    val localeListPreference =
                        fragment.findPreferenceOf<Preference>("locale_list")
                    localeListPreference?.summary = v
                }
            }
    }
}
