/*
 * Builds the Retrofit client for fetching remote configuration. The stored config address from
 * RemoteConfigPrefs.getAppConfigStatus() is split in two: its host part becomes the base URL and
 * its path part becomes the default request path. createInstance must be used to get an instance.
 * Replies come back as ApiResponse values through the registered call adapters.
 */
package com.ixrito.app.net.service

import android.net.Uri
import app.settings.RemoteConfigPrefs
import com.google.gson.GsonBuilder
import com.ixrito.app.net.data.results.ConfigResult
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiResponseAdapterFactory
import com.ixrito.core.data.network.helpers.LiveDataCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import java.util.concurrent.TimeUnit

interface ConfigService {

    companion object {
        /**
         * Removes the path text from the stored address with a string replace. If the path is
         * /a/b, that text is removed, leaving the scheme and host plus anything after the path,
         * such as a query.
         */
        private fun getBaseUrl(): String {
            val url = RemoteConfigPrefs.getAppConfigStatus()
            // A null path becomes an empty string, so nothing is removed.
            val path = Uri.parse(url).path ?: ""
            return url.replace(path,"")
        }


        fun createInstance(): ConfigService {
            val configuredUrl = getBaseUrl()
            // Fall back to a placeholder host when the configured value is not a web address
            val baseUrl = if (!configuredUrl.contains("http")) "https://www.google.com" else configuredUrl
            // Responses are never cached on disk, and Gson is lenient and reads dates in the given
            // pattern. Retrofit asks each call adapter factory in the order added and uses the
            // first non-null adapter.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(
                    OkHttpClient.Builder()
                        .readTimeout(35, TimeUnit.SECONDS)
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .cache(null)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .setLenient()
                    .create()))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addCallAdapterFactory(ApiResponseAdapterFactory())
                .build()
                .create(ConfigService::class.java)
        }
    }

    /**
     * The default path is re-read from the stored address on every call. encoded=true keeps
     * slashes unescaped, so a multi-segment path goes out as is. As a suspend function, this is
     * looked up as Call<ApiResponse<ConfigResult>>.
     */
    @Headers("Cache-Control: no-cache")
    @GET("{path}")
    suspend fun getConfig(@Path("path", encoded = true) path: String? = Uri.parse(RemoteConfigPrefs.getAppConfigStatus()).path): ApiResponse<ConfigResult>

}
