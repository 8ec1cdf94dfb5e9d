/*
 * Small top-level extension helpers: text and count formatting, dates in fixed or device time
 * zones, RecyclerView span toggling, Custom Tabs launching and content size lookup. The helpers
 * share no state, and they can be called in any order. Several catch exceptions, log them through
 * Timber and return null, -1 or a default color instead of throwing.
 */
package com.ixrito.app.util.ext

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.DateUtils
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.color.MaterialColors
import com.ixrito.common.browsertab.CustomTabsFallback
import com.ixrito.common.browsertab.CustomTabsLauncher
import com.ixrito.common.utils.CryptoUtil
import com.ixrito.quotes.R
import java.util.TimeZone
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private val groupedNumberFormat: NumberFormat =
    NumberFormat.getNumberInstance().apply {
        isGroupingUsed = true
        roundingMode = RoundingMode.CEILING
    }

/**
 * Splits on single spaces, so repeated spaces survive as empty pieces, and only each piece's first
 * char changes: "hello  wORLD" becomes "Hello  WORLD".
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { it.replaceFirstChar { c -> c.titlecase(Locale.getDefault()) } }

/**
 * The block receives the receiver as its argument. Any Exception is logged, passed to onError and
 * turned into null, so a null result can mean failure or a block that returned null.
 */
fun Any?.runSafely(onError: ((Throwable) -> Unit)? = null, block: (Any?) -> Any?): Any? {
    return try {
        block(this)
    } catch (e: Exception) {
        Timber.d(e)
        onError?.invoke(e)
        null
    }
}

/** Starts [block] in this scope (the detail page's helpers run their view work through it). */
fun CoroutineScope.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

/** runSafely under the name these callers use. */
fun Any?.runOnReceiver(onError: ((Throwable) -> Unit)? = null, block: (Any?) -> Any?): Any? =
    runSafely(onError, block)

fun Date.formatDateCet(): String {
    // A new formatter is built on each call because SimpleDateFormat holds mutable state. The
    // output carries no zone suffix.
    val simpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    simpleDateFormat.timeZone = TimeZone.getTimeZone("CET")
    return simpleDateFormat.format(this)
}

fun String.encryptToBytes(): ByteArray {
    return CryptoUtil().encrypt(this)
}

fun Int.formatCount(): String {
    // Negative counts are clamped to 0 first.
    return coerceAtLeast(0).toLong().formatCompactCount()
}

// Counts above 100000 are cut to whole thousands before being scaled to K, M, G, ...
fun Long.formatCompactCount(): String {
    if (this < 1_000) return "" + this
    val displayedCount = if (this > 100000) this - this % 1000 else this
    // exp is the power of 1000 below the value. For 1500 it is about 1.06, which selects K and
    // prints 1.5K. 123456 is first cut to 123000 and prints 123.0K.
    val exp = ln(displayedCount.toDouble()) / ln(1000.0)
    var compactCountString = String.format(
        Locale.getDefault(),
        "%.1f%c",
        displayedCount / 1000.0.pow(exp.toInt().toDouble()),
        "KMGTPE"[exp.toInt() - 1]
    )
    // In locales with a comma decimal separator, a whole thousand prints as 2,0K and becomes 2K.
    // Other suffixes keep their ,0.
    if (compactCountString.contains(",0K")) {
        compactCountString = compactCountString.replace(",0K", "K")
    }
    return compactCountString
}

fun RecyclerView.ViewHolder.setFullSpanTrue(): RecyclerView.ViewHolder {
    if (itemView.layoutParams == null) {
        itemView.layoutParams =
            StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }
    // The holder must belong to a staggered grid. If it has params of another type, this cast
    // throws ClassCastException.
    val newLayoutParams: StaggeredGridLayoutManager.LayoutParams =
        itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
    newLayoutParams.isFullSpan = true
    // Assigning through the setter makes the view request a new layout with the changed span.
    itemView.layoutParams = newLayoutParams
    return this
}

fun getRelativeTimeText(date: Date?, context: Context): CharSequence {
    val now = System.currentTimeMillis()
    // A null date counts as now, so it yields the "now" string.
    val givenDate = date?.time ?: System.currentTimeMillis()
    val timeInDiff: CharSequence =
        if (abs(now - givenDate) > DateUtils.MINUTE_IN_MILLIS) {
            DateUtils.getRelativeTimeSpanString(
                givenDate,
                now,
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            ).toString()
        } else {
            context.getString(R.string.comment_time_now)
        }
    return timeInDiff.trim()
}

fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

fun Date.isToday(): Boolean {
    return DateUtils.isToday(time)
}

typealias TabCallback = (Context, Uri, CustomTabsIntent) -> Unit

fun CustomTabsIntent.launchCustomTabUri(
    context: Context,
    url: Uri,
    function: TabCallback? = null
) {
    // Wraps the optional TabCallback in a CustomTabsFallback. With no function, null goes to the
    // launcher.
    val callback =
        function?.let {
            CustomTabsFallback { ctx, u, i -> it(ctx, u, i) }
        }
    CustomTabsLauncher.launch(context, this, url, callback)
}

fun CustomTabsIntent.launchCustomTab(
    context: Context,
    url: String,
    function: TabCallback? = null
) {
    val callback =
        function?.let {
            CustomTabsFallback { ctx, u, i -> it(ctx, u, i) }
        }
    CustomTabsLauncher.launch(context, this, Uri.parse(url), callback)
}

fun Int.maxInt(b: Int): Int {
    return max(this, b)
}

fun Uri.openInCustomTab(context: Context?) {
    if (context == null) return
    try {
        val intent = CustomTabsIntent.Builder()
            .enableUrlBarHiding()
            .setShowTitle(true)
            .addDefaultShareMenuItem()
            .setToolbarColor(MaterialColors.getColor(context, R.attr.colorPrimary, 0))
            .setStartAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out)
            .setExitAnimations(
                context, android.R.anim.slide_in_left, android.R.anim.slide_out_right
            )
            .build()
        intent.launchCustomTabUri(context, this)
    } catch (e: ActivityNotFoundException) {
        Timber.d(e)
    }
}

fun Context.applySurfaceDimColor(db: Int, colorDrawable: ColorDrawable) {
    try {
        colorDrawable.color = ContextCompat.getColor(this, R.color.surface_dim)
    } catch (e: Exception) {
        Timber.d(e)
        // Black is used when the color resource lookup throws.
        colorDrawable.color = Color.BLACK
    }
}

fun RecyclerView.ViewHolder.setFullSpanFalse(): RecyclerView.ViewHolder {
    if (itemView.layoutParams == null) {
        itemView.layoutParams =
            StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }
    val newLayoutParams: StaggeredGridLayoutManager.LayoutParams =
        itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
    // Same layout-param handling as setFullSpanTrue, but the flag is cleared.
    newLayoutParams.isFullSpan = false
    itemView.layoutParams = newLayoutParams
    return this
}

/**
 * The result depends on the device zone: 0 millis is 1970-01-01 in UTC but 1969-12-31 west of UTC.
 */
fun Long.epochMillisToLocalDate(): LocalDate =
    Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()

fun Uri.getStreamSize(contentResolver: ContentResolver): Long {
    // Stays -1 when neither source gives a size.
    var fileSize = -1L
    try {
        // First reads the provider's SIZE column. A missing row or a null value leaves -1.
        contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) fileSize = cursor.getLong(0)
        }
        // Falls back to the descriptor length, which can itself be -1 when unknown. The finally
        // block closes the descriptor even if reading fails.
        if (fileSize < 0) contentResolver.openAssetFileDescriptor(this, "r")?.run {
            try {
                fileSize = length
            } catch (e: Exception) {
                Timber.d(e)
            }
            finally {
                close()
            }
        }
    } catch (e: Exception) {
        Timber.d(e)
    }
    return fileSize
}
