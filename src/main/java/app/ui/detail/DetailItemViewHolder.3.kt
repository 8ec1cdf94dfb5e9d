package app.ui.detail

import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.rc.DialogType
import app.databinding.DetailFragmentBinding
import app.util.setIfChanged
import gh.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import ui.adapter.single.SingleItemAdapter

class DetailItemViewHolder() {

    private val BooleanAndFunction = { first: Boolean?, second: Boolean? ->
        first == true && second == true
    }

    private val unitMethod = ::mentionOther

    private inner class PairBooleanPredicate : ((Pair<Pair<Boolean?, Int?>?, Pair<Boolean?, Int?>?>) -> Boolean) {
        override fun invoke(value: Pair<Pair<Boolean?, Int?>?, Pair<Boolean?, Int?>?>) = value.let { left ->
            val leftOk = left.first as Pair<Boolean?, Int?>
            val rightOk = left.second
            val leftId = rightOk?.second
            val rightOkValue = rightOk?.first
            // Ready when either flag is true and both ids match, e.g. (false, 7) with (true, 7)
            // passes, but (true, 7) with (true, 8) fails.
            val combOk = (leftOk.first == true || rightOkValue == true) && leftOk.second == leftId
            // Fires the callback on every passing evaluation, not just the first.
            if (combOk) {
                detailViewModel.onItemTransitionReady(boundItem)
            }
            combOk
        }
    }

    private val viewBooleanFunction = { value: Boolean -> value }

    private val booleanCastFunction = { it: Any? -> it as Boolean? }

    private inner class AspectRatioObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            a_2.a.a("${hashCode()} aspectRatioDetails: $layoutPosition -> pageShown:${pageShown.value} resumed:${detailViewModel.detailSomething.value} playable:${voteSignal.value}")
            setIfChanged(visibleState, value)
            if (!value) hideAspectRatio()
        }
    }

    private val holderStateObserver = Observer<HolderState> { state ->
        a_2.a.a("LIFECYCLEX holderState: $state for position: $bindingAdapterPosition")
    }

    private val unitPresenceFunction = { value: Any? -> value != null }
    private val imageUriFunction =
        { it: Any? ->
            val it = it as Pair<*, *>
            if (analyticsListener.value.isNullOrEmpty().not())
                analyticsListener.value?.let { Uri.parse(it) }
            else firstBind.value as Uri?
        }

    private val transitionNameFunction = { value: Pair<Item?, Int?> ->
        val item = value.first
        val id = value.second
        if (item?.id == id) {
            a_2.a.a("scrollBackId ${detailViewModel.scrollBackId} itemId: ${item?.id} positionInList: $bindingAdapterPosition transitionNameBg set")
            detailViewModel.scrollBackId.toString()
        } else {
            ""
        }
    }

    /**
     * With timeoutInMs 0 the block is cancelled as soon as the LiveData loses its last active
     * observer.
     */
    private val shareStateFunction = { loadingShare: Boolean ->
        liveData(timeoutInMs = 0L) {
            // Holds back the "not loading" state if the last change was less than 500 ms ago
            if (!loadingShare && System.currentTimeMillis() - lastShareTime < 500L) {
                delay(500L)
            }
            // The timestamp is taken after any delay, so the next 500 ms window starts from this
            // emission.
            lastShareTime = System.currentTimeMillis()
            emit(loadingShare)
        }
    }

    private fun shareBlock(previousJob: Job?, item: Item, text: String): suspend CoroutineScope.() -> Unit = share@{
        setIfChanged(shareLoading, false)
        // Waits for the previous share to finish or cancel before this one marks itself as
        // loading.
        previousJob?.cancelAndJoin()
        setIfChanged(shareLoading, true)
        // When the limiter refuses, only the dialog is shown and the share is skipped.
        if (!detailViewModel.dialogLimiter.canShow(DialogType.LIMIT_SHARE)) {
            detailViewModel.showDialog(DialogType.LIMIT_SHARE)
            setIfChanged(shareLoading, false)
            return@share
        }
        detailViewModel.share(item, text)
        setIfChanged(shareLoading, false)
        shareJob = null
    }

    private fun commentsObserver(adapter: CommentsAdapter, recyclerView: RecyclerView) =
        Observer<PagingData<Comment>> { data ->
            val blockedIds = detailViewModel.blockedContent.userIds.map { it }
            val blockedNames = detailViewModel.blockedContent.userNames.map { it }
            val filtered = data.filter { comment ->
                comment.userId !in blockedIds && comment.userName !in blockedNames
            }
            adapter.submitData(lifecycle, filtered)
            val comments = loadedComments
            // Switches to the empty placeholder only once, and back to the real adapter when
            // comments appear.
            if (comments.isEmpty() && recyclerView.adapter !is SingleItemAdapter) {
                releaseCommentsAdapter(adapter)
                recyclerView.adapter = SingleItemAdapter(R.layout.empty_comments)
            } else if (comments.isNotEmpty() && recyclerView.adapter is SingleItemAdapter) {
                recyclerView.adapter = adapter
            } else {
                // Passing true removes and recycles the views currently shown.
                recyclerView.swapAdapter(adapter, true)
            }
        }

    fun addView(parentLayout: ViewGroup) = object : ((DetailFragmentBinding?) -> Unit) {
            override fun invoke(it: DetailFragmentBinding?) {
                // A null binding is ignored and nothing is added to the parent.
                if (it != null) {
                    onBindingInflated(it)
                    parentLayout.addView(it.root)
                }
            }
    }
}
