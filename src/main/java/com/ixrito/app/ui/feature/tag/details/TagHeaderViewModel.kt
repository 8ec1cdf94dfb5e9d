/*
 * Backs a header for either a tag or a category, picked by a mode flag. setTagDetails fills the
 * input LiveData. The id, paired with a refresh flag, switches to a repository flow whose Resource
 * status also drives the loading flag. The loaded item replaces the initial data, and the name,
 * description, post count, toolbar texts and visibility flags are all derived from it. Follow
 * state merges the stored notification state with a local notifyState that is set before the
 * server call and rolled back if a subscribe fails.
 */
package com.ixrito.app.ui.feature.tag.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixrito.app.Application
import com.ixrito.app.Settings
import com.ixrito.app.base.FilterChipViewModel
import com.ixrito.app.cache.Resource
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.ui.feature.dialog.dispatchFilterDialog
import com.ixrito.app.util.Analytics
import app.user.AppBarStateListener
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.and
import com.ixrito.app.util.ext.capitalizeWords
import com.ixrito.app.util.ext.formatCount
import com.ixrito.app.util.ext.not
import com.ixrito.app.util.ext.pair
import com.ixrito.app.util.ext.pairAlways
import com.ixrito.app.util.ext.tagToCategoryTagData
import com.ixrito.app.util.ext.toCategoryTagData
import com.ixrito.app.util.permission.NotificationPermissionTrigger
import com.ixrito.core.data.db.state.model.NotificationState
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.repository.category.CategoryRepository
import com.ixrito.core.data.repository.tag.TagRepository
import com.ixrito.quotes.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class TagHeaderViewModel(
    private val tagRepository: TagRepository,
    private val categoryRepository: CategoryRepository,
    context: Application,
    analytics: Analytics
) : FilterChipViewModel<TagUIEvent>(context, analytics) {

    /**
     * False only until followButtonText first emits. It is set to true there and never reset, so
     * only the first label appears without the 800 ms delay.
     */
    private var pendingSubscribe: Boolean = false

    /**
     * Local follow state written before the server call. notifyEnabled shows it right away, before
     * the repository state catches up.
     */
    private val notifyState = MutableLiveData<Boolean>()

    /**
     * @exposed
     */
    val appBarState = MutableLiveData(AppBarStateListener.State.EXPANDED)

    /**
     * Its value is passed to the repositories as the refresh flag; null or false means no forced
     * refresh.
     */
    private val refreshTrigger = MutableLiveData<Boolean>()

    private val tagId = MutableLiveData<Int?>()

    /**
     * Call this before observing the data: webData reads categoryMode only when the id changes,
     * not as a source of its own.
     */
    fun setTagDetails(isCategory: Boolean, tagId: Int, tagData: CategoryTagData?, tagName: String?) {
        // Set before tagId, so that the switchMap fired by the id change sees the new mode.
        categoryMode.value = isCategory
        this.tagId.value = tagId
        initialTagData.value = tagData
        this.tagName.value = tagName
    }

    private val initialTagData = MutableLiveData<CategoryTagData?>()
    private val tagName = MutableLiveData<String?>()
    private val loading = MutableLiveData(false)
    private val categoryMode = MutableLiveData<Boolean>()

    val tagNameSource: LiveData<String?> = tagName
    val tagIdSource: LiveData<Int?> = tagId
    val loadingSource: LiveData<Boolean> = loading
    val categoryModeSource: LiveData<Boolean> = categoryMode

    /**
     * @exposed
     */
    val toolbarCollapsed: LiveData<Boolean> = appBarState
        .map { it == AppBarStateListener.State.COLLAPSED }
        .distinctUntilChanged()

    /**
     * loads the tag or category for the current id from the repository
     */
    private val webData = tagIdSource.pairAlways(refreshTrigger).switchMap { (tagId, refreshCalled) ->
        tagId ?: return@switchMap liveData<CategoryTagData?> { }
        // The mode is read once per switch, so changing only the mode does not start a new load.
        val flow = if (categoryMode.value == true) {
            categoryRepository.categoryAsync(tagId, refreshCalled == true)
        } else {
            tagRepository.observeTag(tagId, refreshCalled == true, true)
        }
        // Each emission also updates loading and, on ERROR, shows the server error text, before
        // being mapped to CategoryTagData.
        flow.map {
            when (it.status) {
                Resource.Status.SUCCESS -> loading.value = false
                Resource.Status.ERROR -> {
                    loading.value = false
                    showInfoText(context.getString(R.string.server_error_tag_header))
                }
                Resource.Status.LOADING -> loading.value = true
            }

            val resourceData = it.data
            // `is Tag?` also matches null, so a null item takes this branch and maps to null;
            // anything else is cast to Category.
            return@map if (resourceData is Tag?) {
                resourceData?.tagToCategoryTagData()
            } else {
                (resourceData as Category?)?.toCategoryTagData()
            }
        }.asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * @exposed
     */
    val tagData = initialTagData.pair(webData).map {
        // Loaded data wins. When the web source yields null, for example a LOADING resource
        // without data, the item passed to setTagDetails stays visible.
        it.second ?: it.first
    }

    /**
     * true when data with a name is present and nothing is loading
     */
    val dataAvailable = tagData.pair(loading).map { (data, isLoading) ->
        return@map data != null && data.name.isNotEmpty() && (isLoading == null || isLoading == false)
    }.distinctUntilChanged()

    /**
     * @exposed
     */
    val showCategoryFilterButtons = tagData.pair(dataAvailable).map {
        // In category mode, filter categories get no buttons; in tag mode only dataAvailable
        // counts.
        return@map if (categoryMode.value == true) {
            it.second == true && it.first != null && it.first?.isFilter == false
        } else {
            it.second == true
        }
    }.distinctUntilChanged()

    /**
     * @exposed
     */
    val toolbarVisibility = toolbarCollapsed.and(dataAvailable).and(showCategoryFilterButtons)

    /**
     * @exposed
     */
    val name = tagData.map { tag ->
        return@map tag?.name?.capitalizeWords()
    }

    /**
     * @exposed
     */
    val desc = tagData.map {
        return@map it?.desc
    }

    /**
     * @exposed
     */
    val showDesc = desc.map {
        // Shown only when the description is non-empty and nothing is loading.
        return@map !it.isNullOrEmpty()
    }.and(!loading)

    /**
     * @exposed
     */
    val posts = tagData.map {
        // A null totalItems gives a null text rather than a zero count.
        it?.totalItems?.formatCount()?.let { amount ->
            context.getString(R.string.tag_posts_amount, amount)
        }
    }

    private val notifyEnabledSource = tagData.switchMap {
        // Uses the same "tag_" key format as toggleTagNotification, for categories as well as
        // tags.
        tagRepository.observeNotification("tag_${it?.id}")
    }.map {
        // Any stored state means following.
        it != null
    }.distinctUntilChanged()

    /**
     * @exposed
     */
    val notifyEnabled = MediatorLiveData<Boolean>().apply {
        // The last source to emit wins. An optimistic notifyState shows at once, and a later
        // repository emission overwrites it.
        addSource(notifyEnabledSource) {
            value = it
        }
        addSource(notifyState) {
            value = it
        }
    }

    /**
     * @exposed
     */
    val followButtonText: LiveData<Int> = notifyEnabled.switchMap { subscriptionActive ->
        liveData {
            // Quick toggles within 800 ms settle first. switchMap drops the previous builder, so a
            // label for an older state never reaches this LiveData.
            if (pendingSubscribe) delay(800)
            pendingSubscribe = true
            // An active subscription shows the unfollow label, otherwise the follow label.
            emit(if (subscriptionActive) R.string.tag_btn_follow_no else R.string.tag_btn_follow)
        }
    }

    /**
     * @exposed
     */
    val nameToolbar = name.pair(toolbarCollapsed).map {
        // The toolbar shows the name only while collapsed.
        if (it.second == true) it.first else null
    }

    /**
     * @exposed
     */
    val postsToolbar = posts.pair(toolbarCollapsed).map {
        // Reads tagData.value directly. In category mode the count shows only for non-filter
        // items.
        if (it.second == true && (categoryMode.value != true || tagData.value?.isFilter == false)) {
            it.first
        } else {
            null
        }
    }

    //actions
    private fun setNotifyStateOff() {
        notifyState.value = false
    }

    /**
     * Inverts the shown state, which undoes the press. Example: shown false, press sets
     * notifyState true, then a failure sets it back to false.
     */
    private fun syncNotifyState() {
        val newValue = notifyEnabled.value ?: return
        notifyState.value = !newValue
    }

    private fun toggleTagNotification(tagId: Int, name: String?) = viewModelScope.launch {
        // When subscribing requires login, a guest's press is reverted to not following and a
        // login event is sent instead.
        if (RemoteConfigManager.login.subscribe && !UserUtil.isLoggedIn()) {
            setNotifyStateOff()
            dispatchEvent(TagUIEvent.LOGIN, Analytics.LoginSource.SUBSCRIBE_TAG)
            return@launch
        }

        // When the permission trigger is handled, the follow is reverted and the notification
        // dialog event is sent.
        if (permissionUtil.handleTrigger(NotificationPermissionTrigger.SUBSCRIBE_TAG)) {
            setNotifyStateOff()
            dispatchEvent(TagUIEvent.NOTIFICATION_DIALOG, NotificationPermissionTrigger.SUBSCRIBE_TAG)
            return@launch
        }

        val id = "tag_$tagId"
        // True means subscribe. Normally this is the value set by toggleCurrentTagNotification;
        // without it, subscribe when nothing is stored for this id.
        val currentState = notifyState.value ?: (tagRepository.getNotificationState(id) == null)

        val result = if (categoryMode.value != true) { // Tag
            if (currentState) {
                tagRepository.subscribeTag(tagId)
            } else {
                tagRepository.unsubscribeTag(tagId)
            }
        } else { // Category
            if (currentState) {
                categoryRepository.subscribeCategory(tagId)
            } else {
                categoryRepository.unsubscribeCategory(tagId)
            }
        }

        // Only a success body counts as data. Error responses are logged to Timber and analytics
        // and yield null.
        val data = when (result) {
            is ApiSuccessResponse -> result.body
            is ApiEmptyResponse -> null
            is ApiErrorResponse -> {
                val errorResponse = result.toErrorResponse()

                // A parsed error is reported by its enum name; otherwise the raw message is used
                // under the errorMessage key.
                val codeServer = if (errorResponse != null) Pair(
                    "errorCode",
                    errorResponse.asEnum().name
                ) else Pair("errorMessage", result.errorMessage)
                val messageServer = if (errorResponse != null) Pair(
                    "errorMessage",
                    errorResponse.message
                ) else Pair("errorMessage", "${result.code} ${result.errorMessage}")
                Timber.e("server error: subscribe: (${result.code}) ${codeServer.second}")
                analytics?.logEvent(
                    "server",
                    Pair("from", "subscribe"),
                    Pair("type", result.code),
                    codeServer,
                    messageServer
                )
                null
            }

        }

        // A subscribe rejected as ALREADY_EXISTS is treated like success, and local state is
        // saved.
        val alreadyExists =
            result.toErrorResponseEnum() == ErrorEnum.ALREADY_EXISTS
        Timber.d("Subscribe changed: $tagId success: ${data != null} ($result) alreadyExists: $alreadyExists")

        // Only failed subscribes roll back. A failed unsubscribe still removes the local state
        // below.
        if (data == null && result !is ApiSuccessResponse && currentState && !alreadyExists) {
            // The LiveData write and the info message run on the main thread.
            withContext(Dispatchers.Main) {
                syncNotifyState()
                showInfoResource(R.string.server_error_subscribe)
            }
            return@launch
        }

        if (currentState) { // subscribe
            // Saved under the same "tag_<id>" key that notifyEnabledSource observes.
            tagRepository.saveNotificationState(NotificationState(id))

            // Both branches increment the same counter, so the info appears for the first two
            // follow or unfollow actions in total. For example, counts 0 and 1 show it and 2 does
            // not.
            if (Settings.followInfoShowCount.valueOrDefault < 2) {
                // A child coroutine, so the delay does not hold up the tracking below.
                launch {
                    delay(800)
                    showInfo(textRes = R.string.tag_subscribe, text = name)
                }
                with(Settings) { followInfoShowCount.incrementPref() }
            }

            analytics.setUserProperty("subscribed", "true")
            // In this branch currentState is true, so state is always "active".
            trackEvent(
                "user_action_notification_tag",
                "state" to (if (currentState) "active" else "disabled"),
                "name" to name,
                "tagId" to tagId
            )

        } else { // unsubscribe
            // Removes the key that notifyEnabledSource observes.
            tagRepository.removeNotification(id)

            if (Settings.followInfoShowCount.valueOrDefault < 2) {
                launch {
                    delay(800)
                    showInfoResource(R.string.tag_unsubscribe)
                }
                with(Settings) { followInfoShowCount.incrementPref() }
            }

            // In this branch currentState is false, so state is always "disabled".
            trackEvent(
                "user_action_notification_tag",
                "state" to (if (currentState) "active" else "disabled"),
                "name" to name,
                "tagId" to tagId
            )
        }
    }

    fun share() = dispatchEvent(TagUIEvent.SHARE, tagData.value)

    fun toggleCurrentTagNotification() {
        // Does nothing until data with an id is present.
        val id = tagData.value?.id ?: return
        // The press asks for the state opposite to the one shown.
        notifyState.value = notifyEnabled.value != true
        toggleTagNotification(id, tagData.value?.name)
    }

    override fun showFilterDialog() {
        // Tags and categories use separate filter sets from RemoteConfigManager.
        val data = if (categoryModeSource.value == true) {
            RemoteConfigManager.categoryFilterLiveData
        } else {
            RemoteConfigManager.tagFilterLiveData
        }
        // Passes a copy of the current filters, or an empty map when none are set; the chosen
        // filters come back through setFilters.
        dispatchFilterDialog(filters.value?.toMutableMap() ?: mutableMapOf(), data) {
            setFilters(it)
        }
    }
}
