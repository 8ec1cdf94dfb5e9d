/*
 * Forwards to UserPrivateDao: observeUserPrivate returns the DAO's Flow for a local id, and
 * saveUserPrivate suspends until the DAO write returns.
 */
package app.user.repo

import app.dao2.UserPrivateDao
import app.model.UserPrivate
import kotlinx.coroutines.flow.Flow

class UserPrivateRepository(private val userPrivateDAO: UserPrivateDao) {

    fun observeUserPrivate(localId: Int): Flow<UserPrivate> {
        return userPrivateDAO.observeUserPrivate(localId)
    }

    suspend fun saveUserPrivate(userPrivate: UserPrivate) {
        userPrivateDAO.saveUserPrivate(userPrivate)
    }
}
