/*
 * An OkHttp interceptor that prepares each API request and reacts to its reply. The request is
 * moved to the configured base host, its body is encrypted when the query asks for it, a token is
 * fetched when the auth query flag is true, and fixed client headers are added. After the call, a
 * missing-user error blocks while an anonymous user is created, and a File-Server header replaces
 * the stored file-server list. Any exception becomes a synthetic 400 response, so callers get a
 * response and not a thrown error.
 */
package com.ixrito.app.net.auth

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrito.app.Application
import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.ErrorResponse
import com.ixrito.app.util.DistributedFileServers
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.encryptToBytes
import com.ixrito.app.util.ext.runSafely
import com.ixrito.core.data.network.helpers.ApiConstantProvider
import com.ixrito.core.data.network.helpers.FileServer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import timber.log.Timber

class AuthorizationIntercept(
    private val context: Context,
    private val authTokenKeeper: AuthTokenKeeper,
    private val apiConstantProvider: ApiConstantProvider
) : Interceptor {

    /**
     * Resolved lazily from the application context; only createNewUser uses it.
     */
    private val entryPoint: AuthorizationInterceptEntryPoint by lazy {
        EntryPointAccessors.fromApplication<AuthorizationInterceptEntryPoint>(
            context,
            AuthorizationInterceptEntryPoint::class.java
        )
    }

    private suspend fun createNewUser() {
        entryPoint.userUtil.createAnonymousUser(CreateNewUserFailureLogger)
    }

    /**
     * Lets the interceptor get UserUtil from the singleton component through EntryPointAccessors.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AuthorizationInterceptEntryPoint {
        val userUtil: UserUtil
    }

    /**
     * Reads the whole body as UTF-8 into a buffer, encrypts it, and rebuilds the request with the
     * same method and content type. A request without the flag or without a body is returned
     * unchanged.
     */
    private fun encryptRequest(request: Request): Request {
        var req = request
        val query = request.url.query
        if (query != null && query.contains("encryption=true")) {
            val body = request.body
            body?.also {
                val buffer = Buffer()
                body.writeTo(buffer)
                val data = buffer.readUtf8().encryptToBytes()
                val newBody = data.toRequestBody(it.contentType())

                // Content-Length is set again because the encrypted bytes need not match the
                // original body's size.
                req = request.newBuilder()
                    .header("Content-Type", "${newBody.contentType()}")
                    .header("Content-Length", "${newBody.contentLength()}")
                    .method(request.method, newBody).build()
            }
        }
        return req
    }

    /**
     * Blocks the calling thread while an expired token is refreshed.
     */
    private fun getAuthToken(needToken: Boolean, path: String?): String? {
        // Returns null when no token is needed. Otherwise a refresh is tried only if the stored
        // token is expired or missing, and the keeper's token is read afterwards either way, so a
        // failed refresh can still give null.
        return if (needToken) {
            if (authTokenKeeper.isExpiredOrNull) {
                Timber.d("auth token valid: [$path] token needed, block until received")
                runBlocking {
                    try {
                        // wait up to 10 seconds for a fresh token
                        withTimeout(TimeUnit.SECONDS.toMillis(10)) {
                            authTokenKeeper.requestAuthTokenAsync(forceRefresh = true)
                        }
                    } catch (e: Exception) {
                        // A timeout or refresh error is only logged, so the request still goes
                        // ahead.
                        Timber.d(e)
                        Timber.d("auth token valid: failed to receive")
                    }
                }
            }
            authTokenKeeper.getAuthToken()
        } else null
    }

    /**
     * The token header is added only when auth is wanted and a token exists, so an authorized
     * request whose refresh failed goes out without it.
     */
    private fun addHeaders(request: Request, needAuth: Boolean, token: String?): Request.Builder {
        return request.newBuilder().also {
            if (needAuth && token != null) {
                it.addHeader("firebaseAuthToken", token)
            }
            // These headers go on every request; a null A/B header is sent as an empty value.
            it.addHeader("userId", "${UserUtil.getServerId()}")
                .addHeader("hl", Settings.getLanguage2(context))
                .addHeader("cc", Locale.getDefault().country)
                .addHeader("os", "android")
                .addHeader("premium", "${UserUtil.isFlagSet()}")
                .addHeader("abTest", RemoteConfigManager.abTestHeader ?: "") // A/B Testing
                .addHeader("versionCode", "668")
                .addHeader("versionName", "5.9.28")
        }
    }

    /**
     * Parses the header as a JSON list of FileServer entries inside runSafely. A missing header
     * does nothing, and an empty list only logs an error.
     */
    private fun handleResponseHeaders(fileServerResponse: String?) {
        runSafely {
            if (fileServerResponse != null) {
                val list = Gson().fromJson<List<FileServer>>(
                    fileServerResponse,
                    object : TypeToken<List<FileServer>>() {}.type
                )
                if (list != null) {
                    if (list.isNotEmpty()) {
                        Timber.d("we got new file servers: $list")
                        // Keeps each server's url with its weight, so two servers weighted 3 and 1
                        // become the pairs (url1, 3) and (url2, 1).
                        Settings.fileServers = DistributedFileServers(list.map { it.url to it.weight })
                    } else {
                        Timber.e("FileServer parse error or empty")
                    }
                }
            }
        }
    }

    /**
     * Only the host changes; the scheme, path and query of the original URL are kept.
     */
    private fun rewriteHost(request: Request): Request {
        val host = Uri.parse(apiConstantProvider.apiBaseUrl()).host

        // The host changes only when the configured base URL starts with "http" and its host
        // differs from the request's host.
        if (host != null && apiConstantProvider.apiBaseUrl().startsWith("http", true) && request.url.host != host) {
            Timber.d("OkHttp: --> Change host to: $host old: ${request.url.host}")
            return request.newBuilder().url(request.url.newBuilder().host(host).build()).build()
        }
        return request
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only an exact "true" turns auth on: toBooleanStrictOrNull returns null for a missing,
        // malformed or "TRUE" value, so each of these counts as false.
        val authorized: Boolean = request.url.queryParameter("auth")?.toBooleanStrictOrNull() ?: false
        // The host is rewritten before encryption, and the token log uses the path of the
        // rewritten request.
        val req = encryptRequest(rewriteHost(request))
        val token = getAuthToken(authorized, req.url.encodedPath)
        // Diagnostic logging only, and only in debug builds; it does not change the request.
        if (Application.isDebugMode()) {
            Timber.d(
                "auth token valid: [${req.url.encodedPath}] " +
                        "expired: [${authTokenKeeper.isExpiredOrNull}] " +
                        "token: [${!authTokenKeeper.getAuthToken().isNullOrEmpty()}]" +
                        " needAuthorization: [$authorized]"
            )
            Timber.d("auth userid ${UserUtil.getServerId()}")
            Timber.d("auth userid firebase: ${UserUtil.getUserId()}")
            if (authorized && token == null) {
                Timber.e("error authToken not available for: ${req.url.toUri()}")
            }
        }
        // Headers are added last, so they go onto the rewritten and encrypted request.
        val augmentedRequest = addHeaders(req, authorized, token).build()

        // Declared outside the try so the catch can close a response that arrived before a later
        // step threw.
        var response: Response? = null
        return try {
            response = chain.proceed(augmentedRequest)
            // user not found on server, we need a new one
            if (response.code == 410 || response.code == 401) {
                // peekBody reads a copy, so the caller can still consume the original body; a body
                // that does not parse into ErrorResponse throws into the catch below.
                val errorResponse = Gson().fromJson(
                    response.peekBody(Long.MAX_VALUE).string(),
                    ErrorResponse::class.java
                )
                // Only the USER_DOES_NOT_EXIST code starts user creation, and the failed response
                // is still returned without a retry here.
                if (errorResponse.code == ErrorEnum.USER_DOES_NOT_EXIST.code) {
                    Timber.e("UserId not found in remote db for server request: ${augmentedRequest.url.toUri()}")
                    runBlocking {
                        // block until the new user is created
                        createNewUser()
                    }
                }
            }
            // handle file server list if server sends an updated one
            handleResponseHeaders(response.header("File-Server"))
            response
        } catch (e: Exception) {
            Timber.d(e)
            // The received response is closed before a 400 response built from the exception
            // message replaces it.
            response?.close()
            // return an error response instead of throwing
            Response.Builder()
                .request(augmentedRequest)
                .protocol(Protocol.HTTP_2)
                .code(400)
                .message(e.message ?: "error")
                .body("".toResponseBody("text/plain".toMediaType()))
                .build()
        }
    }
}
