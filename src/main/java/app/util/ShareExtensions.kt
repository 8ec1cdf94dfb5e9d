/*
 * Builds shareable links, search-index entries, and share or download requests for items, tags and
 * filters. Deep links are built from string resources plus locale and user id query parameters.
 * The link builders wrap them in Firebase Dynamic Link builders, and resolveShareLink blocks on
 * the short-link request. Every caller therefore runs off the main thread or inside withContext,
 * and falls back to the plain deep link when resolution throws. Sharing funnels through
 * launchShareIntent, while downloads go either to the system DownloadManager or to a cached file.
 * Indexing adds or removes Firebase App Indexing entries keyed by the item deep link.
 */
package app.util

import android.app.Activity
import android.app.DownloadManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Environment
import android.text.format.Formatter
import androidx.annotation.WorkerThread
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.appindexing.Action
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.Actions
import com.google.firebase.appindexing.builders.Indexables
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Filter
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.ItemType
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.data.getImageUri
import com.ixrito.app.net.data.getShareablePreview
import com.ixrito.app.net.data.getSharingUrl
import com.ixrito.app.net.data.getThumbUrlForPreview
import com.ixrito.app.net.data.itemType
import com.ixrito.app.net.data.isImage
import com.ixrito.app.net.data.rc.ShareContent
import com.ixrito.app.net.data.rc.ShareType
import com.ixrito.app.receiver.ShareReceiver
import com.ixrito.core.data.db.state.model.ItemDB
import com.ixrito.app.util.ext.BuildExtensionKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import app.settings.RemoteConfigPrefs
import app.user.UserUtil
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Locale
import java.util.Random
import kotlin.math.abs

/**
 * The plain deep link is the starting result. Any exception while building or resolving the short
 * link leaves that deep link in place; a failed Firebase task makes Tasks.await throw, which lands
 * here too. Because resolveShareLink blocks, this function must be called from a background
 * thread.
 */
fun getItemShareUri(item: Item, context: Context): Uri {
    val link = getItemDeepLink(context, item.id)
    var shareUri = link.toUri()

    try {
        val dynamicLink = createItemLinkBuilder(link, item)

        // Get the shortLink created via Firebase.
        shareUri = resolveShareLink(dynamicLink)
    } catch (e: Exception) {
        Logger2.error(e)
    }

    val msg = "Share: $link to $shareUri"
    Logger2.log(msg)

    return shareUri
}

/**
 * Same fallback pattern as getItemShareUri, but for a tag: the plain tag deep link is returned if
 * the dynamic link cannot be resolved. It also blocks the calling thread.
 */
fun getTagShareUri(tag: Tag, context: Context): Uri {
    val link = getTagDeepLink(context, tag.id)
    var shareUri = link.toUri()

    try {
        val dynamicLink = createTagLinkBuilder(link, tag)

        // Get the shortLink created via Firebase.
        shareUri = resolveShareLink(dynamicLink)
    } catch (e: Exception) {
        Logger2.error(e)
    }

    val msg = "Share tag: ${tag.id} link: $link to $shareUri"
    Logger2.log(msg)

    return shareUri
}

fun getItemDeepLink(context: Context, itemId: Int? = null, hl: String = Locale.getDefault().language, uid: String = UserUtil.serverUserId.toString()) = ("https://" +
        context.getString(R.string.deep_link_item) +
        "?hl=$hl" +
        "&userId=$uid")
    .replace("{itemId}", itemId.toString(), ignoreCase = true)

/**
 * Same construction as getItemDeepLink, using the {filterId} placeholder of the filter resource.
 */
fun getFilterDeepLink(context: Context, filterId: Int? = null, hl: String = Locale.getDefault().language, uid: String = UserUtil.serverUserId.toString()) = ("https://" +
        context.getString(R.string.deep_link_filter) +
        "?hl=$hl" +
        "&userId=$uid")
    .replace("{filterId}", filterId.toString(), ignoreCase = true)

/**
 * Same construction as getItemDeepLink, using the {tagId} placeholder of the tag resource.
 */
fun getTagDeepLink(context: Context, tagId: Int? = null, hl: String = Locale.getDefault().language, uid: String = UserUtil.serverUserId.toString()) = ("https://" +
        context.getString(R.string.deep_link_tag) +
        "?hl=$hl" +
        "&userId=$uid")
    .replace("{tagId}", tagId.toString(), ignoreCase = true)


fun getSliceUri(context: Context, itemId: Int?) = "content://${context.applicationContext.packageName}/${itemId}".toUri()

/**
 * Uses the context of the Firebase default app, so FirebaseApp must be initialised before this is
 * called. Adding builds a full Indexable and reports the outcome asynchronously through
 * onItemIndexed. Removing needs only the URL, and the result of the removal task is not observed.
 */
fun updateItemIndex(item: ItemDB, add: Boolean) {
    val app = FirebaseApp.getInstance()
    val context = app.applicationContext
    if (add) {
        val msg = "Index: add ${item.id}"
        Logger2.log(msg)

        val task = FirebaseAppIndex.getInstance(context).update(buildIndexable(item, context))
        task.addOnCompleteListener {
            onItemIndexed(item, context, it)
        }
    } else {
        val msg = "Index: remove item ${item.id}"
        Logger2.log(msg)

        // The uid comes from RemoteConfigPrefs, as in buildIndexable, so the removed URL equals
        // the URL that was indexed; the default UserUtil id would produce a different link.
        val link = getItemDeepLink(context, item.id, uid = RemoteConfigPrefs.userIdPref.valueOrDefault.toString())
        FirebaseAppIndex.getInstance(context).remove(link)
    }
}

/**
 * Completion callback for an index update. A failed task only logs its exception and nothing is
 * retried.
 */
private fun onItemIndexed(item: ItemDB, context: Context, task: Task<Void?>) {
    Logger2.log("Index added ${item.id} status: ${task.isSuccessful} - ${getSliceUri(context, item.id)}")
    if (!task.isSuccessful) {
        Logger2.error(task.exception)
    }
}

/**
 * LINK content is shared as plain text. Every other share type, including FILE_AND_LINK, goes
 * through shareFile and therefore needs a file.
 */
fun shareItemContent(activity: Activity, shareContent: ShareContent) {

    when (shareContent.type) {
        ShareType.LINK -> shareLink(activity, shareContent)
        else -> shareFile(activity, shareContent)
    }
}

fun shareFile(activity: Activity, scrContent: ShareContent) {

    val shareConfig = RemoteConfigPrefs.getShareIos()

    val fileProvider = activity.packageName + ".fileprovider"

    val file = scrContent.file ?: return

    val photoUri = FileProvider.getUriForFile(activity, fileProvider, file)

    val type = activity.contentResolver.getType(photoUri) ?: "*/*"

    // A null template from remote config yields a null message, so the share then carries only the
    // file.
    var msg = if (!UserUtil.isPremium()) {
        if (shareConfig.shareType == ShareType.FILE_AND_LINK) {
            val displayName = UserUtil.displayName
            if (displayName != null && UserUtil.isAuthenticatedUser()) {
                shareConfig.shareMessagePersonalized?.replace("#NAME", displayName)
                    ?.replace("#LINK", scrContent.linkAsString)
            } else {
                shareConfig.shareMessageLink?.replace("#LINK", scrContent.linkAsString)
            }
        } else {
            shareConfig.shareMessage
        }
    } else {
        null
    }

    val msgLog = "Share[URI]: $photoUri"
    Logger2.log(msgLog)

    val contentMsgLog = "Share[${scrContent.type}] type: $type msg: $msg"
    Logger2.log(contentMsgLog)

    val shareIntent = ShareCompat.IntentBuilder(activity)
        .setText(msg)
        .setSubject(msg)
        .setStream(photoUri)
        .setChooserTitle(R.string.detail_share_app_chooser)
        .setType(type)
        .intent
        .apply {
            // EXTRA_TEXT is set only when a message exists, while EXTRA_TITLE is written even when
            // the message is null.
            if (msg != null) {
                putExtra(Intent.EXTRA_TEXT, msg)
            }
            putExtra(Intent.EXTRA_TITLE, msg)

            // Setting data and type together with the read grant lets the receiving app open the
            // content URI. Assigning flags replaces whatever the builder set, and
            // launchShareIntent adds the same grant again.
            setDataAndType(photoUri, type)

            // Permissions setup
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

    // A non-null packageName addresses the intent directly to that app instead of showing a
    // chooser.
    launchShareIntent(activity, type, shareIntent, scrContent.packageName)
}

/**
 * Shares only the link text, optionally to a fixed package; the content's file is not used.
 */
fun shareLink(activity: Activity, scrContent: ShareContent) {
    shareText(activity, scrContent.linkAsString, scrContent.packageName)
}

/**
 * Does nothing for a null activity. Both text and subject are the remote-config share message, and
 * since no package is passed the intent always goes through the chooser.
 */
fun shareApp(activity: Activity?) {
    if (activity != null) {
        val shareMessage = RemoteConfigPrefs.getShareMessage()
        val shareIntent = ShareCompat.IntentBuilder(activity)
            .setText(shareMessage)
            .setSubject(shareMessage)
            .setType("text/plain")
            .intent.apply {
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

        launchShareIntent(activity, "text/plain", shareIntent)
    }
}

/**
 * The text body is always shareText; only the subject varies. Premium users get shareText again as
 * subject, others get the remote-config share message. The log line is written after the launch
 * attempt, whether or not it succeeded.
 */
fun shareText(activity: Activity, shareText: String, packageName: String? = null) {

    val shareMessage = if (UserUtil.isPremium()) {
        shareText
    } else {
        RemoteConfigPrefs.getShareMessage()
    }

    val shareIntent = ShareCompat.IntentBuilder(activity)
        .setText(shareText)
        .setSubject(shareMessage)
        .setType("text/plain")
        .intent

    launchShareIntent(activity, "text/plain", shareIntent, packageName)

    val msgLog = "SHARE[text/plain] msg: $shareText title: $shareText"
    Logger2.log(msgLog)
}

// Without a target package the intent goes through a chooser, otherwise it is sent to that package directly
fun launchShareIntent(activity: Activity, mimeType: String?, _shareIntent: Intent, packageName: String? = null) {
    // Local copy, because a parameter cannot be reassigned when the chooser wraps the intent.
    var shareIntent = _shareIntent
    if (packageName.isNullOrEmpty()) {
        // Since Lollipop MR1, createChooser accepts an IntentSender, so ShareReceiver receives a
        // broadcast naming the chosen target. Older versions get a plain chooser without that
        // callback.
        if (BuildExtensionKt.isAtLeastLollipopMr1()) {
            val receiverIntent = Intent(activity, ShareReceiver::class.java)
            // The share's MIME type travels with the broadcast in the MIME extra.
            receiverIntent.putExtra("MIME", mimeType)
            // Request code 0 and FLAG_UPDATE_CURRENT make every share reuse one PendingIntent,
            // with its MIME extra replaced by the latest call. The chooser fills in the picked
            // target, so the intent stays mutable; FLAG_MUTABLE only exists from S on.
            val intentSender: IntentSender = if (BuildExtensionKt.isAtLeastMarshmallow()) {
                PendingIntent.getBroadcast(
                    activity,
                    0,
                    receiverIntent,
                    (if (ApiLevels.isAtLeastS()) PendingIntent.FLAG_MUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT
                ).intentSender
            } else {
                PendingIntent.getBroadcast(
                    activity,
                    0,
                    receiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                ).intentSender
            }
            shareIntent = Intent.createChooser(
                shareIntent,
                activity.getString(R.string.detail_share_app_chooser),
                intentSender
            ).apply {
                // The app name is passed as referrer name to the receiving app.
                putExtra(Intent.EXTRA_REFERRER_NAME, activity.getString(R.string.app_name))
                // From Oreo on, a fixed third-party component name is attached to the chooser
                // intent.
                if (BuildExtensionKt.isAtLeastOreo()) {
                    putExtra(
                        Intent.EXTRA_COMPONENT_NAME,
                        ComponentName("com.whatsapp", "com.whatsapp.ContactPicker")
                    )
                }
                // From Nougat on, the chooser hides the listed targets: this app's HomeActivity
                // and two upload activities of other apps.
                if (BuildExtensionKt.isAtLeastNougat()) {
                    putExtra(
                        Intent.EXTRA_EXCLUDE_COMPONENTS,
                        arrayOf(
                            ComponentName(
                                activity.application.packageName,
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
            Logger2.log("Share with PendingIntent")
        } else {
            shareIntent = Intent.createChooser(
                shareIntent,
                activity.getString(R.string.detail_share_app_chooser)
            )
            Logger2.log("Share without PendingIntent")
        }
    } else {
        // If the named app is not installed, startActivity below throws ActivityNotFoundException,
        // and the catch only logs it.
        activity.runSafely {
            shareIntent.setPackage(packageName)
            Logger2.log("Share with packageName $packageName")
        }
    }

    try {
        // Added on every path, so the final intent, whether chooser or direct, requests read
        // access to the shared URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(shareIntent)
        // The shared-items counter rises as soon as the activity starts, before the user picks or
        // confirms a target. It is not incremented when starting throws.
        RemoteConfigPrefs.incrementItemsShared()
        Logger2.log("Share done")
    } catch (e: Exception) {
        Logger2.error(e)
    }
}

/**
 * Suspending counterpart of getItemShareUri. The deep link is built on the caller's dispatcher,
 * and the blocking resolution runs on Dispatchers.Default. Any exception yields the plain deep
 * link parsed with Uri.parse.
 */
suspend fun getItemShareLink2(item: Item, context: Context): Uri {
    val link = getItemDeepLink(context, item.id)
    val fallbackUri = Uri.parse(link)


    return withContext(Dispatchers.Default) {

        try {
            val dynamicLink = createItemLinkBuilder(link, item)
            // Get the shortLink created via Firebase.
            resolveShareLink(dynamicLink)

        } catch (e: Exception) {
            Logger2.error(e)
            fallbackUri
        }.also {
            val msgLog = "Share: $link to $it"
            Logger2.log(msgLog)
        }
    }
}

/**
 * Tag version of getItemShareLink2 with the same fallback and logging; the parameter named item is
 * a Tag.
 */
suspend fun getTagShareLink2(item: Tag, context: Context): Uri {
    val link = getTagDeepLink(context, item.id)
    val fallbackUri = link.toUri()

    return withContext(Dispatchers.Default) {
        try {
            val dynamicLink = createTagLinkBuilder(link, item)
            // Get the shortLink created via Firebase.
            resolveShareLink(dynamicLink)

        } catch (e: Exception) {
            Logger2.error(e)
            fallbackUri
        }.also {
            val msgLog = "Share tag: ${item.id} link: $link to $it"
            Logger2.log(msgLog)
        }
    }
}

/**
 * Filter link whose social preview image is the remote-config default share image. Falls back to
 * the plain filter deep link on any exception.
 */
suspend fun getFilterShareLink(item: Filter, context: Context): Uri {
    val link = getFilterDeepLink(context, item.filterId)
    val img = RemoteConfigPrefs.getDefaultSharePreviewImage()
    val fallbackUri = link.toUri()

    return withContext(Dispatchers.Default) {
        try {
            val dynamicLink = createFilterLinkBuilder(link, img, item)
            // Get the shortLink created via Firebase.
            resolveShareLink(dynamicLink)

        } catch (e: Exception) {
            Logger2.error(e)
            fallbackUri
        }.also {
            val msgLog = "Share filter: ${item.filterId} link: $link to $it"
            Logger2.log(msgLog)
        }
    }
}

/**
 * Blocking counterpart of getFilterShareLink; call it off the main thread.
 */
fun buildFilterShareUri(filter: Filter, context: Context): Uri {
    val link = getFilterDeepLink(context, filter.filterId)
    val img = RemoteConfigPrefs.getDefaultSharePreviewImage()
    var shareUri = link.toUri()

    try {
        val dynamicLink = createFilterLinkBuilder(link, img, filter)

        // Get the shortLink created via Firebase.
        shareUri = resolveShareLink(dynamicLink)
    } catch (e: Exception) {
        Logger2.error(e)
    }

    val msg = "Share filter: ${filter.filterId} link: $link to $shareUri"
    Logger2.log(msg)

    return shareUri
}

/**
 * Queues a system download of the item's sharing URL under a subfolder named after the app. Images
 * go to Pictures and anything else to Movies. Returns false for an empty shareUrl, a missing
 * DownloadManager or a failed enqueue. A true result only means the request was queued, not that
 * the download finished.
 */
fun downloadItem(mediaItem: Item, context: Context): Boolean {

    if (mediaItem.shareUrl.isEmpty()) {
        return false
    }


    var url = mediaItem.getSharingUrl()
    val directory =
        if (mediaItem.isImage()) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES
    val name = getSafeAppName(context)

    // Takes the text after the last slash. With no slash, lastIndexOf gives -1, so the whole URL
    // is used; a trailing slash gives an empty name.
    var fileName =
        url.substring((url.lastIndexOf('/') + 1))

    // fall back to a random number when the URL has no file name
    try {
        // Example: app name My App and a URL ending in /a.jpg give MyApp_a.jpg, saved as
        // MyApp/MyApp_a.jpg.
        fileName = if (fileName.isNotEmpty()) {
            "${name}_$fileName"
        } else {
            // Random suffix when the URL has nothing after its last slash.
            val random: Int = Random().nextInt()
            val posRandom = abs(random)
            "${name}_$posRandom"
        }
    } catch (e: Exception) {
        Logger2.error(e)
    }

    val downloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            ?: return false

    val uri = url.toUri()
    val request = DownloadManager.Request(uri)
    request.setDescription(context.getString(R.string.app_name))

    try {
        // This can throw when the public directory cannot be used. The exception is only logged,
        // and the request is still enqueued without this destination.
        request.setDestinationInExternalPublicDir(
            directory,
            "$name/$fileName"
        )
        Logger2.log("Save file to: <29 $directory subPath: $name/$fileName")
    } catch (e: Exception) {
        Logger2.error(e)
    }

    // Lets the media scanner pick up the finished file, and keeps the notification visible after
    // completion.
    request.allowScanningByMediaScanner()
    request.setNotificationVisibility(
        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
    )

    return try {
        downloadManager.enqueue(request)
        true
    } catch (e: Exception) {
        Logger2.error(e)
        false
    }


}

/**
 * Downloads the item's sharing URL into cacheDir/share once and reuses the file on later calls,
 * keyed only by file name. Example: app name My App and a last segment a.mp4 give my_app_a.mp4; a
 * URL without path segments gives a name ending in tmp. After a failed download the partial file
 * is deleted but the File is still returned, so callers must check exists() before sharing it.
 */
suspend fun getLocalFile2(item: Item, context: Context): File {
    return withContext(Dispatchers.IO) {
        val url = item.getSharingUrl()

        val file = File(context.cacheDir, "share")
        // The result of mkdir is ignored; an already existing directory is fine.
        file.mkdir()

        val lastSegment = url.toUri().pathSegments.lastOrNull()
        val filename =
            "${context.getString(R.string.app_name).lowercase(Locale.getDefault()).replace(" ", "_")}_" + (lastSegment ?: "tmp")

        val outputFile = File(file, filename)

        // Downloads only when no file with this name exists yet.
        if (!outputFile.exists()) {
            Logger2.log("Local file is not available: $outputFile")
            try {
                FirebasePerfUrlConnection.openStream(URL(url)).use { input ->
                    FileOutputStream(outputFile).use { output ->
                        input.copyTo(output)
                    }
                }
                val msg = "Local file downloaded (${
                    Formatter.formatFileSize(
                        context,
                        outputFile.length()
                    )
                }: $outputFile)"
                Logger2.log(msg)
            } catch (e: Exception) {
                Logger2.error(e)
                outputFile.delete()
            }

        } else {
            Logger2.log("Local file is already available: $outputFile")
        }
        outputFile
    }
}

/**
 * Tasks.await blocks until the short-link request finishes, and it throws on the main thread or
 * when the task fails; callers catch that and use the plain deep link. When remote config has no
 * share domain, no request is made and the long dynamic link is built locally.
 */
@WorkerThread
private fun resolveShareLink(dynamicLink: DynamicLink.Builder): Uri {
    val shareDomain = RemoteConfigPrefs.getShareIos().shareLinkDomain
    return if (shareDomain != null) {

        val shareDomainUnencoded = RemoteConfigPrefs.getShareIos().shareLinkDomainNotEncoded

        // Get the shortLink created via Firebase.
        val task = dynamicLink.setDomainUriPrefix(shareDomain).buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)

        // Block until the short link request has completed
        Tasks.await(task)

        // Falls back to the long dynamic link when the response carries no short link.
        var shareUri = task.result.shortLink ?: dynamicLink.buildDynamicLink().uri

        if (task.isSuccessful) {
            Logger2.log("created short links: $shareUri -> flowchartLink: ${task.result.previewLink} shareDomain: $shareDomain")

            // A domain containing xn-- is the Punycode form of an internationalised domain. When
            // remote config also supplies the readable form, the encoded domain inside the short
            // link is replaced with it.
            if (shareDomain.contains("xn--") && shareDomainUnencoded != null) {
                shareUri = shareUri.toString().replace(shareDomain, shareDomainUnencoded).toUri()
            }
        } else {
            Logger2.error(task.exception)
        }
        shareUri
    } else {
        dynamicLink.buildDynamicLink().uri
    }

}

/**
 * Filter dynamic link. It opens the app on Android with default parameters and on iOS with the
 * configured bundle and store id, and always forces the redirect. Analytics use campaign filter,
 * the filter name as medium and its id as content. The preview title is the uppercased filter
 * name, or the remote title when the name is empty. The remote description is preferred over the
 * filter's.
 */
private fun createFilterLinkBuilder(link: String, imageUrl: String, filter: Filter): DynamicLink.Builder =
    FirebaseDynamicLinks.getInstance().createDynamicLink()
        .setLink(link.toUri())
        .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
        .setIosParameters(
            DynamicLink.IosParameters.Builder(RemoteConfigPrefs.getShareIosPackage())
                .setAppStoreId(RemoteConfigPrefs.getShareIosId())
                .build()
        )
        .setNavigationInfoParameters(
            DynamicLink.NavigationInfoParameters.Builder()
                .setForcedRedirectEnabled(true)
                .build()
        )
        .setGoogleAnalyticsParameters(
            DynamicLink.GoogleAnalyticsParameters.Builder()
                .setCampaign("filter")
                .setSource("share")
                .setMedium(filter.name)
                .setContent(filter.filterId.toString())
                .build()
        )
        .setSocialMetaTagParameters(
            DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(
                    if (filter.name.isEmpty()) {
                        RemoteConfigPrefs.getShareIos().shareTitle ?: ""
                    } else {
                        filter.name.uppercase(Locale.getDefault())
                    }
                )
                .setDescription(RemoteConfigPrefs.getShareIos().shareDescription ?: filter.desc)
                .setImageUrl(imageUrl.toUri())
                .build()
        )

/**
 * Item dynamic link with the plain deep link as fallback on Android, iPhone and iPad. The
 * analytics medium is video, gif or image by item type. The preview title is the remote template
 * with #TITLE replaced by the item title, or just the item title when no template is set. The
 * preview image is the item's shareable preview.
 */
private fun createItemLinkBuilder(link: String, item: Item): DynamicLink.Builder =
    FirebaseDynamicLinks.getInstance().createDynamicLink()
        .setLink(link.toUri())
        .setAndroidParameters(
            DynamicLink.AndroidParameters.Builder()
                .setFallbackUrl(link.toUri())
                .build()
        )
        .setIosParameters(
            DynamicLink.IosParameters.Builder(RemoteConfigPrefs.getShareIosPackage())
                .setAppStoreId(RemoteConfigPrefs.getShareIosId())
                .setFallbackUrl(link.toUri())
                .setIpadFallbackUrl(link.toUri())
                .build()
        )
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
                .setTitle(RemoteConfigPrefs.getShareIos().shareTitle?.replace("#TITLE", item.title) ?: item.title)
                .setDescription(RemoteConfigPrefs.getShareIos().shareDescription ?: "")
                .setImageUrl(item.getShareablePreview().toUri())
                .build()
        )

/**
 * Tag dynamic link built like the filter one. The description falls back from remote config to the
 * tag description and then to an empty string. The preview image is the tag image or, when there
 * is none, the deep link itself.
 */
private fun createTagLinkBuilder(link: String, tag: Tag): DynamicLink.Builder =
    FirebaseDynamicLinks.getInstance().createDynamicLink()
        .setLink(link.toUri())
        .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
        .setIosParameters(
            DynamicLink.IosParameters.Builder(RemoteConfigPrefs.getShareIosPackage())
                .setAppStoreId(RemoteConfigPrefs.getShareIosId())
                .build()
        )
        .setNavigationInfoParameters(
            DynamicLink.NavigationInfoParameters.Builder()
                .setForcedRedirectEnabled(true)
                .build()
        )
        .setGoogleAnalyticsParameters(
            DynamicLink.GoogleAnalyticsParameters.Builder()
                .setCampaign("tag")
                .setSource("share")
                .setMedium(tag.name)
                .setContent(tag.id.toString())
                .build()
        )
        .setSocialMetaTagParameters(
            DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(
                    if (tag.name.isEmpty()) {
                        RemoteConfigPrefs.getShareIos().shareTitle ?: ""
                    } else {
                        tag.name.uppercase(Locale.getDefault())
                    }
                )
                .setDescription(RemoteConfigPrefs.getShareIos().shareDescription ?: tag.desc ?: "")
                .setImageUrl(tag.getImageUri() ?: link.toUri())
                .build()
        )

/**
 * App name with spaces and ampersands removed, used as folder and file prefix for downloads; A & B
 * becomes AB.
 */
private fun getSafeAppName(context: Context) = context.getString(R.string.app_name).replace(" ", "")
    .replace("&", "")

/**
 * Index title for an Item: its title, or its tag names joined by spaces when the title is empty,
 * followed by the id. An empty title, tags cat and dog, and id 5 give cat dog - 5.
 */
fun Item.getIndexTitle() = "${title.ifEmpty { joinTagNames(this) }} - $id"

/** Builds the indexable for an item from the attributes saved in the model.
 * @param item - The item to be indexed
 */
fun buildIndexable(item: ItemDB, context: Context): Indexable {
    // Uses the RemoteConfigPrefs user id so the indexed URL is the same one that updateItemIndex
    // removes.
    val userId = RemoteConfigPrefs.userIdPref.valueOrDefault.toString()
    val deepLinkBase = getItemDeepLink(context, item.id, uid = userId)

    // Relative thumbnail paths are prefixed with the file server
    var imageUrl = item.getThumbUrlForPreview()
    // A relative thumbnail such as t/1.jpg becomes the default file server string followed by
    // t/1.jpg. Anything starting with http, including https, is kept as is.
    if (!imageUrl.startsWith("http")) {
        imageUrl = context.getString(R.string.default_file_server) + imageUrl
    }

    // Keywords are the app name, every tag and the media type label. The entry is marked as not
    // working offline and points to the item's slice URI.
    return Indexables.textDigitalDocumentBuilder()
        .setName(getIndexName(item))
        .setText(item.username)
        .setUrl(deepLinkBase)
        .setKeywords(
            context.getString(R.string.app_name),
            *item.tags.toTypedArray(),
            getMediaTypeLabel(item)
        )
        .setImage(imageUrl)
        .setDateCreated(item.created)
        .put("id", item.id.toString())
        .put("type", getMediaTypeLabel(item))
        .setMetadata(
            Indexable.Metadata.Builder()
                .setWorksOffline(false)
                .setSliceUri(getSliceUri(context, item.id))
        )
        .build()

}

/**
 * ItemDB counterpart of getIndexTitle; here the tags are joined directly by joinKeywords.
 */
fun getIndexName(item: ItemDB) = "${item.title.ifEmpty { joinKeywords(item) }} - ${item.id}"

fun joinTagNames(item: Item): String = item.tags.joinToString(" ") { it.name }

/**
 * Reads the itemType extension of ItemDB. Anything other than GIF or VIDEO, including unknown
 * types, is labelled IMAGE.
 */
fun getMediaTypeLabel(item: ItemDB) = when (item.itemType) {
    ItemType.GIF -> "GIF"
    ItemType.VIDEO -> "VIDEO"
    else -> "IMAGE"
}

/**
 * Same mapping as getMediaTypeLabel, but read from Item.type.
 */
fun getItemTypeLabel(item: Item) = when (item.type) {
    ItemType.GIF -> "GIF"
    ItemType.VIDEO -> "VIDEO"
    else -> "IMAGE"
}

fun joinKeywords(item: ItemDB): String = item.tags.joinToString(" ")

/**
 * View action named by getIndexTitle. Its deep link uses the default locale and
 * UserUtil.serverUserId, not the RemoteConfigPrefs id used for index entries.
 */
fun buildItemAction(item: Item, context: Context): Action {
    val action = Actions.newView(
        item.getIndexTitle(),
        getItemDeepLink(context, item.id)
    )
    return action
}
