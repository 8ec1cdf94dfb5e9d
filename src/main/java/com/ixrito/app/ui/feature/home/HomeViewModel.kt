/*
 * Holds the home screen's state as LiveData and turns user actions into navigation events. A
 * server polling loop and the repository's per-source logs are combined, and a source is marked
 * for reset when it was loaded locally after the server request. The go-premium text depends on
 * the app bar state and the remote buy-button config. Each change starts a run that emits a line,
 * shows the button, waits six seconds, then hides it unless sticky. rotationSeed lets only the
 * newest run finish. Most open and show methods pass a NavTarget and payload to dispatchEvent and
 * return its Job.
 */
package com.ixrito.app.ui.feature.home

import android.os.Bundle
import android.view.View
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.base.BaseViewModel
import app.home.NavTarget
import logging.Logger2
import app.settings.RemoteConfigPrefs
import app.user.AppBarStateListener
import app.user.UserUtil
import app.util.LiveDataCombiner
import app.util.ObservableText
import app.util.map
import app.util.setIfChanged
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.HipsterType
import com.ixrito.app.net.data.container.NewItemCounter
import com.ixrito.core.data.repository.source.BaseDataSource
import com.ixrito.app.util.Analytics
import com.ixrito.core.data.db.newItems.model.NewItemLog
import com.ixrito.core.data.repository.home.HomeRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import ui.discover.PagedSection
import kotlin.random.Random

class HomeViewModel(
        private var mediation: Mediation,
        private val homeRepository: HomeRepository,
        context: Application,
        analytics: Analytics
) : BaseViewModel<NavTarget>(context, analytics) {

    // identifies the latest run of the go-premium text, older runs stop after their delay
    private var rotationSeed: Int = 0
    /**
     * Counts lines shown across runs and is taken modulo the list size, so with three lines
     * successive runs show index 0, 1, 2, 0.
     */
    private var lineIndex: Int = 0

    /**
     * Set from outside with the app bar state; goPremiumExtendedText reads its current value again
     * after emitting and after the delay, so a state change in between stops the run.
     */
    val expandState = MutableLiveData(AppBarStateListener.State.EXPANDED)

    /**
     * Becomes true on collapse and false when a go-premium run finishes; while false, EXPANDED
     * only restores the sticky visibility and emits no new line.
     */
    private var expanded = true
    val defaultHomeTab = MutableLiveData<Int>(R.id.app_setting_default_home)

    /**
     * Runs while observed: loads the home counts, emits them, then waits the remote interval in
     * seconds times 1000 (30 becomes 30000 ms). When that value is null it waits 300000 ms, five
     * minutes; first() suspends until the config LiveData has a value.
     */
    private val newItemsCountServer = liveData {
        while (viewModelScope.isActive) {
            val count = homeRepository.loadHome()
            emit(count)
            delay((RemoteConfigManager.checkNewItemsIntervalLiveData.asFlow().first()?.let { it*1000L }) ?: 5*60*1000L)
        }
    }

    /**
     * Count new items in background.
     * Checks server side on selected interval, then marks a source for reset
     * if it was loaded locally after the server request.
     */
    private val sourceResults = homeRepository.sections.let { sourceStates ->
        LiveDataCombiner.combine(
                // The repository exposes NEW only; a missing FEATURED section reads as no log.
                sourceStates[BaseDataSource.SourceConfig.TYPE.FEATURED]?.asLiveData() ?: MutableLiveData<NewItemLog?>(null),
                sourceStates[BaseDataSource.SourceConfig.TYPE.NEW]!!.asLiveData()
        )
    }
    /**
     * Every pair of server counter and source logs goes through CounterResetMapper before it
     * reaches observers.
     */
    val newItemCounts: LiveData<NewItemCounter?> =
            LiveDataCombiner.combineLatest(newItemsCountServer, sourceResults).map(CounterResetMapper()::apply)

    private class CounterResetMapper :
            Function<Pair<NewItemCounter?, Pair<NewItemLog?, NewItemLog?>?>, NewItemCounter?> {
        // A missing timestamp or request time counts as 0. Example: log 1500 and request 1000
        // marks FEATURED for reset, while log 900 does not. The same counter is returned with its
        // reset entries added, and a null counter returns null.
        override fun apply(input: Pair<NewItemCounter?, Pair<NewItemLog?, NewItemLog?>?>): NewItemCounter? {
            val counter = input.first
            val sourceLogs = input.second
            if (counter != null) {
                val featuredLogTime = sourceLogs?.first?.timestamp ?: 0L
                val featuredRequestTime = counter.requestTime[BaseDataSource.SourceConfig.TYPE.FEATURED] ?: 0L
                // Strictly greater, so a log with the same time as the request causes no reset.
                if (featuredLogTime > featuredRequestTime) {
                    counter.reset += BaseDataSource.SourceConfig.TYPE.FEATURED to true
                }

                val newLogTime = sourceLogs?.second?.timestamp ?: 0L
                val newRequestTime = counter.requestTime[BaseDataSource.SourceConfig.TYPE.NEW] ?: 0L
                if (newLogTime > newRequestTime) {
                    counter.reset += BaseDataSource.SourceConfig.TYPE.NEW to true
                }
            }
            return counter
        }
    }

    val goPremiumVisible = MutableLiveData(true)

    /**
     * Emits either a remote line or a string resource id. switchMap drops the previous run's
     * liveData, and a timeout of 0 lets that run be cancelled as soon as it loses its observer.
     */
    val goPremiumExtendedText: LiveData<Any?> = LiveDataCombiner.combine(
            expandState,
            RemoteConfigPrefs.buyButtonConfigLive
    ).switchMap {
        liveData(timeoutInMs = 0L) {
            val state = it.first
            // A null config emits nothing and leaves rotationSeed untouched.
            val cfg = it.second ?: return@liveData

            val persistent = cfg.sticky ?: false
            val lines = cfg.lines ?: emptyList()

            // A sticky config shows the button at once, even when no line is emitted.
            if (persistent) {
                goPremiumVisible.value = true
            }

            val newSeed = Random.Default.nextInt()
            rotationSeed = newSeed

            when (state) {
                // Collapsing only arms the next expand to show a new line.
                AppBarStateListener.State.COLLAPSED -> {
                    expanded = true
                    return@liveData
                }
                AppBarStateListener.State.EXPANDED -> Unit
                else -> {
                    return@liveData
                }
            }

            if (!expanded) {
                // same as below
                if (expandState.value != AppBarStateListener.State.EXPANDED) {
                    return@liveData
                }
                goPremiumVisible.setIfChanged(persistent)
                expanded = false
                return@liveData
            }

            // Lines rotate only when there are two or more; a single line or an empty list falls
            // back to the fixed string resource.
            if (lines.size > 1) {
                val i = lineIndex++
                emit(lines[i % lines.size])
            } else {
                emit(R.string.buy_go_premium)
            }
            // emit can suspend, so the state is checked again before the button is shown.
            if (expandState.value != AppBarStateListener.State.EXPANDED) {
                return@liveData
            }
            goPremiumVisible.setIfChanged(true)

            // The button stays shown for six seconds before the sticky setting decides whether it
            // stays.
            delay(6000)
            // A newer run started during the delay and now owns the button.
            if (rotationSeed != newSeed) {
                return@liveData
            }
            if (expandState.value != AppBarStateListener.State.EXPANDED) {
                return@liveData
            }

            goPremiumVisible.setIfChanged(persistent)
            // Further EXPANDED events now skip the line emission until the next collapse.
            expanded = false
        }
    }

    val navigationEvents = ObservableText<Bundle>()

    /** The last result bundle the profile tab handed back to the home screen. */
    val activityViewModelResult = MutableLiveData<Bundle>()

    /** whether the bottom bar is shown; it hides while the keyboard is open **/
    val bottomBarVisible = MutableLiveData(true)

    fun setBottomBarVisible(visible: Boolean) {
        bottomBarVisible.setIfChanged(visible)
    }

    /** whether the fab is shown **/
    private val fabShown = MutableLiveData(false)
    /**
     * Combines the logged-in state, the fab state and the profile-tab check from
     * PrivateProfileFilter into one flag.
     */
    val topBarVisibility = LiveDataCombiner.combineFlags(LiveDataCombiner.combineFlags(
            UserUtil.loggedInLiveData, fabShown),
            defaultHomeTab.map(PrivateProfileFilter(context)))

    private class PrivateProfileFilter(private val context: Application) :
            Function1<Int?, Boolean?> {
        // True only when the tab id is the profile action and the resource flag is true; a null id
        // gives false.
        override fun invoke(itemId: Int?): Boolean? {
            return itemId != null && itemId == R.id.action_profile &&
                    context.resources.getBoolean(R.bool.app_setting_upload_btn_private_profile)
        }
    }

    private val inviteVisible = MutableLiveData(true)

    fun setInviteVisible(visible: Boolean) {
        inviteVisible.setIfChanged(visible)
    }

    /**
     * Read-only view so only setInviteVisible can change it.
     */
    val inviteVisibility: LiveData<Boolean> = inviteVisible

    /**
     * The payload pairs the user id with an optional view.
     */
    fun openPublicProfile(userId: Int, extras: View?): Job =
            dispatchEvent(NavTarget.PUBLIC_PROFILE, userId to extras)

    fun setFabShown(shown: Boolean) {
        fabShown.setIfChanged(shown)
    }

    fun openFabEvents(view: View): Job = dispatchEvent(NavTarget.FAB, view)

    fun openSettings(): Job = dispatchEvent(NavTarget.SETTINGS)
    fun openUserSettings(): Job = dispatchEvent(NavTarget.SETTINGS_USER)

    fun openBuy(data: String): Job = dispatchEvent(NavTarget.SHOW_BUY, data)

    fun openAdmin(): Job = dispatchEvent(NavTarget.SHOW_ADMIN)

    fun showInvite(view: View): Job = dispatchEvent(NavTarget.SHOW_INVITE, view)

    fun openTag(id: Int, screenName: String): Job = dispatchEvent(NavTarget.TAG, id to screenName)

    /**
     * Only TAG and FILTER hipsters navigate, each paired with the view; any other type is logged
     * and returns no Job.
     */
    fun handleHipster(hipster: Hipster, view: View?) {
        when (hipster.type) {
            HipsterType.TAG -> dispatchEvent(NavTarget.TAG_HIPSTER, hipster to view)
            HipsterType.FILTER -> dispatchEvent(NavTarget.FILTER_HIPSTER, hipster to view)
            else -> Logger2.log("unknown hipster type: ${hipster.type}")
        }
    }

    /**
     * The section may be null and is passed on unchanged with the screen name.
     */
    fun openFilter(section: PagedSection?, screenName: String) =
            dispatchEvent(NavTarget.FILTER, section to screenName)

    fun search(text: String) = dispatchEvent(NavTarget.SEARCH, text)
}
