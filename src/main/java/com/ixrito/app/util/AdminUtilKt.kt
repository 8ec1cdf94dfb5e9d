/*
 * Maps an admin moderation command to the request body for the matching admin endpoint: comment,
 * item or user. Each mapper handles only its own group of commands and returns null for any other
 * command. Item feature commands always keep the upload released and add a feature change. User
 * commands either set a role level, reset the name, or change an upload ban.
 */
package com.ixrito.app.util

import com.ixrito.app.net.data.container.CommentStatus
import com.ixrito.app.net.data.container.FeatureState
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadState
import com.ixrito.common.uihelper.AdminCommandInternal
import com.ixrito.core.data.network.admin.model.AdminRequestComment
import com.ixrito.core.data.network.admin.model.AdminRequestItem
import com.ixrito.core.data.network.admin.model.AdminRequestUser
import com.ixrito.core.data.network.admin.model.UploadBanLevel

/**
 * Only the two comment commands produce a body, and both only change the comment's status.
 * Deleting is sent as a REJECTED status, not as a separate removal.
 */
fun AdminCommandInternal.toCommentRequest(): AdminRequestComment? =
        when (this) {
            AdminCommandInternal.COMMENT_DELETE -> {
                AdminRequestComment(CommentStatus.REJECTED)
            }

            AdminCommandInternal.COMMENT_ACCEPT -> {
                AdminRequestComment(CommentStatus.RELEASED)
            }
            else -> null
        }

/**
 * All four feature variants also send RELEASED, so featuring, marking, unfeaturing or unmarking an
 * item also leaves it released.
 */
fun AdminCommandInternal.toItemRequest(): AdminRequestItem? =
        when (this) {
            AdminCommandInternal.ITEM_DELETE -> {
                AdminRequestItem(UploadState.REJECTED)
            }

            AdminCommandInternal.ITEM_ACCEPT -> {
                AdminRequestItem(UploadState.RELEASED)
            }

            AdminCommandInternal.ITEM_FEATURE -> {
                AdminRequestItem(UploadState.RELEASED, FeatureState.INSTANT)
            }

            AdminCommandInternal.ITEM_FEATURE_LATER -> {
                AdminRequestItem(UploadState.RELEASED, FeatureState.MARK)
            }

            AdminCommandInternal.ITEM_FEATURE_REMOVE -> {
                AdminRequestItem(UploadState.RELEASED, FeatureState.UNFEATURE)
            }

            AdminCommandInternal.ITEM_FEATURE_LATER_REMOVE -> {
                AdminRequestItem(UploadState.RELEASED, FeatureState.UNMARK)
            }

            else -> null
        }

/**
 * The level argument is read only for USER_UPLOAD_BAN, and every other branch ignores it. Role
 * changes send the ordinal of a Level constant, so reordering Level's constants changes the number
 * sent.
 */
fun AdminCommandInternal.toUserRequest(level: UploadBanLevel?): AdminRequestUser? =
        when (this) {
            AdminCommandInternal.USER_BAN -> {
                AdminRequestUser(level = Level.BANNED.ordinal)
            }

            AdminCommandInternal.USER_UNBAN -> {
                AdminRequestUser(level = Level.NORMAL.ordinal)
            }

            AdminCommandInternal.USER_RESET_NAME -> {
                AdminRequestUser(resetUserName = true)
            }

            AdminCommandInternal.USER_MAKE_MODERATOR -> {
                AdminRequestUser(level = Level.MOD.ordinal)
            }

            AdminCommandInternal.USER_MAKE_PREMIUM -> {
                AdminRequestUser(level = Level.PREMIUM.ordinal)
            }

            AdminCommandInternal.USER_UPLOAD_BAN -> {
                // A null level yields no request at all. UploadBanLevel.REMOVE sends
                // removeUploadBan = true with no ban code. Any other level sends its code with
                // removeUploadBan = false.
                level?.let {
                    AdminRequestUser(
                        uploadBanLevel = if (level != UploadBanLevel.REMOVE) level.code else null,
                        removeUploadBan = level == UploadBanLevel.REMOVE
                    )
                }
            }

            else -> null
        }
