/*
 * Sets up the ignored-users bottom sheet list by attaching the adapter to the RecyclerView and
 * registering a LoadStateListener that keeps the title current.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.viewbinding.ViewBinding
import app.ui.bottomsheet.IgnoreUserAdapter
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog
import app.databinding.ContentListBinding

private class SetupAdapterAction(
    private val adapter: IgnoreUserAdapter,
    private val fragment: PreferenceFragment
) : (ViewBinding, BottomSheetDialog) -> Unit {
    override fun invoke(
        binding: ViewBinding,
        sheetDialog: BottomSheetDialog
    ) {
        // The smart cast assumes the sheet was inflated with ContentListBinding, and any other
        // binding throws ClassCastException.
        binding as ContentListBinding
        binding.recyclerView.adapter = adapter
        adapter.addLoadStateListener(
            LoadStateListener(adapter, binding, fragment)
        )
    }
}
