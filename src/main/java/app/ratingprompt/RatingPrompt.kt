/*
 * Decides whether to show invite and rating prompts, using remote config thresholds and the start
 * count stored in RemoteConfigPrefs. All three checks share one rule: they pass on exactly
 * minSession starts, then on any later start count that is divisible by repeat. Each check sets
 * its own file-level flag, so it returns true at most once per process, since nothing here resets
 * these flags.
 */
package app.ratingprompt

import app.settings.RemoteConfigPrefs
import com.ixrito.app.net.data.rc.InviteConfig
import com.ixrito.app.net.data.rc.InviteTrigger
import com.ixrito.app.net.data.rc.RatingConfig
import com.ixrito.app.net.data.rc.RatingTrigger
import timber.log.Timber

/**
 * Set by shouldShowRating, while shouldShowRatingSession keeps its own flag below.
 */
private var ratingShown = false
private var ratingPromptShown = false
private var inviteShown = false

/**
 * Returns false for users already invited or for a trigger other than the config's. With
 * minSession 3 and repeat 5, starts 3, 5 and 10 pass, while 4 and 6 fail.
 */
fun InviteConfig.shouldShowInvite(_trigger: InviteTrigger): Boolean {
    if (inviteShown) {
        return false
    }
    val prefs = RemoteConfigPrefs
    if (prefs.invited.value || trigger != _trigger) {
        return false
    }
    if (prefs.appStarts.value == minSession ||
        prefs.appStarts.value > minSession && prefs.appStarts.value.toInt() % repeat == 0
    ) {
        inviteShown = true
        Timber.d("Show invite starts: ${prefs.appStarts.value} submitted: ${prefs.rated.value} repeat: $repeat minSession: $minSession")
        return true
    }
    return false
}

fun RatingConfig.shouldShowRating(_trigger: RatingTrigger): Boolean {
    if (ratingShown) {
        return false
    }
    val prefs = RemoteConfigPrefs
    if (prefs.rated.value || trigger != _trigger) {
        return false
    }
    if (prefs.appStarts.value == minSession ||
        prefs.appStarts.value > minSession && prefs.appStarts.value.toInt() % repeat == 0
    ) {
        ratingShown = true
        Timber.d("Show rating starts: ${prefs.appStarts.value} submitted: ${prefs.rated.value} repeat: $repeat minSession: $minSession")
        return true
    }
    return false
}

/**
 * Unlike shouldShowRating, this needs rated to be true and never compares a trigger.
 */
fun RatingConfig.shouldShowRatingSession(): Boolean {
    val prefs = RemoteConfigPrefs
    if (!prefs.rated.value || ratingPromptShown) {
        return false
    }
    val result = prefs.appStarts.value == minSession ||
            prefs.appStarts.value > minSession && prefs.appStarts.value.toInt() % repeat == 0
    if (result) {
        ratingPromptShown = true
    }
    return result
}
