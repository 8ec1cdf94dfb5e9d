/*
 * Helpers that turn content Uris into bitmaps and files through a ContentResolver. Image loading
 * reads only the bounds first, picks a scale from them, then reopens the Uri to decode the pixels.
 * Video saving copies the Uri's bytes into the app's files directory, then makes a thumbnail from
 * that copy and writes it alongside. Failures are logged and come back as null results rather than
 * exceptions.
 */
@file:JvmName("BitmapKt")

package com.ixrito.app.util.ext

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.CancellationSignal
import android.provider.MediaStore
import android.util.Size
import com.ixrito.quotes.R
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Random
import kotlin.math.sqrt
import com.ixrito.app.util.ext.BuildExtensionKt.isAtLeastQ

/*
Decodes the image downsampled and scaled so that width * height stays at about maxSizeInBytes.
If scaling fails after decoding, the unscaled bitmap is returned.
 */
fun Uri.loadScaledBitmap(contentResolver: ContentResolver, maxSizeInBytes: Long = 1200000): Bitmap? {
    var newImage: Bitmap? = null

    try {
        val bitmapOptionsBounds = readImageBounds(contentResolver)
        val currentBytes = bitmapOptionsBounds.outWidth * bitmapOptionsBounds.outHeight
        var scaleFactor = 1.0
        var sizeChange = 1.0 / Math.pow(scaleFactor, 2.0)

        // The integer factor grows until the pixel count divided by its square fits; e.g.
        // 4000x3000 = 12,000,000 against 1,200,000 stops at 4, since factor 3 still gives about
        // 1,333,333 and 4 gives 750,000.
        while (currentBytes * sizeChange > maxSizeInBytes) {
            scaleFactor += 1.0
            sizeChange = 1.0 / Math.pow(scaleFactor, 2.0)
        }

        // A fresh stream is opened because the bounds pass used up the first one; a null stream
        // throws here, and the outer catch returns null.
        contentResolver.openInputStream(this)!!.use { stream ->

            if (scaleFactor > 1.0) {
                try {
                    val scaledOptions = BitmapFactory.Options().also { it.inSampleSize = (scaleFactor - 1.0).toInt() }
                    val bitmap = BitmapFactory.decodeStream(stream, null, scaledOptions)
                    newImage = bitmap
                    val height = bitmap!!.height
                    val width = bitmap.width
                    Timber.d("1th scale operation dimenions - width: $width, height: $height")
                    // Solves x * y = maxSizeInBytes with x / y equal to the decoded aspect ratio,
                    // so the target area is about maxSizeInBytes even if that enlarges the bitmap;
                    // e.g. 2000x1500 gives y ≈ 948 and x ≈ 1264.
                    val y = sqrt(maxSizeInBytes.toDouble() / (width.toDouble() / height.toDouble()))
                    val x = y / height * width

                    val scaled = Bitmap.createScaledBitmap(bitmap, x.toInt(), y.toInt(), true)
                    bitmap.recycle()
                    newImage = scaled
                    System.gc()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    val bitmap = BitmapFactory.decodeStream(stream)
                    newImage = bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }

    return newImage
}

/*
Copies the content of the video uri into the app's files directory and writes a thumbnail of it next to the copy.
Returns the thumbnail along with the paths of the copy and of the thumbnail file.
Does file I/O, so call it off the main thread.
 */
fun Uri.saveVideoWithThumbnail(context: Context): Pair<Bitmap?, Pair<String?, String?>> {
    var thumbnail: Bitmap? = null
    var contentFile: File?
    var thumbFile: File?
    var contentPath: String? = null
    var thumbPath: String? = null
    try {
        val assetFD = context.contentResolver.openFileDescriptor(this, "r")!!
        val input = FileInputStream(assetFD.fileDescriptor)
        var name = getDisplayNameFromUri(context)?.let { File(it).name }
        // File(it).name drops any directory part of the display name, and empty or dot names fall
        // back to a random number below 10000; a file of the same name is overwritten.
        if (name.isNullOrEmpty() || name == "." || name == "..") name = "${Random().nextInt(10000)}.mp4"
        contentFile = File(context.filesDir, name)
        val thumbName = "$name.thumb"

        // Nested use closes the descriptor and both streams even when the copy fails.
        assetFD.use { input.use { FileOutputStream(contentFile).use { os -> input.copyTo(os) } } }

        contentPath = contentFile.path

        try {
            // Q and later take the File and a 512x512 size, while older versions take the path
            // with MINI_KIND; any failure puts the bg_launch drawable in its place.
            thumbnail = if (isAtLeastQ()) {
                ThumbnailUtils.createVideoThumbnail(
                    contentFile, Size.parseSize("512x512"), CancellationSignal()
                )
            } else {
                ThumbnailUtils.createVideoThumbnail(contentFile.path, MediaStore.Video.Thumbnails.MINI_KIND)
            }
        } catch (e: Exception) {
            Timber.d(e)
            thumbnail = BitmapFactory.decodeResource(context.resources, R.drawable.bg_launch)
        }

        thumbFile = File(context.filesDir, thumbName)
        FileOutputStream(thumbFile).use { osThumb ->
            thumbnail?.compress(Bitmap.CompressFormat.JPEG, 100, osThumb)
        }

        thumbPath = thumbFile.path
    } catch (e: Exception) {
        // contentPath is not reset here, so a finished copy still reports its path while the
        // thumbnail and its path come back null.
        Timber.d(e)
        thumbnail = null
        thumbPath = null
    }

    return Pair(thumbnail, Pair(contentPath, thumbPath))
}

fun Uri.readImageBounds(contentResolver: ContentResolver): BitmapFactory.Options {
    val options = BitmapFactory.Options()
    // Only the dimensions and mime type are filled and no pixels are allocated; if opening or
    // decoding fails, the options are still returned with their defaults.
    options.inJustDecodeBounds = true
    try {
        contentResolver.openInputStream(this)?.use { stream ->
            try {
                BitmapFactory.decodeStream(stream, null, options)
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    } catch (e: Exception) {
        Timber.d(e)
    }

    return options
}
