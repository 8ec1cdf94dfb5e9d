/*
 * Shows a paged list of app-rating entries on an admin screen and handles row clicks. The view
 * model's paging flow is collected on the view lifecycle and handed to the adapter. A click on the
 * mail view opens an email chooser, and a click on the profile view asks the admin view model,
 * owned two fragment levels up, to show that user. The binding is held only between onCreateView
 * and onDestroyView.
 */
package com.ixrito.app.ui.feature.admin.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.weldador.WeldaDorAdapter
import app.base.setSharedAxisTransitions
import app.databinding.AdminReportedCommentsBinding
import app.nav.admin.ShowTarget
import app.util.sendEmailChooser
import app.util.buildFeedbackInfo
import com.ixrito.app.R
import com.ixrito.app.ui.feature.admin.AdminViewModel
import com.ixrito.core.data.db.state.StateDAO
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class WeldaDorFragment : Hilt_WeldaDorFragment<ShowTarget>() {
    /**
     * Non-null only while the view exists; onDestroyView clears it so the fragment does not keep
     * the destroyed view tree alive.
     */
    private var binding: AdminReportedCommentsBinding? = null
    
    @Inject
    lateinit var stateDAO: StateDAO
    private val ratingViewModel: WeldaDorViewModel by viewModels()
    override fun getViewModel(): WeldaDorViewModel = ratingViewModel
    // Shared with the admin screen two fragment levels up
    private val adminViewModel: AdminViewModel by viewModels({ requireParentFragment().requireParentFragment() })
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and without attaching, since the fragment framework attaches the
        // returned root itself.
        val binding = AdminReportedCommentsBinding
            .inflate(LayoutInflater.from(context), null, false).apply {
                lifecycleOwner = viewLifecycleOwner
            }
        this.binding = binding

        // The callback receives the row item and the id of the clicked view; ids other than mail
        // and profile do nothing.
        val adapter = WeldaDorAdapter<ViewDataBinding> { item, id ->
            when (id) {
                R.id.mail -> {
                    sendMail(item.mail)
                }
                R.id.profile -> adminViewModel.showUser(item.userId)
            }
        }

        // Scoped to the view lifecycle so collection stops with the view; collectLatest cancels a
        // pending submitData when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            ratingViewModel.pagingData
                .collectLatest {
                    adapter.submitData(it)
                }
        }

        // Passing true removes and recycles any views the list already holds, so no rows from an
        // earlier adapter remain.
        binding.list.swapAdapter(adapter, true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun sendMail(mail: String) {
        // Returns without sending when the fragment is not attached to an activity.
        val activity = activity ?: return
        val body = context?.buildFeedbackInfo() ?: ""
        activity.sendEmailChooser(mail, "", body)
    }

    private fun injectDependencies() {
        setSharedAxisTransitions()
    }
}
