/*
 * Models two in-app update events: starting a flow with its info and type, or a finished download.
 */
package com.ixrito.app.util

import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class UpdateState {
    data class StartUpdateFlow(val appUpdateInfo: AppUpdateInfo, val updateType: Int) : UpdateState()
    object UpdateDownloaded : UpdateState()
}
