/*
 * Opens the tag filter bottom sheet through the base view model's dialog dispatcher. It then
 * builds a FilterDialogViewModel over the caller's map and config, inflates both filter groups,
 * and wires the sheet's click listener. A click applies the pending edits, hands the result to
 * dispatchResult and closes the dialog.
 */
package com.ixrito.app.ui.feature.dialog

import android.view.View
import androidx.lifecycle.LiveData
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.core.rc.model.FilterConfig
import com.ixrito.app.core.rc.model.FilterRC
import com.ixrito.app.databinding.BottomSheetTagFilterBinding
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog

fun BaseViewModel<*>.dispatchFilterDialog(
    filterMap: MutableMap<FilterRC, Boolean>,
    filterConfig: LiveData<FilterConfig?>,
    dispatchResult: (Map<FilterRC, Boolean>) -> Unit
) = dialogDispatcher.showTagFilter { viewDataBinding, dialog: BottomSheetDialog ->
    viewDataBinding as BottomSheetTagFilterBinding

    FilterDialogViewModel(filterMap, filterConfig).run {
        // Seeds the selection flag from the incoming map before any view is inflated.
        hasSelection.value = filterMap.isNotEmpty()
        setupCategoriesFilter(dialog, viewDataBinding.filterGroup)
        setupTypesFilter(dialog, viewDataBinding.dialogLayout)
        viewDataBinding.setViewModel(this)
        viewDataBinding.setClickListener(View.OnClickListener {
            // applyChanges mutates filterMap in place, so the callback receives the caller's own
            // map object.
            dispatchResult.invoke(this@run.applyChanges())
            dialog.closeDialog()
        })
    }
}
