/*
 * Asks the Play in-app update API whether an update exists and publishes the result as a state
 * flow. StartUpdateFlow carries the update info and chosen type, and Idle means a download has
 * finished. After checkForUpdate emits StartUpdateFlow, a caller passes that info and type to
 * startUpdateFlow2. Once the state turns Idle, it calls completeUpdate to install.
 */
package app.user

import androidx.appcompat.app.AppCompatActivity
import app.settings.RemoteConfigPrefs
import app.util.forceSetValue
import app.util.runSafely
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.ixrito.app.util.Analytics
import timber.log.Timber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class AppUpdateChecker(
    private val appUpdateManager: AppUpdateManager,
    private val analytics: Analytics
) {
    /**
     * Starts as null so observers can tell that no check has produced a state yet.
     */
    private val updateState: MutableStateFlow<UpdateState?> = MutableStateFlow(null)
    val updateStateFlow = updateState.asStateFlow()
    /**
     * Registered only in the update-available branch; it reacts only to DOWNLOADED, moving the
     * state to Idle.
     */
    private var installStateListener: InstallStateUpdatedListener =
        InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                updateState.forceSetValue(UpdateState.Idle)
            }
        }

    suspend fun checkForUpdate(isFake: Boolean) {
        try {
            // Runs only with a FakeAppUpdateManager. It primes the fake so the request below
            // reports an update when isFake is true and none otherwise; with a real manager,
            // isFake is ignored.
            runIfFake {
                if (isFake) {
                    setUpdateAvailable(603)
                } else {
                    setUpdateNotAvailable()
                }
            }

            // Suspends until the update info arrives; any exception from here on is only logged
            // and leaves the state unchanged.
            val appUpdateInfo = appUpdateManager.requestAppUpdateInfo()

            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                updateState.forceSetValue(UpdateState.Idle)
                analytics.logEventWithPairs(
                    "app_update_info",
                    "state" to "DOWNLOADED"
                )
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                analytics.logEventWithPairs(
                    "app_update_info",
                    "state" to "UPDATE_AVAILABLE"
                )
                appUpdateManager.registerListener(installStateListener);

                // flexible only when allowed and newer than the forced update version
                val updateType = when {
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                            && appUpdateInfo.availableVersionCode() > RemoteConfigPrefs.getForceUpdateVersion()
                    -> AppUpdateType.FLEXIBLE
                    else -> AppUpdateType.IMMEDIATE
                }

                Timber.d("appUpdateInfo version available to update:${appUpdateInfo.availableVersionCode()} current version: 602 available: ${appUpdateInfo.updateAvailability()} imidate update allowed: ${
                    appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE
                    )
                } updateType: $updateType forceupdateVersion ${RemoteConfigPrefs.getForceUpdateVersion()}")

                updateState.forceSetValue(
                    UpdateState.StartUpdateFlow(appUpdateInfo, updateType)
                )
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                Timber.d("appUpdateInfo no update available for version: 602")
            } else {
                Timber.d("appUpdateInfo not used: ${appUpdateInfo.updateAvailability()}")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Calls the block with the manager as receiver only when it is a fake; otherwise does nothing.
     */
    fun runIfFake(block: FakeAppUpdateManager.() -> Unit) {
        if (appUpdateManager is FakeAppUpdateManager) {
            block(appUpdateManager)
        }
    }

    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    /**
     * Opens the Play update screen for info and type taken from a StartUpdateFlow state. The start
     * and the completion callback are each wrapped in runSafely, and the outcome is logged and
     * sent to analytics.
     */
    fun startUpdateFlow2(activity: AppCompatActivity, appUpdateInfo: AppUpdateInfo, updateType: Int) {
        this@AppUpdateChecker.runSafely {
            val task = appUpdateManager.startUpdateFlow(
                appUpdateInfo,
                activity,
                AppUpdateOptions.defaultOptions(updateType)
            )
            task.addOnCompleteListener { completedTask ->
                this@AppUpdateChecker.runSafely {
                    Timber.d("appUpdateInfo startUpdateFlow completed: ${completedTask.isSuccessful} - ${if (completedTask.isSuccessful) completedTask.result else completedTask.exception} ")
                    analytics.logEventWithPairs(
                        "app_update_info",
                        "state" to "UPDATE_FLOW_COMPLETED",
                        "value" to completedTask.isSuccessful,
                        "type" to if (updateType == AppUpdateType.IMMEDIATE) "IMMEDIATE" else "FLEXIBLE"
                    )
                }
            }
        }
    }
}
