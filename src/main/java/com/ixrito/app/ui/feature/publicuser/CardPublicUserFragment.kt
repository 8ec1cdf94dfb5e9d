/*
 * Loads a public user's profile into the card's content view model whenever the parent screen's
 * view model publishes a non-null user id, and hands that same content view model to the base
 * class through createViewModel.
 */
package com.ixrito.app.ui.feature.publicuser

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CardPublicUserFragment : Hilt_CardPublicUserFragment<Int, Any, CardPublicUserContentViewModel>() {

    override fun createViewModel(): CardPublicUserContentViewModel {
        return contentViewModel
    }

    private val contentViewModel: CardPublicUserContentViewModel by scopeFragment()

    // Shared with the enclosing PublicUserFragment
    private val publicUserViewModel: PublicUserViewModel by scopeParent(PublicUserFragment::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it is dropped with the view. Null ids are
        // skipped, and each new id triggers another loadProfile.
        publicUserViewModel.userId.observe(viewLifecycleOwner) {
            if (it != null) {
                contentViewModel.loadProfile(it)
            }
        }
    }
}
