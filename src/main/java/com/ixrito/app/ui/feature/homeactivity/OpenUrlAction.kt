package com.ixrito.app.ui.feature.homeactivity

import app.util.Event
import home.HomeEvent
import kotlinx.coroutines.CoroutineScope

class OpenUrlAction(
    private val activity: HomeActivity,
    private val event: Event<HomeEvent>
) : (CoroutineScope) -> Unit {

    override fun invoke(it: CoroutineScope) {
        // The payload must be the buy source string passed to openBuy.
        activity.openBuy(event.payload as String)
    }
}
