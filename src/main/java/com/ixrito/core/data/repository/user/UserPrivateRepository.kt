/*
 * Declares account creation, update and sign-out for the signed-in user, with the user level set
 * separately.
 */
package com.ixrito.core.data.repository.user

import android.content.Context
import com.ixrito.app.net.data.container.Level
import com.ixrito.core.data.network.user.model.UserCreateRequest
import com.ixrito.core.data.network.user.model.UserResult
import com.ixrito.core.data.network.user.model.UserUpdateRequest

interface UserPrivateRepository {
    /**
     * Non-suspending counterpart of signOut; both take an optional callback that defaults to null.
     */
    fun signOutAsync(context: Context, onResult: (() -> Unit)? = null)

    suspend fun updateUser(request: UserUpdateRequest): UserResult?

    fun updateUserLevel(level: Level?)

    suspend fun clearUserProfile(from: String)

    suspend fun signOut(context: Context, onResult: (() -> Unit)? = null)

    suspend fun createUser(request: UserCreateRequest): UserResult?
}
