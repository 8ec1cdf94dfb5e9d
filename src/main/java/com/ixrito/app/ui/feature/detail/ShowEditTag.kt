/*
 * The pair holds claimed and claimOwn flags, with null read as false; the result is true only when
 * both are true and the user is an admin or moderator.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.util.UserUtil

object ShowEditTag : (Pair<Boolean?, Boolean?>) -> Boolean {
    override operator fun invoke(other: Pair<Boolean?, Boolean?>): Boolean {
        val claimed = other.first ?: false
        val claimOwn = other.second ?: false

        return if (claimed) (UserUtil.isAdmin() || UserUtil.isModerator()) && claimOwn
        else false
    }
}
