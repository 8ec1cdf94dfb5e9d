/*
 * Lists the moderation actions an admin can take, grouped by whether they target a comment, an
 * item or a user.
 */
package app.admin

enum class AdminAction {

    // comment actions
    COMMENT_DELETE, COMMENT_ACCEPT,

    // item actions
    ITEM_DELETE, ITEM_ACCEPT,
    ITEM_FEATURE, ITEM_FEATURE_LATER, ITEM_FEATURE_LATER_REMOVE, ITEM_FEATURE_REMOVE,

    // user actions
    USER_BAN, USER_UNBAN, USER_MAKE_PREMIUM, USER_MAKE_MODERATOR, USER_RESET_NAME, USER_UPLOAD_BAN

}
