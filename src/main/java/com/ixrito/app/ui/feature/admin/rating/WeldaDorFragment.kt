package com.ixrito.app.ui.feature.admin.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.weldador.WeldaDorAdapter
import weldador.BaseRatingFragment
import app.base.setSharedAxisTransitions
import app.dao.ItemDao
import app.databinding.AdminReportedCommentsBinding
import app.nav.admin.ShowTarget
import app.util.buildEmailIntent
import app.util.buildFeedbackInfo
import com.ixrito.app.R
import com.ixrito.app.ui.feature.admin.AdminViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class WeldaDorFragment : BaseRatingFragment<ShowTarget>() {
    private var binding: AdminReportedCommentsBinding? = null
    
    @Inject
    lateinit var itemDao: ItemDao
    private val ratingViewModel: WeldaDorViewModel by viewModels()
    override val viewModel: WeldaDorViewModel get() = ratingViewModel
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
        val binding = AdminReportedCommentsBinding
            .inflate(LayoutInflater.from(context), null, false).apply {
                lifecycleOwner = viewLifecycleOwner
            }
        this.binding = binding

        val adapter = WeldaDorAdapter { item, id ->
            when (id) {
                R.id.mail -> {
                    sendMail(item.mail)
                }
                R.id.profile -> adminViewModel.showUser(item.userId)
            }
        }

        // collectLatest abandons an unfinished submitData when newer paging data arrives, and the
        // view lifecycle scope stops collecting once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ratingViewModel.pagingData
                .collectLatest {
                    adapter.submitData(it)
                }
        }

        // Passing true recycles any item views still held from a previous adapter.
        binding.list.swapAdapter(adapter, true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped to release the view hierarchy.
        binding = null
    }

    private fun sendMail(mail: String) {
        // Nothing is sent while the fragment is detached from an activity.
        val activity = activity ?: return
        // Without a context the mail body is empty.
        val body = context?.let { buildFeedbackInfo(it) } ?: ""
        activity.buildEmailIntent(mail, body)
    }

    private fun injectDependencies() {
        setSharedAxisTransitions()
    }
}
