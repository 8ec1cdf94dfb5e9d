/*
 * Holds the list state shared by card screens and turns one (STATE, ERROR) pair in loadState into
 * the flags and text the layout shows. Every visibility and message LiveData here is mapped from
 * loadState, so writing it is how the screen moves between loading, error, empty and content
 * views. resetState and showContentError write it as well. Item clicks are routed by upload state,
 * either into events dispatched to observers or into an info message.
 */
package app.ui.card

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.core.rc.RemoteConfigManager
import app.util.TriFunction
import app.util.map
import app.util.postIfChanged
import app.util.setIfChanged
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.UploadState
import com.ixrito.app.net.data.uploadState
import com.ixrito.app.net.source.BaseDataSource.ERROR
import com.ixrito.app.net.source.BaseDataSource.STATE
import com.ixrito.app.util.Analytics
import logging.Logger2

abstract class CardListViewModel
constructor(
    context: Application,
    analytics: Analytics

) : BaseViewModel<CardEvent>(context, analytics),
    ItemClickHandler<RecyclerView.ViewHolder> {

    val pageIndex = MutableLiveData(0)

    val loadState =
        MutableLiveData<Pair<STATE, ERROR?>>(Pair(STATE.IDLE, ERROR.NONE))

    // Fixed when the view model is built. Tablets get one more column than the remote config
    // value; for example, spanCount 2 gives 3 columns on a tablet and 2 on a phone.
    val columnCount =
        when {
            context.resources.getBoolean(R.bool.isTablet) -> {
                RemoteConfigManager.spanCount + 1
            }
            else -> {
                RemoteConfigManager.spanCount
            }
        }

    val loading = MutableLiveData(false)
    val enabled = MutableLiveData(true)
    val pendingRefresh = MutableLiveData(false)
    // This mapping has a side effect: any state other than LOADING clears refreshRequested, so a
    // refresh request ends once loading stops or fails. The mapped value is true only for LOADING.
    val loadingState: LiveData<Boolean> = loadState.map { data ->
        if (data.first != STATE.LOADING) {
            refreshRequested.postIfChanged(false)
        }
        data.first == STATE.LOADING
    }
    val refreshRequested = MutableLiveData(false)


    // error state with no content
    val contentError = loadState.map(ContentErrorFilter)
    val emptyIcon = MutableLiveData(R.drawable.ic_default_empty)
    val emptyMessage = MutableLiveData<String?>()
    // True only when the state is ERROR_LOAD_MORE and a refresh is pending. For example,
    // ERROR_LOAD_MORE with pendingRefresh false gives false.
    val emptyVisibility = TriFunction(loadState.map(ErrorLoadMoreFilter), pendingRefresh) { a, b ->
            a == true && b == true
        }

    // error message data
    val errorVisible = loadState.map(ErrorStateFilter)
    // Open, so it can be overridden. The mapper looks only at the error part, so it yields text
    // even when the state is not an error.
    open val errorMessage: LiveData<String?> =
        loadState.map(ErrorMessageMapper(context))

    // content
    val contentVisible = loadState.map(ContentVisibilityMapper)
    val showingPlaceholder = MutableLiveData(false)

    // Null items are ignored. RELEASED sends ITEM_CLICKED with (item, position, view), and
    // REJECTED sends RULES with the item's ruleId. PROCESSING and REVIEW show a fixed info
    // message. ERROR only logs, and any other state does nothing.
    override fun onItemClick(item: Item?, position: Int, view: View) {
        item ?: return
        when (item.uploadState) {
            UploadState.RELEASED -> {
                Logger2.log("_position: ${position}")
                dispatchEvent(CardEvent.ITEM_CLICKED, Triple(item, position, view))
            }
            UploadState.ERROR -> {
                // don't allow actions for error'd uploads
                Logger2.log("Do not allow clicks on items with error state: ${position}")
            }
            UploadState.PROCESSING,
            UploadState.REVIEW,
            -> showInfoResource(R.string.profile_upload_unavailable_message)
            UploadState.REJECTED -> {
                dispatchEvent(CardEvent.RULES, item.ruleId)
            }
            else -> {
            }

        }
    }

    // Always returns false, so long clicks go unhandled unless an override changes this.
    override fun onItemLongClick(item: Item?, position: Int, view: View) = false

    open fun requestRefresh() {
        // Uses value rather than a posted update, so it must be called on the main thread.
        refreshRequested.value = true
    }

    fun resetState() {
        loadState.setIfChanged(Pair(STATE.IDLE, ERROR.NONE))
    }

    fun showContentError() {
        // With this pair, contentError becomes true, contentVisible and errorVisible become false,
        // and errorMessage maps to the no-content string.
        loadState.setIfChanged(Pair(STATE.ERROR, ERROR.CONTENT))
    }

    // Drives errorVisible: true for STATE.ERROR with any error other than CONTENT, including null
    // or NONE.
    object ErrorStateFilter :
        (Pair<STATE, ERROR?>) -> Boolean {

        override fun invoke(
            state: Pair<STATE, ERROR?>
        ): Boolean {
            return state.first == STATE.ERROR
                    && state.second != ERROR.CONTENT
        }
    }

    object ErrorLoadMoreFilter :
        (Pair<STATE, ERROR?>) -> Boolean {

        override fun invoke(
            state: Pair<STATE, ERROR?>
        ): Boolean {
            return state.first == STATE.ERROR_LOAD_MORE
        }
    }

    // Always returns a non-null String, although the function type allows null. SERVER and CONTENT
    // have their own strings; NONE, null and any other error get the generic failure message.
    class ErrorMessageMapper(val application: Application) :
        (Pair<STATE, ERROR?>) -> String? {

        override fun invoke(
            state: Pair<STATE, ERROR?>
        ): String {
            return when (state.second) {
                ERROR.SERVER -> application.getString(R.string.failure_content)
                ERROR.CONTENT -> application.getString(R.string.faliure_no_content)
                else -> application.getString(R.string.failure_message)
            }
        }
    }

    object ContentVisibilityMapper :
        (Pair<STATE, ERROR?>) -> Boolean {

        override fun invoke(
            state: Pair<STATE, ERROR?>
        ): Boolean {
            return state.second != ERROR.CONTENT
        }
    }

    object ContentErrorFilter :
        (Pair<STATE, ERROR?>) -> Boolean {

        override fun invoke(
            state: Pair<STATE, ERROR?>
        ): Boolean {
            return state.first == STATE.ERROR
                    && state.second == ERROR.CONTENT
        }
    }
}
