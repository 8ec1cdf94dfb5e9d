/*
 * Opens the tag filter bottom sheet from a view model and wires a fresh FilterViewModel into its
 * binding, then passes the edited filter map back when the user confirms.
 */
package filterdialog

import android.view.View
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.net.data.container.Filter
import app.databinding.FilterBinding
import app.dialog.showTagFilterDialog

fun BaseViewModel<*>.showFilterDialog(filterMap: MutableMap<Filter, Boolean>, dispatchResult: (Map<Filter, Boolean>) -> Unit) {
    showTagFilterDialog(uiHelper) { viewBinding, dialog ->
        val filterBinding = viewBinding as FilterBinding
        // Built on filterMap itself, so getFilterResult later edits the caller's map in place.
        val filterViewModel = FilterViewModel(filterMap)
        filterViewModel.observeCategories(dialog, filterBinding.categoriesGroup)
        filterViewModel.observeTypes(dialog, filterBinding.layoutFilterDialog)

        filterBinding.filter = filterViewModel
        filterBinding.clickListener = View.OnClickListener {
            // Only this click applies the staged edits; closing the dialog any other way leaves
            // filterMap untouched.
            dispatchResult.invoke(filterViewModel.getFilterResult())
            dialog.closeDialog()
        }
    }
}
