/*
 * Shows the profile card for the user chosen in an enclosing PublicUserFragment: it shares that
 * fragment's view model and loads a profile whenever its userId emits a non-null value.
 */
package app.di.publicuser

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ixrito.app.ui.feature.publicuser.CardPublicUserContentViewModel
import com.ixrito.app.ui.feature.publicuser.PublicUserFragment
import com.ixrito.app.ui.feature.publicuser.PublicUserViewModel

class PublicProfileFragment : HiltCardPublicUserFragment<Int, Any, CardPublicUserContentViewModel>()
{

	private val cardViewModel : CardPublicUserContentViewModel by viewModels()

	// Owned by the enclosing PublicUserFragment
	private val viewModel : PublicUserViewModel by viewModels({
		var parent = requireParentFragment()
		// Walks up nested parents until a PublicUserFragment is found; requireParentFragment
		// throws if none encloses this fragment.
		while (parent !is PublicUserFragment) {
			parent = parent.requireParentFragment()
		}
		parent
	})

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.userId.observe(viewLifecycleOwner, this::handleCount)
	}

	private fun handleCount(count: Int?) {
		// Null ids are skipped.
		count?.let {
			cardViewModel.loadProfile(it)
		}
	}

	override fun createViewModel(): CardPublicUserContentViewModel
	{
		return cardViewModel
	}
}
