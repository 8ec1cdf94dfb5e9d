/*
 * GalleryProvider answers OpenableColumns queries with a name and a set size, while the picture's
 * bytes come separately from a stream supplier registered on Robolectric's shadow resolver. The
 * uri is shared to HomeActivity and the rules are accepted. The test then waits until the upload
 * state has left LOAD_CONTENT and the formatted size appears, and finally requires IDLE.
 */
package com.ixrito.app.ui.feature.upload

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.Formatter
import androidx.databinding.DataBindingUtil
import app.databinding.RulesFragmentBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.rules.RulesFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.SequenceInputStream

// The upload screen's size limit (Remote Config upload_file_size, in MiB; 1 here): a gallery shares a 2 MiB picture
// whose provider gives its size and streams it as a pipe does, with only the first 64 KiB ready at first. The upload
// screen shows the picture's size and refuses it as too large: the picture is not loaded.
@RunWith(AndroidHostRunner::class)
class UploadSizeTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer(mapOf("upload_file_size" to "1"))
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun aSharedPictureOverTheLimitIsRefusedWithItsSize() {
        // 2 × 1048576 = 2097152 bytes, twice the 1 MiB limit; only the length matters here.
        val picture = ByteArray(2 * 1048576)
        val uri = Uri.parse("content://" + GalleryProvider.AUTHORITY + "/picture.png")
        // setupContentProvider returns the created provider, so the size set here is the one that
        // query reports.
        Robolectric.setupContentProvider(GalleryProvider::class.java, GalleryProvider.AUTHORITY).size = picture.size.toLong()
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) {
            // Parts of 65536 and 2097152 − 65536 = 2031616 bytes; a SequenceInputStream read
            // returns at most the current part, so the first read stops at 64 KiB.
            SequenceInputStream(ByteArrayInputStream(picture, 0, 65536), ByteArrayInputStream(picture, 65536, picture.size - 65536))
        }
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .setClassName(RuntimeEnvironment.getApplication(), HomeActivity::class.java.name)
        val activity = AppHost.launch(share).get()

        AppHost.pumpUntil(activity, "the rules") { (AppHost.screen(activity) as? RulesFragment)?.view != null }
        AppHost.tap(DataBindingUtil.getBinding<RulesFragmentBinding>(AppHost.screen(activity)!!.requireView())!!.applyButton)
        // Built with the activity as context, so the units follow the same locale as the screen.
        val size = Formatter.formatFileSize(activity, picture.size.toLong())
        AppHost.pumpUntil(activity, "the upload screen with the picture's size $size") {
            (AppHost.screen(activity) as? UploadFragment)?.let { it.view != null && it.getViewModel().state.value != UploadViewModel.UploadState2.LOAD_CONTENT } == true
                && size in AppHost.texts(activity.window.decorView)
        }
        // IDLE rather than CONTENT_LOADED shows that the picture was refused instead of loaded.
        assertEquals(UploadViewModel.UploadState2.IDLE, (AppHost.screen(activity) as UploadFragment).getViewModel().state.value)
    }

    /** A gallery's provider: names and sizes its one picture (the picture's stream is registered with the resolver). */
    class GalleryProvider : ContentProvider() {
        companion object { const val AUTHORITY = "com.ixrito.test.gallery" }
        /**
         * Stays 0 until the test sets it, so a query made before then reports size 0.
         */
        var size = 0L
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            // A null projection falls back to both the name and the size columns.
            val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
            // Returns one row: the SIZE column holds size, and every other column holds the uri's
            // last segment, here picture.png.
            return MatrixCursor(columns).apply { addRow(columns.map { if (it == OpenableColumns.SIZE) size else uri.lastPathSegment }) }
        }
        /**
         * The write operations do nothing: insert returns null, and update and delete report 0
         * rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
