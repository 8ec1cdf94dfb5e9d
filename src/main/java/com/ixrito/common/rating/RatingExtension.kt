/*
 * Decides when to show the invite prompt and the rating prompt by comparing the app start count in
 * Settings with each config's minSession and repeat. A prompt fires on the start equal to
 * minSession, or on any later start that is a multiple of repeat. The file-level flags let each
 * check succeed at most once per process.
 */
package com.ixrito.common.rating

import com.ixrito.app.Settings
import com.ixrito.app.core.rc.model.InviteConfig
import com.ixrito.app.net.data.rc.InviteTrigger
import com.ixrito.app.core.rc.model.RatingConfig
import com.ixrito.app.net.data.rc.RatingTrigger
import timber.log.Timber

private var ratingShown = false
private var ratingTriggered = false
private var inviteShown = false

fun InviteConfig.shouldShowInvite(_trigger: InviteTrigger): Boolean {
    if (!inviteShown) {
        // Example with minSession 3 and repeat 5: start 3 passes by equality, start 4 fails, and
        // start 10 passes because 10 > 3 and 10 % 5 == 0; a user already invited never passes.
        if (!Settings.invited.valueOrDefault &&
            trigger == _trigger &&
            (
                Settings.appStarts.valueOrDefault == minSession.toLong() ||
                    (Settings.appStarts.valueOrDefault > minSession.toLong() && Settings.appStarts.valueOrDefault.toInt() % repeat == 0)
                )
        ) {
            // Set before returning, so a later call in this process returns false even when the
            // counts and trigger still match.
            inviteShown = true
            val starts = Settings.appStarts.valueOrDefault
            val submited = Settings.rated.valueOrDefault
            val repeat = repeat
            val minSessionCount = minSession
            Timber.d("Show invite starts: $starts submitted: $submited repeat: $repeat minSession: $minSessionCount")
            return true
        }
    }
    return false
}

fun RatingConfig.shouldShowRating(_trigger: RatingTrigger): Boolean {
    if (!ratingShown) {
        if (!Settings.rated.valueOrDefault &&
            trigger == _trigger &&
            (
                Settings.appStarts.valueOrDefault == minSession.toLong() ||
                    (Settings.appStarts.valueOrDefault > minSession.toLong() && Settings.appStarts.valueOrDefault.toInt() % repeat == 0)
                )
        ) {
            ratingShown = true
            val starts = Settings.appStarts.valueOrDefault
            val submited = Settings.rated.valueOrDefault
            val repeat = repeat
            val minSessionCount = minSession
            Timber.d("Show rating starts: $starts submitted: $submited repeat: $repeat minSession: $minSessionCount")
            return true
        }
    }
    return false
}

/**
 * Unlike the two checks above, this one requires rated to be true and takes no trigger. It applies
 * the same start-count rule and sets ratingTriggered, so it passes at most once per process.
 */
fun RatingConfig.shouldShowRatingOnSession(): Boolean {
    val rated = Settings.rated.valueOrDefault
    val result = rated &&
        !ratingTriggered && (
        Settings.appStarts.valueOrDefault == minSession.toLong() ||
            (Settings.appStarts.valueOrDefault > minSession.toLong() && Settings.appStarts.valueOrDefault.toInt() % repeat == 0)
        )
    if (result) {
        ratingTriggered = true
    }
    return result
}
