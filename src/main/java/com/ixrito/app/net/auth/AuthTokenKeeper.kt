/*
 * Holds the latest Firebase ID token result and refreshes it on demand. Fetches come from three
 * places: the ID token listener set up in init, checkAuthToken (which launches a forced fetch on
 * appScope when the token is missing or expired), and the suspend requestAuthTokenAsync. All of
 * them go through internalRequestToken. It does nothing when remote config disables auth tokens,
 * and otherwise serializes fetches with a mutex. getAuthToken reads the held token string.
 */
package com.ixrito.app.net.auth

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import logging.Logger2
import app.settings.AppScopes
import app.util.isInternalBuild
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.util.ext.awaitTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AuthTokenKeeper {

  /**
   * This is written only inside authTokenRefreshLock but read without it, and it stays null until
   * the first fetch.
   */
  private var authToken: GetTokenResult? = null
  private val authTokenRefreshLock = Mutex()

  /**
   * This is true when no token string is held or when the held token is past its expiry.
   */
  val isExpiredOrNull: Boolean
    get() {
      return getAuthToken().isNullOrEmpty() || this.isExpired
    }

  init {
    // Every ID token change fetches the changed token on appScope, even while the held one is
    // still valid (it may be another user's). It is not forced: a forced refresh issues a new
    // token, which would call this listener again.
    FirebaseAuth.getInstance().addIdTokenListener { auth ->
      AppScopes.appScope.launch { internalRequestToken(false, auth, tokenChanged = true) }
    }
  }

  private val isExpired: Boolean
    get() {
      return authToken?.let { isExpired(it) } ?: false
    }

  fun checkAuthToken() {
    if (isExpiredOrNull) {
      requestToken()
    }
  }

  private fun isExpired(result: GetTokenResult): Boolean {
    val currentTime = System.currentTimeMillis()
    // The expiration timestamp is given in seconds.
    val expirationTime = result.expirationTimestamp * 1000

    // The check is strictly past expiry: an expiration of 100 s becomes 100,000 ms, so 100,001 ms
    // counts as expired and 100,000 ms does not.
    return (currentTime - expirationTime > 0)
  }

  private fun internalIsNetworkAvailable(): Boolean {
    return isInternalBuild()
  }

  private fun onAuthTokenChanged(auth: FirebaseAuth = FirebaseAuth.getInstance()): Job {
    return AppScopes.appScope.launch {
      // The fetch is forced, so it issues a new token, which also fires the listener and causes
      // one more non-forced fetch.
      requestAuthTokenAsync(auth, true)
    }
  }

  private suspend fun internalRequestToken(forceRefresh: Boolean, auth: FirebaseAuth, tokenChanged: Boolean = false): String? {
    try {
      if (!RemoteConfigManager.isAuthTokenEnabled) return null

      authTokenRefreshLock.withLock {
        try {
          // The expiry check is repeated under the lock, so a caller that waited behind another
          // fetch sees the new token and logs ALREADY UPDATED instead of fetching again.
          if (isExpiredOrNull || forceRefresh || tokenChanged) {
            if (internalIsNetworkAvailable()) {
              if (auth.currentUser != null) {
                authToken = auth.currentUser?.getIdToken(forceRefresh)?.awaitTask()

                val isAvailable = !isExpiredOrNull
                Logger2.info("auth token valid: [UPDATED] - available: [$isAvailable]")

                if (!isAvailable) {
                  Logger2.error(Exception("auth token not available"))
                }
              } else {
                Logger2.info("auth token valid: [FIREBASE AUTH USER NOT AVAILABLE]")
              }
            } else {
              Logger2.info("auth token valid: [NO NETWORK]")
            }
          } else {
            Logger2.info("auth token valid: [ALREADY UPDATED]")
          }
        } catch (ex: Exception) {
          Logger2.error(ex)
        }
      }
    } catch (ex: Exception) {
      Logger2.error(ex)
    }

    // This returns whatever is held, even after a skipped or failed fetch, so callers can get an
    // expired or null token.
    return getAuthToken()
  }

  private fun requestToken(): Job {
    return onAuthTokenChanged()
  }

  suspend fun requestAuthTokenAsync(
    auth: FirebaseAuth = FirebaseAuth.getInstance(),
    forceRefresh: Boolean = false
  ): String? {
    return internalRequestToken(forceRefresh, auth)
  }

  fun getAuthToken(): String? {
    return authToken?.token
  }
}
