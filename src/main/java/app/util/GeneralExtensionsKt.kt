/*
 * Android helpers used from views and view holders: layout tweaks, text and number formatting,
 * Custom Tabs launching and content queries. Several helpers catch failures, log them through
 * Timber and fall back to -1, black or null instead of rethrowing. The Custom Tabs paths build or
 * take one intent and hand it to CustomTabsLauncher, with any listener adapted to
 * CustomTabsFallback.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.DateUtils
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.WorkerThread
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.color.MaterialColors
import app.user.AesCipher
import com.ixrito.common.browsertab.CustomTabsFallback
import com.ixrito.common.browsertab.CustomTabsLauncher
import com.ixrito.app.R
import timber.log.Timber
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow

fun String?.emptyToNull(): String? {
    return if (this.isNullOrEmpty()) null else this
}

/**
 * Makes the item span all columns of a StaggeredGridLayoutManager. Missing params are first
 * created as match-parent by wrap-content; existing params of any other type make the cast throw.
 */
fun <T : RecyclerView.ViewHolder> T.applyFullSpan(): T {
    if (itemView.layoutParams == null) {
        itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }
    itemView.layoutParams = (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).apply { isFullSpan = true }
    return this
}

/**
 * Mirror of applyFullSpan that clears isFullSpan, so a recycled holder returns to a single column.
 */
fun <T : RecyclerView.ViewHolder> T.clearFullSpan(): T {
    if (itemView.layoutParams == null) {
        itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }
    itemView.layoutParams = (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).apply { isFullSpan = false }
    return this
}

/**
 * Blocks while querying the content. Returns the provider's OpenableColumns.SIZE, else the length of
 * the content's file descriptor; -1 when neither is known or querying or opening throws.
 */
@WorkerThread
fun Uri.getUriSize(contentResolver: ContentResolver): Long {
    var size = -1L
    try {
        contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) size = cursor.getLong(0)
        }
        // The descriptor length is read only when the query gave no usable size; an unknown length
        // leaves the result at -1.
        if (size < 0) contentResolver.openAssetFileDescriptor(this, "r")?.let { descriptor ->
            try {
                size = descriptor.length
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                // Closed in finally so the descriptor is released even when reading its length
                // throws.
                descriptor.close()
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
    return size
}

fun getRelativeTimeText(date: Date?, context: Context): CharSequence {
    val now = System.currentTimeMillis()
    // A null date counts as the current time, so it yields the comment_time_now string.
    val time = date?.time ?: System.currentTimeMillis()

    // A gap of up to one minute, past or future, shows the now string; a larger gap, e.g. five
    // minutes ago, gets a numeric relative span at minute granularity.
    return if (abs(now - time) > DateUtils.MINUTE_IN_MILLIS) {
        DateUtils.getRelativeTimeSpanString(
                time,
                now,
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
        ).toString()
    } else {
        context.getString(R.string.comment_time_now)
    }.capitalize()
}

fun Uri.openInCustomTab(context: Context?) {
    // A null context makes this a no-op; only ActivityNotFoundException is caught below, so other
    // failures propagate.
    context ?: return
    try {
        val intent = CustomTabsIntent.Builder()
                .enableUrlBarHiding()
                .setShowTitle(true)
                .addDefaultShareMenuItem()
                .setToolbarColor(MaterialColors.getColor(context, R.attr.colorPrimary, 0))
                .setStartAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out)
                .setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .build()
        intent.openCustomTab(context, this)
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}
fun CustomTabsIntent.openCustomTab(
        context: Context,
        url: Uri,
        listener: ((context: Context, uri: Uri, customTabsIntent: CustomTabsIntent) -> Unit)? = null
) {
    // A null listener is passed as null; otherwise it is wrapped in CustomTabsFallback, which
    // forwards context, uri and intent unchanged.
    CustomTabsLauncher.launch(context, this, url, listener?.let { l ->
        CustomTabsFallback { c: Context, u: Uri, i: CustomTabsIntent ->
            l(c, u, i)
        }
    })
}

fun CustomTabsIntent.openCustomTabUrl(
        context: Context,
        url: String,
        listener: ((context: Context, uri: Uri, customTabsIntent: CustomTabsIntent) -> Unit)? = null
) {
    // Same as openCustomTab, except that the string is parsed with Uri.parse first.
    CustomTabsLauncher.launch(context, this, Uri.parse(url), listener?.let { l ->
        CustomTabsFallback { c: Context, u: Uri, i: CustomTabsIntent ->
            l(c, u, i)
        }
    })
}

fun Context.setLoadingColor(loadingColorSeed: Int, loadingColor: ColorDrawable) {
    try {
        val colors = this.resources.getIntArray(R.array.loadingColors)
        // The seed modulo the array length picks the color, e.g. seed 7 over 5 colors gives index
        // 2; a negative seed or an empty array throws and falls back to black.
        val loadingColorIndex = loadingColorSeed % colors.size
        loadingColor.color = colors[loadingColorIndex]
    } catch (e: Exception) {
        Timber.e(e)
        loadingColor.color = Color.BLACK
    }
}

//region Number extensions
private val numberFormat: NumberFormat = NumberFormat.getNumberInstance().apply {
    isGroupingUsed = true
    roundingMode = RoundingMode.CEILING
}

/**
 * Returns a compact String of this number with a metric suffix, e.g. 1500 -> 1.5K
 */
fun Long.formatCompactCount(): String {
    return if (this < 1000) {
        this.toString()
    } else {
        // Above 100,000 the last three digits are dropped first, e.g. 123456 becomes 123000 and
        // prints 123.0K.
        val value = (if (this > 100_000) this - this % 1000 else this).toDouble()
        // Exponent base 1000: 1500 gives about 1.06, so 1 and suffix K; 2,500,000 gives about
        // 2.13, so 2 and suffix M.
        val _exp = (ln(value) / ln(1000.0)).toInt()
        // Only a trailing ",0K" is trimmed, as produced in comma-decimal locales, e.g. 1000 gives
        // 1,0K then 1K; a trailing ".0" and other suffixes stay.
        String.format(Locale.getDefault(), "%.1f%c", value / 1000.0.pow(_exp.toDouble()), "KMGTPE"[_exp - 1])
                .let { if (it.endsWith(",0K")) it.replace(",0K", "K") else it }
    }
}

fun Int.formatCompactCount(): String {
    // Negative values are clamped to 0 and print as "0".
    return coerceAtLeast(0).toLong().formatCompactCount()
}
//endregion

fun Date.toIsoCetString(): String {
    val iso8601Format = SimpleDateFormat(ISO_MICROSECOND_OFFSET_DATE, Locale.ENGLISH)
    // The output is the wall-clock time in CET, with no offset or fraction of a second.
    iso8601Format.timeZone = TimeZone.getTimeZone("CET")
    return iso8601Format.format(this)
}

const val ISO_MICROSECOND_OFFSET_DATE: String = "yyyy-MM-dd'T'HH:mm:ss"

fun String.capitalizeWords(): String {
    // Splitting is on single spaces only, so repeated spaces leave empty parts that are joined
    // back unchanged.
    return this.split(" ").joinToString(" ", transform = CapitalizeFirst)
}

fun Date.isToday(): Boolean {
    return DateUtils.isToday(this.time)
}

fun max(a: Int, b: Int): Int = if (a < b) b else a

/**
 * Any Exception from block is logged, passed to the listener and turned into null, so a null
 * result can also mean that block itself returned null. Throwables that are not Exceptions
 * propagate.
 */
fun <T, R> T.runSafely(exceptionListener: ((Exception) -> Unit)? = null, block: T.() -> R): R? {
    return try {
        this.block()
    } catch (e: Exception) {
        Timber.e(e)
        exceptionListener?.invoke(e)
        null
    }
}

/** runSafely under the name these callers use. */
fun <T, R> T.runOn(exceptionListener: ((Exception) -> Unit)? = null, block: T.() -> R): R? =
    runSafely(exceptionListener, block)

/**
 * Each call encrypts with a new AesCipher instance and returns its output.
 */
fun String.getBytes(): ByteArray = AesCipher().encrypt(this)
