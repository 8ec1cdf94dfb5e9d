/*
 * Opens the buy screen through HomeActivity.openBuy. The event payload must be the source string,
 * and any other type throws.
 */
package com.ixrito.app.ui.feature.homeactivity

import com.ixrito.app.util.ext.Event
import home.HomeEvent
import kotlinx.coroutines.CoroutineScope

class OpenUrlAction(
    private val activity: HomeActivity,
    private val event: Event<Pair<HomeEvent, Any?>>
) : (CoroutineScope) -> Unit {

    override fun invoke(it: CoroutineScope) {
        activity.openBuy(event.payload as String)
    }
}
