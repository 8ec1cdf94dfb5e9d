// Stand-in for com.giphy.sdk.ui.Giphy (GIPHY SDK, not served by a registry): keeps the API key and,
// as the real SDK does, sets up Fresco (served) for the app when it is not set up yet, letting the
// app's GiphyFrescoHandler adjust the OkHttp client and the image pipeline first. No GIPHY service
// is called.
package com.giphy.sdk.ui

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import okhttp3.OkHttpClient

object Giphy {
    private var apiKey: String? = null

    fun configure(
        context: Context,
        apiKey: String,
        verificationMode: Boolean = false,
        frescoHandler: GiphyFrescoHandler? = null,
    ) {
        this.apiKey = apiKey
        if (!Fresco.hasBeenInitialized()) {
            val okHttpClientBuilder = OkHttpClient.Builder()
            frescoHandler?.handle(okHttpClientBuilder)
            val pipelineBuilder = OkHttpImagePipelineConfigFactory.newBuilder(context, okHttpClientBuilder.build())
            frescoHandler?.handle(pipelineBuilder)
            Fresco.initialize(context, pipelineBuilder.build())
        }
    }
}
