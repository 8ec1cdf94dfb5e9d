package com.ixrito.app.ui.feature.tag.card

import android.os.Bundle
import android.view.View
import com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel
import com.ixrito.app.util.ext.pair
import com.ixrito.app.util.ext.setIfChanged

class CardTagFragment :
    Hilt_CardTagFragment<Int, Any, CardTagViewModel>() {

    // Shared with the parent fragment
    private val headerViewModel by scopeParentFragment<TagHeaderViewModel>()
    private val cardViewModel by scopeFragment<CardTagViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading state is raised before the first observed emission, so the screen never
        // shows as empty while it waits.
        cardViewModel.progressVisible.setIfChanged(true)

        // A reload happens whenever the active filter set or the tag id changes. A null id skips loading.
        // categoryModeSource is only read at that moment, so a change to it alone triggers
        // nothing.
        headerViewModel.activeFilters.pair(headerViewModel.tagIdSource).observe(viewLifecycleOwner) { (set, catOrTagId) ->
            catOrTagId?.let {
                cardViewModel.loadCategoryOrTag(
                    headerViewModel.categoryModeSource.value == true,
                    catOrTagId,
                    set?.toList()
                )
            }
        }
    }

    /**
     * This returns the same fragment-scoped instance used above, so the base class and this
     * fragment work on one view model.
     */
    override fun createViewModel(): CardTagViewModel {
        return cardViewModel
    }
}
