/*
 * Either idle, or a request to launch an in-app update flow.
 */
package app.user

import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class UpdateState {

    object Idle : UpdateState()

    data class StartUpdateFlow(
        val appUpdateInfo: AppUpdateInfo,
        val updateType: Int
    ) : UpdateState()

}
