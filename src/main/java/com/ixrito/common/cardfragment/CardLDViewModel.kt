/*
 * Base view model for card-list screens. It keeps a single `loadState` pair of state and error,
 * and derives the UI flags and the error text from it by mapping. Callers only update `loadState`,
 * and the observers of each mapped LiveData react. Item clicks are routed by the item's upload
 * state into UI events or info messages. The grid column count comes from remote config, with one
 * extra column on tablets.
 */
package com.ixrito.common.cardfragment

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map as mapLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.Application
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.UploadState
import com.ixrito.app.net.data.uploadState
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.CombinedLiveData
import androidx.lifecycle.map
import com.ixrito.app.util.ext.postIfChanged
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.core.data.repository.source.BaseDataSource
import com.ixrito.quotes.R
import timber.log.Timber

abstract class CardLDViewModel(context: Application, analytics: Analytics) :
    BaseViewModel<CardUIEvent>(context, analytics),
    OnClickListener<RecyclerView.ViewHolder> {

    private val pageNumber = MutableLiveData(0)

    /**
     * Emits the current load state and error type.
     */
    val loadState = MutableLiveData(BaseDataSource.STATE.IDLE to BaseDataSource.ERROR.NONE)

    /**
     * Number of columns in the grid.
     */
    val spanCount = if (context.resources.getBoolean(R.bool.isTablet)) {
        // Read once at construction; for example, a remote value of 2 gives 3 columns on a tablet
        // and 2 on a phone.
        RemoteConfigManager.spanCount + 1
    } else RemoteConfigManager.spanCount

    val progressVisible = MutableLiveData(false)
    val listVisible = MutableLiveData(true)

    val loadMoreEnabled = MutableLiveData(false)

    val loadingIndicator = MutableLiveData(false)

    /**
     * Besides mapping, any non-LOADING state posts false to `loadingIndicator`, clearing what
     * `showLoadingIndicator` turned on. This mapping runs only while `isLoading` has an active
     * observer.
     */
    val isLoading = loadState.mapLiveData { (state, _) ->
        if (state != BaseDataSource.STATE.LOADING) {
            loadingIndicator.postIfChanged(false)
        }
        state == BaseDataSource.STATE.LOADING
    }

    /**
     * Show the 0 items icon and the appropriate text.
     */
    val showZeroItems = loadState.map<Pair<BaseDataSource.STATE, BaseDataSource.ERROR>, Boolean> { (state, error) ->
        state == BaseDataSource.STATE.ERROR && error == BaseDataSource.ERROR.CONTENT
    }

    val emptyIcon = MutableLiveData(R.drawable.ic_default_empty)
    val messageLive = MutableLiveData<String>()

    /**
     * True only when the state is ERROR_LOAD_MORE and load-more is enabled. The `== true` checks
     * make an unset or false value on either side count as false.
     */
    val showLoadMoreError = CombinedLiveData(
        loadState.map { it.first == BaseDataSource.STATE.ERROR_LOAD_MORE },
        loadMoreEnabled
    ) { isLoadMoreError, enabled ->
        isLoadMoreError == true && enabled == true
    }

    /**
     * Paired with `showZeroItems`: for the ERROR state, a CONTENT error shows the zero-items view,
     * and any other error shows this error view. The two are never true together.
     */
    val showError =
        loadState.map { (loading, error) -> loading == BaseDataSource.STATE.ERROR && error != BaseDataSource.ERROR.CONTENT }

    /**
     * SERVER and CONTENT get their own messages. Every other error, including NONE, gets the
     * generic failure text. The property is open so subclasses can replace it.
     */
    open val errorText: LiveData<String> = loadState.map { (_, error) ->
        when (error) {
            BaseDataSource.ERROR.SERVER -> context.getString(R.string.failure_content)
            BaseDataSource.ERROR.CONTENT -> context.getString(R.string.faliure_no_content)
            else -> context.getString(R.string.failure_message)
        }
    }

    /**
     * Whether to show the try again button.
     */
    val showTryAgain: LiveData<Boolean> = loadState.map { (_, error) ->
        error != BaseDataSource.ERROR.CONTENT
    }

    /**
     * Uses `value`, so it must be called on the main thread. It is turned off again by the
     * `isLoading` mapping once the state leaves LOADING.
     */
    open fun showLoadingIndicator() {
        loadingIndicator.value = true
    }

    /**
     * A null item or a null upload state does nothing. ERROR only logs. The pending states show an
     * info message. REJECTED opens the rules for the item's `ruleId`. RELEASED dispatches the
     * item, position and view together. Any other state is ignored.
     */
    override fun onItemClick(item: Item?, position: Int, _clickedView: View) {
        item?.let {
            it.uploadState?.let { uploadState ->
                when (uploadState) {
                    UploadState.ERROR -> Timber.d("Do not allow clicks on items with error state: $position")
                    UploadState.PROCESSING,
                    UploadState.REVIEW,
                    UploadState.UNRELEASED -> showInfoResource(R.string.profile_upload_unavailable_message)

                    UploadState.REJECTED -> dispatchEvent(CardUIEvent.RULES, it.ruleId)
                    UploadState.RELEASED -> {
                        Timber.d("_position: $position")
                        dispatchEvent(
                            CardUIEvent.ITEM_CLICKED,
                            Triple(it, position, _clickedView)
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Long clicks are never consumed.
     */
    override fun onItemLongClick(item: Item?, position: Int, image: View): Boolean {
        return false
    }

    val refreshEnabled = MutableLiveData(true)

    fun resetLoadState() {
        loadState.setIfChanged(BaseDataSource.STATE.IDLE to BaseDataSource.ERROR.NONE)
    }

    /**
     * This state makes `showZeroItems` true, and `showError` and `showTryAgain` false.
     */
    fun showContentError() {
        loadState.setIfChanged(BaseDataSource.STATE.ERROR to BaseDataSource.ERROR.CONTENT)
    }
}
