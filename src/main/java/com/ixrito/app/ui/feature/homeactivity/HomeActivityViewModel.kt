package com.ixrito.app.ui.feature.homeactivity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.ads.mediation.isReadyOrFinished
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.app.util.CandyUpdateManger
import com.ixrito.app.util.UpdateState
import com.ixrito.app.util.UserUtil
import app.util.Event
import app.util.LiveDataCombiner
import app.util.ObservableText
import app.util.asReadOnly
import app.util.createEventFlow
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.ixrito.app.Application
import com.ixrito.app.net.data.container.NewItemCounter
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.permission.NotificationPermissionTrigger
import com.ixrito.core.data.db.dialog.model.DialogItem
import com.revenuecat.purchases.Package
import com.ixrito.core.data.repository.dialog.DialogRepository
import home.HomeEvent
import home.RefreshState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class HomeActivityViewModel(
    private var mediation: Mediation,
    private val savedState: SavedStateHandle,
    private val appUpdateManager: CandyUpdateManger,
    context: Application,
    analytics: Analytics,
    private val dialogRepository: DialogRepository
) : BaseViewModel<HomeEvent>(context, analytics) {

    val pageCounts = ObservableText<Map<Int, Int>>()

    fun setDetailScreenWasOpened(value: Boolean) {
        savedState[DETAIL_SCREEN_WAS_OPENED] = value
    }

    fun getDetailScreenWasOpened(): Boolean {
        // An absent key reads as false, so a fresh screen with no saved state behaves as if detail
        // was never opened.
        return savedState.get<Boolean>(DETAIL_SCREEN_WAS_OPENED) ?: false
    }

    // Shows the interstitial only when the mediation allows it for this placement.
    fun consumeIfAllowed(fromWhere: String): Boolean {
        val canShow = mediation.canShowInterstitial(fromWhere)
        if (canShow) {
            mediation.showInterstitial(getApplication(), fromWhere)
        }
        return canShow
    }

    val installStates = appUpdateManager.updateStateFlow
        .filterIsInstance<UpdateState.UpdateDownloaded>()

    /**
     * Despite the name, this carries only StartUpdateFlow update states.
     */
    val billingEvents = appUpdateManager.updateStateFlow
        .filterIsInstance<UpdateState.StartUpdateFlow>()

    /**
     * Empty lists are dropped, so collectors only ever receive at least one dialog.
     */
    val dialogItems = dialogRepository.observeDialogs().filter { it.isNotEmpty() }

    private val eventFlow = createEventFlow<RefreshState>()
    val refreshEvents = eventFlow.asReadOnly()

    private val notificationDialogFlow = createEventFlow<NotificationPermissionTrigger>()

    /** Notification permission prompts a screen asks HomeActivity to show, with their trigger. */
    val notificationDialogEvents = notificationDialogFlow.asReadOnly()

    fun showNotificationDialog(trigger: NotificationPermissionTrigger): Job {
        return viewModelScope.launch {
            notificationDialogFlow.emit(Event(content = trigger to null))
        }
    }

    val timestamp = MutableStateFlow("")

    /** Id of an item whose detail screen HomeActivity opens when a value arrives. */
    val detailDeepLink = MutableLiveData<String>()

    val packages = MutableLiveData<List<Package>>()
    val loading = UserUtil.getLoggedInLiveData()
    val isPro = UserUtil.getFlagLiveData()
    // Visible only for non-pro users once initialization has finished.
    val showUpdate =
        LiveDataCombiner.combine(isPro, AsyncInitializer.initialized())
            .map { (isPro, initState) -> isPro != true && initState == true }
    var pendingRefresh = false

    /** True until HomeFragment's first resume consumes it: startup ads run only on the initial session. */
    var initialStart = true

    /** Item id of the notification the home screen was opened from. */
    val homeTab = MutableLiveData<String>()

    /** Whether the home app bar is collapsed; HomeFragment sets it from the app bar state. */
    val appBarCollapsed = MutableLiveData<Boolean>()

    private val newReload = MutableLiveData(false)
    private val popularReload = MutableLiveData(false)

    /** Set to true to reload the new feed; the feed resets it to false once reloaded. */
    fun newReloadRequest(): MutableLiveData<Boolean> = newReload

    /** Set to true to reload the popular tabs; they reset it to false once reloaded. */
    fun popularReloadRequest(): MutableLiveData<Boolean> = popularReload
    val anyEvents = ObservableText<Any>()
    val messages = ObservableText<String>()
    val loadingVisible = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val refreshing = ObservableText<Boolean>()
    val ready = MutableLiveData(true)
    private val newItemCounterData = MutableLiveData<NewItemCounter>()
    val newItemCounter: LiveData<NewItemCounter> = newItemCounterData

    /** True while the mediation's banner is loaded and shown; the card lists inset their retry button then. */
    val bannerVisible: LiveData<Boolean> = mediation.bannerState.map { it.first.isReadyOrFinished }
    /** The locale picked in the settings; a card list reloads when it differs from the one it started with. */
    val languageLive = MutableLiveData<String>()
    /** Any new value of the home filter makes the card lists scroll back to the top once reloaded. */
    val filterLive = MutableLiveData<Any>()
    /** True asks the card lists to reload their stream ads. */
    val refreshStreamAds = MutableLiveData<Boolean>()
    /** The selected home page; with a list's source config it decides when the list scrolls up. */
    val pageLive = MutableLiveData<Int>()
    /** scrollBackId (a list's transitionId) -> item id to scroll back to; DetailFragment writes it, the card lists consume it. */
    val mediaPositions = MutableLiveData<MutableMap<Int, Int>>()

    /** Drops the remembered scroll-back items, when a detail is opened from the home screen itself. */
    fun clearSelection() {
        mediaPositions.value?.clear()
    }

    fun dispatchRefreshDiscover(): Job = dispatch(RefreshState.REFRESH_DISCOVER)
    fun dispatchRefreshPopular(): Job = dispatch(RefreshState.REFRESH_POPULAR)
    fun dispatchRefreshProfile(): Job = dispatch(RefreshState.REFRESH_PROFILE)
    /**
     * Emits the same REFRESH_NEW state as dispatchRefreshNew, so collectors cannot tell the two
     * apart.
     */
    fun dispatchRefreshNewItems(): Job = dispatch(RefreshState.REFRESH_NEW)
    fun dispatchRefreshNew(): Job = dispatch(RefreshState.REFRESH_NEW)

    fun markDetailScreenOpened() {
        setDetailScreenWasOpened(true)
    }

    fun showGoPremium(): Job {
        return showBuyScreen("go premium main")
    }

    fun showBuyScreen(action: String): Job {
        return dispatchEvent(HomeEvent.SHOW_BUY, action)
    }

    fun showRules(tab: Int?): Job {
        return dispatchEvent(HomeEvent.RULES, tab)
    }

    fun showVerifyEmail(): Job {
        return dispatchEvent(HomeEvent.SHOW_VERIFY_EMAIL)
    }

    fun updateTimestamp() {
        // Stored as whole seconds in a string, for example 90500 ms becomes "90".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            .toString()
        timestamp.value = seconds
    }

    fun startUpdateFlow(activity: AppCompatActivity, info: AppUpdateInfo, requestCode: Int) {
        appUpdateManager.startAppUpdate(activity, info, requestCode)
    }

    /**
     * The check is tied to viewModelScope and stops if the ViewModel is cleared.
     */
    fun checkForUpdate(forceCheckSnooze: Boolean = false) {
        viewModelScope.launch {
            appUpdateManager.checkForUpdate(forceCheckSnooze)
        }
    }

    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    fun startBuy(p: Package): Job {
        return dispatchEvent(HomeEvent.START_BUY, p)
    }

    /**
     * A null counter is ignored and the previous value stays published.
     */
    fun setNewItemCounter(counter: NewItemCounter?) {
        counter?.let {
            newItemCounterData.value = it
        }
    }

    fun adminMakePro(makePro: Boolean): Job {
        return dispatchEvent(HomeEvent.ADMIN_MAKE_PRO, makePro)
    }

    fun login(source: Analytics.LoginSource): Job {
        return dispatchEvent(HomeEvent.LOGIN, source)
    }

    fun logout(): Job {
        return dispatchEvent(HomeEvent.LOGOUT)
    }

    /**
     * Deletion happens asynchronously after this returns, so the store may still hold these
     * dialogs briefly.
     */
    fun onDialogShown(vararg dialogs: DialogItem) {
        viewModelScope.launch {
            dialogRepository.deleteDialogs(dialogs)
        }
    }

    /**
     * The emit runs in viewModelScope and is cancelled with the ViewModel. The returned Job lets
     * callers wait for it. The pair's second slot is always null here.
     */
    fun dispatch(state: RefreshState): Job {
        return viewModelScope.launch {
            eventFlow.emit(Event(content = state to null))
        }
    }

    companion object {
        /**
         * Renaming this key orphans values already saved in SavedStateHandle, so a restored screen
         * reads false.
         */
        const val DETAIL_SCREEN_WAS_OPENED = "detailScreenWasOpenedFromHomeFragment"
    }
}
