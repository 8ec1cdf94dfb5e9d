/*
 * Keeps the signed-in user's server account and the local Settings in step. Create and update
 * calls go through userService. A success body is returned, and an update's body is also copied
 * into Settings. Error responses are logged to Timber and analytics and returned as null. Sign-out
 * clears the stored user id before the AuthUI sign-out and restores the id and level if that task
 * fails. Profile clearing wipes both databases, signs out and marks the level DELETED, one caller
 * at a time under a mutex.
 */
package com.ixrito.core.data.repository.user

import android.content.Context
import com.firebase.ui.auth.AuthUI
import com.ixrito.app.Settings
import com.ixrito.app.applicationScope
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadLevel
import com.ixrito.app.net.data.toApiErrorResponse
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.awaitTask
import com.ixrito.core.data.db.LocalDatabase
import com.ixrito.core.data.db.NetworkCacheDatabase
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.network.user.UserService
import com.ixrito.core.data.network.user.model.UserCreateRequest
import com.ixrito.core.data.network.user.model.UserResult
import com.ixrito.core.data.network.user.model.UserUpdateRequest
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserPrivateRepositoryImpl(
	private val userService: UserService,
	private val analytics: Analytics,
	private val context: Context,
	private val db: LocalDatabase,
	private val networkCacheDatabase: NetworkCacheDatabase
) : UserPrivateRepository {

	/**
	 * Held only by clearUserProfile; because the DELETED check runs inside the lock, a second
	 * concurrent caller finds the level already DELETED and skips the wipe.
	 */
	private val mutex = Mutex()

	override fun signOutAsync(context: Context, onResult: (() -> Unit)?) {
		// Launched on applicationScope rather than the caller's scope, so the sign-out continues
		// after the caller returns.
		applicationScope().launch {
			signOut(context, onResult)
		}
	}

	override suspend fun updateUser(request: UserUpdateRequest): UserResult? {
		return userService.usersUpdateAsync(request).let {
			when (it) {
				is ApiSuccessResponse -> {
					it.body
				}
				is ApiEmptyResponse -> null
				is ApiErrorResponse -> {
					val errorResponse = it.toErrorResponse()
					// The log line below prints errorCodePair.second, which is the parsed enum
					// name when the error body parses and the raw error message otherwise.
					val errorCodePair =
						if(errorResponse != null) "errorCode" to errorResponse.asEnum().name
						else "errorMessage" to it.errorMessage
					val errorMessagePair =
						if(errorResponse != null) "errorMessage" to errorResponse.message
						else "errorMessage" to "${it.code} ${it.errorMessage}"

					Timber.e("server error: user update: (${it.code}) ${errorCodePair.second}")
					analytics.logEvent(
						"server",
						"from" to "user update",
						"type" to it.code,
						errorCodePair,
						errorMessagePair
					)
					null
				}
			}
		}.also {
			// Only a non-null body is copied into local settings; an empty or error response
			// leaves local state unchanged.
			it?.let { user -> updateLocalUserData(user) }
		}
	}

	override fun updateUserLevel(level: Level?) {
		if (level == null) return

		// Writing and reporting only on change means repeated calls with the same level log
		// nothing.
		if (Settings.userLevel != level) {
			Timber.i("auth state: user level updated to $level")
			Settings.setUserLevel(level)
			analytics.setUserProperty("level", level.name.lowercase(Locale.getDefault()))
		}
	}


	override suspend fun clearUserProfile(from: String) {
		mutex.withLock {
			try {
				analytics.logEvent(
					"user_action_account_deletion",
					"uid" to UserUtil.getServerId(),
					"from" to from
				)
				// Once the level is DELETED, a later call only logs the analytics event.
				if (Settings.userLevel != Level.DELETED) {
					db.clearAllTables()
					networkCacheDatabase.clearAllTables()
					signOut(context)
					updateUserLevel(Level.DELETED)
                }
			} catch (e: Exception) {
				// ignore any exceptions here
				Timber.e(e)
			}
		}
	}

	override suspend fun signOut(context: Context, onResult: (() -> Unit)?) {
		// The level and id are captured before any change so the failure branch can put both back.
		val level = Settings.userLevel

		// elevated levels are dropped on sign out
		if (level == Level.ADMIN || level == Level.MOD) {
			Settings.setUserLevel(Level.NORMAL)
		}

		val id = UserUtil.getServerId()
		// Set to -1 while the AuthUI sign-out runs.
		Settings.userId.setAsync(-1)

		val task = AuthUI.getInstance().signOut(context)
		// Suspends until the task completes, so isSuccessful below reads the final outcome.
		task.awaitTask()

		if(!task.isSuccessful) {
			Timber.e("Firebase logout error")
			Settings.userId.setAsync(id)
			Settings.setUserLevel(level)
		} else {
			Settings.userBannedUntil.setAsync(0L)
			Settings.setUploadLevel(UploadLevel.NOT_TRUSTED)
			Settings.proUserAvatar.set("")

			// The callback runs on the main thread and only after a successful sign-out.
			withContext(Dispatchers.Main) {
				onResult?.invoke()
			}

			Timber.i("Firebase Logout and resign in as anonymous finished")
		}
	}

	override suspend fun createUser(request: UserCreateRequest): UserResult? {
		val response = userService.usersCreateAsync(request)
		return response.let {
			when (it) {
				is ApiSuccessResponse -> {
					it.body
				}
				is ApiEmptyResponse -> null
				is ApiErrorResponse -> {
					val errorResponse = it.toErrorResponse()
					val errorCodePair =
						if(errorResponse != null) "errorCode" to errorResponse.asEnum().name
						else "errorMessage" to it.errorMessage
					val errorMessagePair =
						if(errorResponse != null) "errorMessage" to errorResponse.message
						else "errorMessage" to "${it.code} ${it.errorMessage}"

					Timber.e("server error: user create: (${it.code}) ${errorCodePair.second}")
					analytics.logEvent(
						"server",
						"from" to "user create",
						"type" to it.code,
						errorCodePair,
						errorMessagePair
					)
					null
				}
			}
		}.also { user ->
			if (user?.userId ?: -1 > 0) {
				Settings.userId.setAsync(user!!.userId)
			} else {
				Timber.e("[EMERGENCY] sever error user create")
				response.toErrorResponse()?.let {
					Timber.e("user create failed: $it")
				} ?: Timber.e("user create failed unknown error: ${response.toApiErrorResponse()}")
				// Returns null from createUser even when a body arrived, if its id was not
				// positive.
				return null
			}
		}
	}

	suspend fun updateLocalUserData(result: UserResult) {

		// The id is written only when it differs from the stored one, so an unchanged id logs
		// nothing.
		if (result.userId != UserUtil.getServerId()) {
			Timber.i("auth state: user updated userIdOld: ${UserUtil.getServerId()} userId: ${result.userId} name: ${result.userName}")
			Settings.userId.setAsync(result.userId)
		}

		updateUserLevel(result.level)

		if (!Settings.newsletter.valueOrDefault.equals(result.newsletter))
			Settings.newsletter.set(result.newsletter)

		if (result.userName != null && !Settings.userDisplayName.valueOrDefault.equals(result.userName)) {
			Settings.userDisplayName.set(result.userName)
		}

		if (!Settings.userStatusMessage.valueOrDefault.equals(result.statusText)) {
			// A null status text is stored as an empty string.
			Settings.userStatusMessage.set(result.statusText ?: "")
		}

		if (Settings.proUserAvatar.valueOrDefault != result.avatarUrl) {
			Settings.proUserAvatar.set(result.avatarUrl)
		}

		if (!Settings.newsletter.valueOrDefault.equals(result.newsletter))
			Settings.newsletter.set(result.newsletter)

		// Runs after every field has been synced, including when nothing changed.
		Settings.clearServerUpdateRequest()
	}
}
