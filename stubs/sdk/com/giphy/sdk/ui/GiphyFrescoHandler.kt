// Stand-in for com.giphy.sdk.ui.GiphyFrescoHandler (GIPHY SDK, not served by a registry): lets the
// app adjust the image pipeline and the OkHttp client that Giphy.configure sets up.
package com.giphy.sdk.ui

import com.facebook.imagepipeline.core.ImagePipelineConfig
import okhttp3.OkHttpClient

interface GiphyFrescoHandler {
    fun handle(imagePipelineConfigBuilder: ImagePipelineConfig.Builder)

    fun handle(okHttpClientBuilder: OkHttpClient.Builder)
}
