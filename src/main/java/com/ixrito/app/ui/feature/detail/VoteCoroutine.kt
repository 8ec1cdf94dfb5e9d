/*
 * Undoes the vote that up describes, applies the one that down describes, stores the state through
 * changeItemState and tracks the gesture. A true down maps to "up", false to "down" and null to
 * "reset". An "up" gesture may also prompt in-app rating when the rating config allows it this
 * session.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.common.rating.shouldShowRatingOnSession
import app.util.getItemTypeLabel
import com.ixrito.app.net.data.container.Item

suspend fun voteCoroutine(model: DetailViewModel, item: Item, up: Boolean?, down: Boolean?) {
    up?.let {
        if (it) {
            model.addVote(item, -1)
        } else {
            model.addVote(item, down = -1)
        }
    }
    val gesture = down?.let {
        if (it) {
            model.addVote(item, 1)
            "up"
        } else {
            model.addVote(item, down = 1)
            "down"
        }
    } ?: run {
        "reset"
    }

    // ResetVote is true only when down is null; otherwise it is passed as null with the new vote.
    model.detailRepository.changeItemState(item, vote = down, resetVote = if (down == null) {
        true
    } else {
        null
    })

    model.trackEvent(
        "user_action_vote",
        "type" to getItemTypeLabel(item),
        "direction" to gesture,
        "item" to item.id.toString(),
    )

    if (gesture == "up" && RemoteConfigManager.rating.shouldShowRatingOnSession()) {
        model.showInAppRating()
    }
    model.analytics.setUserProperty2("voted", "true")
}
