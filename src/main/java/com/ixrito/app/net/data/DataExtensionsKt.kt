/*
 * Extension helpers that turn server and database models into the values screens and networking
 * code use. Media and avatar URLs pass through resolveFileUrl, and some fall back to another URL
 * when one is empty. Type, level and upload-status checks map missing values to defaults. Counters
 * are turned into compact text. Error helpers parse a failed ApiResponse or Retrofit Response body
 * as JSON into ErrorResponse and from there into ErrorEnum and a string resource, while
 * handleResponse unwraps a response and logs any failure.
 */
package com.ixrito.app.net.data

import android.net.Uri
import com.ixrito.core.data.db.state.model.ItemDB
import logging.Logger2
import com.ixrito.core.data.network.user.model.AvatarResult
import com.ixrito.core.data.network.user.model.UserPrivate
import com.ixrito.core.data.network.user.model.UserPublic
import com.ixrito.core.data.network.item.model.ItemsResult
import app.settings.RemoteConfigPrefs
import com.ixrito.app.util.resolveFileUrl
import app.util.formatCompactCount
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.ItemType
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.SearchContent
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.data.container.UploadState
import com.ixrito.app.net.data.rc.TagConfig
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import retrofit2.Response

const val GIF = "gif"

const val VIDEO = "video"

fun SearchContent.getImageUri(): Uri {
    return Uri.parse(url.resolveFileUrl())
}

fun Tag.getImageUri(): Uri? {
    return url?.resolveFileUrl()?.let {
        Uri.parse(it)
    }
}

fun UserPrivate.getImageUri(): Uri {
    return Uri.parse(avatarUrl.resolveFileUrl())
}

fun UserPublic.getImageUri(): Uri {
    return Uri.parse(avatarUrl.resolveFileUrl())
}

fun AvatarResult.getImageUri(): Uri {
    return Uri.parse(url.resolveFileUrl())
}

fun Item.getThumbUrlForPreview(): String {
    return thumbUrl.resolveFileUrl()
}

/**
 * Falls back to ItemType.IMAGE when the item carries no type.
 */
val Item.type: ItemType
    get() {
        return if (this.type != null) {
            this.type!!
        } else {
            ItemType.IMAGE
        }
    }

/**
 * Uses the full url when no thumbnail is stored, so the preview is never built from an empty
 * string.
 */
fun ItemDB.getThumbUrlForPreview(): String {
    val resultUrl = if (thumbUrl.isEmpty()) {
        url
    } else {
        thumbUrl
    }
    return resultUrl.resolveFileUrl()
}

/**
 * The reverse of the thumbnail helper: uses the thumbnail when the main url is empty.
 */
fun ItemDB.getUrlForMain(): String {
    val resultUrl = if (url.isEmpty()) {
        thumbUrl
    } else {
        url
    }
    return resultUrl.resolveFileUrl()
}

/**
 * The stored int is an index into ItemType.values(), so reordering the enum changes the meaning of
 * saved rows; an index out of range, e.g. -1, gives IMAGE.
 */
val ItemDB.itemType: ItemType
    get() {
        return ItemType.values().getOrElse(this.type) { ItemType.IMAGE }
    }

fun Item.getUrlForMain(): String {
    return url.resolveFileUrl()
}

fun Comment.getUserAvatarUrl(): String {
    return userAvatarUrl.resolveFileUrl()
}

/**
 * An empty animated thumbnail falls back to the static preview from getThumbUrlForPreview.
 */
fun Item.getAnimatedThumbUrlForPreview(): String {
    return animatedThumbUrl.let {
        if (it.isEmpty()) {
            getThumbUrlForPreview()
        } else {
            it
        }
    }.resolveFileUrl()
}

fun Item.getAvatarUrl(): String {
    return userAvatarUrl.resolveFileUrl()
}

fun Comment.getMediaUrl(): String {
    return mediaUrl.resolveFileUrl()
}

fun Item.getShareablePreview(): String {
    return getSharingUrl()
}

/**
 * An empty shareUrl falls back to the main media url.
 */
fun Item.getSharingUrl(): String {
    return shareUrl.let {
        if (it.isEmpty()) {
            getUrlForMain()
        } else {
            it
        }
    }.resolveFileUrl()
}

/**
 * A missing status is treated as still processing.
 */
val Item.uploadState: UploadState
    get() = status ?: UploadState.PROCESSING

/**
 * A full page means more may follow, e.g. requestSize 20 with 20 items gives true and 12 gives
 * false; a last page of exactly 20 still reports true.
 */
fun ItemsResult.hasMoreItems(requestSize: Int): Boolean {
    return items.size == requestSize
}

fun Item.isGIF(): Boolean {
    return type == ItemType.GIF
}

fun Item.isImage(): Boolean {
    return type == ItemType.IMAGE
}

fun Item.isPlayable(): Boolean {
    return (isVideo() || isGIF())
}

fun Item.isPremium(): Boolean {
    return userLevel == Level.PREMIUM
}

fun Item.isUserBanned(): Boolean {
    return userLevel == Level.BANNED
}

fun Item.isVideo(): Boolean {
    return type == ItemType.VIDEO
}

fun Comment.isUserBanned(): Boolean {
    return userLevel == Level.BANNED
}

fun Comment.isUserPremium(): Boolean {
    return userLevel == Level.PREMIUM
}

fun Comment.upvotesFormatted(): String {
    return upvotes.formatCompactCount()
}

fun Comment.downvotesFormatted(): String {
    return downvotes.formatCompactCount()
}

fun UserPublic.isPremium(): Boolean {
    return level == Level.PREMIUM
}

fun UserPublic.isUserBanned(): Boolean {
    return level == Level.BANNED
}

fun UserPublic.upvotesFormatted(): String {
    return receivedUpvotes.formatCompactCount()
}

fun UserPublic.uploadsFormatted(): String {
    return uploadCount.formatCompactCount()
}

fun UserPublic.commentsFormatted(): String {
    return commentCount.formatCompactCount()
}

fun UserPrivate.isPremium(): Boolean {
    return level == Level.PREMIUM
}

fun UserPrivate.isUserBanned(): Boolean {
    return level == Level.BANNED
}

/**
 * Returns the response only if it is an error, so the helpers below return null for success and
 * empty responses.
 */
fun ApiResponse<*>.toApiErrorResponse(): ApiErrorResponse<*>? {
    return if (this is ApiErrorResponse) {
        this
    } else {
        null
    }
}

fun ApiResponse<*>.toErrorResponse(): ErrorResponse? {
    return toApiErrorResponse()?.let {
        it.toErrorResponse()
    }
}

/**
 * Gives UNKNOWN_ERROR both for non-error responses and for error bodies that do not parse.
 */
fun ApiResponse<*>.toErrorResponseEnum(): ErrorEnum {
    return toErrorResponse()?.asEnum() ?: ErrorEnum.UNKNOWN_ERROR
}

fun ApiResponse<*>.toErrorResponseMessage(): String? {
    return toErrorResponse()?.message
}

/**
 * The error message is expected to hold the server's JSON error body; a parse failure is printed
 * and gives null.
 */
fun ApiErrorResponse<*>.toErrorResponse(): ErrorResponse? {
    return try {
        Gson().fromJson(this.errorMessage, object : TypeToken<ErrorResponse>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * A missing or unparsable error body gives null instead of throwing.
 */
fun Response<*>.toErrorResponse(): ErrorResponse? {
    return try {
        Gson().fromJson(this.errorBody()?.charStream(), object : TypeToken<ErrorResponse>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Reified T keeps the target type at runtime so the TypeToken can describe it to Gson.
 */
inline fun <reified T> Response<*>.convertError(): T? =
    try {
        Gson().fromJson(this.errorBody()?.charStream(), object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

/**
 * Accepts a null receiver; null and any code not listed map to the generic server error string.
 */
fun ErrorEnum?.toStringRes(): Int {
    return when (this) {
        ErrorEnum.NOT_AUTHORIZED -> R.string.upload_failed_not_logged_in
        ErrorEnum.CUSTOM_UPLOAD_RULES_NOT_ACCEPTED -> R.string.upload_failed_not_accept_terms
        ErrorEnum.PROFANE_TEXT -> R.string.error_server_profane_text
        ErrorEnum.ILLEGAL_MEDIA_TYPE -> R.string.upload_error_filetype
        ErrorEnum.DUPLICATE_HASH -> R.string.upload_error_duplicated
        ErrorEnum.TOO_SMALL_DIMENSION -> R.string.upload_error_small
        ErrorEnum.TOO_LARGE_FILE_SIZE -> R.string.upload_error_large
        ErrorEnum.TOO_LONG_VIDEO -> R.string.upload_error_video_long
        ErrorEnum.CORRUPT_FILE -> R.string.upload_error_corrupt
        ErrorEnum.EXPLICIT_CONTENT -> R.string.upload_error_explicit
        else -> R.string.error_server_unknown
    }
}

private fun isSpecialTag(tag: String): Boolean {
    return tag.equals(GIF, ignoreCase = true)
            || tag.equals(VIDEO, ignoreCase = true)
}

/**
 * Keeps tags whose name fits maxCharacters, plus gif or video tags of any length, moves those
 * special tags to the front with the stable sort keeping the rest in order, then keeps
 * maxVisibleTags. Example with maxCharacters 5 and maxVisibleTags 2: cats, Video, landscape, dog
 * drops landscape, sorts to Video, cats, dog, and keeps Video, cats.
 */
fun Item.sortTags(tagConfig: TagConfig = RemoteConfigPrefs.getTagConfig()) {
    if (!tagConfig.enabled)  return
    tags = tags.asSequence()
        .filter {
            (tagConfig.maxCharacters - it.name.length >= 0) || isSpecialTag(it.name)
        }.sortedWith { o1, o2 ->
            compareValues(isSpecialTag(o1.name).not(), isSpecialTag(o2.name).not())
        }.take(tagConfig.maxVisibleTags).toList()
}

/**
 * Returns the body on success and null both for an empty response and for an error, so callers
 * cannot tell those two apart from the result. The local functions write to the shared result
 * before it is returned.
 */
fun <T> ApiResponse<T>.handleResponse(analytics: Analytics? = null, additionalTag: String? = null): T? {
    var result: T? = null

    fun handleSuccess(body: T?) {
        result = body
    }

    fun handleError(
        code: Int,
        errorMessage: String,
        from: String? = additionalTag
    ) {
        result = null
        // Refers to the enclosing ApiResponse, so the server JSON is parsed again here. A parsed
        // error is logged by its enum name, otherwise by the raw message.
        val parsedError = this.toErrorResponse()
        val errorResponse =
            parsedError?.let { errorResponse -> Pair("errorCode", errorResponse.asEnum().name) }
                ?: Pair("errorMessage", errorMessage)

        val errorMessageResponse =
            parsedError?.let { errorResponse -> Pair("errorMessage", errorResponse.message) }
                ?: Pair("errorMessage", "$code $errorMessage")
        Logger2.error("server error: $from: ($code) ${errorResponse.second}")

        analytics?.logEventWithPairs("server",
            "from" to from,
            "type" to code,
            errorResponse,
            errorMessageResponse)
    }

    when (this) {
        is ApiEmptyResponse -> handleSuccess(null)
        is ApiSuccessResponse -> handleSuccess(body)
        is ApiErrorResponse -> handleError(code, errorMessage)
    }

    return result
}
