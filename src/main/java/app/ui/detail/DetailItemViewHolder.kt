package app.ui.detail

import android.annotation.SuppressLint
import androidx.arch.core.util.Function
import androidx.paging.PagingDataAdapter
import app.databinding.ListBinding
import app.databinding.DetailBinding
import user.auth.IgnoredUser
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.ItemUtil
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.isVideo
import com.ixrito.app.net.data.sortTags
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.rc.DialogType
import app.databinding.DetailFragmentBinding
import app.util.setIfChanged
import timber.log.Timber
import kotlinx.coroutines.cancelAndJoin
import ui.adapter.single.SingleItemAdapter

class DetailItemViewHolder {

    private fun currentScope(): CoroutineScope? = null

    private fun listBinding(): ListBinding? = null

    private fun listAdapter(): PagingDataAdapter<*, *>? = null

    private fun setKeyboardVisible(visible: Boolean) { }

    private fun setBottomSheetKeyboardPending(pending: Boolean) { }

    fun hideKeyboardAction(): Job = Job()

    @SuppressLint("SetTextI18n")
    private fun refreshVotes() { }

    private fun onCombinedStateChanged(value: Pair<Any?, Any?>) {
        setCommentFlags(value)
    }

    private fun setItem(item: Any?) { }

    private fun loadItemAsync(item: Any?) { }

    private fun setCommentFlags(value: Pair<Any?, Any?>) { }

    private fun onPageShown(value: Boolean) {
        voteSignal.value = value
    }

    inner class StringChangedObserver : androidx.lifecycle.Observer<String> {
        override fun onChanged(value: String) {
            detailViewModel.hideKeyboardSignal(this@DetailItemViewHolder)
        }
    }

    inner class PageShownObserver : androidx.lifecycle.Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            Logger2.info(
                "${this@DetailItemViewHolder.hashCode()} position: ${pageShownLiveData.value} === $layoutPosition === $bindingAdapterPosition pageShown $value"
            )
            // The impression is logged only when the page becomes shown while comments are
            // expanded; the page-shown state is forwarded either way.
            if (value && commentsExpanded.value == true) {
                detailViewModel.analytics.logEventWithPairs(
                    "user_action_shop_impression",
                    "from" to "detail"
                )
            }

            onPageShown(value)
        }
    }

    inner class HideKeyboardLambda {
        fun invoke(scope: CoroutineScope): Job {
            setBottomSheetKeyboardPending(false)
            return hideKeyboardAction()
        }
    }

    inner class HideKeyboardCoroutine {
        suspend fun run(scope: CoroutineScope) {
            scope.safeRun { HideKeyboardLambda().invoke(it) }
        }
    }

    inner class ShowKeyboardCoroutine(
        private val binding: DetailBinding
    ) {
        fun run(scope: CoroutineScope) {
            scope.safeRun {
                with(binding.inputLayout) {
                    requestFocus()
                    showKeyboard()
                    setKeyboardVisible(false)
                    this
                }
            }
        }
    }

    inner class RefreshItemCoroutine {
        suspend fun run() {
            // With no current item the refresh does nothing, not even the user-action log.
            val lastItem = itemLiveData.value ?: return
            val res = detailViewModel.detailRepository.itemAsync(lastItem.id)
            val analytics = detailViewModel.analytics
            val post: LoadedItem? =
                when (res) {
                    is ApiSuccessResponse -> res.body
                    is ApiEmptyResponse -> null
                    is ApiErrorResponse -> {
                        val errResponse = res.toErrorResponse()
                        // If the error body cannot be parsed, this falls back to the raw error
                        // message under the key "errorMessage", so both pairs can then carry the
                        // same key.
                        val errorCode = errResponse?.let { e ->
                            "errorCode" to e.asEnum().name
                        } ?: ("errorMessage" to res.errorMessage)
                        val errorMessage = errResponse?.let { e ->
                            "errorMessage" to e.message
                        } ?: ("errorMessage" to "${res.code} ${res.errorMessage}")
                        Logger2.error("server error: refresh detail item: (${res.code}) ${errorCode.second}")
                        analytics?.logEventWithPairs(
                            "server",
                            "from" to "refresh detail item",
                            "type" to res.code,
                            errorCode,
                            errorMessage
                        )

                        null
                    }
                }

            if (post != null) {
                // Only the first returned item is used; an empty list leaves the shown item
                // untouched and logs nothing.
                val item = post.items.firstOrNull()
                if (item != null) {
                    // Copies the current liveState onto the fresh item so the refresh does not
                    // reset it.
                    item.liveState = lastItem.liveState
                    item.comments = post.comments.toMutableList()
                    item.sortTags()

                    // The live data is updated before rebinding, loading and vote refresh, so
                    // those steps see the new item.
                    itemLiveData.value = item
                    setItem(item)
                    loadItemAsync(item)
                    refreshVotes()
                }
            } else {
                // Reached for empty and error responses alike; a successful response with no items
                // never gets here.
                Logger2.info("Refresh failed ${res.toErrorResponseEnum().name} for${lastItem.id}")
            }

            // Logged on every refresh with a current item, whether or not it succeeded.
            detailViewModel.logUserAction(
                "user_action_refresh",
                "item" to lastItem.id
            )
        }
    }

    inner class DateTextMapper : Function<Any?, Any?> {
        override fun apply(input: Any?): Any? {
            val item = input as? Item
            // A banned user's item shows the level text instead of a time; a null item falls
            // through to the timestamp branch.
            return when (item?.userLevel) {
                Level.BANNED -> {
                    itemView.context.getString(Level.BANNED.toText())
                }
                else -> {
                    val ts = ItemUtil.itemDefaultTS(item)
                    ts.getRelativeTimeText(itemView.context)
                }
            }
        }
    }

    /**
     * True only when an item exists, the page is shown and comments are shown; for a video item
     * the video must also not have auto-played. The pair layout is ((pageShown, videoAutoPlayed),
     * (commentsShown, item)).
     */
    class ShopImpressionPredicate private constructor() : Function1<Pair<Pair<Boolean, Boolean>, Pair<Boolean, Item>>, Boolean> {
        override fun invoke(
            p1: Pair<Pair<Boolean, Boolean>, Pair<Boolean, Item>>
        ): Boolean {
            val pageShown = p1.first?.first == true
            val commentsShown = p1.second?.first == true
            val videoAutoPlayed = p1.first?.second == true
            val item = p1.second?.second

            return item != null &&
                    pageShown &&
                    commentsShown &&
                    if (item.isVideo) {
                        !videoAutoPlayed
                    } else {
                        true
                    }
        }

        companion object {
            val INSTANCE: ShopImpressionPredicate = ShopImpressionPredicate()
        }
    }

    inner class RefreshCommentsCoroutine {
        suspend fun run() {
            delay(250)
            // push a fresh timestamp to observers
            playerVisible.update(System.currentTimeMillis())
        }
    }

    inner class RefreshAdapterAction {
        fun invoke(refreshAll: Boolean) {
            with(detailViewModel) {
                sendEvent(UiEvent.NOTIFY_IGNORED_LIST_CHANGED)
                listAdapter()?.refresh()
                // The ignored-list event and the adapter refresh always happen; popping to home is
                // added only for a full refresh.
                if (refreshAll) {
                    sendEvent(UiEvent.POP_TO_HOME)
                }
            }
        }
    }

    inner class ItemChangedObserver : androidx.lifecycle.Observer<Pair<Any?, Any?>> {
        override fun onChanged(value: Pair<Any?, Any?>) {
            onCombinedStateChanged(value)
        }
    }

    inner class CommentsEmptyMapper : Function<Any?, Boolean> {
        override fun apply(input: Any?): Boolean {
            val item = input as? Item
            // A null item or null comment list counts as empty.
            return item?.comments.isNullOrEmpty()
        }
    }

    inner class BlockUserCoroutine {
        suspend fun blockUser(user: IgnoredUser) {
            detailViewModel.detailRepository.ignoreUser(user)
        }
    }

    inner class ScrollToTopAction {
        fun invoke() {
            // With no current scope nothing is scheduled; after the 500 ms wait a missing binding
            // or layout manager skips the scroll.
            currentScope()?.launch {
                delay(500)

                listBinding()?.recyclerView?.layoutManager?.scrollToPosition(0)
            }
        }
    }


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
            Timber.d("${hashCode()} aspectRatioDetails: $layoutPosition -> pageShown:${pageShown.value} resumed:${detailViewModel.detailSomething.value} playable:${voteSignal.value}")
            setIfChanged(visibleState, value)
            if (!value) hideAspectRatio()
        }
    }

    private val holderStateObserver = Observer<HolderState> { state ->
        Timber.d("LIFECYCLEX holderState: $state for position: $bindingAdapterPosition")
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
            Timber.d("scrollBackId ${detailViewModel.scrollBackId} itemId: ${item?.id} positionInList: $bindingAdapterPosition transitionNameBg set")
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
