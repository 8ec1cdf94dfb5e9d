/*
 * Reads the Play install referrer and passes each new referrer value to all handlers. Building the
 * manager starts the client connection with itself as listener. A successful setup launches an IO
 * coroutine that fetches the details and compares their SHA-256 hash with the one kept in
 * settings. If the hash differs, it stores the hash and runs every handler concurrently.
 */
package com.ixrito.common.referrer

import android.content.Context
import android.os.DeadObjectException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.ixrito.app.Settings
import com.ixrito.app.util.ext.runOnReceiver
import com.ixrito.common.referrer.facebook.util.FacebookCryptoUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ReferrerManager(
    context: Context,
    private val settings: Settings,
    private val handlers: Array<ReferrerHandler>
) : CoroutineScope by CoroutineScope(Dispatchers.Default), InstallReferrerStateListener {

    /**
     * startConnection runs during construction, so the callbacks below can arrive as soon as the
     * object exists.
     */
    private val referrerClient = InstallReferrerClient.newBuilder(context).build().apply {
        startConnection(this@ReferrerManager)
    }

    private val prefs get() = settings.referrerHash

    private fun closeConnection() = runOnReceiver {
        referrerClient.endConnection()
    }

    private fun isReferrerStored(referrer: String): Boolean {
        return prefs.valueOrDefault == with(FacebookCryptoUtil) { referrer.toSHA256() }
    }

    private suspend fun forwardDetailsToHandlers() { try {
        val details = referrerClient.installReferrer
        // A referrer whose hash is already stored has been handled before
        if (!isReferrerStored(details.installReferrer)) {
            // The hash is stored before any handler runs, so if a handler throws, the failure is
            // only logged and the same referrer is not forwarded again.
            storeReferrer(details.installReferrer)
            withContext(Dispatchers.IO) {
                // Each handler gets its own async job; awaitAll waits for all of them and rethrows
                // the first failure into the catch blocks below.
                handlers
                    .map { async { it.handleReferrer(details) } }
                    .run { awaitAll() }
            }
        }
    } catch (e: DeadObjectException) {
        Timber.e("Failed to handle ReferrerDetails: Disconnected from the Google Play service -> $e")
    } catch (e: Exception) {
        Timber.e("Failed to handle ReferrerDetails: referrerClient.isReady()=${referrerClient.isReady} -> $e")
    } finally {
        // Runs on every outcome, so the connection is ended after a single read whether or not
        // handlers ran.
        closeConnection()
    } }

    private fun storeReferrer(referrer: String) {
        prefs.set(with(FacebookCryptoUtil) { referrer.toSHA256() })
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Response codes other than the three listed match no branch and do nothing.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> run {
                Timber.d("Connection established")
                launch(Dispatchers.IO) {
                    forwardDetailsToHandlers()
                }
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED,
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> run {
                Timber.d("not available")
                closeConnection()
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        Timber.d("onInstallReferrerServiceDisconnected")
    }
}
