/*
 * Action run with the DetailViewModel that opens the tag screen from the detail screen for the
 * captured id, passing "Details" as the origin; the NavController is looked up from the captured
 * view when the action is invoked.
 */
package com.ixrito.app.ui.feature.detail

import android.view.View
import androidx.navigation.findNavController
import app.ui.detail.NavDetailDirections

internal class NavigateByIdAction(private val view: View, private val id: Int) : (DetailViewModel) -> Unit {
    private fun navigateById(detailViewModel: DetailViewModel) {
        view.findNavController().navigate(
            NavDetailDirections.actionNavDetailFragmentToNavTagFragment(
                tagId = id,
                from = "Details"
            )
        )
    }

    override fun invoke(value: DetailViewModel) {
        navigateById(value)
    }
}
