/*
 * Drives in-app updates through Play Core's AppUpdateManager and publishes the next step through
 * updateStateFlow. checkForUpdate queries the update info. It emits UpdateDownloaded if a download
 * is already finished, or StartUpdateFlow with a chosen update type if an update is available. In
 * that case it also registers a listener that emits UpdateDownloaded once a download completes.
 * startAppUpdate launches Play's update UI from that info and type, and completeUpdate installs a
 * finished download. Analytics events record the info result and the flow's completion.
 */
package com.ixrito.app.util

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.util.ext.forceSetValue
import com.ixrito.app.util.ext.runSafely
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

class CandyUpdateManger(
        private val appUpdateManager: AppUpdateManager,
        private val analytics: Analytics
) {

    /**
     * Holds null until a check emits something, and is exposed only as a read-only flow so only
     * this class changes it.
     */
    private val updateState = MutableStateFlow<UpdateState?>(null)
    val updateStateFlow: Flow<UpdateState?> = updateState.asSharedFlow()

    // Create a listener to track request state updates.
    private var installStateListener =
            InstallStateUpdatedListener { state ->
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    // Only the DOWNLOADED status is acted on; progress and failure statuses are
                    // ignored here.
                    updateState.forceSetValue(UpdateState.UpdateDownloaded)
                }
            }

    /**
     * Runs the block only when the manager is Play's testing fake, so checkForUpdate can script
     * the fake's answer; with a real manager it does nothing.
     */
    private fun runInDebugMode(function: (FakeAppUpdateManager.() -> Unit)) {
        if (appUpdateManager is FakeAppUpdateManager) {
            function(appUpdateManager)
        }
    }

    suspend fun checkForUpdate(updateAvailable: Boolean) {
        try {
            // With the fake manager, this simulates either an available update with a fixed
            // version code or no update, following updateAvailable.
            this.runInDebugMode { if (updateAvailable) this.setUpdateAvailable(669) else this.setUpdateNotAvailable() }

            val appUpdateInfo = appUpdateManager.requestAppUpdateInfo()
            // Checked before availability, so an already downloaded update is offered for install
            // instead of starting another flow.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                updateState.forceSetValue(UpdateState.UpdateDownloaded)
                analytics.logEventWithPairs("app_update_info", "state" to "DOWNLOADED")
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                analytics.logEventWithPairs("app_update_info", "state" to "UPDATE_AVAILABLE")

                // Registered before StartUpdateFlow is emitted, so a download started from that
                // state is already being watched.
                appUpdateManager.registerListener(installStateListener)

                // Flexible only when allowed and the offered version is above the forced one
                val updateType =
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) &&
                                appUpdateInfo.availableVersionCode() > RemoteConfigManager.forceUpdateVersion
                        ) {
                            AppUpdateType.FLEXIBLE
                        } else {
                            AppUpdateType.IMMEDIATE
                        }
                Timber.d(
                        "appUpdateInfo version available to update:" +
                                appUpdateInfo.availableVersionCode() +
                                " current version: 668 available: " +
                                appUpdateInfo.updateAvailability() +
                                " imidate update allowed: " +
                                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) +
                                " updateType: " +
                                updateType +
                                " forceupdateVersion " +
                                RemoteConfigManager.forceUpdateVersion
                )
                updateState.forceSetValue(UpdateState.StartUpdateFlow(appUpdateInfo, updateType))
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                Timber.d("appUpdateInfo no update available for version: 668")
            } else {
                Timber.d("appUpdateInfo not used: " + appUpdateInfo.updateAvailability())
            }
        } catch (e: Exception) {
            // Any failure in the query or the steps after it is logged and swallowed, so the state
            // stays as it was.
            Timber.e(e)
        }
    }

    /**
     * updateType should be an AppUpdateType constant. In the completion analytics, any value other
     * than IMMEDIATE is labelled FLEXIBLE.
     */
    fun startAppUpdate(
            activity: AppCompatActivity,
            appUpdateInfo: AppUpdateInfo,
            updateType: Int
    ) {
        runSafely {
            val startUpdateFlow =
                    appUpdateManager.startUpdateFlow(
                            appUpdateInfo,
                            activity,
                            AppUpdateOptions.defaultOptions(updateType)
                    )
            // The completion listener logs either the task result or its exception, depending on
            // whether the task succeeded.
            startUpdateFlow.addOnCompleteListener { task ->
                runSafely {
                    Timber.d(
                            "appUpdateInfo startUpdateFlow completed: " +
                                    task.isSuccessful +
                                    " - " +
                                    (if (task.isSuccessful) task.result else task.exception) +
                                    " "
                    )
                    analytics.logEventWithPairs(
                            "app_update_info",
                            "state" to "UPDATE_FLOW_COMPLETED",
                            "value" to task.isSuccessful,
                            "type" to if (updateType == AppUpdateType.IMMEDIATE) "IMMEDIATE" else "FLEXIBLE"
                    )
                }
            }
        }
    }

    /**
     * Installs an update whose download has finished; it is meant to follow an UpdateDownloaded
     * state.
     */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }
}
