/*
 * Builds and launches Android share flows for items, tags and categories: plain-text or link
 * shares, file shares through a FileProvider URI, public downloads through DownloadManager, and
 * Firebase dynamic links. shareByType dispatches on the remote-config ShareType to shareLink or
 * shareFile, and both fill an Intent and hand it to executeShareIntent, which picks a targeted
 * intent, a chooser with a callback, or a plain chooser, and then counts the share in Settings.
 * Link creation goes from a builder (createItemLinkBuilder or createNamedLinkBuilder) to
 * resolveLink, which blocks on the short-link task. The suspend getShareLink variants run that on
 * Dispatchers.Default, while the create...ShareUri variants block the calling thread. Every link
 * function falls back to the raw deep link URL when resolution throws.
 */
package com.ixrito.app.util.ext

import android.app.Activity
import android.app.DownloadManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.text.format.Formatter
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.core.rc.model.ShareContent
import com.ixrito.app.net.data.rc.ShareType
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.ItemType
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.data.isImage
import com.ixrito.app.net.data.getSharingUrl
import com.ixrito.app.net.data.getShareablePreview
import com.ixrito.app.net.data.itemType
import com.ixrito.app.net.data.type
import com.ixrito.app.receiver.ShareReceiver
import com.ixrito.app.util.UserUtil
import com.ixrito.core.data.db.state.model.ItemDB
import com.ixrito.quotes.R
import com.safedk.android.utils.Logger
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Locale
import java.util.Random
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.ixrito.app.util.ext.BuildExtensionKt.isAtLeastLollipopMr1
import com.ixrito.app.util.ext.BuildExtensionKt.isAtLeastMarshmallow
import com.ixrito.app.util.ext.BuildExtensionKt.isAtLeastNougat
import com.ixrito.app.util.ext.BuildExtensionKt.isAtLeastOreo

/**
 * Only ShareType.LINK sends plain text; every other type, FILE_AND_LINK included, goes through the
 * file path.
 */
fun Activity.shareByType(shareContent: ShareContent) =
    when(shareContent.type) {
        ShareType.LINK -> shareLink(shareContent)
        else -> shareFile(shareContent)
    }

private fun Activity.shareFile(content: ShareContent) {
    val mConfig = RemoteConfigManager.shareConfig
    val fileProviderAuthority: String = packageName + ".fileprovider"
    val fileName = content.file ?: return
    val fileUri = FileProvider.getUriForFile(this@shareFile, fileProviderAuthority, fileName)
    val mimeTypeFile: String = contentResolver.getType(fileUri) ?: "*/*"
    val fileType = mimeTypeFile
    val text = when {
        UserUtil.isFlagSet() -> null
        mConfig.shareType != ShareType.FILE_AND_LINK -> mConfig.shareMessage
        else -> {
            val name = UserUtil.getPreferredName()
            if (name != null && UserUtil.isLoggedIn()) {
                mConfig.shareMessagePersonalized?.replace(
                    "#NAME", name
                )?.replace("#LINK", content.shareLinkText())
            } else {
                mConfig.shareMessageLink?.replace(
                    "#LINK", content.shareLinkText()
                )
            }
        }
    }
    Timber.d("Share[URI]: $fileUri")
    Timber.d("Share[${content.type}] type: $fileType msg: $text")
    val shareIntent: Intent = ShareCompat.IntentBuilder(this)
        .setText(text)
        .setSubject(text)
        .setStream(fileUri)
        .setChooserTitle(R.string.detail_share_app_chooser)
        .setType(fileType)
        .intent
    text?.let {
        shareIntent.putExtra(Intent.EXTRA_TEXT, it)
    }
    shareIntent.putExtra(Intent.EXTRA_TITLE, text)
    // setDataAndType puts the file URI in the intent data as well as the stream extra, so a
    // receiver reading either one finds the file.
    shareIntent.setDataAndType(fileUri, fileType)
    // The read grant lets the receiving app open the content URI; this assignment replaces any
    // flags the builder set.
    shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    // A non-empty content.packageName sends the intent straight to that app instead of showing a
    // chooser.
    executeShareIntent(
        mimeType = fileType,
        _shareIntent = shareIntent,
        packageName = content.packageName
    )
}

private fun Activity.shareLink(content: ShareContent) {
    shareText(shareText = content.shareLinkText(), packageName = content.packageName)
}

fun ShareContent.shareLinkText(): String {
    val mConfig = RemoteConfigManager.shareConfig
    return (if (mConfig.includeHttps) link?.toString() else link?.toString()
        ?.replace("https://", "")) ?: ""
}

/**
 * Does nothing on a null activity. Shares the remote-config shareMessage as plain text, always
 * through the chooser path because no package name is passed.
 */
inline fun Activity?.shareApp() {
    this?.run {
        val shareText: String = RemoteConfigManager.shareMessage
        val shareIntent = ShareCompat.IntentBuilder(this)
            .setText(shareText)
            .setSubject(shareText)
            .setType("text/plain")
            .intent
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        executeShareIntent(
            mimeType = "text/plain",
            _shareIntent = shareIntent
        )
    }
}

fun Activity.shareText(shareText: String, packageName: String? = null) {
    // The subject is the shared text itself when the flag is set, otherwise the remote-config
    // share message.
    val subjectText = when(UserUtil.isFlagSet()) {
        true -> shareText
        false -> RemoteConfigManager.shareMessage
    }
    with(ShareCompat.IntentBuilder(this)) {
        setText(shareText)
        setSubject(subjectText)
        setType("text/plain")
        // intent is read from the builder after the setters above, so they must run first to be
        // part of it.
        executeShareIntent(
            mimeType = "text/plain",
            _shareIntent = intent,
            packageName = packageName
        )
    }
    Timber.d("SHARE[text/plain] msg: $shareText title: $shareText")
}

/**
 * Returns false when the item's shareUrl is empty, when no DownloadManager is available, or when
 * enqueueing throws; true only means the request was queued, not that the file arrived. Images go
 * to the public Pictures directory and everything else to Movies, inside a folder named after the
 * app name with spaces and "&" removed.
 */
inline fun Item.downloadItem(context: Context): Boolean {
    if (shareUrl.isEmpty()) return false
    val shareUrl = getSharingUrl()
    val type = if (isImage()) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES
    val appName = context.getString(R.string.app_name).replace(" ", "").replace("&", "")
    // The file name is the URL's last path segment prefixed with that folder name; a URL ending in
    // "/" gives an empty segment, and a random number is used instead. Example: app name "My App"
    // and URL ".../media/42.jpg" give the sub-path "MyApp/MyApp_42.jpg".
    var fileName = shareUrl.substring(shareUrl.lastIndexOf('/') + 1)
    try {
        fileName = when (fileName.isNotEmpty()) {
            true -> appName + "_" + fileName
            else -> appName + "_" + Math.abs(Random().nextInt())
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
    val dm: DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        ?: return false
    val request = DownloadManager.Request(Uri.parse(shareUrl))
    request.setDescription(context.getString(R.string.app_name))
    // If the destination cannot be set, the error is only logged and the request is still enqueued
    // without that destination.
    try {
        request.setDestinationInExternalPublicDir(type, "$appName/$fileName")
        Timber.d("Save file to: <29 $type subPath: $appName/$fileName")
    } catch (e: Exception) {
        Timber.e(e)
    }
    request.allowScanningByMediaScanner()
    // The system shows a notification during the download and keeps it after completion.
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

    return try {
        dm.enqueue(request)
        true
    } catch (e: Exception) {
        Timber.e(e)
        false
    }
}

/**
 * Builds, without resolving, a dynamic link for one item. The deep link is the target and also the
 * fallback on Android, iPhone and iPad, and forced redirect is on. Analytics use campaign "item",
 * a medium from the item type and the item id as content. The social title is the shareTitle
 * template with "#TITLE" replaced, or the plain item title when no template exists.
 */
private fun createItemLinkBuilder(
    deepLink: String,
    item: Item
): DynamicLink.Builder {
    val androidParams = DynamicLink.AndroidParameters.Builder()
        .setFallbackUrl(Uri.parse(deepLink))
        .build()
    val iOSParams = DynamicLink.IosParameters.Builder(RemoteConfigManager.shareIosPackage)
        .setAppStoreId(RemoteConfigManager.shareIosId)
        .setFallbackUrl(Uri.parse(deepLink))
        .setIpadFallbackUrl(Uri.parse(deepLink))
        .build()
    return FirebaseDynamicLinks.getInstance().createDynamicLink()
        .setLink(Uri.parse(deepLink))
        .setAndroidParameters(androidParams)
        .setIosParameters(iOSParams)
        .setNavigationInfoParameters(
            DynamicLink.NavigationInfoParameters.Builder()
                .setForcedRedirectEnabled(true)
                .build()
        )
        .setGoogleAnalyticsParameters(
            DynamicLink.GoogleAnalyticsParameters.Builder()
                .setCampaign("item")
                .setSource("share")
                .setMedium(
                    when (item.type) {
                        ItemType.VIDEO -> "video"
                        ItemType.GIF -> "gif"
                        else -> "image"
                    }
                )
                .setContent(item.id.toString())
                .build()
        )
        .setSocialMetaTagParameters(
            DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(RemoteConfigManager.shareConfig.shareTitle
                    ?.replace("#TITLE", item.title) ?: item.title)
                .setDescription(RemoteConfigManager.shareConfig.shareDescription ?: "")
                .setImageUrl(Uri.parse(item.getShareablePreview()))
                .build()
        )
}

/**
 * Same link shape for tags and categories, but with no fallback URLs. The title is the upper-cased
 * name, or the remote shareTitle (or "") when the name is empty. A remote description takes
 * precedence over the passed one. The preview image URL is the deep link itself.
 */
private fun createNamedLinkBuilder(
    deepLink: String,
    name: String,
    id: String,
    description: String?
): DynamicLink.Builder {
    val androidParams = DynamicLink.AndroidParameters.Builder()
        .build()
    val iOSParams = DynamicLink.IosParameters.Builder(RemoteConfigManager.shareIosPackage)
        .setAppStoreId(RemoteConfigManager.shareIosId)
        .build()
    return FirebaseDynamicLinks.getInstance().createDynamicLink()
        .setLink(Uri.parse(deepLink))
        .setAndroidParameters(androidParams)
        .setIosParameters(iOSParams)
        .setNavigationInfoParameters(
            DynamicLink.NavigationInfoParameters.Builder()
                .setForcedRedirectEnabled(true)
                .build()
        )
        .setGoogleAnalyticsParameters(
            DynamicLink.GoogleAnalyticsParameters.Builder()
                .setCampaign("tag")
                .setSource("share")
                .setMedium(name)
                .setContent(id)
                .build()
        )
        .setSocialMetaTagParameters(
            DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(if(name.isEmpty()) (RemoteConfigManager.shareConfig.shareTitle ?: "") else name.uppercase(Locale.getDefault()))
                .setDescription(RemoteConfigManager.shareConfig.shareDescription
                    ?: description ?: "")
                .setImageUrl(Uri.parse(deepLink))
                .build()
        )
}

/**
 * Without a configured shareLinkDomain it returns the long link built locally, with no network
 * call. Otherwise it requests a SHORT-suffix link and blocks the current thread in Tasks.await, so
 * it must not run on the main thread. Tasks.await throws ExecutionException when the task fails
 * and InterruptedException when interrupted, and every caller catches both.
 */
@Throws(InterruptedException::class, ExecutionException::class)
private fun DynamicLink.Builder.resolveLink(): Uri {
    val shareDomain = RemoteConfigManager.shareConfig.shareLinkDomain
        ?: return buildDynamicLink().uri
    val shareDomainNotEncoded =
        RemoteConfigManager.shareConfig.shareLinkDomainNotEncoded
    val shortLinkTask = setDomainUriPrefix(shareDomain)
        .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
    Tasks.await(shortLinkTask)
    // Falls back to the locally built long link when the result has no short link.
    var returnUri: Uri = shortLinkTask.result.shortLink ?: buildDynamicLink().uri
    if (shortLinkTask.isSuccessful) {
        val flowchartLink = shortLinkTask.result.previewLink
        Timber.d("created short links: $returnUri -> flowchartLink: $flowchartLink shareDomain: $shareDomain")
        // show the readable domain instead of its punycode form
        if (shareDomain.contains("xn--") && shareDomainNotEncoded != null) {
            // A plain text replacement, so shareDomain must appear in the short link exactly as
            // configured for the swap to take effect.
            returnUri = Uri.parse(returnUri.toString()
                .replace(shareDomain, shareDomainNotEncoded))
        }
    } else {
        Timber.e(shortLinkTask.exception)
    }
    return returnUri
}

/**
 * VIDEO and GIF map to their own labels; every other type reads "IMAGE".
 */
inline fun Item.typeLabel(): String = when(type) {
    ItemType.VIDEO -> "VIDEO"
    ItemType.GIF -> "GIF"
    else -> "IMAGE"
}

/**
 * Same mapping as Item.typeLabel, read from the stored item type.
 */
inline fun ItemDB.typeLabel(): String = when(itemType) {
    ItemType.GIF -> "GIF"
    ItemType.VIDEO -> "VIDEO"
    else -> "IMAGE"
}

/**
 * Tags joined by single spaces; an empty tag list gives "".
 */
inline fun ItemDB.joinTags(): String = tags.joinToString(" ")

/**
 * Falls back to the joined tags when the title is empty. Example: title "", tags [a, b], id 7
 * gives "a b - 7".
 */
inline fun ItemDB.formatTitle(): String {
    return "${title.ifEmpty { joinTags() }} - $id"
}

private fun startActivityWithLog(
    activity: Activity,
    shareIntent: Intent?
) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
    // A null intent is ignored and no activity is started.
    if (shareIntent == null) return
    activity.startActivity(shareIntent)
}

/**
 * With a non-empty packageName, the intent goes straight to that app with no chooser, and
 * setPackage runs inside runSafely. When isAtLeastLollipopMr1() holds, a chooser is built with an
 * IntentSender, so the picked target is broadcast to ShareReceiver along with a "MIME" extra.
 * Otherwise a plain chooser is shown with no callback.
 */
fun Activity.executeShareIntent(
    mimeType: String?,
    _shareIntent: Intent,
    packageName: String? = null
) {
    val launchIntent  = if(!packageName.isNullOrEmpty()) {
        runSafely {
            _shareIntent.setPackage(packageName)
            Timber.d("Share with packageName $packageName")
        }
        _shareIntent
    } else if(isAtLeastLollipopMr1()) {
        val pendingIntent = Intent(this, ShareReceiver::class.java)
        pendingIntent.putExtra("MIME", mimeType)
        val sender = when {
            isAtLeastMarshmallow() -> {
                // The chooser fills in the picked target, so the intent stays mutable; FLAG_MUTABLE
                // only exists from S on. Request code 0
                // with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its MIME extra on
                // every share.
                PendingIntent.getBroadcast(
                    this, 0, pendingIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
                ).intentSender
            }
            else -> {
                // Same broadcast with only FLAG_UPDATE_CURRENT, since the mutability flag is not
                // passed on these versions.
                PendingIntent.getBroadcast(
                    this, 0, pendingIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                ).intentSender
            }
        }
        val chooserIntent = Intent.createChooser(
            _shareIntent,
            getString(R.string.detail_share_app_chooser),
            sender
        ).apply {
            // Marks this app's package as the referrer, in the android-app URI form.
            putExtra(
                Intent.EXTRA_REFERRER_NAME,
                "android-app://${applicationContext.packageName}"
            )
            if (isAtLeastOreo()) {
                putExtra(
                    Intent.EXTRA_COMPONENT_NAME,
                    ComponentName(
                        "com.whatsapp",
                        "com.whatsapp.ContactPicker"
                    )
                )
            }
            // Hides this app's own HomeActivity and two upload activities of other apps from the
            // chooser list.
            if (isAtLeastNougat()) {
                putExtra(
                    Intent.EXTRA_EXCLUDE_COMPONENTS, arrayOf<Parcelable>(
                        ComponentName(
                            application.packageName,
                            "com.ixrito.app.ui.feature.homeactivity.HomeActivity"
                        ),
                        ComponentName(
                            "com.google.android.apps.photos",
                            "com.google.android.apps.photos.uploadtoalbum.UploadContentActivity"
                        ),
                        ComponentName(
                            "com.google.android.apps.docs",
                            "com.google.android.apps.docs.shareitem.UploadMenuActivity"
                        )
                    )
                )
            }
        }
        Timber.d("Share with PendingIntent")
        chooserIntent
    } else {
        Timber.d("Share without PendingIntent")
        Intent.createChooser(
            _shareIntent,
            getString(R.string.detail_share_app_chooser)
        )
    }

    // Starting the activity comes before the share is counted. If startActivity throws, for
    // example when a targeted package is not installed, the share is not counted and the error is
    // only logged.
    try {
        launchIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityWithLog(this, launchIntent)
        Settings.incrementItemsShared()
        Timber.d("Share done")
    } catch (e: Exception) {
        Timber.e(e)
    }
}

inline fun Context.buildItemDeepLink(
    id: Int? = null,
    hl: String = Locale.getDefault().language,
    uid: String = UserUtil.getServerId().toString()
) = "https://${getString(R.string.deep_link_item)}?hl=$hl&userId=$uid"
    .replace("{itemId}", id.toString(), true)

/**
 * Same scheme for tags, using the deep_link_tag resource and an "{id}" placeholder.
 */
inline fun Context.buildTagDeepLink(
    id: Int? = null,
    hl: String = Locale.getDefault().language,
    uid: String = UserUtil.getServerId().toString()
) = "https://${getString(R.string.deep_link_tag)}?hl=$hl&userId=$uid"
    .replace("{id}", id.toString(), true)

/**
 * Same scheme for categories, using the deep_link_category resource and an "{id}" placeholder.
 */
inline fun Context.buildCategoryDeepLink(
    id: Int? = null,
    hl: String = Locale.getDefault().language,
    uid: String = UserUtil.getServerId().toString()
) = "https://${getString(R.string.deep_link_category)}?hl=$hl&userId=$uid"
    .replace("{id}", id.toString(), true)

/**
 * Downloads are cached by file name under cacheDir/share, and an existing file is reused without
 * downloading again. Returns null when the download failed.
 */
suspend fun Item.getLocalFile(context: Context) : File? = withContext(Dispatchers.IO) {
    val shareUrl = getSharingUrl()
    // mkdir creates only the last level, and its result is ignored; if the folder is missing, the
    // write fails and the function returns null.
    val shareDir = File(context.cacheDir, "share").also {
        it.mkdir()
    }

    // The lower-cased app name with underscores for spaces, plus the URL's last path segment, or
    // "tmp" when there is none. Two URLs ending in the same segment therefore share one cache
    // file. Example: app "My App" and URL ".../a/7.mp4" give "my_app_7.mp4".
    val fileName = "${
        context.getString(R.string.app_name).lowercase(Locale.getDefault()).replace(" ", "_")
    }_${Uri.parse(shareUrl).pathSegments.lastOrNull() ?: "tmp"}"
    val targetFile = File(shareDir, fileName)
    if (!targetFile.exists()) {
        Timber.d("Local file is not available: $targetFile")
        try {
            val url = URL(shareUrl)
            url.openStream().use { `is` ->
                FileOutputStream(targetFile).use { os -> `is`.copyTo(os) }
            }
            Timber.d("Local file downloaded (${
                Formatter.formatFileSize(context, targetFile.length())
            }: $targetFile)")
        } catch (e: Exception) {
            Timber.e(e)
            // A partly written file is deleted, so the next call downloads again instead of
            // reusing a truncated copy.
            targetFile.delete()
        }
    } else {
        Timber.d("Local file is already available: $targetFile")
    }
    // Null when the download failed and the file was removed.
    targetFile.takeIf { it.exists() }
}

/**
 * Starts from the raw category deep link and replaces it with resolveLink's result on
 * Dispatchers.Default, because resolveLink blocks. Any exception leaves the raw deep link as the
 * result.
 */
suspend fun Category.getShareLink(context: Context): Uri {
    val deepLinkUrl = context.buildCategoryDeepLink(id)
    var returnUri: Uri = Uri.parse(deepLinkUrl)
    withContext(Dispatchers.Default) {
        try {
            val builder = createNamedLinkBuilder(
                deepLink = deepLinkUrl,
                name = name,
                id = id.toString(),
                description = desc
            )
            returnUri = builder.resolveLink()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    Timber.d("Share category: $id link: $deepLinkUrl to $returnUri")
    return returnUri
}

/**
 * Same flow for an item, using the item link builder with its type-based analytics and preview
 * image.
 */
suspend fun Item.getShareLink(context: Context): Uri {
    val deepLinkUrl = context.buildItemDeepLink(id)
    var returnUri: Uri = Uri.parse(deepLinkUrl)
    withContext(Dispatchers.Default) {
        try {
            val builder = createItemLinkBuilder(
                deepLink = deepLinkUrl,
                item = this@getShareLink
            )
            returnUri = builder.resolveLink()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    Timber.d("Share: $deepLinkUrl to $returnUri")
    return returnUri
}

/**
 * Same flow for a tag, using the named link builder with the tag's name and description.
 */
suspend fun Tag.getShareLink(context: Context): Uri {
    val deepLinkUrl = context.buildTagDeepLink(id)
    var returnUri: Uri = Uri.parse(deepLinkUrl)
    withContext(Dispatchers.Default) {
        try {
            val builder = createNamedLinkBuilder(
                deepLink = deepLinkUrl,
                name = name,
                id = id.toString(),
                description = desc
            )
            returnUri = builder.resolveLink()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    Timber.d("Share tag: $id link: $deepLinkUrl to $returnUri")
    return returnUri
}

/**
 * Blocking counterpart of Category.getShareLink: it resolves on the calling thread, so call it off
 * the main thread whenever a shareLinkDomain is configured.
 */
fun Category.createCategoryShareUri(context: Context): Uri {
    val deepLinkUrl = context.buildCategoryDeepLink(id)
    var returnUri: Uri = Uri.parse(deepLinkUrl)
    try {
        returnUri = createNamedLinkBuilder(
            deepLink = deepLinkUrl,
            name = name,
            id = id.toString(),
            description = desc
        ).resolveLink()
    } catch (e: Exception) {
        Timber.e(e)
    }
    Timber.d("Share category: $id link: $deepLinkUrl to $returnUri")
    return returnUri
}

/**
 * Blocking counterpart of Item.getShareLink, with the same thread rule and the same fallback to
 * the raw deep link.
 */
fun Item.createItemShareUri(context: Context): Uri {
    val deepLinkUrl = context.buildItemDeepLink(id)
    var returnUri: Uri = Uri.parse(deepLinkUrl)
    try {
        returnUri = createItemLinkBuilder(
            deepLink = deepLinkUrl,
            item = this
        ).resolveLink()
    } catch (e: Exception) {
        Timber.e(e)
    }
    Timber.d("Share: $deepLinkUrl to $returnUri")
    return returnUri
}

/**
 * Blocking counterpart of Tag.getShareLink, with the same thread rule and the same fallback to the
 * raw deep link.
 */
fun Tag.createTagShareUri(context: Context): Uri {
    val deepLinkUrl = context.buildTagDeepLink(id)
    var returnUri: Uri = Uri.parse(deepLinkUrl)
    try {
        returnUri = createNamedLinkBuilder(
            deepLink = deepLinkUrl,
            name = name,
            id = id.toString(),
            description = desc
        ).resolveLink()
    } catch (e: Exception) {
        Timber.e(e)
    }
    Timber.d("Share tag: $id link: $deepLinkUrl to $returnUri")
    return returnUri
}
