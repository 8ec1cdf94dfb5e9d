/*
 * Drives a tag screen's header. setTagInfo supplies a tag id and an optional preloaded Tag. The
 * repository's tag replaces the preloaded one once it has data, and chained LiveData derive the
 * name, description, post count, visibility and follow-button text from the result. Follow state
 * comes from stored notification entries but can be overridden by a local value.
 * toggleTagNotification calls the server, stores a notification entry and flips the local value
 * back when a subscribe call fails.
 */
package com.ixrito.app.ui.feature.tag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.dialog.showTagUpdateDialog
import app.db.NotificationStateEntity
import app.ui.filter.FilterViewModel
import logging.Logger2
import app.nav.AuthMode
import app.net.hipster.TagRepository
import app.settings.RemoteConfigPrefs
import app.cache.Resource
import app.user.AppBarStateListener
import app.user.UserUtil
import app.util.andLatest
import app.util.capitalizeWords
import app.util.formatCompactCount
import com.ixrito.app.util.ext.not
import app.util.pairLatest
import app.util.setIfChanged
import app.util.switchMapLiveData
import app.util.zipLatest

import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TagHeaderViewModel(
    private val tagRepository: TagRepository,
    context: Application,
    analytics: Analytics,
) : FilterViewModel<AuthMode>(context, analytics) {

    /**
     * A null id maps to an empty liveData, so no repository request is made.
     */
    private val tagId = MutableLiveData<Int?>()

    /**
     * Local override of the follow state. When it is non-null, toggleTagNotification uses it
     * instead of querying the stored topic.
     */
    private val notifyEnabled = MutableLiveData<Boolean?>()

    private val selectedTag = MutableLiveData<Tag?>()

    private val selectedTopic = MutableLiveData<String?>()

    val topic: LiveData<String?> = selectedTopic

    private val subscribeLoadingState = MutableLiveData(false)

    val subscribeLoading: LiveData<Boolean> = subscribeLoadingState

    /**
     * Paired with tagId; a true value asks the repository to refresh. Only refreshWebTag sets it.
     */
    private val refreshTrigger = MutableLiveData<Boolean?>()

    val tagIdData: LiveData<Int?> = tagId

    /**
     * Each new id/refresh pair builds a new repository stream. LOADING sets the loading flag,
     * SUCCESS clears it, and ERROR clears it and shows an error text. The mapped value is r.data,
     * which can be null while loading.
     */
    private val webTagData = tagId.zipLatest(refreshTrigger).switchMapLiveData {
        val (tId, refresh) = it
        if (tId == null) liveData { } else {
            tagRepository.tagAsyncWithDefaults(tag = tId, refresh = refresh == true)
                .map { r ->
                    when (r.status) {
                        Resource.Status.SUCCESS -> subscribeLoadingState.setIfChanged(false)
                        Resource.Status.ERROR -> {
                            subscribeLoadingState.setIfChanged(false)
                            showText(context.getString(R.string.server_error_tag_header))
                        }

                        Resource.Status.LOADING -> subscribeLoadingState.setIfChanged(true)
                    }
                    r.data
                }
                .asLiveData(viewModelScope.coroutineContext)
        }
    }

    /**
     * Repository data wins whenever it is non-null. The preloaded Tag is shown only until the
     * repository emits data.
     */
    val tagData = selectedTag.pairLatest(webTagData)
        .map { it.second ?: it.first }

    /**
     * A tag named "kotlin" stays hidden while loading is true and shows once loading becomes
     * false; a null or empty name is always hidden.
     */
    val tagVisible = tagData.pairLatest(subscribeLoading)
        .map { it.first?.name?.isNotEmpty() == true && it.second != true }
        .distinctUntilChanged()

    /**
     * Public and written from outside. It starts EXPANDED, so isCollapsed starts false.
     */
    val expandedState = MutableLiveData<AppBarStateListener.State?>(AppBarStateListener.State.EXPANDED)

    private val isCollapsed: LiveData<Boolean> = expandedState.map {
            it == AppBarStateListener.State.COLLAPSED
        }.distinctUntilChanged()

    val headerVisible = isCollapsed andLatest tagVisible

    val tagName: LiveData<String?> = tagData.map {
        it?.name?.capitalizeWords()
    }

    val tagDesc: LiveData<String?> = tagData.map { it?.desc }

    val hasDesc = tagDesc.map { !it.isNullOrEmpty() } andLatest subscribeLoading.not()

    /**
     * If formatCompactCount returns null, postsAmount is null rather than an empty string.
     */
    val postsAmount = tagData.map {
        it?.let { tag ->
            formatCompactCount(tag.totalItems)?.let {
                context.getString(R.string.tag_posts_amount, it)
            }
        }
    }

    /**
     * The stored topic key is "tag_<id>"; a null tag yields "tag_null". The value is true when a
     * stored entry exists.
     */
    private val subscribedState = tagData.switchMapLiveData {
        tagRepository.getNotificationStateLive("tag_${it?.id}")
    }.map { it != null }.distinctUntilChanged()

    /**
     * Both sources write the same value, so the last one to change wins. A local toggle therefore
     * shows at once, until the stored state changes again.
     */
    val notifyState = MediatorLiveData<Boolean?>().apply {
        addSource(subscribedState) { value = it }
        addSource(notifyEnabled) { value = it }
    }

    /**
     * Shared across emissions, so only the very first button text skips the 800 ms delay.
     */
    private var followTextShown = false
    val followButtonText = notifyState.switchMapLiveData {
        liveData {
            // Only the first text is shown without delay
            if (followTextShown) {
                delay(800L)
            }
            followTextShown = true
            // A null state counts as not followed and shows the follow text.
            val state = it == true
            val res = if (state) R.string.tag_btn_follow_no else R.string.tag_btn_follow
            emit(res)
        }
    }

    val expandedTitle = tagName.pairLatest(isCollapsed)
        .map { pair -> pair.first.takeIf { pair.second == true } }

    val expandedPostsAmount = postsAmount.pairLatest(isCollapsed)
        .map { pair -> pair.first.takeIf { pair.second == true } }

    /**
     * The id is set first, so loading starts before the preloaded tag and topic are applied.
     */
    fun setTagInfo(id: Int, tag: Tag?, topicName: String?) {
        tagId.setIfChanged(id)
        selectedTag.setIfChanged(tag)
        selectedTopic.setIfChanged(topicName)
    }

    /**
     * Does nothing when notifyState has no value yet.
     */
    private fun toggleNotification() {
        if (notifyState.value != null) {
            notifyEnabled.setIfChanged(!notifyState.value!!)
        }
    }

    /**
     * Returns early when no tag with an id is loaded.
     */
    fun toggleNotificationForCurrentTag() {
        toggleTagNotification(tagData.value?.id ?: return, tagData.value?.name)
    }

    /**
     * postValue lets the dialog callback run off the main thread.
     */
    private fun refreshWebTag() {
        refreshTrigger.postValue(true)
    }

    private fun resetNotifyEnabledValue() {
        notifyEnabled.value = false
    }

    fun shareTag() = dispatchEvent(
        AuthMode.SHARE, tagData.value
    )

    fun toggleTagNotification(tagId: Int, name: String?) = viewModelScope.launch {
        // When remote config requires login for following and the user is logged out, the override
        // is reset to false and a login request is dispatched instead.
        if (RemoteConfigPrefs.loginConfig.subscribe && !UserUtil.isLoggedIn()) {
            resetNotifyEnabledValue()
            dispatchEvent(AuthMode.LOGIN, Analytics.LoginSource.SUBSCRIBE_TAG)
            return@launch
        }

        val topicName = "tag_${tagId}"

        // Without an override, the value is true when no topic is stored. For example, an
        // unfollowed tag gives getTopicAsync null, so the value is true and subscribeTag is
        // called.
        val isUnsubscribe = if (notifyEnabled.value != null) {
            notifyEnabled.value!!
        } else {
            tagRepository.getTopicAsync(topicName) == null
        }

        // A false value calls unsubscribeTag; a true value calls subscribeTag.
        val apiResponse = if (!isUnsubscribe) {
            tagRepository.unsubscribeTag(tagId)
        } else {
            tagRepository.subscribeTag(tagId)
        }

        // Server errors are logged and reported before the body is read
        val result = when (apiResponse) {
            is ApiSuccessResponse -> apiResponse.body
            is ApiEmptyResponse -> null
            is ApiErrorResponse -> {
                // When the error body parses, the enum name is logged; otherwise the raw error
                // message is logged.
                val errorResponse = apiResponse.toErrorResponse()
                val errorInfo = if (errorResponse != null) {
                    "errorCode" to errorResponse.asEnum().name
                } else {
                    "errorMessage" to apiResponse.errorMessage
                }
                val errorDetails = if (errorResponse != null) {
                    "errorMessage" to errorResponse.message
                } else {
                    "errorMessage" to "${apiResponse.code} ${apiResponse.errorMessage}"
                }
                Logger2.logError("server error: subscribe: (${apiResponse.code}) ${errorInfo.second}")
                analytics.logEvent(
                    "server",
                    "from" to "subscribe",
                    "type" to apiResponse.code,
                    errorInfo,
                    errorDetails
                )
                null
            }
        }
        // ALREADY_EXISTS is treated as success in the failure check below.
        val alreadyExists = apiResponse.toErrorResponseEnum() == ErrorEnum.ALREADY_EXISTS

        Logger2.logInfo("Subscribe changed: $tagId success: ${result != null} ($apiResponse) alreadyExists: $alreadyExists")

        // Applies only to the subscribe path (isUnsubscribe true) when the call returned neither a
        // success nor ALREADY_EXISTS, including an empty response. The switch to Main is needed
        // because toggleNotification reads and writes LiveData values directly.
        if (result == null && apiResponse !is ApiSuccessResponse && isUnsubscribe && !alreadyExists) {
            withContext(Dispatchers.Main) {
                toggleNotification()
                showStringInfo(R.string.server_error_subscribe)
            }

            return@launch
        }

        if (isUnsubscribe) {
            tagRepository.insertNotificationState(
                NotificationStateEntity(topicName)
            )
            // The info message is shown while the counter is below 2. The counter increments
            // immediately, while the message waits 800 ms in a child coroutine.
            if (RemoteConfigPrefs.followInfoShowCount.value.toLong() < 2) {
                launch {
                    delay(800L)
                    showFormattedInfo(R.string.tag_subscribe, name)
                }
                RemoteConfigPrefs.incrementCounter(RemoteConfigPrefs.followInfoShowCount)
            }
            analytics.setUserProperty("subscribed", "true")
            logEventWithParams(
                "user_action_notification_tag",
                "state" to (if (isUnsubscribe) "active" else "disabled"),
                "name" to name,
                "tagId" to tagId
            )
        } else {
            tagRepository.insertNotificationState(
                NotificationStateEntity(topicName)
            )
            // Same counter rule as the subscribe branch, with the unsubscribe message.
            if (RemoteConfigPrefs.followInfoShowCount.value.toLong() < 2) {
                launch {
                    delay(800L)
                    showStringInfo(R.string.tag_unsubscribe)
                }
                RemoteConfigPrefs.incrementCounter(RemoteConfigPrefs.followInfoShowCount)
            }
            logEventWithParams(
                "user_action_notification_tag",
                "state" to (if (isUnsubscribe) "active" else "disabled"),
                "name" to name,
                "tagId" to tagId
            )
        }
    }

    /**
     * Does nothing without a tag id. refreshWebTag is passed to the dialog so an admin edit can
     * force the header to reload.
     */
    fun editTagAsAdmin(onAdminEdit: () -> Unit) {
        val tid = tagId.value ?: return
        uiHelper.showTagUpdateDialog(tid, ::refreshWebTag, onAdminEdit)
    }
}
