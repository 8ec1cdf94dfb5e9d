/*
 * Lets every request through unchanged and inspects only unsuccessful responses. Their body is
 * parsed as an ErrorResponse and mapped to an ErrorEnum. A 410 whose error is USER_DOES_NOT_EXIST
 * starts a background job on the application scope. That job clears the stored user profile and
 * then re-runs the remote config fetch and activate. The response is returned to the caller right
 * away in every case, so the cleanup is not awaited. Its dependencies come through a Hilt entry
 * point rather than constructor injection.
 */
package com.ixrito.core.data.network

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrito.app.applicationScope
import com.ixrito.app.launch.MainInitializer
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.ErrorResponse
import com.ixrito.app.util.Analytics
import com.ixrito.core.data.repository.user.UserPrivateRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class ErrorIntercept(context: Context) : Interceptor {

    /**
     * Lazy, so the Hilt entry point lookup happens only when one of the getters below is first
     * read, i.e. on the first matching 410.
     */
    private val hilt by lazy {
        EntryPointAccessors.fromApplication(context, ErrorInterceptEntryPoint::class.java)
    }
    private val mainInitializer: MainInitializer
        get() = hilt.mainInitializer()

    private val userPrivateRepository: UserPrivateRepository
        get() = hilt.userPrivateRepository()

    lateinit var analytics: Analytics

    private fun getErrorResponse(response: Response): ErrorResponse? {
        return try {
            val gson = Gson()
            val type = object : TypeToken<ErrorResponse>() {}.type
            // peekBody reads a copy, so the caller can still consume the body. Long.MAX_VALUE
            // places no size cap on that copy. Malformed JSON is caught and yields null.
            return gson.fromJson(response.peekBody(Long.MAX_VALUE).string(), type)
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (!response.isSuccessful) {
            val errorResponse = getErrorResponse(response)
            // A body that cannot be parsed, or has no recognised code, becomes UNKNOWN_ERROR, so
            // it never matches the 410 branch.
            val ee = errorResponse?.asEnum() ?: ErrorEnum.UNKNOWN_ERROR

            when {
                // Both conditions are required: a 410 with any other error, or USER_DOES_NOT_EXIST
                // under another status, triggers nothing.
                response.code == 410 && ee == ErrorEnum.USER_DOES_NOT_EXIST -> {
                    // Runs on the application scope, outside the request, so it may finish after
                    // the caller has the response. Inside it, the profile is cleared before the
                    // remote config fetch.
                    applicationScope().launch(Dispatchers.IO) {
                        userPrivateRepository.clearUserProfile("ErrorIntercept")
                        mainInitializer.runRemoteConfigFetchAndActivate()
                    }
                }
            }
        }

        return response
    }

    /**
     * Exposes the two singleton-scoped dependencies that the getters above pull from the
     * application component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ErrorInterceptEntryPoint {
        fun mainInitializer(): MainInitializer
        fun userPrivateRepository(): UserPrivateRepository
    }
}
