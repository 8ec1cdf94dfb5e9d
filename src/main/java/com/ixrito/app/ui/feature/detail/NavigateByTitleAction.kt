/*
 * Action that, when invoked, finds the NavController from the captured view and follows the search
 * action with the captured title as its argument.
 */
package com.ixrito.app.ui.feature.detail

import android.view.View
import androidx.navigation.findNavController
import app.ui.detail.NavDetailDirections

internal class NavigateByTitleAction(private val view: View, private val title: String) : (DetailViewModel) -> Unit {
    private fun navigateByTitle(detailViewModel: DetailViewModel) {
        view.findNavController().navigate(NavDetailDirections.searchAction(title))
    }

    override fun invoke(value: DetailViewModel) {
        navigateByTitle(value)
    }
}
