/*
 * Holds Android helpers for activities and fragments: feedback email through a chooser limited to
 * mail apps, the store listing, file MIME types and content display names, theme colors, and
 * status and navigation bar tinting. The bar helpers set a color on the activity's window and then
 * choose light or dark bar icons from MaterialColors.isColorLight through the window's insets
 * controller. That controller is null when the fragment has no activity or window, so the
 * appearance step is then skipped.
 */
package app.util

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.util.TypedValue
import android.webkit.MimeTypeMap
import androidx.annotation.AnyThread
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.color.MaterialColors
import com.google.firebase.FirebaseApp
import app.device.DeviceChecker
import app.user.UserUtil
import logging.Logger2
import java.io.File

/**
 * Only apps that both handle the message/rfc822 send intent and answer a plain mailto: SENDTO
 * query are offered, and each gets its own copy of the email intent pinned to its package.
 */
fun Activity.sendEmailChooser(
    recipients: String,
    subject: String,
    body: String? = null
) {
    val email = buildEmailIntent(recipients, subject, body)

    var chooserIntents: MutableList<Intent>? = null

    with(packageManager) {
        val baseEmailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        val resInfo = queryIntentActivities(email, 0)
        val mailtoHandlers = queryIntentActivities(baseEmailIntent, 0)
        val picked = mutableListOf<ResolveInfo>()

        for (info in resInfo) {
            val match = mailtoHandlers.any { it.activityInfo.packageName == info.activityInfo.packageName }
            if (match) {
                picked.add(info)
            }
        }

        val mine = picked.map {
            buildEmailIntent(recipients, subject, body).apply {
                setPackage(it.activityInfo.packageName)
            }
        }
        chooserIntents = mine.toMutableList()
    }

    runSafely {
        // The first pinned intent becomes the chooser's main target and the rest go in as initial
        // intents, e.g. three matching apps give one target plus two extras; with no match the
        // chooser gets the unpinned email intent.
        val intent = if (chooserIntents!!.isNotEmpty()) {
            Intent.createChooser(
                chooserIntents!!.removeAt(0),
                getString(com.ixrito.app.R.string.abc_activity_chooser_view_see_all)
            ).apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, chooserIntents!!.toTypedArray())
            }
        } else {
            Intent.createChooser(
                email,
                getString(com.ixrito.app.R.string.abc_activity_chooser_view_see_all)
            )
        }

        startActivity(intent)
    }
}

fun Activity.buildEmailIntent(
    recipients: String,
    subject: String,
    body: String?
): Intent =
    ShareCompat.IntentBuilder(this)
        .setType("message/rfc822")
        .setEmailTo(arrayOf(recipients))
        .setSubject(subject).apply {
            // Without a body no text extra is set at all.
            if (body != null) setText(body)
        }.intent

@ColorInt
fun Fragment.resolveColor(@ColorRes id: Int): Int? {
    return context?.run { ContextCompat.getColor(this, id) }
}

/**
 * Uses the system display density rather than a context's, and truncates toward zero, e.g. 3 dp at
 * density 2.625 is 7.875, giving 7 px.
 */
fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

fun Fragment.setNavigationBarColorRes(@ColorRes id: Int) {
    // A fragment with no context resolves no color, so the bar falls back to transparent.
    @ColorInt val color = resolveColor(id) ?: Color.TRANSPARENT
    val isLight = MaterialColors.isColorLight(color)
    Logger2.info("navigationBarColor: $id isLight: $isLight")
    activity?.run {
        window?.navigationBarColor = color
    }
    setNavigationBarLightAppearance(isLight)
}

fun Activity.rateApp() {
    try {
        val mPackageName = packageName
        val builder = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
        builder.appendQueryParameter("id", mPackageName)
        builder.appendQueryParameter("referrer", "rating")

        // First targets the store app by package; if no activity handles that,
        // ActivityNotFoundException is logged and the same listing is opened as a plain VIEW of
        // the web URL for any handler.
        startActivity(Intent("android.intent.action.VIEW").apply {
            data = builder.build()
            `package` = "com.android.vending"
        })
    } catch (e: ActivityNotFoundException) {
        Logger2.error(e)
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getPlayStoreUrl())
            )
        )
    }
}

fun Context.getPlayStoreUrl(): String {
    val mPackageName = applicationContext.packageName
    return "https://play.google.com/store/apps/details?id=$mPackageName"
}

inline fun Activity.animateNavigationBarColor(
    @ColorInt color: Int?
): ValueAnimator {
    // Drives a 0 to 1 fraction over 200 ms. Each frame rereads the bar's current color and blends
    // it toward the target by that fraction, so at fraction 1 the bar equals the target. The
    // animator is returned so the caller can cancel it.
    val evaluator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        duration = 200
        addUpdateListener {
            updateNavigationBarColor(color, it as ValueAnimator)
        }
    }
    evaluator.start()
    return evaluator
}

fun Activity.updateNavigationBarColor(@ColorInt color: Int?, animator: ValueAnimator) {
    val view = window
    val curColor = view.navigationBarColor
    val newColor = ArgbEvaluatorCompat.getInstance()
        .evaluate(animator.animatedValue as Float, curColor, color)
    view.navigationBarColor = newColor
}

/**
 * Recurses up the parentFragment chain and adds this fragment first, so the list runs from this
 * fragment out to the outermost one; the list passed in is appended to and returned.
 */
fun Fragment.collectFragmentAncestors(list: MutableList<Fragment> = mutableListOf()): MutableList<Fragment> {
    list.add(this)
    parentFragment?.collectFragmentAncestors(list)

    return list
}

fun File.getMimeType(): String? {
    // The extension is read from the path treated as a URL, and an extension MimeTypeMap does not
    // know yields null.
    val extension = MimeTypeMap.getFileExtensionFromUrl(this.path)
    if (extension != null) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
    return null
}


fun Uri.getDisplayName(context: Context): String? {
    try {
        // Reads the display name column of the first row; a null cursor skips the block and any
        // exception is logged, and both cases end in null.
        context.contentResolver?.query(this, null, null, null, null)?.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            it.moveToFirst()
            val name = it.getString(nameIndex)
            it.close()

            return name
        }
    } catch (e: Exception) {
        Logger2.error(e)
    }
    return null
}

fun Fragment.getInsetsController(): WindowInsetsControllerCompat? =
    activity?.run {
        // This returns null from the whole function when the activity has no window.
        val window = window ?: return null
        WindowCompat.getInsetsController(window, window.decorView)
    }


fun Fragment.applyStatusBarColor(@ColorInt color: Int) {
    activity?.setStatusBarColor(color)
    val isLight = MaterialColors.isColorLight(color)
    Logger2.info("navigationBarColor: $color isLight: $isLight")
    setStatusBarLightAppearance(isLight)
}

@SuppressLint("RestrictedApi")
fun Fragment.applyNavigationBarColor(@ColorInt color: Int) {
    activity?.animateNavigationBarColor(color)
    val isLight = MaterialColors.isColorLight(color)
    Logger2.info("navigationBarColor: $color isLight: $isLight")
    setNavigationBarLightAppearance(isLight)
}

@AnyThread
fun isInternalBuild(): Boolean {
    // Takes the application context from the default FirebaseApp, so Firebase must be initialized
    // before the call.
    val app = FirebaseApp.getInstance().applicationContext
    return DeviceChecker.check(app)
}

fun Context.isInternalBuildFor(): Boolean {
    return DeviceChecker.check(this)
}

@ColorInt
fun Context.resolveThemeColor(
    @AttrRes colorAttr: Int,
    @ColorRes defaultColor: Int = com.ixrito.app.R.color.transparent
): Int {
    val typedValue = TypedValue()
    val theme = theme
    // With resolveRefs true, references are followed and the color is read from typedValue.data;
    // if the theme lacks the attribute, the defaultColor resource is used.
    val resolved = theme.resolveAttribute(colorAttr, typedValue, true)
    val color = if (resolved) {
        typedValue.data
    } else {
        ContextCompat.getColor(this, defaultColor)
    }
    return color
}

fun PackageManager.isPackageInstalled(targetPackage: String): Boolean {
    try {
        // Any exception from the lookup, including the not-found case, counts as not installed.
        this.getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
        return true
    } catch (e: Exception) {

    }
    return false
}

/**
 * Builds one line holding the app name, a fixed version label, the OS release, the device model
 * and brand, the server user id, and a premium tag for premium users only.
 */
fun Context.buildFeedbackInfo(): String {
    return "[FEEDBACK] ${getString(com.ixrito.app.R.string.app_name)} ${
        "V:5.7.32"
    } " +
            "Android: ${Build.VERSION.RELEASE} " +
            "Model: ${Build.MODEL} " +
            "${Build.BRAND} " +
            "UID:${UserUtil.serverUserId} " +
            if (UserUtil.isPremium()) "(PREMIUM)" else ""
}

fun Fragment.setNavigationBarLightAppearance(lightAppearance: Boolean) {
    getInsetsController()?.isAppearanceLightNavigationBars = lightAppearance
}

fun Fragment.setStatusBarLightAppearance(lightAppearance: Boolean) {
    getInsetsController()?.isAppearanceLightStatusBars = lightAppearance
}

fun Activity.setStatusBarColor(@ColorInt color: Int) {
    window?.statusBarColor = color
}
