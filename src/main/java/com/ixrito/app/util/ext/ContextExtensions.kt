/*
 * Extension helpers that sit between screens and the Android framework: resolving theme colors,
 * tinting and animating the system bars, launching mail, store, settings and browser screens, and
 * reading file details. The bar helpers pair a color write on the activity window with an
 * insets-controller call that sets icon contrast from the color's lightness. That call goes
 * through getInsetsController, which yields null and does nothing while the fragment has no
 * activity. Launch helpers either catch and log failures with Timber or run inside runSafely,
 * while openAppSettings starts its intent directly.
 */
package com.ixrito.app.util.ext

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.TypedValue
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.color.MaterialColors
import com.google.firebase.FirebaseApp
import com.ixrito.app.ads.stream.DeviceUtils
import com.ixrito.app.util.UserUtil
import com.ixrito.quotes.R

import java.io.File

import timber.log.Timber

@ColorInt
fun Context.resolveThemeColor(
    @AttrRes colorAttr: Int,
    @ColorRes fallback: Int = com.ixrito.quotes.R.color.transparent
): Int {
    // With resolveRefs true, references are followed to the final value, so typedValue.data holds
    // the color itself for a plain color attribute. When the theme lacks the attribute, the
    // fallback resource is read instead, and it is transparent by default.
    val typedValue = TypedValue()
    val resolved = this.theme.resolveAttribute(
        /* resid = */ colorAttr,
        /* outValue = */ typedValue,
        /* resolveRefs = */ true
    )
    return if (resolved) {
        typedValue.data
    } else {
        ContextCompat.getColor(this, fallback)
    }
}

/**
 * Uses the default Firebase app's application context, so no Context is needed from the caller.
 * FirebaseApp must already be initialized, or getInstance throws IllegalStateException.
 */
fun isFirebaseDeviceEligible(): Boolean {
    return FirebaseApp
        .getInstance()
        .applicationContext
        .let { DeviceUtils.isNetworkAvailable(it) }
}

fun Context.isDeviceEligible(): Boolean =
    DeviceUtils.isNetworkAvailable(this)

/**
 * Any exception from getPackageInfo, including NameNotFoundException for an unknown package,
 * counts as not installed.
 */
fun PackageManager.isPackageInstalled(targetPackage: String): Boolean {
    return try {
        this.getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Walks upward recursively, adding the receiver first and then each ancestor to the one shared
 * list. For example, a child inside parent P inside host H yields [child, P, H]. Passing a
 * non-empty list appends after its existing items.
 */
fun Fragment.addFragmentAndParents(list: MutableList<Fragment> = mutableListOf()): MutableList<Fragment> {
    list.add(this)
    parentFragment?.addFragmentAndParents(list)
    return list
}

fun Activity.setStatusBarColor(@ColorInt color: Int) {
    this.window?.statusBarColor = color
}

/**
 * Returns null when the fragment is not attached to a context.
 */
@ColorInt
fun Fragment.getFragmentColor(@ColorRes color: Int): Int? =
    context?.let { ContextCompat.getColor(it, color) }

// Converts a dp value to pixels using the system display density
fun Int.dpToPx(): Int =
    (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Null when the fragment has no activity or the activity has no window.
 */
fun Fragment.getInsetsController(): WindowInsetsControllerCompat? =
    activity?.window?.let { window ->
        WindowCompat.getInsetsController(window, window.decorView)
    }

/**
 * Builds the web store listing from this app's own package name.
 */
fun Context.getPlayStoreUrl(): String =
    "https://play.google.com/store/apps/details?id=${applicationContext.packageName}"

fun Fragment.setNavigationBarColor(@ColorRes color: Int) {
    // A detached fragment gives 0, which is still written to the window and judged for lightness
    // like any other value.
    val navigationBarColor = this.getFragmentColor(color) ?: 0
    // A light background switches the bar icons to dark through setLightNavigationBars, so they
    // stay readable.
    val isBgLight = MaterialColors.isColorLight(navigationBarColor)
    Timber.d("navigationBarColor: $color isLight: $isBgLight")
    this.activity?.window?.navigationBarColor = navigationBarColor
    this.setLightNavigationBars(isBgLight)
}

/**
 * Starts a 200 ms fade on the activity's navigation bar. The icon contrast switches at once to
 * match the target color, not at the end of the fade.
 */
fun Fragment.animateFragmentNavigationBarColor(@ColorInt color: Int) {
    this.activity?.animateNavigationBarColor(color)
    val isBgLight = MaterialColors.isColorLight(color)
    Timber.d("navigationBarColor: $color isLight: $isBgLight")
    this.setLightNavigationBars(isBgLight)
}

fun Fragment.animateFragmentStatusBarColor(@ColorInt color: Int) {
    // Sets the status bar color immediately, with no animator, and then adjusts the status bar
    // icon contrast.
    this.activity?.setStatusBarColor(color)
    val isBgLight = MaterialColors.isColorLight(color)
    Timber.d("navigationBarColor: $color isLight: $isBgLight")
    this.setLightStatusBars(isBgLight)
}

/**
 * Each frame blends from the window's current navigation bar color, read anew on every update,
 * toward the target, so the start point moves as the fade runs. For example, at fraction 0.5 the
 * bar is set halfway between its present color and the target. The animator is started before it
 * is returned, so callers can only cancel it or listen to it.
 */
fun Activity.animateNavigationBarColor(@ColorInt color: Int?): ValueAnimator =
    ValueAnimator.ofFloat(0f, 1f)
        .apply {
            // Duration in milliseconds.
            duration = 200
            addUpdateListener { animator ->
                window.navigationBarColor = ArgbEvaluatorCompat.getInstance().evaluate(
                    /* fraction = */ animator.animatedValue as Float,
                    /* startValue = */ window.navigationBarColor,
                    /* endValue = */ color
                )
            }
        }
        .also { animator -> animator.start() }

fun Fragment.setLightNavigationBars(isLight: Boolean) {
    getInsetsController()?.isAppearanceLightNavigationBars = isLight
}

/**
 * message/rfc822 marks the share as e-mail. recipients is wrapped as a single-address array, and
 * the body text is set only when one is given.
 */
private fun Activity.createEmailIntent(recipients: String, subject: String, text: String?): Intent {
    return ShareCompat
        .IntentBuilder(this)
        .setType("message/rfc822")
        .setEmailTo(arrayOf(recipients))
        .setSubject(subject)
        .apply { if (text != null) setText(text) }
        .intent
}

/**
 * Builds a chooser limited to apps that accept both the rfc822 send intent and a mailto: link,
 * with one copy of the intent pinned to each such package. The first copy becomes the chooser
 * target and the rest go into EXTRA_INITIAL_INTENTS, so three matching apps give one target plus
 * two initial intents. When none match, the unpinned intent is offered to any handler.
 */
fun Activity.sendEmail(
    recipients: String,
    subject: String,
    text: String? = null
) {
    val activity = this
    val emailIntent = activity.createEmailIntent(recipients, subject, text)
    val packageManager: PackageManager = activity.packageManager
    // The apps that resolve ACTION_SENDTO with a mailto: URI form the reference set of mail
    // clients.
    val testIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    val list: List<ResolveInfo> = packageManager.queryIntentActivities(testIntent, 0)

    // Keep only the apps that handle both the e-mail intent and a mailto: link
    val intentList: List<ResolveInfo> = packageManager.queryIntentActivities(emailIntent, 0).filter { resolveInfo ->
        list.any { resolveTestInfo ->
            resolveInfo.activityInfo.packageName == resolveTestInfo.activityInfo.packageName
        }
    }

    // Each app gets its own fresh intent, because setting package on one shared instance would
    // overwrite the earlier ones.
    val mutableIntentList: MutableList<Intent> = mutableListOf()
    intentList.forEach { resolveInfo ->
        val intent: Intent = activity.createEmailIntent(recipients, subject, text).apply {
            `package` = resolveInfo.activityInfo.packageName
        }
        mutableIntentList.add(intent)
    }

    activity.runSafely {
        if (mutableIntentList.isNotEmpty()) {
            // removeAt(0) takes the first pinned intent out of the list, so it is not listed a
            // second time among the initial intents.
            val finalIntent = Intent.createChooser(
                /* target = */ mutableIntentList.removeAt(0),
                /* title = */ activity.getString(R.string.abc_activity_chooser_view_see_all)
            ).apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, mutableIntentList.toTypedArray())
            }
            activity.startActivity(finalIntent)
        } else {
            val finalIntent = Intent.createChooser(
                emailIntent,
                activity.getString(R.string.abc_activity_chooser_view_see_all)
            )
            activity.startActivity(finalIntent)
        }
    }
}

fun Fragment.setLightStatusBars(isLight: Boolean) {
    getInsetsController()?.isAppearanceLightStatusBars = isLight
}

/**
 * First tries the store app with a referrer=rating query. If no activity handles it,
 * ActivityNotFoundException is caught and the web listing from getPlayStoreUrl is opened instead,
 * outside the try.
 */
fun Activity.rateApp() {
    try {
        Uri.parse("https://play.google.com/store/apps/details")
            .let { baseUri ->
                baseUri.buildUpon()
                    .appendQueryParameter("id", packageName)
                    .apply { this.appendQueryParameter("referrer", "rating") }
                    .build()
            }
            .let { intentUri ->
                startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = intentUri
                        `package` = "com.android.vending"
                    }
                )
            }
    } catch (err: ActivityNotFoundException) {
        Timber.d(err)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getPlayStoreUrl())))
    }
}

/**
 * Queries with no projection and reads the DISPLAY_NAME column of the first row. A null cursor
 * yields null. Any exception, for example from an empty cursor or a missing column, is logged and
 * also yields null.
 */
fun Uri.getDisplayNameFromUri(context: Context): String? {
    return try {
        context.contentResolver
            .query(
                /* uri = */ this,
                /* projection = */ null,
                /* selection = */ null,
                /* selectionArgs = */ null,
                /* sortOrder = */ null
            )?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                cursor.getString(nameIndex).also {
                    cursor.close()
                }
            }
    } catch (e: Exception) {
        Timber.d(e)
        null
    }
}

fun File.getMimeType(): String? {
    // The extension is read from the path text, so "/a/b/photo.jpg" gives "jpg", which maps to
    // "image/jpeg". An unknown extension gives null.
    val extension = MimeTypeMap.getFileExtensionFromUrl(path) ?: return null
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}

fun Context.openAppSettings() {
    val context = this
    Intent().apply {
        // Opens this app's details page in system settings, addressed by a package: URI built from
        // the app's own package name.
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts(
            /* scheme = */ "package",
            /* ssp = */ context.packageName,
            /* fragment = */ null
        )
    }.also {
        context.startActivity(it)
    }
}

/**
 * Joins the app name, OS release, device model and brand, the server user id, and a premium tag
 * (added only when UserUtil.isFlagSet is true) into one feedback line.
 */
fun Context.buildFeedbackMessage(): String =
    "[FEEDBACK] ${getString(R.string.app_name)} V:5.9.28 Android: ${Build.VERSION.RELEASE} Model: ${Build.MODEL} ${Build.BRAND} UID:${UserUtil.getServerId()} ${if (UserUtil.isFlagSet()) "(PREMIUM)" else ""}"


/**
 * Shows a long toast unless isLong is false.
 */
fun Context.showToast(text: String, isLong: Boolean = true) {
    Toast.makeText(
        /* context = */ this,
        /* text = */ text,
        /* duration = */ if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    ).show()
}

@ColorInt
fun Context.getThemeColorAttr(@AttrRes colorAttr: Int): Int {
    // Default (placeholder) color when the attribute is missing.
    val fallbackColor = 0xFF_FF00FF.toInt()

    // With a one-entry attribute array, the color sits at index 0. A missing or non-color
    // attribute gives the fallback, and the typed array is recycled after the read.
    return obtainStyledAttributes(intArrayOf(colorAttr)).let { typedArray ->
        typedArray.getColor(
            0,
            fallbackColor
        ).also { typedArray.recycle() }
    }
}

/**
 * A null receiver returns at once, and any launch failure, such as having no browser, is only
 * logged. The toolbar takes the theme's colorPrimary, and the exit animations slide the page out
 * to the right.
 */
fun Context?.openUrlInCustomTab(openUrl: String) {
    val context = this ?: return
    try {
        CustomTabsIntent
            .Builder()
            .enableUrlBarHiding()
            .setShowTitle(true)
            .addDefaultShareMenuItem()
            .setToolbarColor(context.getThemeColorAttr(R.attr.colorPrimary))
            .setExitAnimations(
                context,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .build().launchUrl(context, Uri.parse(openUrl))
    } catch (e: Exception) {
        Timber.d(e)
    }
}
