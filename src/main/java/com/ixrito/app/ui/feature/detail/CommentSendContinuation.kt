/*
 * Sends one comment for the item shown in a detail holder, as a suspend step run on behalf of the
 * view model. It first checks guest verification, login and whether a send is already in flight.
 * It then builds the request through the model and records analytics. After that it either stops
 * to show a media-comment dialog or calls one of two repository create calls, depending on whether
 * the model returned a media request. A successful reply adds the comment to the holder and marks
 * the item commented; any other reply is logged and turned into a message shown to the user.
 */
package com.ixrito.app.ui.feature.detail

import app.user.UserUtil
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.net.data.toErrorResponseMessage
import com.ixrito.app.net.data.toStringRes
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import java.util.Locale
import logging.Logger2
import app.settings.RemoteConfigPrefs
import app.ui.detail.DetailItemViewHolder
import app.ui.detail.UiEvent
import util.getItemTypeLabel
import util.postIfChanged
import util.setIfChanged

internal class CommentSendContinuation(
    private val holder: DetailItemViewHolder?,
    private val model: DetailViewModel,
) {

    suspend fun run() {
        // A null holder ends the send silently, before any check, log or analytics call.
        val holder = holder ?: return

        // Guests get a refreshed user first, and a missing or unverified result prompts
        // verification instead of sending.
        if (UserUtil.isGuestUser()) {
            val user = UserUtil.refreshUser()
            if (user == null || !user.isVerified) {
                model.promptVerification()
                return
            }
        }
        // Verified guests also reach this check, and any user who is not authenticated is sent to
        // login with the comment-send source.
        if (!UserUtil.isAuthenticatedUser()) {
            model.dispatchEvent(UiEvent.LOGIN, Analytics.LoginSource.COMMENT_SEND)
            return
        }
        // A second send is rejected while isSending is true, and a null value counts as not
        // sending.
        if (holder.isSending.value == true) {
            Logger2.info("Comment sent failed... already sending...")
            return
        }

        // commentProgress stays false until the dialog branch or a create call returns, so an
        // exception before then leaves it false.
        holder.commentProgress.setIfChanged(false)

        val request = model.createComment(holder)

        // The gif flag looks only at request.mediaUrl, and type and item are null when the holder
        // has no current item.
        val params = arrayOf(
            "hl" to Locale.getDefault().language,
            "gif" to !request.mediaUrl.isNullOrEmpty(),
            "mentions" to request.mentions.isNotEmpty(),
            "uid" to UserUtil.getServerUserId(),
            "type" to holder.currentItem?.let { getItemTypeLabel(it) },
            "item" to holder.currentItem?.id,
        )
        model.logEventWithParams("user_action_comment_send", *params)
        model.analytics.setUserProperty2("commented", "true")

        val gifRequest = model.uploadMedia(holder)
        // Either a media request or a non-empty media URL counts as a media comment, and unless
        // that dialog is suppressed, the dialog is shown and nothing is sent.
        if (gifRequest != null || request.mediaUrl.isNullOrEmpty().not()) {
            val suppressed = model.detailRepository
                .isDialogSuppressed(DialogType.LIMIT_GIFCOMMENT)
            if (!suppressed) {
                holder.detailViewModel.showDialogType(DialogType.LIMIT_GIFCOMMENT)
                holder.commentProgress.setIfChanged(true)
                return
            }
        }

        try {
            // Both create calls use -1 as the item id when the holder has no current item.
            val newComment: ApiResponse<*> = if (gifRequest != null) {
                model.detailRepository.commentsCreateAsync(
                    holder.currentItem?.id ?: -1,
                    gifRequest,
                    request,
                )
            } else {
                model.detailRepository.commentsCreateAsync2(
                    holder.currentItem?.id ?: -1,
                    request,
                )
            }

            holder.commentProgress.setIfChanged(true)
            Logger2.info("Comment sent...")

            val body = when (newComment) {
                is ApiSuccessResponse<*> -> newComment.body
                is ApiEmptyResponse -> null
                is ApiErrorResponse -> {
                    // With a parsed error body, the analytics pairs carry its enum name and
                    // message; without one, they carry the raw error message and the response
                    // code.
                    val error = newComment.toErrorResponse()
                    val errorCode = if (error != null) {
                        "errorCode" to error.asEnum().name
                    } else {
                        "errorMessage" to newComment.errorMessage
                    }
                    val errorMessage = if (error != null) {
                        "errorMessage" to error.message
                    } else {
                        "errorMessage" to "${newComment.code} ${newComment.errorMessage}"
                    }
                    Logger2.warn("server error: comment create: (${newComment.code}) ${errorCode.second}")
                    model.analytics?.logEventWithPairs(
                        "server",
                        "from" to "comment create",
                        "type" to newComment.code,
                        errorCode,
                        errorMessage,
                    )
                    null
                }
            }

            // Only a success body can be non-null here, so empty and error responses both fall
            // into the failure branch.
            val data = body as Comment?
            if (data != null) {
                Logger2.info("Comment sent: $data")
                holder.addNewComment(data)
                holder.commentSending.postIfChanged(false)
                RemoteConfigPrefs.incrementComments()
                model.detailRepository.changeItemState(
                    oldItem = holder.currentItem,
                    commented = true,
                )
            } else {
                val errorResponseEnum = newComment.toErrorResponseEnum()
                val message = "${errorResponseEnum.name} - ${newComment.toErrorResponseMessage()}"
                Logger2.info("Comment sent failed: $message")

                // The server's own message is shown only for LIMIT_EXCEEDED; otherwise, or when
                // that message is null, a string resource mapped from the enum is used.
                val finalMessage = newComment.toErrorResponseMessage()?.takeIf {
                    errorResponseEnum == ErrorEnum.LIMIT_EXCEEDED
                } ?: holder.itemView.context.getString(errorResponseEnum.toStringRes())

                model.showText(finalMessage)
            }
        } catch (e: Exception) {
            // Exceptions from the create call or the response handling are logged and not
            // rethrown.
            Logger2.error(e)
        }
    }

}
