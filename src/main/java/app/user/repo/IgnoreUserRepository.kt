/*
 * Wraps IgnoreUserDao for blocking and unblocking users. isUserBlocked builds on
 * countIgnoredUsers, so a user counts as blocked whenever that count is above zero.
 */
package app.user.repo

import app.dao2.IgnoreUserDao
import user.auth.IgnoredUser

class IgnoreUserRepository(private val ignoreUserDAO: IgnoreUserDao) {
    suspend fun blockUser(ignoredUser: IgnoredUser) {
        ignoreUserDAO.blockUser(ignoredUser)
    }

    suspend fun unblockUser(ignoredUser: IgnoredUser) {
        ignoreUserDAO.unblockUser(ignoredUser)
    }

    suspend fun countIgnoredUsers(userId: Int): Int {
        return ignoreUserDAO.countIgnoredUsers(userId)
    }

    suspend fun isUserBlocked(userId: Int): Boolean {
        return countIgnoredUsers(userId) > 0
    }
}
