/*
 * Builds Retrofit services of type T whose OkHttp client sends every call through
 * interceptRequest. For each request the interceptor swaps in the configured host, may rewrite the
 * body, blocks for an auth token when the query asks for one, starts user setup when no server id
 * exists, and adds identity and locale headers. Responses can trigger side effects: a missing-user
 * error starts user creation, and a File-Server header replaces the mirror list. Companion state
 * holds a once-only user-boot flag and a weak reference to the most recently created UserService.
 */
package app.network

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.auth.AuthTokenKeeper
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.ErrorResponse
import com.ixrito.app.net.data.results.FileServer
import com.ixrito.app.net.service.livedata.ApiResponseAdapterFactory
import com.ixrito.core.data.network.helpers.LiveDataCallAdapterFactory
import com.ixrito.app.util.Analytics
import logging.Logger2
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.UserService
import app.settings.AppScopes
import app.settings.RemoteConfigPrefs
import app.user.MirrorSelector
import app.user.UserUtil
import util.getBytes
import util.launchIO

/**
 * Helper for creating API clients based on Retrofit.
 */
class ApiClient<T>(private val context: Context, private val applicationScope: CoroutineScope,
                   private val analytics: Analytics,
                   private val authTokenKeeper: AuthTokenKeeper,
                   private val clazz: Class<T>,
                   ) {


    private fun createHttpClient(): OkHttpClient {
        // The interceptor is added after configureBuilder runs, so it sees requests after any
        // builder customisation.
        return httpClientBuilder()
                .addInterceptor {
                   interceptRequest(it)
                }.build()
    }

    private fun httpClientBuilder(): OkHttpClient.Builder {
        // Caching is switched off, so every call reaches the network and passes through the
        // interceptor.
        return OkHttpClient.Builder()
           .readTimeout(35, TimeUnit.SECONDS)
           .connectTimeout(30, TimeUnit.SECONDS)
           .writeTimeout(60, TimeUnit.SECONDS)
           .cache(null)
                .also {
                   configureBuilder(it)
                }
    }

    private fun createService(baseUrl: String, client: OkHttpClient, clazz: Class<T>): T {
        // The lenient Gson and this date pattern apply to both request and response conversion for
        // the service.
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").setLenient().create()
        val service = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addCallAdapterFactory(ApiResponseAdapterFactory())
                .build()
                .create(clazz)
        // Only UserService instances are remembered, and only weakly, so the companion reference
        // does not keep the service alive.
        if (clazz == UserService::class.java) {
            Companion.userService = WeakReference(service as UserService)
        }
        return service
    }

   /**
    * Create the service using the given builder client.
    *
    * @return                   instance of the service of type [clazz]
    */
   fun createDefaultService(): T {
      // The base URL is read once at creation time, while replaceHost re-reads it on every
      // request.
      val client = createHttpClient()
      val baseUrl = getBaseUrl()
      Logger2.log("OkHttp: --> Initializing UserService with base url: $baseUrl")
      return createService(baseUrl, client, clazz)
   }

    /**
     * Called on the builder after the timeouts and null cache are set; this body leaves the
     * builder unchanged.
     */
    protected open fun configureBuilder(builder: OkHttpClient.Builder) {

    }

   private fun encryptRequestBody(request: Request): Request {
      var encryptedRequest = request
      // The rewrite happens only when the raw query text contains "encryption=true"; requests
      // without a body pass through unchanged.
      if (request.url.query?.contains("encryption=true")==true) {
         request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            // The body is read fully into memory and passed through getBytes, then rebuilt with
            // the original content type and explicit Content-Type and Content-Length headers.
            val jsonString = buffer.readUtf8().getBytes()
            val encryptedBody = jsonString.toRequestBody(body.contentType())
            encryptedRequest = request.newBuilder()
               .header("Content-Type", encryptedBody.contentType().toString())
               .header("Content-Length", encryptedBody.contentLength().toString())
               .method(request.method, encryptedBody)
               .build()
         }
      }
      return encryptedRequest
   }

   private fun getAuthToken(needAuthorizationForce: Boolean, path: String): String? {
      var token: String? = null
      if (needAuthorizationForce) {
         // Blocks the OkHttp thread for up to 10 seconds; a timeout or failure is only logged, and
         // the token is read anyway, so it may be null.
         if (authTokenKeeper.isExpiredOrNull()) {
            Logger2.log("auth token valid: [${path}] token needed, block until received")
            runBlocking {
               try {
                  withTimeout(10_000) {
                     authTokenKeeper.requestAuthTokenAsync(force = true)
                  }
               } catch (e: Exception) {
                  Logger2.error(e)
                  Logger2.log("auth token valid: failed to receive")
               }
            }
         }
         // When authorization is not requested, this method returns null without contacting
         // authTokenKeeper.
         token = authTokenKeeper.getAuthToken()
      }
      return token
   }

   fun getBaseUrl(): String {
      // The server-host preference wins only if URLUtil accepts it; otherwise the remote-config
      // host is used, and either value is checked for an http prefix below.
      val url = RemoteConfigPrefs.serverHostPref.get().takeIf { URLUtil.isValidUrl(it) }
            ?: RemoteConfigPrefs.host
      if (!url.startsWith("http", true)) {
            Logger2.warn("Error with content service! Settings are not available")
            Exception().printStackTrace()
            // For example, a host stored as "example.org" without a scheme falls back to the
            // bundled default_url string.
            return context.getString(R.string.default_url)
      }
      return url
   }

   fun interceptRequest(chain: Interceptor.Chain): Response {
      val nonEncryptedRequest = chain.request()
      // Only an exact "true" or "false" value of the auth query parameter is parsed; a missing or
      // other value means no authorization.
      val needAuthorization = nonEncryptedRequest.url.queryParameter("auth")?.toBooleanStrictOrNull() ?: false
      // The host is replaced before the body rewrite, so the token lookup and all headers use the
      // final URL.
      val request = encryptRequestBody(nonEncryptedRequest.replaceHost())
      val token = getAuthToken(needAuthorizationForce = needAuthorization, path = request.url.encodedPath)
      if (Application.isDebugMode()) {
         Logger2.log("auth token valid: [${request.url.encodedPath}] expired: [${authTokenKeeper.isExpiredOrNull()}] token: [${authTokenKeeper.getAuthToken()?.length ?: 0 > 0}] needAuthorization: [$needAuthorization]")
         Logger2.log("auth userid ${UserUtil.getServerUserId()}")
         Logger2.log("auth userid firebase: ${UserUtil.getUserIdFirebase()}")
         if (needAuthorization && token==null) {
            Logger2.warn("error authToken not available for: ${request.url.toUri()}")
         }
      }

      // Language order: a non-empty remote-config value, then German if the device language is
      // German, otherwise the first entry of the languages_id array.
      val currentLanguage = RemoteConfigPrefs.localeList.getOrNull().takeIf { !it.isNullOrEmpty() } ?:
         if (Locale.getDefault().language == Locale.GERMAN.language) Locale.GERMAN.language
         else Locale(context.resources.getStringArray(R.array.languages_id).first()).language

      // check userId, if not set request a new one
      if (!UserUtil.hasServerId()) {
         // A request whose only path segment is "users" is exempt, so the user-creation call
         // itself does not recurse into this branch.
         if (!(request.url.pathSegments.size == 1 // allow requesting users
               && request.url.pathSegments.firstOrNull() == "users")) {
            analytics.logEventWithPairs("server_no_user_id", "query" to request.url.toUri().toString())
            Logger2.log("UserId not set for server request: ${request.url.toUri()}")

            // The flag is read and set under the companion lock, so only the first request without
            // a server id boots the user; nothing here resets it.
            if (synchronized(Companion) { !userServiceRequested.also { userServiceRequested = true } }) {
               // to request user we need the userService
               val userService = ApiClient(
                  context,
                  AppScopes.getMainScope(),
                  analytics,
                  authTokenKeeper,
                  UserService::class.java
               ).createDefaultService()

               // Boot runs with a fresh UserService, and the current request still goes out with
               // whatever server user id is set at this moment.
               UserUtil(applicationScope, userService, analytics, authTokenKeeper).bootUser(includingProfile = true)
            }
         }
      }

      val newRequestWithUserId = request.newBuilder().also {
         if (needAuthorization && token!=null) {
            it.addHeader("firebaseAuthToken", token)
         }
         // The userId header is always sent, even before a server id exists.
         it.addHeader("userId", UserUtil.getServerUserId().toString())
            .addHeader("hl", currentLanguage)
            .addHeader("cc", Locale.getDefault().country)
            .addHeader("os", "android")
            .addHeader("abTest", RemoteConfigPrefs.getAbTest() ?: "")
            .addHeader("versionCode", "602")
            .addHeader("versionName", "5.7.32")
      }.build()


      try {
         val response = chain.proceed(newRequestWithUserId)
         // peekBody leaves the body readable for the caller; if the body fails to parse,
         // runCatching yields null, so no user is created.
         if ((response.code == 410 || response.code == 401)
               && runCatching { Gson().fromJson(response.peekBody(Long.MAX_VALUE).string(), ErrorResponse::class.java)?.code }.getOrNull()
               == ErrorEnum.USER_DOES_NOT_EXIST.code) {
            Logger2.log("UserId not found in remote db for server request: ${newRequestWithUserId.url.toUri()}")

            // create a user
            val userService = ApiClient(
               context,
               AppScopes.getMainScope(),
               analytics,
               authTokenKeeper,
               UserService::class.java
            ).createDefaultService()
            // The error response is still returned unchanged; creating the user only affects later
            // requests.
            UserUtil(applicationScope, userService, analytics, authTokenKeeper).createUserAsync()
         }

         // update file servers from header
         updateFileServers(response.header("File-Server"))

         return response
      } catch (e: Exception) {
         Logger2.error(e)
         // Any exception from proceed or from the file-server step
         // becomes a synthetic 400 with an empty body, so callers get an error response, not an
         // exception.
         return Response.Builder()
            .request(newRequestWithUserId)
            .protocol(Protocol.HTTP_2)
            .code(400)
            .message(e.message ?: "error")
            .body("".toResponseBody("text/plain".toMediaType()))
            .build()
      }
   }

   /**
    * Replaces the request's host with the base url's host when the base url starts with "http" and its host differs from the current one.
    */
   private fun Request.replaceHost(): Request {
      // Reading the base URL per request lets a changed host preference take effect without
      // rebuilding the client; scheme, port and path stay as they were.
      val url = getBaseUrl()
      val host = Uri.parse(url).host
      return if (host != null && url.startsWith("http", ignoreCase = true) && this.url.host != host) {
         Logger2.log("OkHttp: --> Change host to: $host old: ${this.url.host}")
         this.newBuilder()
                .url(this.url.newBuilder().host(host).build())
                .build()
      } else {
         this
      }
   }

   companion object {
      /**
       * Shared by all ApiClient instances regardless of T.
       */
      var userServiceRequested = false
      var userService: WeakReference<UserService>? = null
   }

   private fun updateFileServers(header: String?) {
      // Parsing runs in a launched IO task, so it does not delay returning the response.
      launchIO {
         header?.let {
            val type = object: TypeToken<List<FileServer>>() {}.type
            Gson().fromJson<List<FileServer>>(header, type)?.let { fileServer ->
               if (fileServer.isNotEmpty()) {
                  Logger2.log("we got new file servers: $fileServer")
                  // Each server's url and weight become one pair in the new MirrorSelector, which
                  // replaces the stored configuration outright.
                  RemoteConfigPrefs.serverConfigs = MirrorSelector(fileServer.map { fs ->
                     Pair(fs.url, fs.weight)
                  })
               } else {
                  Logger2.warn("FileServer parse error or empty")
               }
            }
         }
      }
   }
}
