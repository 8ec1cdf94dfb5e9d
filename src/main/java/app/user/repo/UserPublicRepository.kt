/*
 * Same pass-through pattern for UserPublicDao: a Flow keyed by local id for reads, and a
 * suspending save that delegates directly.
 */
package app.user.repo

import app.dao2.UserPublicDao
import app.model.UserPublic
import kotlinx.coroutines.flow.Flow

class UserPublicRepository(private val userPublicDAO: UserPublicDao) {

    fun observeUserPublic(localId: Int): Flow<UserPublic> {
        return userPublicDAO.observeUserPublic(localId)
    }

    suspend fun saveUserPublic(userPublic: UserPublic) {
        userPublicDAO.saveUserPublic(userPublic)
    }
}
