/*
 * Holds file-level state and a blocking bitmap download. cache maps local file Uris to Fresco
 * cache keys; FrescoUtil.cacheFile writes it and ContentCacheKeyFactory reads it. loadBitmap
 * blocks its calling thread while fetchBitmap runs on the IO dispatcher.
 */
@file:JvmName("FrescoUtilKt")

package com.ixrito.common.uihelper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.facebook.cache.common.CacheKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL

val cache = mutableMapOf<Uri?, CacheKey>()

fun loadBitmap(url: String?): Bitmap? =
        when {
            // Null or empty urls return null without opening a connection.
            url.isNullOrEmpty() -> null
            else -> runBlocking(Dispatchers.IO) {
                fetchBitmap(url)
            }
        }

fun fetchBitmap(src: String): Bitmap? =
        try {
            (URL(src).openConnection() as HttpURLConnection).run {
                try {
                    doInput = true
                    connect()
                    inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    // The connection is closed whether or not decoding succeeded.
                    disconnect()
                }
            }
        } catch (e: Exception) {
            Timber.e("getBitmapFromURL failed. Url: $src ... $e")
            null
        }
