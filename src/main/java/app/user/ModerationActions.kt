/*
 * Translates an AdminAction into the request body for a user, item or comment update. Each of the
 * three mappers covers its own group of actions and returns null for any other action, so callers
 * can try them in turn and use whichever gives a non-null body.
 */
package app.user

import app.admin.AdminAction
import app.admin.AdminRequestComment
import com.ixrito.core.data.network.admin.model.AdminRequestItem
import app.admin.AdminRequestUser
import app.admin.BanTime
import com.ixrito.app.net.data.container.CommentStatus
import com.ixrito.app.net.data.container.FeatureState
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadState

/**
 * Levels are sent as Level ordinals, so reordering Level's constants changes the values sent.
 */
fun AdminAction.toUserUpdate(reason: BanTime?): AdminRequestUser? {
    return when (this) {
        AdminAction.USER_BAN -> {
            AdminRequestUser(
                level = Level.BANNED.ordinal
            )
        }
        AdminAction.USER_UNBAN -> {
            AdminRequestUser(
                level = Level.NORMAL.ordinal
            )
        }
        AdminAction.USER_MAKE_MODERATOR -> {
            AdminRequestUser(
                level = Level.MOD.ordinal
            )
        }
        AdminAction.USER_MAKE_PREMIUM -> {
            AdminRequestUser(
                level = Level.PREMIUM.ordinal
            )
        }
        AdminAction.USER_UPLOAD_BAN -> {
            // A null reason makes this action return null. BanTime.REMOVE sends removeUploadBan
            // true and no level; any other BanTime sends its code with removeUploadBan false.
            reason?.let {
                AdminRequestUser(
                    uploadBanLevel = if (it != BanTime.REMOVE) {
                        it.code
                    } else {
                        null
                    },
                    removeUploadBan = it == BanTime.REMOVE
                )
            }
        }
        AdminAction.USER_RESET_NAME -> {
            AdminRequestUser(
                resetUserName = true
            )
        }
        else -> {
            null
        }
    }

}

/**
 * Every item action except ITEM_DELETE keeps the upload RELEASED; the feature actions differ only
 * in featuredType.
 */
fun AdminAction.toItemUpdate(): AdminRequestItem? {

    return when (this) {
        AdminAction.ITEM_ACCEPT -> {
            AdminRequestItem(status = UploadState.RELEASED)
        }
        AdminAction.ITEM_DELETE -> {
            AdminRequestItem(status = UploadState.REJECTED)
        }
        AdminAction.ITEM_FEATURE -> {
            AdminRequestItem(
                status = UploadState.RELEASED,
                featuredType = FeatureState.INSTANT
            )
        }
        AdminAction.ITEM_FEATURE_LATER -> {
            AdminRequestItem(
                status = UploadState.RELEASED,
                featuredType = FeatureState.MARK
            )
        }
        AdminAction.ITEM_FEATURE_REMOVE -> {
            AdminRequestItem(
                status = UploadState.RELEASED,
                featuredType = FeatureState.UNFEATURE
            )
        }
        AdminAction.ITEM_FEATURE_LATER_REMOVE -> {
            AdminRequestItem(
                status = UploadState.RELEASED,
                featuredType = FeatureState.UNMARK
            )
        }
        else -> {
            null
        }
    }

}

/**
 * Only accept and delete map to a comment status; they become RELEASED and REJECTED.
 */
fun AdminAction.toCommentUpdate(): AdminRequestComment? {

    return when (this) {
        AdminAction.COMMENT_ACCEPT -> {
            AdminRequestComment(CommentStatus.RELEASED)
        }
        AdminAction.COMMENT_DELETE -> {
            AdminRequestComment(CommentStatus.REJECTED)
        }
        else -> {
            null
        }
    }

}
