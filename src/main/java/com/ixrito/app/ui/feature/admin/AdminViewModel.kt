/*
 * View model for the admin screen that turns item and user clicks into ShowTarget events, which
 * AdminFragment.onUIEvent turns into navigation.
 */
package com.ixrito.app.ui.feature.admin

import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.Application
import com.ixrito.app.util.Analytics
import app.nav.admin.ShowTarget
import app.settings.RemoteConfigPrefs
import app.user.UserUtil

class AdminViewModel(
    context: Application,
    analytics: Analytics
) : BaseViewModel<ShowTarget>(context, analytics) {
    /**
     * Read once at construction: the user's display name, or the remote config value when that is
     * null.
     */
    val sessionId = UserUtil.displayName ?: RemoteConfigPrefs.userDisplayName.value

    fun showItem(id: Int?) = dispatchEvent(ShowTarget.SHOW_ITEM, id)
    fun showUser(id: Int?) = dispatchEvent(ShowTarget.SHOW_USER, id)
}
