/*
 * Shows admins a paged list of reported comments and turns row taps into admin actions. Pages from
 * ReportedCommentViewModel.pagedComments feed a CommentAdapter2 built in onCreateView. Opening an
 * item or user goes to an AdminViewModel shared with the grandparent fragment. Delete and accept
 * go through executeCommand and then refresh the adapter, which reloads the list from its paging
 * source.
 */
package com.ixrito.app.ui.feature.admin.comment

import app.ui.detail.CommentAdapter2
import com.ixrito.common.uihelper.AdminCommandInternal
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.setSharedAxisTransitions
import com.ixrito.app.R
import com.ixrito.app.ui.feature.admin.AdminViewModel
import app.databinding.AdminReportedCommentsBinding
import app.databinding.UserItemBinding
import kotlinx.coroutines.launch
import logging.Logger2
import app.nav.admin.ShowTarget

class ReportedCommentFragment : Hilt_ReportedCommentFragment<ShowTarget>() {
    private var binding: AdminReportedCommentsBinding? = null
    /**
     * Scoped to the parent of the parent fragment, so this fragment shares one AdminViewModel with
     * other fragments under that owner; requireParentFragment throws if either level is missing.
     */
    private val avm: AdminViewModel by viewModels(ownerProducer = {
        this.requireParentFragment().requireParentFragment()
    })

    private val reportedCommentViewModel: ReportedCommentViewModel by viewModels()

    override fun getViewModel(): ReportedCommentViewModel = reportedCommentViewModel

    fun inject() {
        setSharedAxisTransitions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = AdminReportedCommentsBinding.inflate(LayoutInflater.from(context), null, false)
        inflated.lifecycleOwner = this.viewLifecycleOwner
        binding = inflated
        // Set once the adapter is built, so the admin actions can refresh it after they ran
        var commentAdapter: CommentAdapter2<UserItemBinding>? = null
        val fabEnabled = MutableLiveData(true)
        val fabId = MutableLiveData(3)
        // The lambdas below run only on taps, after commentAdapter is assigned, so they can
        // refresh the adapter that owns them.
        val adapter =
            CommentAdapter2<UserItemBinding>(
                fabEnabled,
                fabId,
                0,
                0,
                {
                    Logger2.debug("Open item for comment: " + it.itemId)
                    avm.showItem(it.itemId)
                },
                { },
                { },
                { _, _, _ -> },
                { _, _, _ -> },
                { id, _ ->
                    avm.showUser(id)
                },
                { },
                {
                    // Runs in viewModelScope, so the command outlives this view; refresh waits for
                    // executeCommand to return.
                    reportedCommentViewModel.viewModelScope.launch {
                        reportedCommentViewModel.executeCommand(AdminCommandInternal.COMMENT_DELETE, it)
                        commentAdapter?.refresh()
                    }
                },
                { _, _ -> },
                { _, _ -> },
                R.layout.comment_item_reported,
                {
                    // Same order as delete, with COMMENT_ACCEPT.
                    reportedCommentViewModel.viewModelScope.launch {
                        reportedCommentViewModel.executeCommand(AdminCommandInternal.COMMENT_ACCEPT, it)
                        commentAdapter?.refresh()
                    }
                })
        commentAdapter = adapter

        // Observing with the view lifecycle means a recreated view gets the cached PagingData
        // again without piling up observers.
        reportedCommentViewModel.pagedComments.observe(this.viewLifecycleOwner) {
            adapter.submitData(this.viewLifecycleOwner.lifecycle, it)
        }
        // With true, views held by any previous adapter are dropped rather than reused.
        inflated.list.swapAdapter(adapter, true)
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
